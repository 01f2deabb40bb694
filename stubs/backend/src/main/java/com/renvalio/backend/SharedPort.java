/*
 * Stand-in backend (not the product's server): the one port of the stand-in, shared by plain HTTP and
 * HTTPS. The app's LOCAL environment names a single host (R.string.debug_local_host) for everything,
 * and PubNub's SDK, whose origin is that host, always calls it over TLS (the app sets it secure): each
 * connection is handed to the plain or the TLS server by its first byte (a TLS handshake record
 * starts with 0x16). The TLS server's certificate is backend-tls.p12 (CN and SAN localhost), which
 * the test host trusts (LocalBackend).
 */
package com.renvalio.backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class SharedPort {

    static final String KEY_STORE = "/backend-tls.p12";
    static final char[] KEY_STORE_PASSWORD = "stand-in".toCharArray();
    private static final int TLS_HANDSHAKE = 0x16;

    private SharedPort() {
    }

    /** The TLS context of the stand-in's certificate. */
    static SSLContext tls() throws IOException {
        try (InputStream in = SharedPort.class.getResourceAsStream(KEY_STORE)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEY_STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException("No TLS for the stand-in", e);
        }
    }

    /** Listens on the loopback port and passes each connection on to the plain or the TLS server's port. */
    static void start(int port, int plainPort, int tlsPort) throws IOException {
        ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        ExecutorService pipes = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "shared-port");
            thread.setDaemon(true);
            return thread;
        });
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    pipes.execute(() -> connect(client, plainPort, tlsPort, pipes));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "shared-port-accept");
        acceptor.start();
    }

    private static void connect(Socket client, int plainPort, int tlsPort, ExecutorService pipes) {
        try {
            InputStream in = client.getInputStream();
            int first = in.read();
            if (first < 0) {
                close(client, client);
                return;
            }
            Socket upstream = new Socket(InetAddress.getLoopbackAddress(), first == TLS_HANDSHAKE ? tlsPort : plainPort);
            upstream.getOutputStream().write(first);
            InputStream answers = upstream.getInputStream();
            pipes.execute(() -> pipe(answers, client, upstream));
            pipe(in, upstream, client);
        } catch (IOException e) {
            close(client, client);
        }
    }

    /** Copies until the source ends, then closes both sides of the connection. */
    private static void pipe(InputStream from, Socket to, Socket other) {
        byte[] buffer = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            for (int read; (read = from.read(buffer)) >= 0; ) {
                out.write(buffer, 0, read);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side has gone
        }
        close(to, other);
    }

    private static void close(Socket one, Socket other) {
        for (Socket socket : new Socket[]{one, other}) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already gone
            }
        }
    }
}
