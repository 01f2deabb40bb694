/*
 * Stand-in backend (not the product's server), menu area: the menu CDN's files (a restaurant's
 * manifest, its items and item details), the menu's daily override (popular dishes from the orders,
 * fees, rating, offers), offer notifications, cross-sell recommendations, the reviews, paged, and
 * the food hygiene ratings' CDN.
 */
package com.renvalio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class MenuHandler {

    private static final String MANIFEST_SUFFIX = "_manifest.json";

    private final State state;

    MenuHandler(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.route("GET", "{file}", this::manifest);
        backend.route("GET", "menus/{restaurant}/items.json", request -> withRestaurant(request, this::items));
        backend.route("GET", "menus/{restaurant}/details.json", request -> withRestaurant(request, this::details));
        backend.route("GET", "restaurant/{countryCode}/{restaurant}/menu/dynamic", request -> withRestaurant(request, this::override));
        backend.route("GET", "offers/{country}/notifications", this::offerNotifications);
        backend.route("POST", "recommendations/{tenant}/basketproducts", this::crossSell);
        backend.route("GET", "reviews/{countryCode}/{restaurant}", request -> withRestaurant(request, this::reviews));
        backend.route("GET", "restaurants/{restaurant}/reviews", request -> withRestaurant(request, this::reviews));
        backend.route("GET", "restaurants", this::restaurantsBySeoName);
        backend.route("GET", "{country}/{file}", this::hygieneRating);
    }

    private interface RestaurantRoute {
        Backend.Reply handle(Backend.Request request, JsonObject restaurant);
    }

    private Backend.Reply withRestaurant(Backend.Request request, RestaurantRoute route) {
        JsonObject restaurant = state.restaurant(request.param("restaurant"));
        return restaurant == null ? Backend.Reply.error(404, "No restaurant " + request.param("restaurant")) : route.handle(request, restaurant);
    }

    /** {seoName or id}_{country}_manifest.json on the menu CDN. */
    private Backend.Reply manifest(Backend.Request request) {
        String file = request.param("file");
        if (!file.endsWith(MANIFEST_SUFFIX)) return null;
        String name = file.substring(0, file.length() - MANIFEST_SUFFIX.length());
        int country = name.lastIndexOf('_');
        JsonObject restaurant = country < 0 ? null : state.restaurant(name.substring(0, country));
        if (restaurant == null || !restaurant.get("country").getAsString().equalsIgnoreCase(name.substring(country + 1))) {
            return Backend.Reply.error(404, "No menu " + file);
        }
        JsonObject menuData = restaurant.getAsJsonObject("menu");
        String seo = restaurant.get("seoName").getAsString();
        String menuGroupId = restaurant.get("id").getAsString();

        JsonObject location = new JsonObject();
        location.addProperty("Address", restaurant.get("address").getAsString());
        location.addProperty("PostCode", restaurant.get("postcode").getAsString());
        location.addProperty("City", restaurant.get("city").getAsString());
        location.add("Latitude", restaurant.get("latitude"));
        location.add("Longitude", restaurant.get("longitude"));
        JsonObject info = new JsonObject();
        info.addProperty("Name", restaurant.get("name").getAsString());
        info.addProperty("SeoName", seo);
        info.addProperty("TimeZone", restaurant.get("timeZone").getAsString());
        info.addProperty("AllergenPhoneNumber", restaurant.get("phone").getAsString());
        info.add("Location", location);
        info.addProperty("LogoUrl", "http://" + request.header("Host") + "/images/en/restaurant/" + restaurant.get("id").getAsString() + "/logo");
        JsonArray cuisineTypes = new JsonArray();
        for (JsonElement cuisineSeo : restaurant.getAsJsonArray("cuisines")) {
            JsonObject cuisine = new JsonObject();
            cuisine.addProperty("Name", state.cuisine(cuisineSeo.getAsString()).get("name").getAsString());
            cuisine.addProperty("SeoName", cuisineSeo.getAsString());
            cuisineTypes.add(cuisine);
        }
        info.add("CuisineTypes", cuisineTypes);
        info.add("Tags", restaurant.getAsJsonArray("tags").deepCopy());
        info.addProperty("NewUntilDate", java.time.LocalDate.parse(restaurant.get("newSince").getAsString()).plusDays(60) + "T00:00:00Z");
        info.addProperty("IsOffline", restaurant.get("temporarilyOffline").getAsBoolean());
        info.addProperty("IsHalal", restaurant.get("halal").getAsBoolean());
        info.addProperty("AllergenUrl", "http://" + request.header("Host") + "/allergens/" + seo);
        info.addProperty("Description", restaurant.has("about") ? restaurant.get("about").getAsString() : "");
        info.addProperty("AlcoholLicenseId", restaurant.has("alcoholLicence") ? restaurant.get("alcoholLicence").getAsString() : "");

        JsonArray categories = new JsonArray();
        for (JsonObject category : State.objects(menuData.getAsJsonArray("categories"))) {
            JsonObject apiCategory = new JsonObject();
            apiCategory.addProperty("Id", category.get("id").getAsString());
            apiCategory.addProperty("Name", category.get("name").getAsString());
            List<String> names = new ArrayList<>();
            JsonArray itemIds = new JsonArray();
            for (JsonObject item : State.objects(category.getAsJsonArray("items"))) {
                names.add(item.get("name").getAsString());
                itemIds.add(item.get("id").getAsString());
            }
            apiCategory.addProperty("Preview", String.join(", ", names));
            apiCategory.addProperty("Description", category.get("description").getAsString());
            apiCategory.addProperty("Buy1Get1Free", false);
            apiCategory.addProperty("Buy1Get1HalfPrice", false);
            apiCategory.add("ItemIds", itemIds);
            categories.add(apiCategory);
        }
        JsonArray serviceTypes = new JsonArray();
        if (restaurant.get("delivery").getAsBoolean()) serviceTypes.add("delivery");
        if (restaurant.get("collection").getAsBoolean()) serviceTypes.add("collection");
        JsonArray schedules = schedules(restaurant);
        JsonObject policy = new JsonObject();
        policy.add("MinimumOrderValue", restaurant.get("minimumOrder"));
        policy.add("DeliveryChargeBelowThreshold", restaurant.get("deliveryFee"));
        policy.add("DeliveryChargeAboveThreshold", restaurant.get("deliveryFee"));

        JsonObject menu = new JsonObject();
        menu.addProperty("MenuGroupId", menuGroupId);
        menu.add("Description", menuData.get("description"));
        menu.add("ServiceTypes", serviceTypes);
        menu.add("Categories", categories);
        menu.add("Schedules", schedules);
        // Orders for later are taken around the clock, also while the restaurant is closed.
        JsonArray preorder = new JsonArray();
        for (JsonObject schedule : State.objects(schedules)) {
            JsonObject day = new JsonObject();
            day.add("DayOfWeek", schedule.get("DayOfWeek"));
            JsonArray allDay = new JsonArray();
            allDay.add(timeRange("00:00", "23:59"));
            day.add("Times", allDay);
            preorder.add(day);
        }
        menu.add("PreorderEnabledTimes", preorder);
        menu.add("LocationToDeliveryAreaIdRegex", JsonNull.INSTANCE);
        menu.add("DeliveryAreas", new JsonArray());
        menu.add("DefaultDeliveryPolicy", policy);
        // One menu a service type: the app takes a menu's service type from the first it lists.
        JsonArray menus = new JsonArray();
        for (JsonElement serviceType : serviceTypes) {
            JsonObject serviceMenu = menu.deepCopy();
            JsonArray only = new JsonArray();
            only.add(serviceType);
            serviceMenu.add("ServiceTypes", only);
            menus.add(serviceMenu);
        }

        JsonObject manifest = new JsonObject();
        manifest.addProperty("RestaurantId", restaurant.get("id").getAsString());
        manifest.add("RestaurantInfo", info);
        manifest.add("Menus", menus);
        manifest.addProperty("ItemsUrl", "menus/" + seo + "/items.json");
        manifest.addProperty("ItemDetailsUrl", "menus/" + seo + "/details.json");
        return Backend.Reply.ok(manifest);
    }

    /**
     * {country}/{restaurant id}.json on the hygiene ratings CDN: the rating a UK restaurant was given
     * at its last inspection; a restaurant that has had none reads "Awaiting Inspection".
     */
    private Backend.Reply hygieneRating(Backend.Request request) {
        String file = request.param("file");
        if (!file.endsWith(".json")) return null;
        JsonObject restaurant = state.restaurant(file.substring(0, file.length() - ".json".length()));
        if (restaurant == null || !restaurant.get("country").getAsString().equalsIgnoreCase(request.param("country"))) return null;
        if (!restaurant.get("country").getAsString().equals("UK")) {
            return Backend.Reply.error(404, "No hygiene rating for " + request.param("country") + "/" + file);
        }
        JsonObject result = new JsonObject();
        result.addProperty("MoreInfoUrl", "http://" + request.header("Host") + "/hygiene/" + restaurant.get("id").getAsString());
        result.addProperty("ImageUrl", "");
        if (restaurant.has("hygiene")) {
            JsonObject hygiene = restaurant.getAsJsonObject("hygiene");
            String rating = hygiene.get("rating").getAsString();
            String[] texts = {"Urgent improvement necessary", "Major improvement necessary", "Improvement necessary", "Generally satisfactory", "Good", "Very good"};
            result.addProperty("Status", "Rated");
            result.addProperty("Rating", rating);
            result.addProperty("AlternativeText", texts[Integer.parseInt(rating)]);
            result.addProperty("LastInspectionDate", hygiene.get("inspected").getAsString() + "T00:00:00Z");
        } else {
            result.addProperty("Status", "Awaiting Inspection");
            result.addProperty("Rating", "");
            result.addProperty("AlternativeText", "Awaiting inspection");
            result.addProperty("LastInspectionDate", "");
        }
        return Backend.Reply.ok(result);
    }

    /** A day's opening times, split at midnight where a range runs past it (the app reads no wrap). */
    private static JsonArray schedules(JsonObject restaurant) {
        Map<DayOfWeek, JsonArray> times = new LinkedHashMap<>();
        for (DayOfWeek day : DayOfWeek.values()) times.put(day, new JsonArray());
        for (DayOfWeek day : DayOfWeek.values()) {
            for (JsonArray range : State.ranges(restaurant, day)) {
                String from = range.get(0).getAsString();
                String to = range.get(1).getAsString();
                if (LocalTime.parse(to).isAfter(LocalTime.parse(from))) {
                    times.get(day).add(timeRange(from, to));
                } else {
                    times.get(day).add(timeRange(from, "23:59"));
                    if (!to.equals("00:00")) times.get(day.plus(1)).add(timeRange("00:00", to));
                }
            }
        }
        JsonArray schedules = new JsonArray();
        int eta = restaurant.getAsJsonArray("etaMinutes").get(0).getAsInt();
        times.forEach((day, ranges) -> {
            JsonObject schedule = new JsonObject();
            schedule.addProperty("DayOfWeek", day.getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            schedule.addProperty("BaseWorkingTimeMinutes", eta);
            schedule.add("Times", ranges);
            schedules.add(schedule);
        });
        return schedules;
    }

    private static JsonObject timeRange(String from, String to) {
        JsonObject range = new JsonObject();
        range.addProperty("FromLocalTime", from);
        range.addProperty("ToLocalTime", to);
        return range;
    }

    private Backend.Reply items(Backend.Request request, JsonObject restaurant) {
        String menuGroupId = restaurant.get("id").getAsString();
        JsonArray items = new JsonArray();
        for (JsonObject category : State.objects(restaurant.getAsJsonObject("menu").getAsJsonArray("categories"))) {
            for (JsonObject item : State.objects(category.getAsJsonArray("items"))) {
                JsonArray variations = new JsonArray();
                Set<Double> prices = new LinkedHashSet<>();
                boolean deal = false;
                for (JsonObject variation : State.objects(item.getAsJsonArray("variations"))) {
                    JsonObject apiVariation = new JsonObject();
                    apiVariation.addProperty("Id", variation.get("id").getAsString());
                    apiVariation.addProperty("Name", variation.get("name").getAsString());
                    apiVariation.addProperty("Type", item.getAsJsonArray("variations").size() > 1 ? "Variation" : "NoVariation");
                    apiVariation.add("BasePrice", variation.get("price"));
                    JsonArray groups = new JsonArray();
                    groups.add(menuGroupId);
                    apiVariation.add("MenuGroupIds", groups);
                    apiVariation.add("ModifierGroupsIds", variation.getAsJsonArray("modifierGroups").deepCopy());
                    apiVariation.add("DealGroupsIds", variation.getAsJsonArray("dealGroups").deepCopy());
                    deal |= !variation.getAsJsonArray("dealGroups").isEmpty();
                    prices.add(variation.get("price").getAsDouble());
                    variations.add(apiVariation);
                }
                JsonObject apiItem = new JsonObject();
                apiItem.addProperty("Id", item.get("id").getAsString());
                apiItem.addProperty("Type", deal ? "deal" : "menuItem");
                apiItem.addProperty("Name", item.get("name").getAsString());
                apiItem.addProperty("Description", item.get("description").getAsString());
                apiItem.add("Labels", item.getAsJsonArray("labels").deepCopy());
                apiItem.add("ImageSources", new JsonArray());
                apiItem.addProperty("HasVariablePrice", prices.size() > 1);
                apiItem.add("Variations", variations);
                items.add(apiItem);
            }
        }
        JsonObject response = new JsonObject();
        response.add("Items", items);
        return Backend.Reply.ok(response);
    }

    private Backend.Reply details(Backend.Request request, JsonObject restaurant) {
        JsonObject menu = restaurant.getAsJsonObject("menu");
        JsonArray modifierGroups = new JsonArray();
        JsonArray modifierSets = new JsonArray();
        for (JsonObject group : State.objects(menu.getAsJsonArray("modifierGroups"))) {
            JsonArray ids = new JsonArray();
            for (JsonObject modifier : State.objects(group.getAsJsonArray("modifiers"))) {
                String setId = group.get("id").getAsString() + "-" + modifier.get("id").getAsString();
                ids.add(setId);
                JsonObject apiModifier = new JsonObject();
                apiModifier.add("AdditionPrice", modifier.get("price"));
                apiModifier.addProperty("Id", modifier.get("id").getAsString());
                apiModifier.addProperty("MaxChoices", 1);
                apiModifier.addProperty("MinChoices", 0);
                apiModifier.addProperty("Name", modifier.get("name").getAsString());
                JsonObject set = new JsonObject();
                set.addProperty("Id", setId);
                set.add("Modifier", apiModifier);
                modifierSets.add(set);
            }
            JsonObject apiGroup = new JsonObject();
            apiGroup.addProperty("Id", group.get("id").getAsString());
            apiGroup.add("MaxChoices", group.get("max"));
            apiGroup.add("MinChoices", group.get("min"));
            apiGroup.add("Modifiers", ids);
            apiGroup.addProperty("Name", group.get("name").getAsString());
            modifierGroups.add(apiGroup);
        }
        JsonArray dealGroups = new JsonArray();
        for (JsonObject group : State.objects(menu.getAsJsonArray("dealGroups"))) {
            JsonArray variations = new JsonArray();
            for (JsonObject variation : State.objects(group.getAsJsonArray("variations"))) {
                JsonObject apiVariation = new JsonObject();
                apiVariation.addProperty("Id", variation.get("id").getAsString());
                apiVariation.add("AdditionPrice", variation.get("additionPrice"));
                apiVariation.addProperty("MinChoices", 0);
                apiVariation.add("MaxChoices", group.get("choices"));
                variations.add(apiVariation);
            }
            JsonObject apiGroup = new JsonObject();
            apiGroup.addProperty("Id", group.get("id").getAsString());
            apiGroup.addProperty("Name", group.get("name").getAsString());
            apiGroup.add("NumberOfChoices", group.get("choices"));
            apiGroup.add("DealItemVariations", variations);
            dealGroups.add(apiGroup);
        }
        JsonObject response = new JsonObject();
        response.add("ModifierGroups", modifierGroups);
        response.add("ModifierSets", modifierSets);
        response.add("DealGroups", dealGroups);
        return Backend.Reply.ok(response);
    }

    /** What changes during the day: popular variations (most ordered first), fees, rating, offers, reorder. */
    private Backend.Reply override(Backend.Request request, JsonObject restaurant) {
        String id = restaurant.get("id").getAsString();
        Map<String, Integer> ordered = new LinkedHashMap<>();
        for (JsonObject order : state.orders.values()) {
            if (!order.get("restaurantId").getAsString().equals(id)) continue;
            for (JsonObject line : State.objects(order.getAsJsonArray("lines"))) {
                ordered.merge(line.get("variationId").getAsString(), line.get("quantity").getAsInt(), Integer::sum);
            }
        }
        JsonArray popularIds = new JsonArray();
        ordered.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .limit(5).forEach(entry -> popularIds.add(entry.getKey()));
        JsonObject popularVariations = new JsonObject();
        popularVariations.add("VariationIds", popularIds);
        JsonArray popularList = new JsonArray();
        popularList.add(popularVariations);
        JsonObject popular = new JsonObject();
        popular.add("PopularVariations", popularList);

        JsonObject fees = SearchHandler.deliveryFees(restaurant);
        JsonObject deliveryFees = new JsonObject();
        deliveryFees.add("MinimumOrderValue", fees.get("minimumOrderValue"));
        JsonArray bands = new JsonArray();
        for (JsonObject band : State.objects(fees.getAsJsonArray("bands"))) {
            JsonObject apiBand = new JsonObject();
            apiBand.add("MinimumAmount", band.get("minimumAmount"));
            apiBand.add("Fee", band.get("fee"));
            bands.add(apiBand);
        }
        deliveryFees.add("Bands", bands);
        JsonObject adjustment = new JsonObject();
        adjustment.addProperty("IsBusy", false);
        JsonObject rating = new JsonObject();
        rating.add("RatingAverageStars", restaurant.get("rating"));
        rating.add("RatingCount", restaurant.get("ratingCount"));

        JsonArray offers = new JsonArray();
        for (JsonObject deal : State.objects(restaurant.getAsJsonArray("deals"))) {
            for (DayOfWeek day : DayOfWeek.values()) {
                JsonObject offer = new JsonObject();
                offer.addProperty("DayOfWeek", day.getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                offer.add("Amount", deal.get("amount"));
                offer.add("QualifyingValue", deal.get("qualifyingPrice"));
                offer.addProperty("MaxQualifyingValue", 0.0);
                offer.addProperty("OfferType", offerType(deal));
                offer.add("StartDate", deal.get("from"));
                offer.add("EndDate", deal.get("until"));
                offer.add("StartTime", JsonNull.INSTANCE);
                offer.add("EndTime", JsonNull.INSTANCE);
                offer.addProperty("TimeZone", restaurant.get("timeZone").getAsString());
                offers.add(offer);
            }
        }

        JsonObject override = new JsonObject();
        override.add("PopularCategory", popular);
        override.add("OfflineVariationIds", new JsonArray());
        override.add("DeliveryFees", deliveryFees);
        override.add("DeliveryAdjustment", adjustment);
        override.add("IsTemporaryOffline", restaurant.get("temporarilyOffline"));
        override.add("RestaurantRating", rating);
        override.add("Offers", offers);
        override.add("TagDetails", new JsonArray());
        JsonObject reorder = new JsonObject();
        reorder.add("ReorderVariations", reorderVariations(request, id));
        override.add("ReorderVariations", reorder);
        return Backend.Reply.ok(override);
    }

    /** The lines of the signed-in consumer's last order here, ranked as they were ordered. */
    private JsonArray reorderVariations(Backend.Request request, String restaurantId) {
        JsonArray variations = new JsonArray();
        JsonObject consumer = state.signedIn(request);
        if (consumer == null) return variations;
        JsonObject last = null;
        for (JsonObject order : state.orders.values()) {
            if (order.get("restaurantId").getAsString().equals(restaurantId)
                    && consumer.get("email").getAsString().equals(State.string(order, "consumerEmail"))
                    && (last == null || order.get("placed").getAsString().compareTo(last.get("placed").getAsString()) > 0)) {
                last = order;
            }
        }
        if (last == null) return variations;
        int rank = 0;
        for (JsonObject line : State.objects(last.getAsJsonArray("lines"))) {
            JsonArray groups = new JsonArray();
            for (JsonObject group : State.objects(line.getAsJsonArray("modifierGroups"))) {
                JsonArray modifiers = new JsonArray();
                for (JsonObject chosen : State.objects(group.getAsJsonArray("Modifiers"))) {
                    JsonObject modifier = new JsonObject();
                    modifier.add("Id", chosen.get("ModifierId"));
                    modifier.add("Quantity", chosen.get("Quantity"));
                    modifiers.add(modifier);
                }
                JsonObject reorderGroup = new JsonObject();
                reorderGroup.add("Id", group.get("ModifierGroupId"));
                reorderGroup.add("Modifiers", modifiers);
                groups.add(reorderGroup);
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("Rank", ++rank);
            attributes.add("Quantity", line.get("quantity"));
            attributes.add("ModifierGroups", groups);
            attributes.add("DealGroups", new JsonArray());
            JsonObject variation = new JsonObject();
            variation.add("Id", line.get("variationId"));
            variation.add("Attributes", attributes);
            variations.add(variation);
        }
        return variations;
    }

    static String offerType(JsonObject deal) {
        if (deal.has("firstOrderOnly") && deal.get("firstOrderOnly").getAsBoolean()) return "FirstTimeCustomer";
        return deal.get("type").getAsString().equals("percent") ? "Percent" : "Amount";
    }

    private Backend.Reply offerNotifications(Backend.Request request) {
        JsonArray notifications = new JsonArray();
        for (String id : request.queryAll("restaurantIds")) {
            JsonObject restaurant = state.restaurant(id);
            if (restaurant == null) continue;
            for (JsonObject deal : State.objects(restaurant.getAsJsonArray("deals"))) {
                JsonObject notification = new JsonObject();
                notification.add("Description", deal.get("description"));
                notification.addProperty("OfferType", offerType(deal));
                notifications.add(notification);
            }
        }
        JsonObject response = new JsonObject();
        response.add("OfferNotifications", notifications);
        return Backend.Reply.ok(response);
    }

    /**
     * Recommendations for a basket: the restaurant's single-variation items from categories that
     * the basket holds nothing from (sides and drinks for a basket of mains), cheapest first.
     */
    private Backend.Reply crossSell(Backend.Request request) {
        JsonObject body = request.json();
        JsonObject restaurant = state.restaurant(State.string(body, "RestaurantId"));
        if (restaurant == null) return Backend.Reply.error(404, "No restaurant " + State.string(body, "RestaurantId"));
        // The basket's products, as the request lists them (other customers' baskets here are theirs).
        Set<String> basketVariations = new LinkedHashSet<>();
        if (body.has("BasketTypes")) body.getAsJsonArray("BasketTypes").forEach(product -> basketVariations.add(product.getAsString()));
        JsonArray recommendations = new JsonArray();
        for (JsonObject category : State.objects(restaurant.getAsJsonObject("menu").getAsJsonArray("categories"))) {
            boolean inBasket = false;
            for (JsonObject item : State.objects(category.getAsJsonArray("items"))) {
                for (JsonObject variation : State.objects(item.getAsJsonArray("variations"))) {
                    inBasket |= basketVariations.contains(variation.get("id").getAsString());
                }
            }
            if (inBasket) continue;
            for (JsonObject item : State.objects(category.getAsJsonArray("items"))) {
                JsonArray variations = item.getAsJsonArray("variations");
                if (variations.size() != 1) continue;
                JsonObject variation = variations.get(0).getAsJsonObject();
                JsonObject recommendation = new JsonObject();
                recommendation.add("ProductId", variation.get("id"));
                recommendation.add("ParentItemId", item.get("id"));
                recommendation.add("Name", item.get("name"));
                recommendation.add("Description", item.get("description"));
                recommendation.addProperty("ImageUrl", "");
                recommendation.add("Price", variation.get("price"));
                recommendation.addProperty("IsComplex", !variation.getAsJsonArray("modifierGroups").isEmpty());
                recommendation.addProperty("IsPromoted", false);
                recommendation.addProperty("VariationType", "Variation");
                recommendations.add(recommendation);
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        recommendations.forEach(sorted::add);
        sorted.sort(java.util.Comparator.comparingDouble(element -> element.getAsJsonObject().get("Price").getAsDouble()));
        JsonArray ordered = new JsonArray();
        sorted.forEach(ordered::add);
        JsonObject crossSell = new JsonObject();
        crossSell.addProperty("RestaurantId", restaurant.get("id").getAsInt());
        crossSell.addProperty("Title", "Goes well with your order");
        crossSell.addProperty("BannerTitle", "Add a little extra");
        crossSell.add("Recommendations", ordered);
        return Backend.Reply.ok(crossSell);
    }

    /** Reviews newest first, page p (from 0) of s. */
    private Backend.Reply reviews(Backend.Request request, JsonObject restaurant) {
        int page = request.query("p") == null ? 0 : Integer.parseInt(request.query("p"));
        int size = request.query("s") == null ? 20 : Integer.parseInt(request.query("s"));
        List<JsonObject> all = State.objects(restaurant.getAsJsonArray("reviews"));
        all.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        JsonArray reviews = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            JsonObject review = all.get(i);
            JsonObject apiReview = new JsonObject();
            apiReview.add("CustomerName", review.get("name"));
            apiReview.add("CustomerComments", review.get("comment"));
            apiReview.add("RateDate", review.get("date"));
            apiReview.addProperty("RatingAverage", review.get("rating").getAsDouble());
            apiReview.addProperty("RestaurantComments", review.has("reply") ? review.get("reply").getAsString() : "");
            reviews.add(apiReview);
        }
        JsonObject response = new JsonObject();
        response.add("Reviews", reviews);
        return Backend.Reply.ok(response);
    }

    private Backend.Reply restaurantsBySeoName(Backend.Request request) {
        JsonArray restaurants = new JsonArray();
        for (String seoName : request.queryAll("seonames")) {
            JsonObject restaurant = state.restaurant(seoName);
            if (restaurant == null) continue;
            JsonObject seo = new JsonObject();
            seo.add("Id", restaurant.get("id"));
            seo.add("Name", restaurant.get("name"));
            seo.add("UniqueName", restaurant.get("seoName"));
            restaurants.add(seo);
        }
        JsonObject response = new JsonObject();
        response.add("Restaurants", restaurants);
        return Backend.Reply.ok(response);
    }
}
