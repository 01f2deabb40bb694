/*
 * Stand-in backend (not the product's server), platform area: the experiments the splash screen
 * waits for (POST experiments on the Kong URL) and the application version file.
 */
package com.renvalio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class PlatformHandler {

    private final State state;

    PlatformHandler(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.route("POST", "experiments", this::experiments);
        backend.route("GET", "android/{fileName}", this::applicationVersion);
    }

    /**
     * Every experiment of the data set is active; the variant is picked from the request's user
     * bucket, so one install keeps its variants while installs spread over them.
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
            apiExperiment.addProperty("UseBackendHttpHeaders", false);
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
        JsonObject version = state.data.getAsJsonObject("applicationVersion").deepCopy();
        return Backend.Reply.ok(version);
    }
}
