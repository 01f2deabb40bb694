/*
 * Stand-in backend (not the product's server), basket area: baskets created, read and changed
 * (products, deals, service type) on both basket APIs (/basket and /baskets), priced from the
 * menu: items with their modifiers and deals, the restaurant's best deal as a discount, the delivery
 * charge, what is left to spend before the minimum order, and the alcohol restriction of a basket
 * holding an item labelled alcohol.
 */
package com.renvalio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Locale;

final class BasketHandler {

    private final State state;

    BasketHandler(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        for (String root : new String[]{"basket", "baskets"}) {
            backend.route("POST", root, this::create);
            backend.route("GET", root + "/{basketId}", request -> withBasket(request, (r, basket) -> Backend.Reply.ok(view(basket))));
            backend.route("PUT", root + "/{basketId}", request -> withBasket(request, this::update));
        }
    }

    interface BasketRoute {
        Backend.Reply handle(Backend.Request request, JsonObject basket);
    }

    private Backend.Reply withBasket(Backend.Request request, BasketRoute route) {
        JsonObject basket = state.baskets.get(request.param("basketId"));
        return basket == null ? basketError(404, "OrderItemNotFound") : route.handle(request, basket);
    }

    /** The error body the app's ErrorProvider reads. */
    static Backend.Reply basketError(int status, String errorType) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorType", errorType);
        error.add("InnerErrors", new JsonArray());
        return new Backend.Reply(status, error);
    }

    private Backend.Reply create(Backend.Request request) {
        JsonObject body = request.json();
        JsonObject restaurant = state.restaurant(State.string(body, "RestaurantSeoName"));
        if (restaurant == null) return basketError(400, "InvalidCreateBasketRequest");
        String serviceType = String.valueOf(State.string(body, "ServiceType")).toLowerCase(Locale.ROOT);
        JsonObject orderDetails = body.has("OrderDetails") ? body.getAsJsonObject("OrderDetails") : new JsonObject();
        if (serviceType.equals("delivery") && !deliversTo(restaurant, orderDetails)) return basketError(400, "DoesNotDeliverToLocation");

        JsonObject basket = new JsonObject();
        basket.addProperty("id", state.nextId());
        basket.addProperty("created", State.isoNow());
        basket.addProperty("restaurantId", restaurant.get("id").getAsString());
        basket.addProperty("menuGroupId", State.string(body, "MenuGroupId"));
        basket.addProperty("serviceType", serviceType);
        basket.add("orderDetails", orderDetails);
        JsonObject consumer = state.signedIn(request);
        basket.addProperty("userId", consumer == null ? null : consumer.get("id").getAsString());
        basket.addProperty("returningCustomer", consumer != null && state.orders.values().stream().anyMatch(order ->
                consumer.get("email").getAsString().equals(State.string(order, "consumerEmail"))
                        && restaurant.get("id").getAsString().equals(order.get("restaurantId").getAsString())));
        basket.add("lines", new JsonArray());
        for (JsonObject product : State.objects(body.getAsJsonArray("AddProducts"))) {
            if (!addLine(basket, restaurant, product, false)) return basketError(400, "OrderItemNotFound");
        }
        for (JsonObject deal : State.objects(body.getAsJsonArray("AddDeals"))) {
            if (!addLine(basket, restaurant, deal, true)) return basketError(400, "OrderItemNotFound");
        }
        state.baskets.put(basket.get("id").getAsString(), basket);
        return Backend.Reply.ok(view(basket));
    }

    /** Whether the postcode (or point) of the order details is within the restaurant's delivery radius. */
    private boolean deliversTo(JsonObject restaurant, JsonObject orderDetails) {
        JsonObject location = orderDetails.has("Location") ? orderDetails.getAsJsonObject("Location") : new JsonObject();
        double latitude;
        double longitude;
        if (location.has("GeoLocation") && location.get("GeoLocation").isJsonObject()) {
            latitude = location.getAsJsonObject("GeoLocation").get("Latitude").getAsDouble();
            longitude = location.getAsJsonObject("GeoLocation").get("Longitude").getAsDouble();
        } else {
            JsonObject place = state.place(State.string(location, "PostCode"));
            if (place == null) return false;
            latitude = place.get("latitude").getAsDouble();
            longitude = place.get("longitude").getAsDouble();
        }
        return State.distanceKm(latitude, longitude, restaurant.get("latitude").getAsDouble(), restaurant.get("longitude").getAsDouble())
                <= restaurant.get("deliveryRadiusKm").getAsDouble();
    }

    private Backend.Reply update(Backend.Request request, JsonObject basket) {
        JsonObject body = request.json();
        JsonObject restaurant = state.restaurant(basket.get("restaurantId").getAsString());
        if (body.has("SelectedServiceType") && body.get("SelectedServiceType").isJsonObject()) {
            basket.addProperty("serviceType", State.string(body.getAsJsonObject("SelectedServiceType"), "ServiceType").toLowerCase(Locale.ROOT));
        }
        if (body.has("UpdateOrderDetails") && body.get("UpdateOrderDetails").isJsonObject()) {
            basket.add("orderDetails", body.getAsJsonObject("UpdateOrderDetails"));
        }
        for (String kind : new String[]{"ProductActions", "DealActions"}) {
            if (!body.has(kind) || !body.get(kind).isJsonObject()) continue;
            JsonObject actions = body.getAsJsonObject(kind);
            boolean deal = kind.equals("DealActions");
            for (JsonObject remove : State.objects(actions.getAsJsonArray("Remove"))) {
                if (line(basket, State.string(remove, "BasketProductId")) == null) return basketError(400, "OrderItemNotFound");
                removeLine(basket, State.string(remove, "BasketProductId"));
            }
            for (JsonObject change : State.objects(actions.getAsJsonArray("Update"))) {
                JsonObject line = line(basket, State.string(change, "BasketProductId"));
                if (line == null) return basketError(400, "OrderItemNotUpdated");
                int quantity = change.getAsJsonObject("Quantity").get("Quantity").getAsInt();
                if (quantity <= 0) {
                    removeLine(basket, line.get("basketProductId").getAsString());
                    continue;
                }
                line.addProperty("quantity", quantity);
                if (deal && change.has("DealGroups")) line.add("dealGroups", change.getAsJsonArray("DealGroups"));
                if (!deal && change.has("ModifierGroups")) line.add("modifierGroups", change.getAsJsonArray("ModifierGroups"));
            }
            for (JsonObject add : State.objects(actions.getAsJsonArray("Add"))) {
                if (!addLine(basket, restaurant, add, deal)) return basketError(400, "OrderItemNotFound");
            }
        }
        return Backend.Reply.ok(view(basket));
    }

    private boolean addLine(JsonObject basket, JsonObject restaurant, JsonObject product, boolean deal) {
        String variationId = State.string(product, "ProductId");
        if (find(restaurant, variationId) == null) return false;
        JsonObject line = new JsonObject();
        line.addProperty("basketProductId", state.nextId());
        line.addProperty("variationId", variationId);
        line.addProperty("quantity", product.has("Quantity") ? product.get("Quantity").getAsInt() : 1);
        line.addProperty("deal", deal);
        line.add("modifierGroups", product.has("ModifierGroups") ? product.getAsJsonArray("ModifierGroups") : new JsonArray());
        line.add("dealGroups", product.has("DealGroups") ? product.getAsJsonArray("DealGroups") : new JsonArray());
        basket.getAsJsonArray("lines").add(line);
        return true;
    }

    private static JsonObject line(JsonObject basket, String basketProductId) {
        for (JsonObject line : State.objects(basket.getAsJsonArray("lines"))) {
            if (line.get("basketProductId").getAsString().equals(basketProductId)) return line;
        }
        return null;
    }

    private static void removeLine(JsonObject basket, String basketProductId) {
        JsonArray lines = basket.getAsJsonArray("lines");
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).getAsJsonObject().get("basketProductId").getAsString().equals(basketProductId)) {
                lines.remove(i);
                return;
            }
        }
    }

    // The menu lookups and the sums, shared with checkout and orders.

    /** The category, item and variation of a variation id: {category, item, variation}; null if unknown. */
    static JsonObject find(JsonObject restaurant, String variationId) {
        for (JsonObject category : State.objects(restaurant.getAsJsonObject("menu").getAsJsonArray("categories"))) {
            for (JsonObject item : State.objects(category.getAsJsonArray("items"))) {
                for (JsonObject variation : State.objects(item.getAsJsonArray("variations"))) {
                    if (variation.get("id").getAsString().equals(variationId)) {
                        JsonObject found = new JsonObject();
                        found.add("category", category);
                        found.add("item", item);
                        found.add("variation", variation);
                        return found;
                    }
                }
            }
        }
        return null;
    }

    static JsonObject modifier(JsonObject restaurant, String modifierId) {
        for (JsonObject group : State.objects(restaurant.getAsJsonObject("menu").getAsJsonArray("modifierGroups"))) {
            for (JsonObject modifier : State.objects(group.getAsJsonArray("modifiers"))) {
                if (modifier.get("id").getAsString().equals(modifierId)) return modifier;
            }
        }
        return null;
    }

    static String modifierGroupOf(JsonObject restaurant, String modifierId) {
        for (JsonObject group : State.objects(restaurant.getAsJsonObject("menu").getAsJsonArray("modifierGroups"))) {
            for (JsonObject modifier : State.objects(group.getAsJsonArray("modifiers"))) {
                if (modifier.get("id").getAsString().equals(modifierId)) return group.get("id").getAsString();
            }
        }
        return null;
    }

    /** The modifier groups of a product as the basket answers them, priced for one. */
    private static JsonArray modifierGroups(JsonObject restaurant, JsonArray requested) {
        JsonArray groups = new JsonArray();
        for (JsonObject group : State.objects(requested)) {
            JsonArray modifiers = new JsonArray();
            for (JsonObject chosen : State.objects(group.getAsJsonArray("Modifiers"))) {
                JsonObject modifier = modifier(restaurant, State.string(chosen, "ModifierId"));
                if (modifier == null) continue;
                int quantity = chosen.has("Quantity") ? chosen.get("Quantity").getAsInt() : 1;
                JsonObject apiModifier = new JsonObject();
                apiModifier.add("ModifierId", modifier.get("id"));
                apiModifier.add("Name", modifier.get("name"));
                apiModifier.addProperty("Quantity", quantity);
                apiModifier.addProperty("TotalPrice", State.money(modifier.get("price").getAsDouble() * quantity));
                modifiers.add(apiModifier);
            }
            int minimum = 0;
            for (JsonObject menuGroup : State.objects(restaurant.getAsJsonObject("menu").getAsJsonArray("modifierGroups"))) {
                if (menuGroup.get("id").getAsString().equals(State.string(group, "ModifierGroupId"))) minimum = menuGroup.get("min").getAsInt();
            }
            JsonObject apiGroup = new JsonObject();
            apiGroup.addProperty("ModifierGroupId", State.string(group, "ModifierGroupId"));
            apiGroup.addProperty("MinimumChoices", minimum);
            apiGroup.add("Modifiers", modifiers);
            groups.add(apiGroup);
        }
        return groups;
    }

    private static double modifiersPrice(JsonArray groups) {
        double price = 0;
        for (JsonObject group : State.objects(groups)) {
            for (JsonObject modifier : State.objects(group.getAsJsonArray("Modifiers"))) price += modifier.get("TotalPrice").getAsDouble();
        }
        return price;
    }

    /** One product (or deal product) as the basket answers it, with its total for the quantity. */
    static JsonObject product(JsonObject restaurant, String variationId, int quantity, JsonArray requestedGroups, double additionPrice) {
        JsonObject found = find(restaurant, variationId);
        JsonObject variation = found.getAsJsonObject("variation");
        JsonArray groups = modifierGroups(restaurant, requestedGroups);
        String variationName = variation.get("name").getAsString();
        JsonObject product = new JsonObject();
        product.addProperty("ProductId", variationId);
        product.add("Name", found.getAsJsonObject("item").get("name"));
        product.addProperty("Variation", variationName.isEmpty() ? null : variationName);
        product.addProperty("Quantity", quantity);
        product.addProperty("TotalPrice", State.money((variation.get("price").getAsDouble() + additionPrice + modifiersPrice(groups)) * quantity));
        product.add("ModifierGroups", groups);
        return product;
    }

    /** The deal group choices of a deal line, each priced at the deal's addition price. */
    private static JsonArray dealGroups(JsonObject restaurant, JsonArray requested, int quantity) {
        JsonArray groups = new JsonArray();
        for (JsonObject group : State.objects(requested)) {
            JsonArray products = new JsonArray();
            for (JsonObject chosen : State.objects(group.getAsJsonArray("Products"))) {
                String variationId = State.string(chosen, "ProductId");
                if (find(restaurant, variationId) == null) continue;
                double addition = 0;
                for (JsonObject dealGroup : State.objects(restaurant.getAsJsonObject("menu").getAsJsonArray("dealGroups"))) {
                    if (!dealGroup.get("id").getAsString().equals(State.string(group, "DealGroupId"))) continue;
                    for (JsonObject option : State.objects(dealGroup.getAsJsonArray("variations"))) {
                        if (option.get("id").getAsString().equals(variationId)) addition = option.get("additionPrice").getAsDouble();
                    }
                }
                int chosenQuantity = chosen.has("Quantity") ? chosen.get("Quantity").getAsInt() : 1;
                JsonObject product = product(restaurant, variationId, chosenQuantity * quantity,
                        chosen.has("ModifierGroups") ? chosen.getAsJsonArray("ModifierGroups") : new JsonArray(), 0);
                // Inside a deal only the addition price and the modifiers are paid for.
                double base = find(restaurant, variationId).getAsJsonObject("variation").get("price").getAsDouble();
                product.addProperty("TotalPrice", State.money(product.get("TotalPrice").getAsDouble() - (base - addition) * chosenQuantity * quantity));
                products.add(product);
            }
            JsonObject apiGroup = new JsonObject();
            apiGroup.addProperty("DealGroupId", State.string(group, "DealGroupId"));
            apiGroup.add("Products", products);
            groups.add(apiGroup);
        }
        return groups;
    }

    /**
     * The sums of a basket: subtotal of products and deals, the best restaurant deal it qualifies
     * for as the discount (a first-order deal not for a consumer who ordered here before), the
     * delivery charge (delivery only), the total and what is left to spend before the minimum order.
     */
    static JsonObject summary(JsonObject restaurant, JsonObject basket) {
        JsonArray products = new JsonArray();
        JsonArray deals = new JsonArray();
        double subTotal = 0;
        boolean alcohol = false;
        for (JsonObject line : State.objects(basket.getAsJsonArray("lines"))) {
            String variationId = line.get("variationId").getAsString();
            int quantity = line.get("quantity").getAsInt();
            JsonObject found = find(restaurant, variationId);
            alcohol |= found.getAsJsonObject("item").getAsJsonArray("labels").contains(new JsonPrimitive("alcohol"));
            JsonObject product = product(restaurant, variationId, quantity, line.getAsJsonArray("modifierGroups"), 0);
            JsonArray ids = new JsonArray();
            ids.add(line.get("basketProductId"));
            product.add("BasketProductIds", ids);
            product.add("CategoryId", found.getAsJsonObject("category").get("id"));
            if (line.get("deal").getAsBoolean()) {
                JsonArray groups = dealGroups(restaurant, line.getAsJsonArray("dealGroups"), quantity);
                double total = product.get("TotalPrice").getAsDouble();
                for (JsonObject group : State.objects(groups)) {
                    for (JsonObject chosen : State.objects(group.getAsJsonArray("Products"))) total += chosen.get("TotalPrice").getAsDouble();
                }
                product.remove("ModifierGroups");
                product.addProperty("TotalPrice", State.money(total));
                product.add("DealGroups", groups);
                deals.add(product);
            } else {
                products.add(product);
            }
            subTotal += product.get("TotalPrice").getAsDouble();
        }
        subTotal = State.money(subTotal);

        JsonArray restaurantOffers = new JsonArray();
        JsonArray offerPrompts = new JsonArray();
        JsonObject best = null;
        double discount = 0;
        boolean returning = basket.has("returningCustomer") && basket.get("returningCustomer").getAsBoolean();
        for (JsonObject deal : State.objects(restaurant.getAsJsonArray("deals"))) {
            if (returning && deal.has("firstOrderOnly") && deal.get("firstOrderOnly").getAsBoolean()) continue;
            double qualifying = deal.get("qualifyingPrice").getAsDouble();
            boolean percent = deal.get("type").getAsString().equals("percent");
            double value = deal.get("amount").getAsDouble();
            if (subTotal > 0 && subTotal >= qualifying) {
                double amount = State.money(percent ? subTotal * value / 100 : Math.min(value, subTotal));
                if (amount > discount) {
                    discount = amount;
                    best = deal;
                }
            } else {
                JsonObject prompt = new JsonObject();
                prompt.addProperty("OfferType", MenuHandler.offerType(deal));
                prompt.addProperty("DiscountValue", value);
                prompt.addProperty("QualifyingValue", qualifying);
                offerPrompts.add(prompt);
            }
        }
        if (best != null) {
            JsonObject offer = new JsonObject();
            offer.addProperty("OfferType", MenuHandler.offerType(best));
            offer.add("DiscountValue", best.get("amount"));
            offer.addProperty("DiscountApplied", discount);
            restaurantOffers.add(offer);
        }
        boolean delivery = "delivery".equals(State.string(basket, "serviceType"));
        double deliveryCharge = delivery && subTotal > 0 ? State.deliveryFee(restaurant, subTotal) : 0;
        double minimum = delivery ? restaurant.get("minimumOrder").getAsDouble() : 0;
        double toSpend = State.money(Math.max(0, minimum - subTotal));

        JsonObject totals = new JsonObject();
        totals.addProperty("SubTotal", subTotal);
        totals.addProperty("Total", State.money(subTotal - discount + deliveryCharge));
        JsonObject prompts = new JsonObject();
        prompts.add("InvalidProducts", new JsonArray());
        // An item labelled alcohol restricts the basket to customers old enough to buy it.
        JsonArray restrictions = new JsonArray();
        if (alcohol) {
            JsonObject restriction = new JsonObject();
            restriction.addProperty("Type", "Alcohol");
            restrictions.add(restriction);
        }
        prompts.add("Restrictions", restrictions);
        if (toSpend > 0) {
            JsonObject spendMore = new JsonObject();
            spendMore.addProperty("ToSpend", toSpend);
            prompts.add("SpendMore", spendMore);
        } else {
            prompts.add("SpendMore", JsonNull.INSTANCE);
        }
        prompts.add("Offers", offerPrompts);
        if (discount > 0) {
            JsonObject applied = new JsonObject();
            applied.addProperty("Amount", discount);
            prompts.add("DiscountApplied", applied);
        } else {
            prompts.add("DiscountApplied", JsonNull.INSTANCE);
        }
        prompts.addProperty("RequiresOther", false);

        JsonObject summary = new JsonObject();
        summary.add("Products", products);
        summary.add("Deals", deals);
        summary.add("BasketTotals", totals);
        summary.addProperty("DeliveryCharge", deliveryCharge);
        summary.add("Adjustments", new JsonArray());
        summary.add("RestaurantOffers", restaurantOffers);
        summary.add("CategoryOffers", new JsonArray());
        summary.add("Prompts", prompts);
        return summary;
    }

    /** Whether the basket can be ordered: something in it, the minimum reached, the restaurant online. */
    static boolean orderable(JsonObject restaurant, JsonObject summary) {
        JsonElement spendMore = summary.getAsJsonObject("Prompts").get("SpendMore");
        return summary.getAsJsonObject("BasketTotals").get("SubTotal").getAsDouble() > 0
                && (spendMore == null || spendMore.isJsonNull())
                && !restaurant.get("temporarilyOffline").getAsBoolean();
    }

    /** The basket as both basket APIs answer it. */
    JsonObject view(JsonObject basket) {
        JsonObject restaurant = state.restaurant(basket.get("restaurantId").getAsString());
        JsonObject summary = summary(restaurant, basket);
        JsonObject view = new JsonObject();
        view.add("BasketId", basket.get("id"));
        view.add("CreateDate", basket.get("created"));
        view.addProperty("RestaurantId", restaurant.get("id").getAsLong());
        view.add("MenuGroupId", basket.get("menuGroupId"));
        view.add("ServiceType", basket.get("serviceType"));
        view.add("BasketSummary", summary);
        JsonObject user = new JsonObject();
        user.add("UserId", basket.get("userId"));
        view.add("User", user);
        view.add("OrderDetails", basket.get("orderDetails"));
        view.addProperty("IsOrderable", orderable(restaurant, summary));
        return view;
    }
}
