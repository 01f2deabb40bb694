package com.renvalio.app.net.mock;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * In mock mode, answers a service call from the bundled asset mock/{method}/{path}.json instead of
 * the network.
 */
public class MockRequestMapper {

    private final AssetManager assetManager;
    private final boolean isMockMode;

    public MockRequestMapper(AssetManager assetManager, boolean isMockMode) {
        this.assetManager = assetManager;
        this.isMockMode = isMockMode;
    }

    public boolean isMockMode() {
        return isMockMode;
    }

    /**
     * The mock body for the request, or null when mock mode is off or no mock is bundled for it.
     */
    public String map(String method, String path) {
        if (!isMockMode) {
            return null;
        }
        String asset = "mock/" + method.toLowerCase() + "/" + path.replaceAll("^/+", "") + ".json";
        try (InputStream in = assetManager.open(asset)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
