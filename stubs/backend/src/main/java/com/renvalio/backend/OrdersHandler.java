/*
 * Stand-in backend (not the product's server), orders area: order history (paged), an order's
 * details and status, reviews of orders, reorders, and an order's live status as PubNub's SDK reads
 * it (subscribe and history of the order's channel, its messages encrypted with the channel's key). An order's status moves on with time after it
 * is paid (statusSteps in the data set, the consumer's or the order's own); past orders keep theirs. While a delivery is on its way, its
 * courier's position moves from the restaurant to the delivery address and is published on the order's tracking channel.
 */
package com.renvalio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves a consumer's orders from the shared State. The constructor turns each data-set order's
 * lines into basket lines, sets its tenant and stores its priced summary. The order routes answer
 * only the signed-in consumer whose email the order carries, and give 404 for anyone else. A paid
 * order with no stored status gets its status from the clock: the seconds since paidAt are
 * compared with the offsets in its statusSteps. Because of this, the status, the status view, the
 * channel messages and the courier positions are all computed again on each call.
 */
final class OrdersHandler {

    private static final int PAGE_SIZE = 10;

    private final State state;

    OrdersHandler(State state) {
        this.state = state;
        // The data set's past orders name their modifiers; they are held as basket lines.
        for (JsonObject order : state.orders.values()) {
            JsonArray lines = new JsonArray();
            JsonObject restaurant = state.restaurant(order.get("restaurantId").getAsString());
            for (JsonObject line : State.objects(order.getAsJsonArray("lines"))) {
                JsonObject basketLine = new JsonObject();
                basketLine.addProperty("basketProductId", state.nextId());
                basketLine.add("variationId", line.get("variationId"));
                basketLine.add("quantity", line.get("quantity"));
                basketLine.addProperty("deal", false);
                JsonArray groups = new JsonArray();
                if (line.has("modifiers")) {
                    for (JsonElement modifierId : line.getAsJsonArray("modifiers")) {
                        JsonObject modifier = new JsonObject();
                        modifier.add("ModifierId", modifierId);
                        modifier.addProperty("Quantity", 1);
                        JsonArray modifiers = new JsonArray();
                        modifiers.add(modifier);
                        JsonObject group = new JsonObject();
                        group.addProperty("ModifierGroupId", BasketHandler.modifierGroupOf(restaurant, modifierId.getAsString()));
                        group.add("Modifiers", modifiers);
                        groups.add(group);
                    }
                }
                basketLine.add("modifierGroups", groups);
                basketLine.add("dealGroups", new JsonArray());
                lines.add(basketLine);
            }
            order.add("lines", lines);
            // An order awaiting payment is paid as the checkout site pays it (CheckoutHandler).
            if (!order.has("awaitingPayment")) order.addProperty("paidAt", order.get("placed").getAsString());
            order.addProperty("tenant", restaurant.get("country").getAsString());
            price(order, restaurant);
        }
    }

    /** Keeps the order's sums (the basket's summary) with it, so they stay as they were when ordered. */
    static void price(JsonObject order, JsonObject restaurant) {
        JsonObject basket = new JsonObject();
        basket.add("lines", order.getAsJsonArray("lines"));
        basket.add("serviceType", order.get("serviceType"));
        order.add("summary", BasketHandler.summary(restaurant, basket));
    }

    void register(Backend backend) {
        // PubNub's SDK (the live status of an order, its origin being this stand-in): subscribe, history, leave
        backend.route("GET", "v2/subscribe/{subscribeKey}/{channels}/0", this::subscribe);
        backend.route("GET", "v2/history/sub-key/{subscribeKey}/channel/{channel}", this::statusHistory);
        backend.route("GET", "v2/presence/sub-key/{subscribeKey}/channel/{channels}/leave", request -> {
            JsonObject response = new JsonObject();
            response.addProperty("status", 200);
            response.addProperty("message", "OK");
            response.addProperty("action", "leave");
            response.addProperty("service", "Presence");
            return Backend.Reply.ok(response);
        });
        backend.route("GET", "consumer/me/orders", request -> signedIn(request, (r, consumer) -> history(r, consumer, null)));
        backend.route("GET", "consumer/me/orders/{first}", request -> signedIn(request, (r, consumer) -> {
            JsonObject order = owned(consumer, r.param("first"));
            if (order != null) return Backend.Reply.ok(view(order));
            return r.param("first").matches("[A-Za-z]{2}") ? history(r, consumer, r.param("first")) : Backend.Reply.error(404, "No such order");
        }));
        backend.route("GET", "consumer/me/orders/{first}/{second}", request -> signedIn(request, (r, consumer) -> {
            boolean status = r.param("second").equals("status");
            JsonObject order = owned(consumer, status ? r.param("first") : r.param("second"));
            if (order == null) return Backend.Reply.error(404, "No such order");
            return Backend.Reply.ok(status ? statusView(order) : view(order));
        }));
        backend.route("GET", "consumer/me/orders/{tenant}/{orderId}/status", request -> signedIn(request, (r, consumer) -> {
            JsonObject order = owned(consumer, r.param("orderId"));
            return order == null ? Backend.Reply.error(404, "No such order") : Backend.Reply.ok(statusView(order));
        }));
        backend.route("POST", "consumer/me/orders/{orderId}/review", request -> signedIn(request, this::review));
        // reorders: a new basket with the order's lines
        backend.route("POST", "baskets/{tenant}/{basketId}/reorder", request -> signedIn(request, (r, consumer) -> {
            JsonObject order = null;
            for (JsonObject candidate : state.orders.values()) {
                if (r.param("basketId").equals(State.string(candidate, "basketId")) || r.param("basketId").equals(candidate.get("id").getAsString())) order = candidate;
            }
            if (order == null || !consumer.get("email").getAsString().equals(State.string(order, "consumerEmail"))) return Backend.Reply.error(404, "No such order");
            JsonObject basket = reorder(order, consumer);
            JsonObject response = new JsonObject();
            response.add("basketId", basket.get("id"));
            response.add("menuId", basket.get("menuGroupId"));
            response.addProperty("serviceType", serviceTypeName(order));
            response.add("unavailableProductIds", basket.remove("unavailable"));
            return Backend.Reply.ok(response);
        }));
        // The UK app names the order by its id, the international one by its number (the friendly id).
        backend.route("POST", "orders/{orderId}/reorder", request -> signedIn(request, (r, consumer) -> {
            JsonObject order = owned(consumer, r.param("orderId"));
            if (order == null) order = ownedByNumber(consumer, r.param("orderId"));
            if (order == null) return Backend.Reply.error(404, "No such order");
            JsonObject basket = reorder(order, consumer);
            JsonObject legacyBasket = new JsonObject();
            legacyBasket.add("Id", basket.get("id"));
            legacyBasket.addProperty("ServiceType", serviceTypeName(order));
            legacyBasket.addProperty("MenuId", Long.parseLong(order.get("restaurantId").getAsString()));
            legacyBasket.add("ZipCode", basket.getAsJsonObject("orderDetails").getAsJsonObject("Location").get("PostCode"));
            JsonObject response = new JsonObject();
            response.add("Basket", legacyBasket);
            response.add("UnavailableProductIds", basket.remove("unavailable"));
            return new Backend.Reply(201, response);
        }));
        backend.route("GET", "orders/{orderId}", request -> signedIn(request, (r, consumer) -> {
            JsonObject order = owned(consumer, r.param("orderId"));
            if (order == null) return Backend.Reply.error(404, "No such order");
            JsonObject restaurant = state.restaurant(order.get("restaurantId").getAsString());
            JsonObject status = new JsonObject();
            status.addProperty("IsOpenNow", State.isOpen(restaurant, State.now(restaurant)));
            status.add("IsTempOffline", restaurant.get("temporarilyOffline"));
            JsonObject response = new JsonObject();
            response.add("Restaurant", status);
            response.addProperty("IsReorderable", !restaurant.get("temporarilyOffline").getAsBoolean());
            return Backend.Reply.ok(response);
        }));
        backend.route("GET", "restaurants/{restaurantId}/status", request -> {
            JsonObject restaurant = state.restaurant(request.param("restaurantId"));
            if (restaurant == null) return Backend.Reply.error(404, "No such restaurant");
            JsonObject status = new JsonObject();
            status.addProperty("IsOpenNow", State.isOpen(restaurant, State.now(restaurant)));
            status.add("IsTemporarilyOffline", restaurant.get("temporarilyOffline"));
            return Backend.Reply.ok(status);
        });
    }

    private static String serviceTypeName(JsonObject order) {
        return "delivery".equals(order.get("serviceType").getAsString()) ? "Delivery" : "Collection";
    }

    /** A new basket with the lines of the order still on the menu; the others are named as unavailable. */
    private JsonObject reorder(JsonObject order, JsonObject consumer) {
        JsonObject restaurant = state.restaurant(order.get("restaurantId").getAsString());
        JsonArray lines = new JsonArray();
        JsonArray unavailable = new JsonArray();
        for (JsonObject line : State.objects(order.getAsJsonArray("lines"))) {
            if (BasketHandler.find(restaurant, line.get("variationId").getAsString()) == null) {
                unavailable.add(line.get("variationId"));
                continue;
            }
            JsonObject copy = line.deepCopy();
            copy.addProperty("basketProductId", state.nextId());
            lines.add(copy);
        }
        String postcode = restaurant.get("postcode").getAsString();
        JsonObject deliveryAddress = deliveryAddress(order, consumer);
        if (!deliveryAddress.get("PostalCode").getAsString().isEmpty()) postcode = deliveryAddress.get("PostalCode").getAsString();
        JsonObject location = new JsonObject();
        location.addProperty("PostCode", postcode);
        JsonObject orderDetails = new JsonObject();
        orderDetails.add("Location", location);
        JsonObject basket = new JsonObject();
        basket.addProperty("id", state.nextId());
        basket.addProperty("created", State.isoNow());
        basket.add("restaurantId", order.get("restaurantId"));
        basket.addProperty("menuGroupId", order.get("restaurantId").getAsString());
        basket.add("serviceType", order.get("serviceType"));
        basket.add("orderDetails", orderDetails);
        basket.add("userId", consumer.get("id"));
        basket.addProperty("returningCustomer", true);
        basket.add("lines", lines);
        state.baskets.put(basket.get("id").getAsString(), basket);
        JsonObject answer = basket.deepCopy();
        answer.add("unavailable", unavailable);
        return answer;
    }

    private Backend.Reply signedIn(Backend.Request request, AccountHandler.ConsumerRoute route) {
        JsonObject consumer = state.signedIn(request);
        return consumer == null ? Backend.Reply.error(401, "Sign in first") : route.handle(request, consumer);
    }

    private JsonObject owned(JsonObject consumer, String orderId) {
        JsonObject order = state.orders.get(orderId);
        return order != null && consumer.get("email").getAsString().equals(State.string(order, "consumerEmail")) ? order : null;
    }

    /** The consumer's order with the friendly id (its number, with or without its leading zeros), or null. */
    private JsonObject ownedByNumber(JsonObject consumer, String number) {
        if (!number.matches("\\d+")) return null;
        for (JsonObject order : state.orders.values()) {
            String friendlyId = State.string(order, "friendlyId");
            if (friendlyId != null && friendlyId.matches("\\d+") && Long.parseLong(friendlyId) == Long.parseLong(number)
                    && consumer.get("email").getAsString().equals(State.string(order, "consumerEmail"))) return order;
        }
        return null;
    }

    /** The consumer's orders, newest first, a page at a time (the pagination token is the offset). */
    private Backend.Reply history(Backend.Request request, JsonObject consumer, String tenant) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : state.orders.values()) {
            if (!consumer.get("email").getAsString().equals(State.string(order, "consumerEmail"))) continue;
            if (tenant != null && !tenant.equalsIgnoreCase(order.get("tenant").getAsString())) continue;
            orders.add(order);
        }
        orders.sort((a, b) -> b.get("placed").getAsString().compareTo(a.get("placed").getAsString()));
        String token = request.query("pagination");
        int from = token == null || token.isBlank() ? 0 : Integer.parseInt(token);
        int to = Math.min(orders.size(), from + PAGE_SIZE);
        JsonArray page = new JsonArray();
        for (JsonObject order : orders.subList(Math.min(from, to), to)) page.add(view(order));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("Total", orders.size());
        pagination.addProperty("Count", page.size());
        pagination.addProperty("PaginationToken", to < orders.size() ? String.valueOf(to) : null);
        JsonObject history = new JsonObject();
        history.addProperty("ConsumerId", consumer.get("id").getAsString());
        history.addProperty("Tenant", tenant == null ? consumer.get("country").getAsString() : tenant.toUpperCase(Locale.ROOT));
        history.add("Orders", page);
        history.add("Pagination", pagination);
        history.addProperty("Timestamp", State.isoNow());
        return Backend.Reply.ok(history);
    }

    private Backend.Reply review(Backend.Request request, JsonObject consumer) {
        JsonObject order = owned(consumer, request.param("orderId"));
        if (order == null) return Backend.Reply.error(404, "No such order");
        if (order.has("review")) return Backend.Reply.error(409, "The order is reviewed already");
        if (!isFinished(status(order))) return Backend.Reply.error(400, "The order can be reviewed once it is delivered");
        JsonObject body = request.json();
        JsonObject review = new JsonObject();
        review.add("scores", body.getAsJsonObject("Scores"));
        review.add("comments", body.get("Comments"));
        review.addProperty("date", State.isoNow());
        order.add("review", review);
        return Backend.Reply.noContent();
    }

    // Live status (PubNub)

    private static final String CHANNEL_PREFIX = "order-status.";
    private static final String TRACKING_PREFIX = "driver-location.";
    private static final long POSITION_SECONDS = 5;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The order's PubNub channel under [prefix], with its cipher key: its status changes under
     * CHANNEL_PREFIX, the courier's positions under TRACKING_PREFIX while the delivery is on its way.
     */
    private static JsonObject channel(String prefix, JsonObject order) {
        JsonObject channel = new JsonObject();
        channel.addProperty("ProviderName", "PubNub");
        channel.addProperty("ChannelName", prefix + order.get("id").getAsString());
        channel.addProperty("ChannelKey", channelKey(order));
        return channel;
    }

    private static String channelKey(JsonObject order) {
        return "key-" + order.get("id").getAsString();
    }

    /** PubNub's timetoken of the instant: tenths of a microsecond since the epoch. */
    private static long timetoken(Instant instant) {
        return instant.getEpochSecond() * 10_000_000L + instant.getNano() / 100;
    }

    private JsonObject channelOrder(String channel) {
        if (channel.startsWith(TRACKING_PREFIX)) return state.orders.get(channel.substring(TRACKING_PREFIX.length()));
        return channel.startsWith(CHANNEL_PREFIX) ? state.orders.get(channel.substring(CHANNEL_PREFIX.length())) : null;
    }

    /** The messages published on the channel so far, oldest first: the order's status changes or its courier's positions. */
    private List<Object[]> published(String channel, JsonObject order) {
        return channel.startsWith(TRACKING_PREFIX) ? positions(order) : published(order);
    }

    /**
     * The courier's positions published so far, every few seconds from the step OnItsWay to the next one: a
     * DriverLocationChanged (its timetoken, its encrypted text) on the straight line from the restaurant to the
     * delivery address, as far along as the time on the way has gone.
     */
    private List<Object[]> positions(JsonObject order) {
        List<Object[]> messages = new ArrayList<>();
        if (order.has("status") || !order.has("paidAt") || !order.get("serviceType").getAsString().equals("delivery")) return messages;
        Instant paid = Instant.parse(order.get("paidAt").getAsString());
        Instant now = State.now();
        JsonArray steps = steps(order);
        for (int i = 0; i < steps.size() - 1; i++) {
            if (!steps.get(i).getAsJsonArray().get(0).getAsString().equals("OnItsWay")) continue;
            Instant left = paid.plusSeconds(steps.get(i).getAsJsonArray().get(1).getAsLong());
            Instant arrives = paid.plusSeconds(steps.get(i + 1).getAsJsonArray().get(1).getAsLong());
            JsonObject restaurant = state.restaurant(order.get("restaurantId").getAsString());
            JsonObject to = deliveryPoint(order);
            if (to == null) return messages;
            double seconds = Duration.between(left, arrives).getSeconds();
            for (Instant at = left; !at.isAfter(now) && at.isBefore(arrives); at = at.plusSeconds(POSITION_SECONDS)) {
                double along = Duration.between(left, at).getSeconds() / seconds;
                double latitude = restaurant.get("latitude").getAsDouble();
                double longitude = restaurant.get("longitude").getAsDouble();
                JsonObject location = new JsonObject();
                location.addProperty("latitude", latitude + (to.get("latitude").getAsDouble() - latitude) * along);
                location.addProperty("longitude", longitude + (to.get("longitude").getAsDouble() - longitude) * along);
                JsonObject message = new JsonObject();
                message.addProperty("messageType", "DriverLocationChanged");
                message.addProperty("locationTimeStamp", State.iso(at));
                message.add("orderLocation", location);
                messages.add(new Object[]{timetoken(at), encrypted(channelKey(order), message)});
            }
        }
        return messages;
    }

    /** Where the order is delivered: its own address, or the consumer's address it names. */
    private JsonObject deliveryPoint(JsonObject order) {
        if (order.has("address") && order.get("address").isJsonObject()) {
            JsonObject address = order.getAsJsonObject("address");
            return address.has("latitude") && !address.get("latitude").isJsonNull() ? address : null;
        }
        for (JsonObject consumer : State.objects(state.data.getAsJsonArray("consumers"))) {
            for (JsonObject address : State.objects(consumer.getAsJsonArray("addresses"))) {
                if (order.has("addressId") && address.get("id").getAsString().equals(order.get("addressId").getAsString())) return address;
            }
        }
        return null;
    }

    /**
     * The messages published on the order's channel so far, oldest first: an OrderStatusChanged (its
     * timetoken, its encrypted text) for each step the order has reached since it was paid.
     */
    private List<Object[]> published(JsonObject order) {
        List<Object[]> messages = new ArrayList<>();
        if (order.has("status") || !order.has("paidAt")) return messages;
        Instant paid = Instant.parse(order.get("paidAt").getAsString());
        Instant now = State.now();
        for (JsonElement step : steps(order)) {
            Instant reached = paid.plusSeconds(step.getAsJsonArray().get(1).getAsLong());
            if (reached.isAfter(now)) break;
            JsonObject data = new JsonObject();
            data.add("status", step.getAsJsonArray().get(0));
            JsonObject message = new JsonObject();
            message.add("tenant", order.get("tenant"));
            message.add("orderId", order.get("id"));
            message.addProperty("messageType", "OrderStatusChanged");
            message.add("data", data);
            messages.add(new Object[]{timetoken(reached), encrypted(channelKey(order), message)});
        }
        return messages;
    }

    /** The message as PubNub's SDK decrypts it with the cipher key: AES-CBC behind a random IV, in Base64. */
    private static String encrypted(String cipherKey, JsonObject message) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(cipherKey.getBytes(StandardCharsets.UTF_8));
            byte[] key = HexFormat.of().formatHex(hash).substring(0, 32).getBytes(StandardCharsets.UTF_8);
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] text = cipher.doFinal(message.toString().getBytes(StandardCharsets.UTF_8));
            byte[] all = Arrays.copyOf(iv, iv.length + text.length);
            System.arraycopy(text, 0, all, iv.length, text.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A subscribe call: the first (timetoken 0) is answered at once with the current timetoken; later
     * ones with the messages published since theirs. An empty answer is held a second, as PubNub's
     * long poll holds it, so the SDK does not ask again at once.
     */
    private Backend.Reply subscribe(Backend.Request request) {
        // Unlike PubNub's subscribe, this one ignores the region (tr), channel groups and any
        // filter expression. It answers every listed channel and always reports region 1 in its
        // timetokens.
        long since = request.query("tt") == null ? 0 : Long.parseLong(request.query("tt"));
        JsonArray messages = new JsonArray();
        for (String channel : request.param("channels").split(",")) {
            JsonObject order = channelOrder(channel);
            if (since == 0 || order == null) continue;
            for (Object[] published : published(channel, order)) {
                if ((long) published[0] <= since) continue;
                JsonObject timetoken = new JsonObject();
                timetoken.addProperty("t", String.valueOf(published[0]));
                timetoken.addProperty("r", 1);
                JsonObject envelope = new JsonObject();
                envelope.addProperty("a", "1");
                envelope.addProperty("f", 0);
                // In PubNub's envelope, "i" is the publishing client's id. Here every message
                // carries the same fixed text.
                envelope.addProperty("i", "stand-in");
                envelope.add("p", timetoken);
                envelope.addProperty("k", request.param("subscribeKey"));
                envelope.addProperty("c", channel);
                envelope.addProperty("d", (String) published[1]);
                envelope.addProperty("b", channel);
                messages.add(envelope);
            }
        }
        JsonObject timetoken = new JsonObject();
        timetoken.addProperty("t", String.valueOf(timetoken(State.now())));
        timetoken.addProperty("r", 1);
        JsonObject response = new JsonObject();
        response.add("t", timetoken);
        response.add("m", messages);
        Backend.Reply reply = Backend.Reply.ok(response);
        // PubNub keeps an empty subscribe open for minutes before it answers with no messages.
        // This one answers after one second, so while nothing new is published the SDK polls about
        // once a second.
        if (since != 0 && messages.isEmpty()) reply.delayMillis = 1000;
        return reply;
    }

    /** The channel's stored messages: [messages, first timetoken, last timetoken]. */
    private Backend.Reply statusHistory(Backend.Request request) {
        // PubNub's history honours count (100 by default), reverse, start and end. This one reads
        // only include_token and ignores the rest, so every message published so far comes back
        // oldest first in one reply.
        JsonObject order = channelOrder(request.param("channel"));
        List<Object[]> published = order == null ? new ArrayList<>() : published(request.param("channel"), order);
        boolean withTimetokens = "true".equals(request.query("include_token"));
        JsonArray messages = new JsonArray();
        for (Object[] message : published) {
            if (withTimetokens) {
                JsonObject entry = new JsonObject();
                entry.addProperty("message", (String) message[1]);
                entry.addProperty("timetoken", (long) message[0]);
                messages.add(entry);
            } else {
                messages.add((String) message[1]);
            }
        }
        JsonArray response = new JsonArray();
        response.add(messages);
        response.add(published.isEmpty() ? 0 : (long) published.get(0)[0]);
        response.add(published.isEmpty() ? 0 : (long) published.get(published.size() - 1)[0]);
        return Backend.Reply.ok(response);
    }

    // Status

    static boolean isFinished(String status) {
        return status.equals("Delivered") || status.equals("Completed") || status.equals("Canceled") || status.equals("Declined");
    }

    /** The order's status now: a past order's own, AwaitingPayment until paid, then the steps after payment. */
    String status(JsonObject order) {
        if (order.has("status")) return order.get("status").getAsString();
        if (!order.has("paidAt")) return "AwaitingPayment";
        long seconds = Duration.between(Instant.parse(order.get("paidAt").getAsString()), State.now()).getSeconds();
        String status = "Processing";
        for (JsonElement step : steps(order)) {
            if (seconds >= step.getAsJsonArray().get(1).getAsLong()) status = step.getAsJsonArray().get(0).getAsString();
        }
        return status;
    }

    private JsonArray steps(JsonObject order) {
        if (order.has("statusSteps")) return order.getAsJsonArray("statusSteps");
        // A consumer may carry the steps her orders placed through checkout take.
        JsonObject consumer = state.consumerByEmail(order.get("consumerEmail").getAsString());
        if (consumer.has("statusSteps")) return consumer.getAsJsonArray("statusSteps");
        return state.data.getAsJsonObject("statusSteps").getAsJsonArray(order.get("serviceType").getAsString());
    }

    /** The status as the checkout's in-flight lookup names it. */
    String inFlightStatus(JsonObject order) {
        String status = status(order);
        switch (status) {
            case "AwaitingPayment": return "AwaitingPayment";
            case "Processing": return "Placed";
            case "Declined": case "Canceled": return "Rejected";
            default: return "Accepted";
        }
    }

    private JsonObject statusInfo(JsonObject order, JsonObject restaurant) {
        String status = status(order);
        boolean finished = isFinished(status);
        JsonArray eta = restaurant.getAsJsonArray("etaMinutes");
        Instant placed = Instant.parse(order.get("placed").getAsString());
        // An order for later is due at the time picked for it at checkout.
        Instant due = order.has("orderTime") && !order.get("asap").getAsBoolean() ? OffsetDateTime.parse(order.get("orderTime").getAsString()).toInstant()
                : placed.plus(Duration.ofMinutes(eta.get(1).getAsLong()));
        JsonArray history = new JsonArray();
        JsonArray upcoming = new JsonArray();
        boolean reached = true;
        int sortOrder = 0;
        for (JsonElement step : steps(order)) {
            String name = step.getAsJsonArray().get(0).getAsString();
            if (reached && !order.has("status") && order.has("paidAt")) {
                JsonObject item = new JsonObject();
                item.addProperty("DueDate", State.iso(due));
                item.addProperty("Status", name);
                item.addProperty("Confidence", "High");
                item.addProperty("Reason", "");
                item.addProperty("ValueTimestamp", State.iso(Instant.parse(order.get("paidAt").getAsString()).plusSeconds(step.getAsJsonArray().get(1).getAsLong())));
                history.add(item);
            } else if (!reached) {
                JsonObject item = new JsonObject();
                item.addProperty("SortOrder", ++sortOrder);
                item.addProperty("Status", name);
                upcoming.add(item);
            }
            if (name.equals(status)) reached = false;
        }
        JsonObject info = new JsonObject();
        info.addProperty("IsActive", !finished);
        info.addProperty("IsRecent", Duration.between(placed, State.now()).toHours() < 24);
        info.addProperty("Status", status);
        info.add("TimeZone", restaurant.get("timeZone"));
        info.add("ExpectPreorderNotificationAt", JsonNull.INSTANCE);
        info.addProperty("InitialDueDate", State.iso(due));
        info.addProperty("CurrentDueDate", State.iso(due));
        info.addProperty("FinishedAt", finished ? State.iso(due) : null);
        info.addProperty("IsDelayed", false);
        info.addProperty("Delay", "");
        JsonObject completion = new JsonObject();
        completion.addProperty("Start", State.iso(placed.plus(Duration.ofMinutes(eta.get(0).getAsLong()))));
        completion.addProperty("End", State.iso(due));
        info.add("EstimatedCompletion", completion);
        info.addProperty("Confidence", "High");
        // A delivery on its way is tracked on its channel.
        info.add("Tracking", status.equals("OnItsWay") && order.get("serviceType").getAsString().equals("delivery") ? channel(TRACKING_PREFIX, order) : JsonNull.INSTANCE);
        info.add("History", history);
        info.add("Upcoming", upcoming);
        // A paid order's status is published on its channel until it is finished.
        info.add("Notifications", finished || !order.has("paidAt") ? JsonNull.INSTANCE : channel(CHANNEL_PREFIX, order));
        info.addProperty("IsDueDateDynamic", false);
        info.addProperty("StatusReason", "");
        return info;
    }

    /** The status lookup, as the orders part (Status) and the checkout's in-flight check (statusInfo.status) read it. */
    JsonObject statusView(JsonObject order) {
        JsonObject restaurant = state.restaurant(order.get("restaurantId").getAsString());
        JsonObject view = new JsonObject();
        view.add("OrderId", order.get("id"));
        view.addProperty("ConsumerId", state.consumerByEmail(order.get("consumerEmail").getAsString()).get("id").getAsString());
        view.addProperty("IsForDelivery", "delivery".equals(order.get("serviceType").getAsString()));
        view.add("RestaurantName", restaurant.get("name"));
        view.add("StatusInfo", statusInfo(order, restaurant));
        view.addProperty("Timestamp", State.isoNow());
        JsonObject inFlight = new JsonObject();
        inFlight.addProperty("status", inFlightStatus(order));
        view.add("statusInfo", inFlight);
        return view;
    }

    // The order

    private static JsonObject addressInfo(List<String> lines, String city, String postcode, String country, JsonElement latitude, JsonElement longitude) {
        JsonObject address = new JsonObject();
        JsonArray addressLines = new JsonArray();
        lines.stream().filter(line -> line != null && !line.isBlank()).forEach(addressLines::add);
        address.add("AddressLines", addressLines);
        address.addProperty("City", city);
        address.addProperty("Region", "");
        address.addProperty("Locality", "");
        address.addProperty("PostalCode", postcode);
        address.addProperty("CountryCode", country);
        if (latitude != null && !latitude.isJsonNull()) {
            JsonObject location = new JsonObject();
            location.add("Latitude", latitude);
            location.add("Longitude", longitude);
            address.add("Location", location);
        }
        return address;
    }

    private JsonObject deliveryAddress(JsonObject order, JsonObject consumer) {
        if (order.has("address") && order.get("address").isJsonObject()) {
            JsonObject address = order.getAsJsonObject("address");
            List<String> lines = new ArrayList<>();
            address.getAsJsonArray("lines").forEach(line -> lines.add(line.getAsString()));
            return addressInfo(lines, State.string(address, "city"), State.string(address, "postcode"), order.get("tenant").getAsString(), address.get("latitude"), address.get("longitude"));
        }
        for (JsonObject address : State.objects(consumer.getAsJsonArray("addresses"))) {
            if (order.has("addressId") && address.get("id").getAsString().equals(order.get("addressId").getAsString())) {
                return addressInfo(List.of(address.get("line1").getAsString(), State.string(address, "line2") == null ? "" : State.string(address, "line2")),
                        address.get("city").getAsString(), address.get("postcode").getAsString(), order.get("tenant").getAsString(), address.get("latitude"), address.get("longitude"));
            }
        }
        return addressInfo(List.of(), "", "", order.get("tenant").getAsString(), null, null);
    }

    JsonObject view(JsonObject order) {
        JsonObject restaurant = state.restaurant(order.get("restaurantId").getAsString());
        JsonObject consumer = state.consumerByEmail(order.get("consumerEmail").getAsString());
        JsonObject summary = order.getAsJsonObject("summary");
        boolean delivery = "delivery".equals(order.get("serviceType").getAsString());
        String currency = restaurant.get("country").getAsString().equals("UK") ? "GBP" : "EUR";
        double subtotal = summary.getAsJsonObject("BasketTotals").get("SubTotal").getAsDouble();
        double total = summary.getAsJsonObject("BasketTotals").get("Total").getAsDouble();
        double deliveryFee = summary.get("DeliveryCharge").getAsDouble();
        double discount = State.money(subtotal + deliveryFee - total);
        String status = status(order);

        JsonObject notes = new JsonObject();
        notes.add("Restaurant", order.has("notes") ? order.get("notes") : JsonNull.INSTANCE);
        notes.add("Kitchen", JsonNull.INSTANCE);
        notes.add("Courier", order.has("driverNotes") ? order.get("driverNotes") : JsonNull.INSTANCE);
        JsonObject information = new JsonObject();
        information.add("CreatedAt", order.get("placed"));
        information.addProperty("CanReorder", !restaurant.get("temporarilyOffline").getAsBoolean());
        information.addProperty("IsAsap", !order.has("asap") || order.get("asap").getAsBoolean());
        information.addProperty("IsForDelivery", delivery);
        information.add("Notes", notes);
        information.addProperty("ServiceType", delivery ? "DELIVERY" : "COLLECTION");
        information.add("DineInInformation", JsonNull.INSTANCE);
        information.addProperty("DeliveryModel", delivery ? "RestaurantDelivery" : null);

        JsonArray items = new JsonArray();
        JsonArray summaryItems = new JsonArray();
        List<JsonObject> products = State.objects(summary.getAsJsonArray("Products"));
        products.addAll(State.objects(summary.getAsJsonArray("Deals")));
        for (JsonObject product : products) {
            int quantity = product.get("Quantity").getAsInt();
            double price = product.get("TotalPrice").getAsDouble();
            JsonArray accessories = new JsonArray();
            if (product.has("ModifierGroups")) {
                for (JsonObject group : State.objects(product.getAsJsonArray("ModifierGroups"))) {
                    for (JsonObject modifier : State.objects(group.getAsJsonArray("Modifiers"))) {
                        JsonObject accessory = new JsonObject();
                        accessory.add("AccessoryId", modifier.get("ModifierId"));
                        accessory.add("Name", modifier.get("Name"));
                        accessory.add("UnitPrice", modifier.get("TotalPrice"));
                        accessory.add("Quantity", modifier.get("Quantity"));
                        accessories.add(accessory);
                    }
                }
            }
            String synonym = product.get("Variation").isJsonNull() ? "" : product.get("Variation").getAsString();
            JsonObject item = new JsonObject();
            item.add("ProductId", product.get("ProductId"));
            item.add("Name", product.get("Name"));
            item.addProperty("Description", "");
            item.addProperty("Synonym", synonym);
            item.addProperty("UnitPrice", State.money(price / quantity));
            item.addProperty("CombinedPrice", price);
            item.add("Parts", new JsonArray());
            item.add("RequiredAccessories", new JsonArray());
            item.add("OptionalAccessories", accessories);
            item.add("Discounts", new JsonArray());
            item.add("BulkDiscounts", new JsonArray());
            items.add(item);
            JsonObject summaryItem = new JsonObject();
            summaryItem.add("Id", product.get("ProductId"));
            summaryItem.add("Name", product.get("Name"));
            summaryItem.addProperty("Synonym", synonym);
            summaryItem.addProperty("Quantity", quantity);
            summaryItem.addProperty("Price", price);
            summaryItem.addProperty("UnitPrice", State.money(price / quantity));
            summaryItem.add("Accessories", accessories);
            summaryItem.add("Items", new JsonArray());
            summaryItems.add(summaryItem);
        }
        JsonObject discounts = new JsonObject();
        discounts.addProperty("Bulk", 0.0);
        discounts.addProperty("Restaurant", discount);
        JsonObject fees = new JsonObject();
        fees.addProperty("ServiceCharge", 0.0);
        fees.addProperty("Delivery", deliveryFee);
        fees.addProperty("DeferredPayment", 0.0);
        JsonArray offers = new JsonArray();
        for (JsonObject offer : State.objects(summary.getAsJsonArray("RestaurantOffers"))) {
            JsonObject orderOffer = new JsonObject();
            orderOffer.addProperty("Id", offer.get("OfferType").getAsString());
            orderOffer.add("OfferType", offer.get("OfferType"));
            orderOffer.add("OfferAmount", offer.get("DiscountApplied"));
            orderOffer.addProperty("QualifyingValue", 0.0);
            offers.add(orderOffer);
        }
        JsonObject basketSummary = new JsonObject();
        basketSummary.add("Items", summaryItems);
        basketSummary.add("UnavailableItems", new JsonArray());
        JsonObject basketInfo = new JsonObject();
        basketInfo.addProperty("CurrencyCode", currency);
        basketInfo.addProperty("Subtotal", subtotal);
        basketInfo.add("Discounts", discounts);
        basketInfo.add("Fees", fees);
        basketInfo.addProperty("Total", total);
        basketInfo.addProperty("Refunds", 0.0);
        basketInfo.add("RefundDetails", new JsonArray());
        basketInfo.add("Items", items);
        basketInfo.add("Offers", offers);
        basketInfo.add("Tips", JsonNull.INSTANCE);
        basketInfo.addProperty("HasUnavailableItems", false);
        basketInfo.add("Summary", basketSummary);
        basketInfo.add("Adjustments", new JsonArray());

        java.time.ZonedDateTime now = State.now(restaurant);
        boolean open = State.isOpen(restaurant, now);
        java.time.ZonedDateTime opens = open ? null : State.nextOpening(restaurant, now);
        JsonObject thumbnail = new JsonObject();
        thumbnail.addProperty("ImageType", "Logo");
        thumbnail.addProperty("Uri", "images/en/restaurant/" + restaurant.get("id").getAsString() + "/logo");
        thumbnail.add("Height", JsonNull.INSTANCE);
        thumbnail.add("Width", JsonNull.INSTANCE);
        JsonObject images = new JsonObject();
        images.add("Thumbnail", thumbnail);
        images.add("RestaurantBanner", JsonNull.INSTANCE);
        images.add("RestaurantBannerFallback", JsonNull.INSTANCE);
        JsonObject tracking = new JsonObject();
        tracking.addProperty("IsCapable", false);
        JsonObject capabilities = new JsonObject();
        capabilities.add("DriverTracking", tracking);
        JsonArray cuisines = new JsonArray();
        for (JsonElement seo : restaurant.getAsJsonArray("cuisines")) {
            JsonObject cuisine = new JsonObject();
            cuisine.add("Name", state.cuisine(seo.getAsString()).get("name"));
            cuisine.add("SeoName", seo);
            cuisines.add(cuisine);
        }
        JsonObject restaurantInfo = new JsonObject();
        restaurantInfo.addProperty("Id", restaurant.get("id").getAsString());
        restaurantInfo.add("SeoName", restaurant.get("seoName"));
        restaurantInfo.add("DisplayName", restaurant.get("name"));
        restaurantInfo.add("RestaurantImages", images);
        restaurantInfo.add("ContactNumber", restaurant.get("phone"));
        restaurantInfo.add("TimeZone", restaurant.get("timeZone"));
        restaurantInfo.addProperty("NextOpensAt", opens == null ? null : opens.toOffsetDateTime().toString());
        restaurantInfo.add("NextClosesAt", JsonNull.INSTANCE);
        restaurantInfo.addProperty("IsClosed", !open);
        restaurantInfo.add("PostalAddress", addressInfo(List.of(restaurant.get("address").getAsString()), restaurant.get("city").getAsString(),
                restaurant.get("postcode").getAsString(), restaurant.get("country").getAsString(), restaurant.get("latitude"), restaurant.get("longitude")));
        restaurantInfo.add("Capabilities", capabilities);
        restaurantInfo.add("Cuisine", cuisines);
        restaurantInfo.add("BrandId", JsonNull.INSTANCE);
        restaurantInfo.add("BrandName", JsonNull.INSTANCE);
        restaurantInfo.addProperty("StorefrontType", "Restaurant");

        JsonObject review = order.has("review") ? order.getAsJsonObject("review") : null;
        JsonObject reviewInfo = new JsonObject();
        reviewInfo.addProperty("CanReview", review == null && isFinished(status));
        reviewInfo.add("ReviewerGivenName", consumer.get("firstName"));
        reviewInfo.addProperty("IsReviewed", review != null);
        reviewInfo.addProperty("MaximumScore", 6);
        if (review != null && review.get("scores").isJsonObject()) {
            JsonObject scores = review.getAsJsonObject("scores");
            reviewInfo.addProperty("AverageScore", (scores.get("Quality").getAsDouble() + scores.get("Delivery").getAsDouble()) / 2);
            reviewInfo.add("Scores", scores);
        } else {
            reviewInfo.add("AverageScore", JsonNull.INSTANCE);
            reviewInfo.add("Scores", JsonNull.INSTANCE);
        }
        reviewInfo.add("Comments", review == null ? JsonNull.INSTANCE : review.get("comments"));
        reviewInfo.addProperty("RatingCode", "");
        reviewInfo.addProperty("ReviewDate", review == null ? "" : review.get("date").getAsString());

        JsonObject consumerInfo = new JsonObject();
        consumerInfo.addProperty("ConsumerId", consumer.get("id").getAsString());
        consumerInfo.addProperty("Name", (consumer.get("firstName").getAsString() + " " + consumer.get("lastName").getAsString()).trim());
        consumerInfo.add("Email", consumer.get("email"));
        consumerInfo.add("ContactNumber", consumer.get("phone"));
        consumerInfo.add("TimeZone", restaurant.get("timeZone"));
        consumerInfo.add("DeliveryAddress", deliveryAddress(order, consumer));

        boolean paid = order.has("paidAt");
        JsonObject totals = new JsonObject();
        totals.addProperty("Subtotal", subtotal);
        totals.addProperty("AccountCredits", 0.0);
        totals.addProperty("Fees", deliveryFee);
        totals.addProperty("Discounts", discount);
        totals.addProperty("Complimentary", 0.0);
        totals.addProperty("Taxes", 0.0);
        totals.addProperty("Tips", 0.0);
        totals.addProperty("Vouchers", 0.0);
        totals.addProperty("Adjustments", 0.0);
        totals.addProperty("TotalToPay", total);
        totals.addProperty("TotalPaid", paid ? total : 0.0);
        JsonArray paymentItems = new JsonArray();
        if (paid) {
            String type = order.has("paymentType") ? order.get("paymentType").getAsString() : "Card";
            JsonObject payment = new JsonObject();
            payment.addProperty("PaymentMethod", type.equalsIgnoreCase("Cash") ? "CASH" : "CARD");
            payment.addProperty("PaymentType", type.equalsIgnoreCase("Cash") ? "CASH" : type.toLowerCase(Locale.ROOT).contains("google") ? "GOOGLE_PAY" : "CREDIT_CARD");
            payment.addProperty("DisplayName", type);
            payment.addProperty("Value", total);
            payment.addProperty("Fee", 0.0);
            payment.add("CardType", JsonNull.INSTANCE);
            payment.add("LastCardDigits", JsonNull.INSTANCE);
            payment.add("CreditCardHandler", JsonNull.INSTANCE);
            payment.addProperty("TransactionReference", "tx-" + order.get("id").getAsString());
            payment.add("VoucherCode", JsonNull.INSTANCE);
            paymentItems.add(payment);
        }
        JsonObject taxes = new JsonObject();
        taxes.addProperty("Name", "VAT");
        taxes.addProperty("Rate", 0.0);
        taxes.addProperty("Value", 0.0);
        JsonObject paymentInfo = new JsonObject();
        paymentInfo.addProperty("PaidAt", paid ? order.get("paidAt").getAsString() : "");
        paymentInfo.addProperty("CurrencyCode", currency);
        paymentInfo.add("Totals", totals);
        paymentInfo.add("PaymentItems", paymentItems);
        paymentInfo.add("Fees", fees);
        paymentInfo.add("Taxes", taxes);
        paymentInfo.add("Adjustment", new JsonArray());

        JsonObject view = new JsonObject();
        view.add("Id", order.get("id"));
        view.add("FriendlyId", order.get("friendlyId"));
        view.add("Tenant", order.get("tenant"));
        view.add("Information", information);
        view.add("BasketInfo", basketInfo);
        view.add("RestaurantInfo", restaurantInfo);
        view.add("ReviewInfo", reviewInfo);
        view.add("StatusInfo", statusInfo(order, restaurant));
        view.add("ConsumerInfo", consumerInfo);
        view.add("PaymentInfo", paymentInfo);
        view.addProperty("Timestamp", State.isoNow());
        view.addProperty("IsTakeawayOrder", false);
        return view;
    }
}
