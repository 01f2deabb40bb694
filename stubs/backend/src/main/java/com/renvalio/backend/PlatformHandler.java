/*
 * Stand-in backend (not the product's server), platform area: the experiments the splash screen
 * waits for (POST experiments on the Kong URL), the application version files (the data set's, or
 * one published in its place for the run, as a release team publishes a new file) and the
 * restaurants' logos (a plain square in one colour per restaurant with its initial).
 */
package com.renvalio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class PlatformHandler {

    private final State state;
    /** Version files published over the data set's, by file name. */
    private final Map<String, JsonObject> versionFiles = new LinkedHashMap<>();

    PlatformHandler(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.route("POST", "experiments", this::experiments);
        backend.route("GET", "android/{fileName}", this::applicationVersion);
        backend.route("PUT", "android/{fileName}", request -> {
            versionFiles.put(request.param("fileName"), request.json());
            return Backend.Reply.noContent();
        });
        backend.route("DELETE", "android/{fileName}", request -> {
            versionFiles.remove(request.param("fileName"));
            return Backend.Reply.noContent();
        });
        backend.route("GET", "images/{language}/restaurant/{restaurantId}/logo", this::logo);
    }

    private Backend.Reply logo(Backend.Request request) {
        JsonObject restaurant = state.restaurant(request.param("restaurantId"));
        if (restaurant == null) return Backend.Reply.error(404, "No such restaurant");
        int size = 96;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(Math.floorMod(restaurant.get("name").getAsString().hashCode(), 360) / 360f, 0.55f, 0.6f));
        graphics.fillRect(0, 0, size, size);
        try {
            graphics.setColor(Color.WHITE);
            graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
            String initial = restaurant.get("name").getAsString().substring(0, 1);
            graphics.drawString(initial, (size - graphics.getFontMetrics().stringWidth(initial)) / 2, 72);
        } catch (Error noFonts) {
            // a machine without fonts gets the plain square
        }
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Backend.Reply.bytes(png.toByteArray(), "image/png");
    }

    /**
     * Every experiment of the data set is active; the variant is picked from the request's user
     * bucket, so one install keeps its variants while installs spread over them. Those marked
     * backendHeaders ask the app to send its variant back on every request.
     */
    private Backend.Reply experiments(Backend.Request request) {
        JsonObject body = request.json();
        String bucket = State.string(body, "UserBucket");
        if (bucket == null || bucket.isEmpty()) return Backend.Reply.error(400, "UserBucket is required");
        JsonObject active = new JsonObject();
        for (JsonObject experiment : State.objects(state.data.getAsJsonArray("experiments"))) {
            String name = experiment.get("name").getAsString();
            JsonArray variants = experiment.getAsJsonArray("variants");
            int slot = Math.floorMod((bucket + ":" + name).hashCode(), variants.size());
            JsonObject apiExperiment = new JsonObject();
            apiExperiment.addProperty("Name", name);
            apiExperiment.add("Variant", variants.get(slot));
            apiExperiment.addProperty("UseBackendHttpHeaders", experiment.has("backendHeaders") && experiment.get("backendHeaders").getAsBoolean());
            apiExperiment.addProperty("AssociatedTicket", experiment.get("ticket").getAsString());
            apiExperiment.addProperty("Version", experiment.get("version").getAsInt());
            apiExperiment.addProperty("IsTrackingDisabled", false);
            active.add(name, apiExperiment);
        }
        JsonObject experiments = new JsonObject();
        experiments.addProperty("QueryId", UUID.nameUUIDFromBytes((bucket + State.string(body, "ClientVersion")).getBytes()).toString());
        experiments.add("Active", active);
        return Backend.Reply.ok(experiments);
    }

    private Backend.Reply applicationVersion(Backend.Request request) {
        JsonObject published = versionFiles.get(request.param("fileName"));
        JsonObject version = published != null ? published : state.data.getAsJsonObject("applicationVersion");
        return Backend.Reply.ok(version.deepCopy());
    }
}
