/*
 * Stand-in backend (not the product's server), help area: the help articles of a locale, the help
 * centre's customisation (personalised help, a country setting, on; top-level actions from the
 * articles, the bot and live chat; order actions when an order of the signed-in consumer is named),
 * an article's actions, and the order status check flow step.
 */
package com.renvalio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

final class HelpHandler {

    private final State state;
    private final OrdersHandler orders;

    HelpHandler(State state, OrdersHandler orders) {
        this.state = state;
        this.orders = orders;
    }

    void register(Backend backend) {
        backend.route("GET", "help/articles/{locale}", this::articles);
        backend.route("GET", "consumerhelp/customisation/{countryCode}", this::customisation);
        backend.route("GET", "consumerhelp/articles/{countryCode}/{articleId}", this::articleActions);
        backend.route("GET", "consumerhelp/orders/{countryCode}/{orderId}/status", this::orderStatusCheck);
    }

    private static String locale(String countryCode) {
        return countryCode.equalsIgnoreCase("UK") || countryCode.equalsIgnoreCase("GB") ? "en-GB" : "en-" + countryCode.toUpperCase(Locale.ROOT);
    }

    /** The articles of the locale (matched without case; "en_GB" reads as "en-GB"). */
    private JsonArray articlesOf(String locale) {
        String wanted = locale.replace('_', '-');
        JsonArray articles = new JsonArray();
        for (JsonObject article : State.objects(state.data.getAsJsonArray("helpArticles"))) {
            if (!article.get("locale").getAsString().equalsIgnoreCase(wanted)) continue;
            JsonObject apiArticle = new JsonObject();
            apiArticle.addProperty("Id", article.get("id").getAsLong());
            apiArticle.add("Title", article.get("title"));
            apiArticle.add("Body", article.get("body"));
            apiArticle.addProperty("SectionId", Math.abs(article.get("section").getAsString().hashCode()) % 100000);
            apiArticle.add("SectionName", article.get("section"));
            JsonArray labels = new JsonArray();
            labels.add(article.get("section").getAsString().toLowerCase(Locale.ROOT));
            if (article.has("featured")) labels.add("featured_" + article.get("featured").getAsInt());
            apiArticle.add("LabelNames", labels);
            articles.add(apiArticle);
        }
        return articles;
    }

    private Backend.Reply articles(Backend.Request request) {
        JsonObject response = new JsonObject();
        response.add("Articles", articlesOf(request.param("locale")));
        return Backend.Reply.ok(response);
    }

    private static JsonObject action(String id, String title, String type, String url, String value) {
        JsonObject action = new JsonObject();
        action.addProperty("id", id);
        action.addProperty("title", title);
        action.add("preText", new JsonArray());
        action.add("postText", new JsonArray());
        action.addProperty("type", type);
        action.add("buttonType", JsonNull.INSTANCE);
        action.addProperty("url", url);
        action.addProperty("value", value);
        action.add("department", JsonNull.INSTANCE);
        action.add("tags", new JsonArray());
        action.add("notes", JsonNull.INSTANCE);
        action.add("buttonEvent", JsonNull.INSTANCE);
        action.add("data", JsonNull.INSTANCE);
        return action;
    }

    private static JsonObject customisation(JsonArray topLevelActions, JsonArray orderActions, JsonObject callRestaurant) {
        JsonObject config = new JsonObject();
        config.addProperty("isPersonalisedHelpEnabled", true);
        JsonObject personalisation = new JsonObject();
        personalisation.add("orderActions", orderActions);
        personalisation.add("callRestaurantAction", callRestaurant);
        JsonObject customisation = new JsonObject();
        customisation.addProperty("helpSessionId", UUID.randomUUID().toString());
        customisation.add("config", config);
        customisation.add("personalisation", personalisation);
        customisation.add("dataLayer", new JsonObject());
        customisation.add("experimentEvent", JsonNull.INSTANCE);
        customisation.add("topLevelActions", topLevelActions);
        customisation.add("immediateAction", JsonNull.INSTANCE);
        return customisation;
    }

    /** The signed-in consumer's order of that id, or null. */
    private JsonObject order(Backend.Request request, String orderId) {
        JsonObject consumer = state.signedIn(request);
        JsonObject order = orderId == null ? null : state.orders.get(orderId);
        return consumer != null && order != null && consumer.get("email").getAsString().equals(State.string(order, "consumerEmail")) ? order : null;
    }

    private Backend.Reply customisation(Backend.Request request) {
        String countryCode = request.param("countryCode");
        JsonArray topLevel = new JsonArray();
        for (JsonObject article : State.objects(articlesOf(locale(countryCode)))) {
            topLevel.add(action("article-" + article.get("Id").getAsString(), article.get("Title").getAsString(), "ARTICLE", article.get("Id").getAsString(), null));
        }
        topLevel.add(action("chatbot", "Chat with our assistant", "CHATBOT", null, null));
        topLevel.add(action("livechat", "Chat with us", "LIVECHAT", null, null));
        JsonObject order = order(request, request.query("orderId"));
        JsonArray orderActions = new JsonArray();
        JsonObject callRestaurant = null;
        if (order != null) {
            JsonObject restaurant = state.restaurant(order.get("restaurantId").getAsString());
            orderActions.add(action("order-status", "Where is my order?", "CHAPI_GET",
                    "http://" + request.header("Host") + "/consumerhelp/orders/" + countryCode + "/" + order.get("id").getAsString() + "/status", null));
            callRestaurant = action("call-restaurant", "Call " + restaurant.get("name").getAsString(), "CALL", null, restaurant.get("phone").getAsString());
            // Order details show the order's actions only: the call to the restaurant is one of them there.
            if ("OrderDetails".equals(request.query("requestContext"))) orderActions.add(callRestaurant);
        }
        return Backend.Reply.ok(customisation(topLevel, orderActions, callRestaurant));
    }

    /** An article's follow-up actions: the order status check for order articles, else chat and mail. */
    private Backend.Reply articleActions(Backend.Request request) {
        JsonObject article = null;
        for (JsonObject candidate : State.objects(state.data.getAsJsonArray("helpArticles"))) {
            if (candidate.get("id").getAsString().equals(request.param("articleId"))) article = candidate;
        }
        if (article == null) return Backend.Reply.error(404, "No such article");
        JsonArray actions = new JsonArray();
        actions.add(action("article-" + article.get("id").getAsString(), article.get("title").getAsString(), "ARTICLE", article.get("id").getAsString(), null));
        actions.add(action("livechat", "Chat with us", "LIVECHAT", null, null));
        actions.add(action("mail", "Email us", "MAIL", null, "help@example.com"));
        return Backend.Reply.ok(customisation(actions, new JsonArray(), null));
    }

    private Backend.Reply orderStatusCheck(Backend.Request request) {
        JsonObject order = order(request, request.param("orderId"));
        if (order == null) return Backend.Reply.error(404, "No such order");
        JsonObject restaurant = state.restaurant(order.get("restaurantId").getAsString());
        String status = orders.status(order);
        JsonObject info = orders.statusView(order).getAsJsonObject("StatusInfo");
        JsonArray body = new JsonArray();
        body.add(OrdersHandler.isFinished(status)
                ? "Your order from " + restaurant.get("name").getAsString() + " is " + status.toLowerCase(Locale.ROOT) + "."
                : "Your order from " + restaurant.get("name").getAsString() + " is " + status + " and due by " + info.get("CurrentDueDate").getAsString() + ".");
        JsonArray actions = new JsonArray();
        actions.add(action("call-restaurant", "Call " + restaurant.get("name").getAsString(), "CALL", null, restaurant.get("phone").getAsString()));
        actions.add(action("end", "That's all, thanks", "END_FLOW", null, null));
        JsonObject data = new JsonObject();
        data.addProperty("header", "Order " + order.get("friendlyId").getAsString());
        data.addProperty("title", status);
        data.add("body", body);
        JsonArray dueDateHeader = new JsonArray();
        dueDateHeader.add("Due by");
        data.add("dueDateHeader", dueDateHeader);
        data.add("actions", actions);
        data.add("issueOptionActions", new JsonArray());
        data.add("items", new JsonArray());
        JsonObject step = new JsonObject();
        step.addProperty("type", "ORDER_STATUS_CHECK");
        step.add("data", data);
        JsonObject response = new JsonObject();
        response.add("stepResponse", step);
        response.add("modals", new JsonObject());
        return Backend.Reply.ok(response);
    }
}
