/*
 * Stand-in backend (not the product's server): the data set and what the run changes in it, kept in
 * memory. The areas' handlers share it: restaurants and their menus, consumers with their addresses,
 * sign-in tokens, baskets and orders.
 */
package com.renvalio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class State {

    final JsonObject data;
    /** Sign-in tokens handed out, to the consumer's email. */
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** Baskets by id. */
    final Map<String, JsonObject> baskets = new LinkedHashMap<>();
    /** Every order, past ones from the data set first, by id. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1_000_000);

    State(JsonObject data) {
        this.data = data;
        for (JsonObject consumer : objects(data.getAsJsonArray("consumers"))) {
            for (JsonObject order : objects(consumer.getAsJsonArray("orders"))) {
                order.addProperty("consumerEmail", consumer.get("email").getAsString());
                // A recent order is placed some days before this run, by the wall clock the app reads.
                if (order.has("placedDaysAgo")) {
                    order.addProperty("placed", iso(Instant.now().minus(Duration.ofDays(order.get("placedDaysAgo").getAsLong()))));
                }
                orders.put(order.get("id").getAsString(), order);
            }
        }
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) array.forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }

    static String string(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static double number(JsonObject object, String name, double otherwise) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? otherwise : element.getAsDouble();
    }

    /** Money rounded to the cent. */
    static double money(double amount) {
        return Math.round(amount * 100.0) / 100.0;
    }

    /**
     * A restaurant's delivery fee bands, lowest first: its own ("deliveryFeeBands", each a minimum
     * order and the fee from there on) or one band of its flat fee.
     */
    static List<JsonObject> deliveryFeeBands(JsonObject restaurant) {
        if (restaurant.has("deliveryFeeBands")) return objects(restaurant.getAsJsonArray("deliveryFeeBands"));
        JsonObject band = new JsonObject();
        band.addProperty("minimumAmount", 0.0);
        band.add("fee", restaurant.get("deliveryFee"));
        return List.of(band);
    }

    /** The delivery fee of the band a basket of [subTotal] falls in. */
    static double deliveryFee(JsonObject restaurant, double subTotal) {
        double fee = restaurant.get("deliveryFee").getAsDouble();
        for (JsonObject band : deliveryFeeBands(restaurant)) {
            if (subTotal >= band.get("minimumAmount").getAsDouble()) fee = band.get("fee").getAsDouble();
        }
        return fee;
    }

    List<JsonObject> restaurants() {
        return objects(data.getAsJsonArray("restaurants"));
    }

    JsonObject restaurant(String id) {
        for (JsonObject restaurant : restaurants()) {
            if (restaurant.get("id").getAsString().equals(id) || restaurant.get("seoName").getAsString().equals(id)) {
                return restaurant;
            }
        }
        return null;
    }

    /**
     * A known postcode, matched without spaces and case, else by its outward code (the part before
     * the space) followed by an inward code of 3 (UK) or 4 (Eircode) characters.
     */
    JsonObject place(String postcode) {
        if (postcode == null) return null;
        String wanted = postcode.replace(" ", "").toUpperCase(Locale.ROOT);
        JsonObject byOutcode = null;
        for (JsonObject place : objects(data.getAsJsonArray("postcodes"))) {
            String known = place.get("postcode").getAsString();
            if (known.replace(" ", "").equalsIgnoreCase(wanted)) return place;
            String outcode = known.substring(0, known.indexOf(' '));
            if (byOutcode == null && wanted.startsWith(outcode) && wanted.length() <= outcode.length() + 4) byOutcode = place;
        }
        return byOutcode;
    }

    /** The known postcode nearest to a point, within 25 km. */
    JsonObject place(double latitude, double longitude) {
        JsonObject nearest = null;
        double best = 25;
        for (JsonObject place : objects(data.getAsJsonArray("postcodes"))) {
            double distance = distanceKm(latitude, longitude, number(place, "latitude", 0), number(place, "longitude", 0));
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject cuisine(String seoName) {
        for (JsonObject cuisine : objects(data.getAsJsonArray("cuisines"))) {
            if (cuisine.get("seoName").getAsString().equalsIgnoreCase(seoName)) return cuisine;
        }
        return null;
    }

    // Opening times: "hours" holds a day's ranges by day name, else "default"; a range may run past midnight.
    // They are read at the clock's time, as are the time slots and the times orders are placed, paid and
    // due: the system's, or, where the system property backend.clock names an instant (ISO-8601), a clock
    // that starts there and runs on (the tests set it, so that whether a restaurant is open doesn't hang on
    // the hour they run at).

    private static final Clock CLOCK = System.getProperty("backend.clock") == null ? Clock.systemUTC()
            : Clock.offset(Clock.systemUTC(), Duration.between(Instant.now(), Instant.parse(System.getProperty("backend.clock"))));

    static ZonedDateTime now(JsonObject restaurant) {
        return ZonedDateTime.now(CLOCK.withZone(ZoneId.of(restaurant.get("timeZone").getAsString())));
    }

    static List<JsonArray> ranges(JsonObject restaurant, DayOfWeek day) {
        JsonObject hours = restaurant.getAsJsonObject("hours");
        String name = day.getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        JsonArray ranges = hours.has(name) ? hours.getAsJsonArray(name) : hours.getAsJsonArray("default");
        List<JsonArray> list = new ArrayList<>();
        ranges.forEach(range -> list.add(range.getAsJsonArray()));
        return list;
    }

    static boolean isOpen(JsonObject restaurant, ZonedDateTime at) {
        if (restaurant.get("temporarilyOffline").getAsBoolean()) return false;
        LocalTime time = at.toLocalTime();
        for (JsonArray range : ranges(restaurant, at.getDayOfWeek())) {
            LocalTime from = LocalTime.parse(range.get(0).getAsString());
            LocalTime to = LocalTime.parse(range.get(1).getAsString());
            if (to.isAfter(from) ? !time.isBefore(from) && time.isBefore(to) : !time.isBefore(from)) return true;
        }
        for (JsonArray range : ranges(restaurant, at.getDayOfWeek().minus(1))) {
            LocalTime from = LocalTime.parse(range.get(0).getAsString());
            LocalTime to = LocalTime.parse(range.get(1).getAsString());
            if (!to.isAfter(from) && time.isBefore(to)) return true;
        }
        return false;
    }

    /** The next time the restaurant opens after now, within a week; null if never. */
    static ZonedDateTime nextOpening(JsonObject restaurant, ZonedDateTime now) {
        for (int days = 0; days < 8; days++) {
            ZonedDateTime day = now.plusDays(days);
            for (JsonArray range : ranges(restaurant, day.getDayOfWeek())) {
                ZonedDateTime from = day.with(LocalTime.parse(range.get(0).getAsString())).withSecond(0).withNano(0);
                if (from.isAfter(now)) return from;
            }
        }
        return null;
    }

    // Consumers

    List<JsonObject> consumers() {
        return objects(data.getAsJsonArray("consumers"));
    }

    JsonObject consumerByEmail(String email) {
        for (JsonObject consumer : consumers()) {
            if (consumer.get("email").getAsString().equalsIgnoreCase(email)) return consumer;
        }
        return null;
    }

    /** The consumer whose token the request bears, or null. */
    JsonObject signedIn(Backend.Request request) {
        String token = request.bearerToken();
        return token == null || !tokens.containsKey(token) ? null : consumerByEmail(tokens.get(token));
    }

    static Instant now() {
        return CLOCK.instant();
    }

    /** A time as the app reads it (utilities.time.Dates): to the millisecond, with its offset. */
    static String iso(Instant instant) {
        return ISO.format(instant);
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC);

    static String isoNow() {
        return iso(now());
    }
}
