package com.renvalio.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.util.jar.JarFile;

/**
 * Starts the stand-in backend (stubs/backend) for the tests and the start command: the jar that the
 * build leaves at the path in the system property backend.jar runs as its own process on port 8080,
 * where the app's LOCAL environment (R.string.debug_local_host) sends every service. It starts once
 * per test JVM and stops when the JVM exits; a stand-in that already answers on the port is used as
 * it is. The system property backend.clock, when set, is the instant its opening hours are read at.
 * It answers plain HTTP and HTTPS on that port; this JVM trusts its certificate.
 */
public final class LocalBackend {

    public static final int PORT = 8080;
    public static final String URL = "http://localhost:" + PORT + "/";
    private static final long START_TIMEOUT_MILLIS = 30_000;

    private LocalBackend() {
    }

    /** Starts the stand-in unless it answers already, waits until it does and returns its base URL. */
    public static synchronized String ensureStarted() {
        File jar = new File(System.getProperty("backend.jar", "stubs/backend/target/backend.jar"));
        trustStandIn(jar);
        if (answers()) return URL;
        if (!jar.isFile()) {
            throw new IllegalStateException("No stand-in backend at " + jar + ": `mvn -B test` builds it (stubs/backend)");
        }
        File log = new File("target/backend.log");
        Process process;
        try {
            process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "-Dbackend.clock=" + System.getProperty("backend.clock", Instant.now().toString()), "-jar", jar.getPath(), String.valueOf(PORT))
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.appendTo(log))
                    .start();
        } catch (IOException e) {
            throw new IllegalStateException("Could not start the stand-in backend", e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long deadline = System.currentTimeMillis() + START_TIMEOUT_MILLIS;
        while (!answers()) {
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                process.destroy();
                throw new IllegalStateException("The stand-in backend did not answer on " + URL + " (see " + log + ")");
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        return URL;
    }

    /**
     * Lets this JVM's TLS clients (PubNub's SDK in the app, which calls the stand-in over https) trust
     * the stand-in's certificate besides the usual authorities, as a developer's device trusts its
     * local server: the JDK's trust store with the certificate of the jar's backend-tls.p12 added.
     */
    private static void trustStandIn(File jar) {
        if (System.getProperty("javax.net.ssl.trustStore") != null || !jar.isFile()) return;
        char[] password = "stand-in".toCharArray();
        File store = new File("target/backend-truststore.p12");
        try (JarFile file = new JarFile(jar); InputStream in = file.getInputStream(file.getEntry("backend-tls.p12"))) {
            KeyStore standIn = KeyStore.getInstance("PKCS12");
            standIn.load(in, password);
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream authorities = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
                trusted.load(authorities, null);
            }
            trusted.setCertificateEntry("renvalio-stand-in", standIn.getCertificate("backend"));
            try (OutputStream out = new FileOutputStream(store)) {
                trusted.store(out, password);
            }
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Could not trust the stand-in's certificate", e);
        }
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
    }

    /** Whether the stand-in answers on the port (its root names it). */
    private static boolean answers() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(URL).openConnection();
            connection.setConnectTimeout(500);
            connection.setReadTimeout(2_000);
            try (InputStream in = connection.getInputStream()) {
                return connection.getResponseCode() == 200
                        && new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("stand-in backend");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
