package com.renvalio.backend;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

/**
 * Starts the stand-in backend (stubs/backend) for the tests and the start command: the jar that the
 * build leaves at the path in the system property backend.jar runs as its own process on port 8080,
 * where the app's LOCAL environment (R.string.debug_local_host) sends every service. It starts once
 * per test JVM and stops when the JVM exits; a stand-in that already answers on the port is used as
 * it is. The system property backend.clock, when set, is the instant its opening hours are read at.
 */
public final class LocalBackend {

    public static final int PORT = 8080;
    public static final String URL = "http://localhost:" + PORT + "/";
    private static final long START_TIMEOUT_MILLIS = 30_000;

    private LocalBackend() {
    }

    /** Starts the stand-in unless it answers already, waits until it does and returns its base URL. */
    public static synchronized String ensureStarted() {
        if (answers()) return URL;
        File jar = new File(System.getProperty("backend.jar", "stubs/backend/target/backend.jar"));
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
