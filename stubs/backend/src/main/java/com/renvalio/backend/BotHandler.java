/*
 * Stand-in backend (not the product's server), help bot area: a small Direct Line 3.0 conversation
 * service under directline/{locale}/. A conversation is started with any bearer token and answered
 * with its own token; the bot's replies are worked out from the help articles of the locale and the
 * consumer's text.
 */
package com.renvalio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class BotHandler {

    private static final class Conversation {
        final String id;
        final String token;
        final List<JsonObject> activities = new ArrayList<>();

        Conversation(String id, String token) {
            this.id = id;
            this.token = token;
        }

        synchronized JsonObject add(JsonObject activity) {
            activity.addProperty("id", String.format(Locale.ROOT, "%s|%07d", id, activities.size() + 1));
            activities.add(activity);
            return activity;
        }
    }

    private final State state;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();

    BotHandler(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.route("POST", "directline/{locale}/v3/directline/conversations", this::start);
        backend.route("POST", "directline/{locale}/v3/directline/conversations/{conversationId}/activities", this::post);
        backend.route("GET", "directline/{locale}/v3/directline/conversations/{conversationId}/activities", this::activities);
    }

    private Backend.Reply start(Backend.Request request) {
        if (request.bearerToken() == null) return Backend.Reply.error(401, "No token");
        Conversation conversation = new Conversation(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        synchronized (conversations) {
            conversations.put(conversation.id, conversation);
        }
        JsonObject response = new JsonObject();
        response.addProperty("conversationId", conversation.id);
        response.addProperty("token", conversation.token);
        // The expiry is a fixed figure that this stub never enforces, so the token keeps working
        // for as long as the process runs, whereas a Direct Line token stops working after
        // expires_in seconds. The response also lacks the streamUrl that Direct Line returns for
        // WebSocket streaming, so clients of this stub can only poll the activities route.
        response.addProperty("expires_in", 1800);
        return Backend.Reply.ok(response);
    }

    /** The conversation of the path when the request carries its token, or null. */
    private Conversation conversation(Backend.Request request) {
        Conversation conversation;
        synchronized (conversations) {
            conversation = conversations.get(request.param("conversationId"));
        }
        return conversation != null && conversation.token.equals(request.bearerToken()) ? conversation : null;
    }

    private Backend.Reply post(Backend.Request request) {
        Conversation conversation = conversation(request);
        if (conversation == null) return Backend.Reply.error(403, "Unknown conversation or token");
        JsonObject activity = request.json();
        JsonObject from = activity.has("from") && activity.get("from").isJsonObject() ? activity.getAsJsonObject("from") : new JsonObject();
        from.addProperty("role", "user");
        activity.add("from", from);
        conversation.add(activity);

        // The bot's answer is appended within the same POST, before the response goes out, so the
        // next poll already returns it. With the Direct Line service the bot answers
        // asynchronously, and its reply may only show up in later polls.
        JsonObject reply = reply(activity, request.param("locale"));
        if (reply != null) conversation.add(reply);

        JsonObject response = new JsonObject();
        response.add("id", activity.get("id"));
        return Backend.Reply.ok(response);
    }

    private Backend.Reply activities(Backend.Request request) {
        Conversation conversation = conversation(request);
        if (conversation == null) return Backend.Reply.error(403, "Unknown conversation or token");
        int watermark = 0;
        try {
            if (request.query("watermark") != null) watermark = Integer.parseInt(request.query("watermark"));
        } catch (NumberFormatException ignored) {
            watermark = 0;
        }
        JsonArray activities = new JsonArray();
        int size;
        synchronized (conversation) {
            size = conversation.activities.size();
            for (int i = Math.max(0, watermark); i < size; i++) activities.add(conversation.activities.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("activities", activities);
        response.addProperty("watermark", String.valueOf(size));
        return Backend.Reply.ok(response);
    }

    private List<JsonObject> articles(String locale) {
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject article : State.objects(state.data.getAsJsonArray("helpArticles"))) {
            if (article.get("locale").getAsString().equalsIgnoreCase(locale)) articles.add(article);
        }
        return articles;
    }

    private static JsonObject botMessage(String text) {
        JsonObject from = new JsonObject();
        from.addProperty("id", "bot");
        from.addProperty("name", "Help bot");
        from.addProperty("role", "bot");
        JsonObject message = new JsonObject();
        message.addProperty("type", "message");
        message.add("from", from);
        message.addProperty("text", text);
        return message;
    }

    /** A list card with one button per help article, each asking about that article. */
    private JsonObject topicsCard(String locale) {
        JsonArray buttons = new JsonArray();
        for (JsonObject article : articles(locale)) {
            JsonObject button = new JsonObject();
            button.addProperty("type", "imBack");
            button.addProperty("title", article.get("title").getAsString());
            button.addProperty("value", article.get("title").getAsString());
            buttons.add(button);
        }
        JsonObject content = new JsonObject();
        content.addProperty("text", "I can help with:");
        content.addProperty("buttonsStyle", "list");
        content.add("buttons", buttons);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("contentType", "application/vnd.microsoft.card.hero");
        attachment.add("content", content);
        JsonArray attachments = new JsonArray();
        attachments.add(attachment);
        JsonObject message = botMessage(null);
        message.add("attachments", attachments);
        return message;
    }

    /**
     * The bot's answer: a greeting with the topics for a new chat; for a text, the article sharing
     * the most words with it, or a handover to an agent when asked for one; nothing for other events.
     */
    private JsonObject reply(JsonObject activity, String locale) {
        String type = State.string(activity, "type");
        if ("event".equals(type)) {
            return "newChat".equals(State.string(activity, "name")) ? topicsCard(locale) : null;
        }
        String text = State.string(activity, "text");
        if (text == null || text.isBlank()) return null;
        String lower = text.toLowerCase(Locale.ROOT);
        if (lower.contains("agent") || lower.contains("human") || lower.contains("person")) {
            JsonObject handover = botMessage("Putting you through to one of our team.");
            JsonObject channelData = new JsonObject();
            channelData.addProperty("action", "BOT_HANDOVER_TO_AGENT");
            handover.add("channelData", channelData);
            return handover;
        }
        JsonObject best = null;
        int bestScore = 0;
        for (JsonObject article : articles(locale)) {
            int score = 0;
            String title = article.get("title").getAsString().toLowerCase(Locale.ROOT);
            for (String word : lower.split("[^a-z0-9]+")) {
                if (word.length() > 2 && title.contains(word)) score++;
            }
            if (score > bestScore) {
                best = article;
                bestScore = score;
            }
        }
        if (best == null) {
            return botMessage("Sorry, I couldn't find anything about \"" + text.trim() + "\". Try one of the topics above or ask for an agent.");
        }
        return botMessage(best.get("title").getAsString() + " " + best.get("body").getAsString());
    }
}
