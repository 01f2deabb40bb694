/*
 * Stand-in backend (not the product's server), checkout area: contact details and fulfilment time
 * on a basket, payment options, turning a basket into an order (awaiting payment) and paying it,
 * after which the order's status moves on (see OrdersHandler); the in-flight orders of the consumer.
 */
package com.renvalio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

final class CheckoutHandler {

    /** The payment result code the app takes as accepted. */
    private static final int PAYMENT_ACCEPTED = 20000;
    private static final int PAYMENT_REFUSED = 40000;

    private final State state;
    private final OrdersHandler orders;

    CheckoutHandler(State state, OrdersHandler orders) {
        this.state = state;
        this.orders = orders;
    }

    void register(Backend backend) {
        backend.route("PUT", "baskets/{basketId}/contactdetails", request -> withBasket(request, this::contactDetails));
        backend.route("POST", "consumer/me/basket/{basketId}/address", request -> withBasket(request, this::intlAddress));
        backend.route("POST", "consumers/me/{tenant}/baskets/{basketId}/orderaddress", request -> withBasket(request, this::orderAddress));
        backend.route("GET", "baskets/{basketId}/fulfilmenttimeslots", request -> withBasket(request, this::timeSlots));
        backend.route("PUT", "baskets/{basketId}/fulfilmenttime", request -> withBasket(request, (r, basket) ->
                setTime(basket, r.query("time"), Boolean.parseBoolean(r.query("asap")), false)));
        backend.route("POST", "consumers/me/{tenant}/baskets/{basketId}/ordertime", request -> withBasket(request, (r, basket) ->
                setTime(basket, State.string(r.json(), "DateTime"), r.json().has("Asap") && r.json().get("Asap").getAsBoolean(), true)));
        backend.route("GET", "baskets/{basketId}/paymentOptions", request -> withBasket(request, (r, basket) ->
                paymentOptions(r, BasketHandler.summary(state.restaurant(basket.get("restaurantId").getAsString()), basket))));
        backend.route("GET", "orders/{orderId}/paymentOptions", request -> withOrder(request, (r, order) -> paymentOptions(r, order.getAsJsonObject("summary"))));
        backend.route("POST", "orders", request -> createUk(request));
        backend.route("POST", "applications/consumerorders/{tenant}", this::createKong);
        backend.route("POST", "payment/checkout/{tenant}/orders/{orderId}", request -> withOrder(request, (r, order) -> {
            JsonObject body = r.json();
            String type = State.string(body, "paymentOptionType");
            return payResult("result", pay(order, type, type != null && body.has("action")));
        }));
        backend.route("POST", "orders/{orderId}/pay/google", request -> withOrder(request, (r, order) ->
                payResult("Code", pay(order, "GooglePay", !r.json().entrySet().isEmpty()))));
        backend.route("GET", "consumer/inflight-order-status", this::inFlight);
    }

    private Backend.Reply withBasket(Backend.Request request, BasketHandler.BasketRoute route) {
        JsonObject basket = state.baskets.get(request.param("basketId"));
        return basket == null ? Backend.Reply.error(404, "No such basket") : route.handle(request, basket);
    }

    private Backend.Reply withOrder(Backend.Request request, BasketHandler.BasketRoute route) {
        JsonObject consumer = state.signedIn(request);
        if (consumer == null) return Backend.Reply.error(401, "Sign in first");
        JsonObject order = state.orders.get(request.param("orderId"));
        if (order == null || !consumer.get("email").getAsString().equals(State.string(order, "consumerEmail"))) return Backend.Reply.error(404, "No such order");
        return route.handle(request, order);
    }

    /** Whether the basket's delivery address (if any) is within the restaurant's radius. */
    private boolean deliversToBasketAddress(JsonObject basket) {
        if (!"delivery".equals(State.string(basket, "serviceType")) || !basket.has("address")) return true;
        JsonObject address = basket.getAsJsonObject("address");
        JsonObject restaurant = state.restaurant(basket.get("restaurantId").getAsString());
        double latitude;
        double longitude;
        if (address.has("latitude") && !address.get("latitude").isJsonNull()) {
            latitude = address.get("latitude").getAsDouble();
            longitude = address.get("longitude").getAsDouble();
        } else {
            JsonObject place = state.place(State.string(address, "postcode"));
            if (place == null) return false;
            latitude = place.get("latitude").getAsDouble();
            longitude = place.get("longitude").getAsDouble();
        }
        return State.distanceKm(latitude, longitude, restaurant.get("latitude").getAsDouble(), restaurant.get("longitude").getAsDouble())
                <= restaurant.get("deliveryRadiusKm").getAsDouble();
    }

    private boolean orderable(JsonObject basket) {
        JsonObject restaurant = state.restaurant(basket.get("restaurantId").getAsString());
        return BasketHandler.orderable(restaurant, BasketHandler.summary(restaurant, basket)) && deliversToBasketAddress(basket);
    }

    private JsonObject storeAddress(JsonObject basket, String name, String email, String phone, JsonArray lines, String city, String postcode, JsonObject geo) {
        JsonObject address = new JsonObject();
        address.addProperty("name", name);
        address.addProperty("email", email);
        address.addProperty("phone", phone);
        address.add("lines", lines);
        address.addProperty("city", city);
        address.addProperty("postcode", postcode);
        if (geo != null) {
            address.add("latitude", geo.get("Latitude"));
            address.add("longitude", geo.get("Longitude"));
        }
        basket.add("address", address);
        return address;
    }

    private Backend.Reply contactDetails(Backend.Request request, JsonObject basket) {
        JsonObject body = request.json();
        JsonObject address = body.has("Address") ? body.getAsJsonObject("Address") : new JsonObject();
        JsonArray lines = new JsonArray();
        for (String line : new String[]{"Line1", "Line2", "Line3", "Line4"}) {
            if (State.string(address, line) != null && !State.string(address, line).isBlank()) lines.add(State.string(address, line));
        }
        storeAddress(basket, State.string(body, "Name"), State.string(body, "Email"), State.string(body, "PhoneNumber"), lines,
                State.string(address, "City"), State.string(address, "PostCode"),
                body.has("GeoPosition") && body.get("GeoPosition").isJsonObject() ? body.getAsJsonObject("GeoPosition") : null);
        JsonObject response = new JsonObject();
        response.addProperty("Orderable", orderable(basket));
        response.add("UserPrompts", new JsonArray());
        return Backend.Reply.ok(response);
    }

    /** The consumer API's basket address: the checkout's contact details, or the legacy order details with an Address. */
    private Backend.Reply intlAddress(Backend.Request request, JsonObject basket) {
        JsonObject body = request.json();
        JsonObject address = body.has("Address") && body.get("Address").isJsonObject() ? body.getAsJsonObject("Address") : body;
        JsonArray lines = new JsonArray();
        String street = ((State.string(address, "Street") == null ? "" : State.string(address, "Street")) + " "
                + (State.string(address, "Number") == null ? "" : State.string(address, "Number"))).trim();
        if (!street.isEmpty()) lines.add(street);
        for (String line : new String[]{"Line1", "Line2", "Line3", "Line4"}) {
            if (State.string(address, line) != null && !State.string(address, line).isBlank()) lines.add(State.string(address, line));
        }
        if (State.string(body, "ServiceType") != null) basket.addProperty("serviceType", State.string(body, "ServiceType").toLowerCase(java.util.Locale.ROOT));
        String postcode = State.string(address, "ZipCode") != null ? State.string(address, "ZipCode") : State.string(address, "PostCode");
        storeAddress(basket, State.string(body, "Name"), State.string(body, "Email"),
                State.string(body, "PhoneNumber") != null ? State.string(body, "PhoneNumber") : State.string(body, "Phone"), lines,
                State.string(address, "City"), postcode,
                body.has("GeoPosition") && body.get("GeoPosition").isJsonObject() ? body.getAsJsonObject("GeoPosition") : null);
        JsonObject response = new JsonObject();
        response.addProperty("Orderable", orderable(basket));
        response.addProperty("IsOrderable", orderable(basket));
        response.addProperty("IsInvalidZipcode", postcode == null || state.place(postcode) == null);
        return Backend.Reply.ok(response);
    }

    private Backend.Reply orderAddress(Backend.Request request, JsonObject basket) {
        JsonObject body = request.json();
        JsonArray lines = body.has("address") ? body.getAsJsonArray("address") : new JsonArray();
        JsonObject geo = body.has("geoCoordinate") && body.get("geoCoordinate").isJsonObject() ? body.getAsJsonObject("geoCoordinate") : null;
        storeAddress(basket, State.string(body, "name"), State.string(body, "email"), State.string(body, "phoneNumber"), lines,
                State.string(body, "place"), State.string(body, "postcode"), geo);
        JsonObject response = new JsonObject();
        response.add("name", body.get("name"));
        response.add("email", body.get("email"));
        response.add("phoneNumber", body.get("phoneNumber"));
        response.add("postcode", body.get("postcode"));
        response.add("address", lines);
        response.add("geoCoordinate", geo);
        JsonObject place = state.place(State.string(body, "postcode"));
        response.addProperty("polygonName", place == null ? null : place.get("district").getAsString());
        response.addProperty("isOrderable", orderable(basket));
        return Backend.Reply.ok(response);
    }

    /** Every quarter hour the restaurant is open from now on, today and tomorrow; the first is ASAP when open now. */
    private Backend.Reply timeSlots(Backend.Request request, JsonObject basket) {
        JsonObject restaurant = state.restaurant(basket.get("restaurantId").getAsString());
        ZonedDateTime now = State.now(restaurant);
        int eta = restaurant.getAsJsonArray("etaMinutes").get(0).getAsInt();
        ZonedDateTime slot = now.plusMinutes(eta).truncatedTo(ChronoUnit.HOURS).plusMinutes(15L * ((now.plusMinutes(eta).getMinute() / 15) + 1));
        JsonArray times = new JsonArray();
        boolean openNow = State.isOpen(restaurant, now);
        if (openNow) times.add(LOCAL_TIME.format(now.truncatedTo(ChronoUnit.MINUTES)));
        for (ZonedDateTime end = now.plusDays(1); slot.isBefore(end) && times.size() < 60; slot = slot.plusMinutes(15)) {
            if (State.isOpen(restaurant, slot)) times.add(LOCAL_TIME.format(slot));
        }
        JsonObject response = new JsonObject();
        response.addProperty("FirstIsAsap", openNow);
        response.add("Times", times);
        response.addProperty("DeliveryTimeInfo", eta);
        return Backend.Reply.ok(response);
    }

    /** A time slot as the app reads it: the restaurant's local time, no offset. */
    private static final DateTimeFormatter LOCAL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** A slot sent back as listed (local time), or with an offset as the Kong call sends it. */
    private static ZonedDateTime parseTime(String time, ZoneId zone) {
        try {
            return ZonedDateTime.parse(time);
        } catch (DateTimeParseException e) {
            return LocalDateTime.parse(time).atZone(zone);
        }
    }

    private Backend.Reply setTime(JsonObject basket, String time, boolean asap, boolean kong) {
        JsonObject restaurant = state.restaurant(basket.get("restaurantId").getAsString());
        ZonedDateTime at = asap || time == null || time.isBlank() ? State.now(restaurant) : parseTime(time, State.now(restaurant).getZone());
        boolean open = State.isOpen(restaurant, at.withZoneSameInstant(State.now(restaurant).getZone()));
        basket.addProperty("asap", asap);
        basket.addProperty("orderTime", at.toOffsetDateTime().toString());
        JsonObject response = new JsonObject();
        if (kong) {
            response.addProperty("dateTime", at.toOffsetDateTime().toString());
            response.addProperty("isOrderable", open && orderable(basket));
            response.addProperty("isAsap", asap);
            response.addProperty("utcOrderTime", at.toInstant().toString());
        } else {
            response.addProperty("Orderable", open && orderable(basket));
            response.add("UserPrompts", new JsonArray());
        }
        return Backend.Reply.ok(response);
    }

    private Backend.Reply paymentOptions(Backend.Request request, JsonObject summary) {
        double total = summary.getAsJsonObject("BasketTotals").get("Total").getAsDouble();
        JsonArray options = new JsonArray();
        String[][] types = Boolean.parseBoolean(request.query("googlePay"))
                ? new String[][]{{"Card", "Card"}, {"Cash", "Cash"}, {"GooglePay", "GooglePay"}}
                : new String[][]{{"Card", "Card"}, {"Cash", "Cash"}};
        for (String[] type : types) {
            JsonObject option = new JsonObject();
            option.addProperty("PaymentType", type[0]);
            option.addProperty("PaymentOptionType", type[1]);
            option.addProperty("Fee", 0.0);
            option.addProperty("Total", total);
            option.addProperty("VoucherDiscountAmount", 0.0);
            option.addProperty("BalanceOutstanding", total);
            options.add(option);
        }
        JsonObject response = new JsonObject();
        response.add("PaymentOptions", options);
        response.add("FeeText", null);
        response.addProperty("VoucherCode", request.query("voucherCode"));
        response.add("VoucherErrorKeys", new JsonArray());
        response.add("BraintreeClientToken", null);
        return Backend.Reply.ok(response);
    }

    /** The basket becomes an order of the signed-in consumer, awaiting payment; null with the reason it can't. */
    private JsonObject placeOrder(JsonObject consumer, JsonObject basket, String notes, String[] reason) {
        JsonObject restaurant = state.restaurant(basket.get("restaurantId").getAsString());
        if (restaurant.get("temporarilyOffline").getAsBoolean()) {
            reason[0] = "RestaurantOffline";
            return null;
        }
        if (!orderable(basket)) {
            reason[0] = "BasketNotOrderable";
            return null;
        }
        for (JsonObject order : state.orders.values()) {
            if (basket.get("id").getAsString().equals(State.string(order, "basketId"))) {
                reason[0] = "PotentialDuplicate";
                return null;
            }
        }
        JsonObject order = new JsonObject();
        String id = state.nextId();
        order.addProperty("id", id);
        order.addProperty("friendlyId", id.substring(id.length() - 4));
        order.addProperty("basketId", basket.get("id").getAsString());
        order.addProperty("restaurantId", restaurant.get("id").getAsString());
        order.addProperty("tenant", restaurant.get("country").getAsString());
        order.addProperty("consumerEmail", consumer.get("email").getAsString());
        order.addProperty("placed", State.isoNow());
        order.add("serviceType", basket.get("serviceType"));
        order.addProperty("asap", !basket.has("asap") || basket.get("asap").getAsBoolean());
        if (basket.has("orderTime")) order.add("orderTime", basket.get("orderTime"));
        order.addProperty("notes", notes);
        order.add("lines", basket.getAsJsonArray("lines").deepCopy());
        if (basket.has("address")) order.add("address", basket.getAsJsonObject("address").deepCopy());
        order.add("summary", BasketHandler.summary(restaurant, basket));
        state.orders.put(id, order);
        return order;
    }

    private Backend.Reply createUk(Backend.Request request) {
        JsonObject consumer = state.signedIn(request);
        if (consumer == null) return Backend.Reply.error(401, "Sign in first");
        JsonObject body = request.json();
        JsonObject basket = state.baskets.get(State.string(body, "BasketId"));
        JsonObject response = new JsonObject();
        String[] reason = {"BasketDoesNotExist"};
        JsonObject order = basket == null ? null : placeOrder(consumer, basket, State.string(body, "OrderNotes"), reason);
        response.addProperty("OrderId", order == null ? null : order.get("id").getAsString());
        response.addProperty("SuccessState", order == null ? reason[0] : "Successful");
        return Backend.Reply.ok(response);
    }

    private Backend.Reply createKong(Backend.Request request) {
        JsonObject consumer = state.signedIn(request);
        if (consumer == null) return Backend.Reply.error(401, "Sign in first");
        JsonObject body = request.json();
        JsonObject basket = state.baskets.get(State.string(body, "basketId"));
        if (basket == null) return Backend.Reply.error(404, "BasketDoesNotExist");
        JsonObject notes = body.has("customerNotes") && body.get("customerNotes").isJsonObject() ? body.getAsJsonObject("customerNotes") : new JsonObject();
        String[] reason = {null};
        JsonObject order = placeOrder(consumer, basket, State.string(notes, "NoteForRestaurant"), reason);
        if (order == null) return Backend.Reply.error(409, reason[0]);
        if (State.string(notes, "NoteForDriver") != null) order.addProperty("driverNotes", State.string(notes, "NoteForDriver"));
        JsonObject response = new JsonObject();
        response.add("orderId", order.get("id"));
        return new Backend.Reply(201, response);
    }

    /** Pays an order awaiting payment; from then its status moves on. */
    private int pay(JsonObject order, String paymentType, boolean detailsGiven) {
        if (order.has("paidAt") || !detailsGiven || paymentType == null) return PAYMENT_REFUSED;
        order.addProperty("paidAt", State.isoNow());
        order.addProperty("paymentType", paymentType);
        return PAYMENT_ACCEPTED;
    }

    private static Backend.Reply payResult(String field, int code) {
        JsonObject response = new JsonObject();
        response.addProperty(field, code);
        return Backend.Reply.ok(response);
    }

    private Backend.Reply inFlight(Backend.Request request) {
        JsonObject consumer = state.signedIn(request);
        if (consumer == null) return Backend.Reply.error(401, "Sign in first");
        JsonArray inFlight = new JsonArray();
        for (JsonObject order : state.orders.values()) {
            if (!consumer.get("email").getAsString().equals(State.string(order, "consumerEmail"))) continue;
            if (OrdersHandler.isFinished(orders.status(order))) continue;
            JsonObject item = new JsonObject();
            item.add("OrderId", order.get("id"));
            item.addProperty("CurrentStatusInFlight", orders.inFlightStatus(order));
            inFlight.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("InFlightOrders", inFlight);
        return Backend.Reply.ok(response);
    }
}
