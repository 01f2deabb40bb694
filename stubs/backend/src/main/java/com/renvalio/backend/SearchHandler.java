/*
 * Stand-in backend (not the product's server), search area: restaurants that deliver to a postcode
 * or a point, with a dish or cuisine filter, ranked; the cuisines of an area; dish suggestions; the
 * restaurant tracker; geocoding, places and the UK address lookup on the known postcodes. Everything
 * is worked out from the data set and the request.
 */
package com.renvalio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers search-area requests on a router: restaurant search by postcode or point, area cuisines,
 * dish and cuisine suggestions, a per-run selection counter, and imitations of Google geocoding
 * and places and of Loqate's UK address lookup, all worked out from the shared State data set.
 * Each request resolves a place first. nearby() then keeps the same-country restaurants whose
 * delivery radius reaches that place, nearest first. Search, cuisines and suggestions all build
 * their answers from that list. The geocoding and address routes read only the data set's
 * postcodes, with their streets and addresses.
 */
final class SearchHandler {

    private final State state;
    /** How often each restaurant was opened from the results this run. */
    private final Map<String, Integer> selections = new LinkedHashMap<>();

    SearchHandler(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.route("GET", "restaurants/bypostcode/{postcode}", request ->
                restaurants(request, state.place(request.param("postcode")), request.param("postcode")));
        backend.route("GET", "restaurants/bylatlong", request -> {
            JsonObject place = placeAt(request);
            return restaurants(request, place, place == null ? null : place.get("postcode").getAsString());
        });
        backend.route("GET", "cuisines/bypostcode/{postcode}", request -> cuisines(state.place(request.param("postcode"))));
        backend.route("GET", "cuisines/bylatlong", request -> cuisines(placeAt(request)));
        backend.route("POST", "search/autocomplete/suggestions", this::suggestions);
        backend.route("GET", "maps/api/geocode/json", this::geocode);
        backend.route("GET", "maps/api/place/autocomplete/json", this::placePredictions);
        backend.route("GET", "maps/api/place/details/json", request -> {
            // A street's id is its postcode's, a dash and the street without spaces.
            String[] id = String.valueOf(request.query("placeid")).split("-", 2);
            JsonObject place = state.place(id[0]);
            String street = null;
            for (String known : streets(place)) {
                if (id.length > 1 && known.replace(" ", "").equals(id[1])) street = known;
            }
            if (id.length > 1 && street == null) place = null;
            JsonObject response = new JsonObject();
            if (place != null) response.add("result", street == null ? geocodeResult(place, true) : streetResult(place, street));
            response.addProperty("status", place == null ? "ZERO_RESULTS" : "OK");
            return Backend.Reply.ok(response);
        });
        // The UK address lookup (Loqate's paths on LOCAL's host).
        backend.route("GET", "Capture/Interactive/Find/v1.1/json3.ws", this::findAddresses);
        backend.route("GET", "Capture/Interactive/Retrieve/v1/json3.ws", this::retrieveAddress);
        backend.route("POST", "restaurants/{restaurantId}/selected", request -> {
            selections.merge(request.param("restaurantId"), 1, Integer::sum);
            return Backend.Reply.noContent();
        });
        // What the tracker was told, for a look from outside the app (a test's, a developer's).
        backend.route("GET", "restaurants/{restaurantId}/selected", request -> {
            JsonObject count = new JsonObject();
            count.addProperty("selected", selections.getOrDefault(request.param("restaurantId"), 0));
            return Backend.Reply.ok(count);
        });
    }

    private JsonObject placeAt(Backend.Request request) {
        return state.place(Double.parseDouble(request.query("latitude")), Double.parseDouble(request.query("longitude")));
    }

    /** A restaurant near a place: the restaurant and its distance in km. */
    private static final class Nearby {
        final JsonObject restaurant;
        final double distanceKm;

        Nearby(JsonObject restaurant, double distanceKm) {
            this.restaurant = restaurant;
            this.distanceKm = distanceKm;
        }
    }

    /** The restaurants of the place's country whose delivery radius reaches it, nearest first. */
    List<Nearby> nearby(JsonObject place) {
        List<Nearby> list = new ArrayList<>();
        if (place == null) return list;
        for (JsonObject restaurant : state.restaurants()) {
            if (!restaurant.get("country").getAsString().equals(place.get("country").getAsString())) continue;
            double distance = State.distanceKm(State.number(place, "latitude", 0), State.number(place, "longitude", 0),
                    State.number(restaurant, "latitude", 0), State.number(restaurant, "longitude", 0));
            if (distance <= State.number(restaurant, "deliveryRadiusKm", 0)) list.add(new Nearby(restaurant, distance));
        }
        list.sort(Comparator.comparingDouble(nearby -> nearby.distanceKm));
        return list;
    }

    /** The menu variations of a restaurant whose item name holds the dish, as [name, price] pairs. */
    private static List<JsonObject> dishes(JsonObject restaurant, String dish) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject category : State.objects(restaurant.getAsJsonObject("menu").getAsJsonArray("categories"))) {
            for (JsonObject item : State.objects(category.getAsJsonArray("items"))) {
                if (!item.get("name").getAsString().toLowerCase(Locale.ROOT).contains(dish)) continue;
                for (JsonObject variation : State.objects(item.getAsJsonArray("variations"))) {
                    String variationName = variation.get("name").getAsString();
                    JsonObject product = new JsonObject();
                    product.addProperty("Price", Math.round(variation.get("price").getAsDouble() * 100));
                    product.addProperty("FullName", variationName.isEmpty() ? item.get("name").getAsString()
                            : item.get("name").getAsString() + " (" + variationName + ")");
                    found.add(product);
                }
            }
        }
        return found;
    }

    /**
     * The search: restaurants delivering to the place, less those without the dish (?dish=) or the
     * cuisine (?cuisine=), ranked open ones first, then by rating, then by distance.
     */
    private Backend.Reply restaurants(Backend.Request request, JsonObject place, String searched) {
        if (place == null) return Backend.Reply.error(400, "Unknown postcode or location: " + searched);
        String dish = request.query("dish") == null ? null : request.query("dish").trim().toLowerCase(Locale.ROOT);
        String cuisine = request.query("cuisine");
        String base = "http://" + request.header("Host") + "/";

        List<Nearby> found = new ArrayList<>();
        JsonArray dishSets = new JsonArray();
        for (Nearby nearby : nearby(place)) {
            JsonObject restaurant = nearby.restaurant;
            if (cuisine != null && !restaurant.getAsJsonArray("cuisines").toString().contains("\"" + cuisine.toLowerCase(Locale.ROOT) + "\"")) continue;
            if (dish != null && !dish.isEmpty()) {
                List<JsonObject> products = dishes(restaurant, dish);
                if (products.isEmpty()) continue;
                JsonObject dishSet = new JsonObject();
                dishSet.addProperty("RestaurantId", restaurant.get("id").getAsLong());
                JsonArray best = new JsonArray();
                JsonArray similar = new JsonArray();
                for (int i = 0; i < products.size(); i++) (i == 0 ? best : similar).add(products.get(i));
                dishSet.add("Best", best);
                dishSet.add("Similar", similar);
                dishSets.add(dishSet);
            }
            found.add(nearby);
        }
        found.sort(Comparator.<Nearby, Boolean>comparing(nearby -> !State.isOpen(nearby.restaurant, State.now(nearby.restaurant)))
                .thenComparing(nearby -> -nearby.restaurant.get("rating").getAsDouble())
                .thenComparingDouble(nearby -> nearby.distanceKm));

        JsonArray restaurants = new JsonArray();
        JsonObject deliveryFees = new JsonObject();
        JsonArray hygiene = new JsonArray();
        Map<String, Integer> cuisineCounts = new LinkedHashMap<>();
        int rank = 0;
        for (Nearby nearby : found) {
            JsonObject restaurant = nearby.restaurant;
            restaurants.add(apiRestaurant(restaurant, ++rank, nearby.distanceKm, searched, base));
            deliveryFees.add(restaurant.get("id").getAsString(), deliveryFees(restaurant));
            if (restaurant.get("rating").getAsDouble() >= 4.5) {
                JsonObject id = new JsonObject();
                id.addProperty("Id", restaurant.get("id").getAsLong());
                hygiene.add(id);
            }
            restaurant.getAsJsonArray("cuisines").forEach(seo -> cuisineCounts.merge(seo.getAsString(), 1, Integer::sum));
        }

        JsonObject response = new JsonObject();
        response.add("Restaurants", restaurants);
        JsonArray restaurantSets = new JsonArray();
        JsonObject hygieneSet = new JsonObject();
        hygieneSet.addProperty("Type", "GoodHygieneRatings");
        hygieneSet.add("Restaurants", hygiene);
        restaurantSets.add(hygieneSet);
        response.add("RestaurantSets", restaurantSets);
        JsonArray cuisineSets = new JsonArray();
        JsonObject personalised = new JsonObject();
        personalised.addProperty("Type", "Personalised");
        JsonArray topCuisines = new JsonArray();
        cuisineCounts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(entry -> {
                    JsonObject seo = new JsonObject();
                    seo.addProperty("SeoName", entry.getKey());
                    topCuisines.add(seo);
                });
        personalised.add("Cuisines", topCuisines);
        cuisineSets.add(personalised);
        response.add("CuisineSets", cuisineSets);
        response.add("Dishes", dishSets);
        JsonObject metadata = new JsonObject();
        metadata.add("TagDetails", new JsonArray());
        metadata.addProperty("District", place.get("district").getAsString());
        response.add("MetaData", metadata);
        response.addProperty("ShortResultText", place.get("district").getAsString());
        JsonObject fees = new JsonObject();
        fees.add("restaurants", deliveryFees);
        response.add("deliveryFees", fees);
        return Backend.Reply.ok(response).header("x-je-conversation", "conv-" + state.nextId());
    }

    private JsonObject apiRestaurant(JsonObject restaurant, int rank, double distanceKm, String searched, String base) {
        ZonedDateTime now = State.now(restaurant);
        boolean open = State.isOpen(restaurant, now);
        boolean offline = restaurant.get("temporarilyOffline").getAsBoolean();
        boolean delivery = restaurant.get("delivery").getAsBoolean();
        boolean collection = restaurant.get("collection").getAsBoolean();
        ZonedDateTime opening = open || offline ? null : State.nextOpening(restaurant, now);
        double fee = restaurant.get("deliveryFee").getAsDouble();
        double minimum = restaurant.get("minimumOrder").getAsDouble();
        JsonArray eta = restaurant.getAsJsonArray("etaMinutes");
        String id = restaurant.get("id").getAsString();

        JsonObject api = new JsonObject();
        api.addProperty("Id", restaurant.get("id").getAsLong());
        api.addProperty("Name", restaurant.get("name").getAsString());
        api.addProperty("IsOpenNow", open);
        api.addProperty("IsTemporarilyOffline", offline);
        api.addProperty("DefaultDisplayRank", rank);
        JsonArray cuisineTypes = new JsonArray();
        restaurant.getAsJsonArray("cuisines").forEach(seo -> cuisineTypes.add(cuisineType(seo.getAsString())));
        api.add("CuisineTypes", cuisineTypes);
        api.addProperty("IsOpenNowForCollection", open && collection);
        api.addProperty("IsOpenNowForDelivery", open && delivery);
        api.addProperty("NewnessDate", restaurant.get("newSince").getAsString() + "T00:00:00Z");
        api.addProperty("IsOpenNowForPreorder", !open && !offline && opening != null);
        api.addProperty("IsDelivery", delivery);
        api.addProperty("IsCollection", collection);
        api.addProperty("OpeningTime", opening == null ? null : opening.toOffsetDateTime().toString());
        api.addProperty("OpeningTimeIso", opening == null ? null : opening.toOffsetDateTime().toString());
        api.addProperty("DeliveryOpeningTime", opening == null || !delivery ? null : opening.toOffsetDateTime().toString());
        JsonArray logo = new JsonArray();
        JsonObject standard = new JsonObject();
        standard.addProperty("StandardResolutionURL", base + "images/en/restaurant/" + id + "/logo");
        logo.add(standard);
        api.add("Logo", logo);
        api.addProperty("UniqueName", restaurant.get("seoName").getAsString());
        JsonArray deals = new JsonArray();
        for (JsonObject deal : State.objects(restaurant.getAsJsonArray("deals"))) {
            boolean percent = deal.get("type").getAsString().equals("percent");
            JsonObject apiDeal = new JsonObject();
            apiDeal.addProperty("RestaurantId", restaurant.get("id").getAsLong());
            apiDeal.addProperty("Description", deal.get("description").getAsString());
            apiDeal.addProperty("DiscountPercent", percent ? deal.get("amount").getAsDouble() : null);
            apiDeal.addProperty("DiscountFixed", percent ? null : deal.get("amount").getAsDouble());
            apiDeal.addProperty("QualifyingPrice", deal.get("qualifyingPrice").getAsDouble());
            apiDeal.addProperty("Offer", deal.get("id").getAsString());
            apiDeal.addProperty("OfferType", MenuHandler.offerType(deal));
            deals.add(apiDeal);
        }
        api.add("Deals", deals);
        api.addProperty("IsHalal", restaurant.get("halal").getAsBoolean());
        api.addProperty("IsNew", LocalDate.parse(restaurant.get("newSince").getAsString()).isAfter(now.toLocalDate().minusDays(60)));
        api.addProperty("IsSponsored", false);
        api.addProperty("IsMenuDelDia", false);
        api.addProperty("RatingAverage", restaurant.get("rating").getAsDouble());
        api.addProperty("RatingStars", restaurant.get("rating").getAsDouble());
        api.addProperty("NumberOfRatings", restaurant.get("ratingCount").getAsInt());
        api.addProperty("DriveDistance", State.money(distanceKm * 0.621371));
        api.addProperty("DriveInfoCalculated", true);
        JsonArray bands = new JsonArray();
        JsonObject minimumBand = new JsonObject();
        minimumBand.addProperty("BasketThresholdPrice", minimum);
        minimumBand.add("DeliveryChargeBelowThreshold", JsonNull.INSTANCE);
        bands.add(minimumBand);
        JsonObject feeBand = new JsonObject();
        feeBand.add("BasketThresholdPrice", JsonNull.INSTANCE);
        feeBand.addProperty("DeliveryChargeBelowThreshold", fee);
        bands.add(feeBand);
        api.add("DeliveryChargeBands", bands);
        api.addProperty("IsFreeDelivery", fee == 0);
        api.addProperty("IsPremier", false);
        api.addProperty("MinimumDeliveryValue", minimum);
        api.addProperty("DeliveryCost", fee);
        JsonArray tags = restaurant.getAsJsonArray("tags").deepCopy();
        api.add("Tags", tags);
        api.addProperty("DeliveryZipcode", searched);
        api.addProperty("Postcode", restaurant.get("postcode").getAsString());
        api.addProperty("City", restaurant.get("city").getAsString());
        api.addProperty("DeliveryWorkingTimeMinutes", eta.get(0).getAsInt());
        JsonObject score = new JsonObject();
        JsonArray reviews = restaurant.getAsJsonArray("reviews");
        score.add("LastRated", reviews.isEmpty() ? JsonNull.INSTANCE : reviews.get(0).getAsJsonObject().get("date"));
        api.add("ScoreMetadata", score);
        JsonObject etaMinutes = new JsonObject();
        etaMinutes.addProperty("RangeLower", eta.get(0).getAsInt());
        etaMinutes.addProperty("RangeUpper", eta.get(1).getAsInt());
        api.add("DeliveryEtaMinutes", etaMinutes);
        return api;
    }

    private JsonObject cuisineType(String seoName) {
        JsonObject cuisine = state.cuisine(seoName);
        JsonObject type = new JsonObject();
        type.addProperty("Id", cuisine.get("id").getAsInt());
        type.addProperty("Name", cuisine.get("name").getAsString());
        type.addProperty("SeoName", seoName);
        type.addProperty("IsTopCuisine", false);
        return type;
    }

    /** Delivery fees in pence: the minimum order and one band from nothing on. */
    static JsonObject deliveryFees(JsonObject restaurant) {
        JsonObject fees = new JsonObject();
        fees.addProperty("restaurantId", restaurant.get("id").getAsString());
        fees.addProperty("minimumOrderValue", Math.round(restaurant.get("minimumOrder").getAsDouble() * 100));
        JsonArray bands = new JsonArray();
        for (JsonObject feeBand : State.deliveryFeeBands(restaurant)) {
            JsonObject band = new JsonObject();
            band.addProperty("minimumAmount", Math.round(feeBand.get("minimumAmount").getAsDouble() * 100));
            band.addProperty("fee", Math.round(feeBand.get("fee").getAsDouble() * 100));
            bands.add(band);
        }
        fees.add("bands", bands);
        return fees;
    }

    /** The cuisines of the restaurants delivering to the place, each once. */
    private Backend.Reply cuisines(JsonObject place) {
        if (place == null) return Backend.Reply.error(400, "Unknown postcode or location");
        Map<String, JsonObject> details = new LinkedHashMap<>();
        for (Nearby nearby : nearby(place)) {
            for (JsonElement seo : nearby.restaurant.getAsJsonArray("cuisines")) {
                JsonObject cuisine = state.cuisine(seo.getAsString());
                JsonObject detail = details.computeIfAbsent(seo.getAsString(), key -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("Id", cuisine.get("id").getAsInt());
                    created.addProperty("Name", cuisine.get("name").getAsString());
                    created.addProperty("SeoName", key);
                    created.addProperty("IsHalal", true);
                    return created;
                });
                if (!nearby.restaurant.get("halal").getAsBoolean()) detail.addProperty("IsHalal", false);
            }
        }
        JsonArray list = new JsonArray();
        details.values().forEach(list::add);
        JsonObject response = new JsonObject();
        response.add("CuisineDetails", list);
        return Backend.Reply.ok(response);
    }

    /**
     * Dish and cuisine names near the location (a postcode, or the district the results named, which
     * the app sends) that start with (or hold a word starting with) the term.
     */
    private Backend.Reply suggestions(Backend.Request request) {
        JsonObject body = request.json();
        String term = String.valueOf(State.string(body, "SearchTerm")).trim().toLowerCase(Locale.ROOT);
        String location = State.string(body, "Location");
        JsonObject place = state.place(location);
        for (JsonObject candidate : State.objects(state.data.getAsJsonArray("postcodes"))) {
            if (place == null && candidate.get("district").getAsString().equalsIgnoreCase(location)) place = candidate;
        }
        Map<String, String> found = new LinkedHashMap<>();
        for (Nearby nearby : nearby(place)) {
            for (JsonElement seo : nearby.restaurant.getAsJsonArray("cuisines")) {
                String name = state.cuisine(seo.getAsString()).get("name").getAsString();
                if (matches(name, term)) found.putIfAbsent(name, "cuisine");
            }
            for (JsonObject category : State.objects(nearby.restaurant.getAsJsonObject("menu").getAsJsonArray("categories"))) {
                for (JsonObject item : State.objects(category.getAsJsonArray("items"))) {
                    String name = item.get("name").getAsString();
                    if (matches(name, term)) found.putIfAbsent(name, "dish");
                }
            }
        }
        JsonArray suggestions = new JsonArray();
        found.forEach((name, category) -> {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("suggestedTerm", name);
            suggestion.addProperty("category", category);
            suggestions.add(suggestion);
        });
        JsonObject response = new JsonObject();
        response.add("suggestions", suggestions);
        return Backend.Reply.ok(response);
    }

    private static boolean matches(String name, String term) {
        if (term.isEmpty()) return false;
        for (String word : name.toLowerCase(Locale.ROOT).split("[^\\p{L}]+")) {
            if (word.startsWith(term)) return true;
        }
        return name.toLowerCase(Locale.ROOT).startsWith(term);
    }

    /**
     * Geocoding on the known postcodes: an address naming one (or its outward code) gives its point,
     * a point gives the nearest postcode. An exact postcode is ROOFTOP, an outward code APPROXIMATE.
     */
    private Backend.Reply geocode(Backend.Request request) {
        JsonObject place = null;
        boolean exact = true;
        String address = request.query("address");
        if (address != null) {
            String wanted = address.toUpperCase(Locale.ROOT).replace(" ", "");
            for (JsonObject candidate : State.objects(state.data.getAsJsonArray("postcodes"))) {
                if (wanted.contains(candidate.get("postcode").getAsString().replace(" ", ""))) place = candidate;
            }
            for (JsonObject candidate : State.objects(state.data.getAsJsonArray("postcodes"))) {
                for (String street : streets(candidate)) {
                    if (place == null && address.toLowerCase(Locale.ROOT).contains(street.toLowerCase(Locale.ROOT))) place = candidate;
                }
            }
            if (place == null) {
                for (String word : address.split("[ ,]+")) {
                    JsonObject candidate = state.place(word);
                    if (candidate != null) {
                        place = candidate;
                        exact = false;
                    }
                }
            }
        } else if (request.query("latlng") != null) {
            String[] point = request.query("latlng").split(",");
            // A point gives at most one result here, the single known postcode that State picks
            // for it. Google's reverse geocoding returns several results for one point, from the
            // street address up to the country.
            place = state.place(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim()));
        }
        JsonArray results = new JsonArray();
        if (place != null) results.add(geocodeResult(place, exact));
        JsonObject response = new JsonObject();
        response.add("results", results);
        response.addProperty("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        return Backend.Reply.ok(response);
    }

    private static JsonObject geocodeResult(JsonObject place, boolean exact) {
        JsonArray components = new JsonArray();
        components.add(component(place.get("postcode").getAsString(), "postal_code"));
        components.add(component(place.get("district").getAsString(), "locality"));
        components.add(component(place.get("country").getAsString().equals("UK") ? "GB" : place.get("country").getAsString(), "country"));
        JsonObject location = new JsonObject();
        location.add("lat", place.get("latitude"));
        location.add("lng", place.get("longitude"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        geometry.addProperty("location_type", exact ? "ROOFTOP" : "APPROXIMATE");
        // A result carries only address_components and geometry here. Google's geocoding results
        // also carry formatted_address, place_id and types.
        JsonObject result = new JsonObject();
        result.add("address_components", components);
        result.add("geometry", geometry);
        return result;
    }

    /**
     * A street (no number, no postcode) of the place, as place details give a street: its district
     * and point, the place's postcode left out.
     */
    private static JsonObject streetResult(JsonObject place, String street) {
        JsonObject result = geocodeResult(place, false);
        JsonArray components = new JsonArray();
        components.add(component(street, "route"));
        result.getAsJsonArray("address_components").forEach(known -> {
            if (!known.getAsJsonObject().getAsJsonArray("types").get(0).getAsString().equals("postal_code")) components.add(known);
        });
        result.add("address_components", components);
        return result;
    }

    /** The streets the data set names in a place, if any. */
    private static List<String> streets(JsonObject place) {
        List<String> streets = new ArrayList<>();
        if (place != null && place.has("streets")) place.getAsJsonArray("streets").forEach(street -> streets.add(street.getAsString()));
        return streets;
    }

    /**
     * The known postcodes and streets whose name or district holds the input; the place id is the
     * postcode, a street's the postcode, a dash and the street without spaces.
     */
    private Backend.Reply placePredictions(Backend.Request request) {
        String input = String.valueOf(request.query("input")).trim().toLowerCase(Locale.ROOT);
        // Each prediction holds only description and place_id, and the list is not capped.
        // Google's Place Autocomplete returns at most five predictions, each also with terms,
        // types and structured_formatting.
        JsonArray predictions = new JsonArray();
        for (JsonObject place : State.objects(state.data.getAsJsonArray("postcodes"))) {
            String id = place.get("postcode").getAsString().replace(" ", "");
            addPrediction(predictions, input, place.get("postcode").getAsString() + ", " + place.get("district").getAsString(), id);
            for (String street : streets(place)) {
                addPrediction(predictions, input, street + ", " + place.get("district").getAsString(), id + "-" + street.replace(" ", ""));
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
        response.add("predictions", predictions);
        return Backend.Reply.ok(response);
    }

    private static void addPrediction(JsonArray predictions, String input, String description, String placeId) {
        if (input.isEmpty() || !description.toLowerCase(Locale.ROOT).contains(input)) return;
        JsonObject prediction = new JsonObject();
        prediction.addProperty("description", description);
        prediction.addProperty("place_id", placeId);
        predictions.add(prediction);
    }

    /**
     * The address lookup's find: with ?Container= (a postcode's id, the postcode without spaces) the
     * addresses the data set knows at that postcode; with ?Text= the known postcodes of the asked
     * countries (?Countries=gb is the UK) that start with the text, at most ?Limit=.
     */
    private Backend.Reply findAddresses(Backend.Request request) {
        JsonArray items = new JsonArray();
        String container = request.query("Container");
        String text = String.valueOf(request.query("Text")).replace(" ", "").toUpperCase(Locale.ROOT);
        String countries = String.valueOf(request.query("Countries")).toUpperCase(Locale.ROOT).replace("GB", "UK");
        int limit = request.query("Limit") == null ? Integer.MAX_VALUE : Integer.parseInt(request.query("Limit"));
        for (JsonObject place : State.objects(state.data.getAsJsonArray("postcodes"))) {
            String id = place.get("postcode").getAsString().replace(" ", "");
            if (container != null) {
                if (!id.equalsIgnoreCase(container)) continue;
                for (JsonObject address : addresses(place)) {
                    items.add(addressItem(address.get("id").getAsString(), "Address", address.get("line1").getAsString(),
                            address.get("city").getAsString() + ", " + place.get("postcode").getAsString()));
                }
            } else if (!text.isEmpty() && id.startsWith(text) && countries.contains(place.get("country").getAsString())
                    && items.size() < limit) {
                items.add(addressItem(id, "Postcode", place.get("postcode").getAsString(),
                        place.get("district").getAsString() + " - " + addresses(place).size() + " Addresses"));
            }
        }
        JsonObject response = new JsonObject();
        response.add("Items", items);
        return Backend.Reply.ok(response);
    }

    /** The address lookup's retrieve: the address of ?Id=, its point (the postcode's) in Field1 and Field2. */
    private Backend.Reply retrieveAddress(Backend.Request request) {
        JsonObject item = new JsonObject();
        for (JsonObject place : State.objects(state.data.getAsJsonArray("postcodes"))) {
            for (JsonObject address : addresses(place)) {
                if (!address.get("id").getAsString().equals(request.query("Id"))) continue;
                item.addProperty("Id", address.get("id").getAsString());
                item.addProperty("Line1", address.get("line1").getAsString());
                item.addProperty("City", address.get("city").getAsString());
                item.addProperty("PostalCode", place.get("postcode").getAsString());
                item.addProperty("Field1", place.get("latitude").getAsString());
                item.addProperty("Field2", place.get("longitude").getAsString());
            }
        }
        if (!item.has("Id")) {
            item.addProperty("Error", "1001");
            item.addProperty("Description", "Id Invalid");
            item.addProperty("Cause", "No address has the Id given.");
            item.addProperty("Resolution", "Use an Id that find gave.");
        }
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject response = new JsonObject();
        response.add("Items", items);
        return Backend.Reply.ok(response);
    }

    /** The addresses the data set names at a place, if any. */
    private static List<JsonObject> addresses(JsonObject place) {
        return place != null && place.has("addresses") ? State.objects(place.getAsJsonArray("addresses")) : new ArrayList<>();
    }

    private static JsonObject addressItem(String id, String type, String text, String description) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", id);
        item.addProperty("Type", type);
        item.addProperty("Text", text);
        // Highlight is always empty in this stub. Loqate fills it with the ranges of Text and
        // Description that matched the search.
        item.addProperty("Highlight", "");
        item.addProperty("Description", description);
        return item;
    }

    private static JsonObject component(String name, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", name);
        component.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        component.add("types", types);
        return component;
    }
}
