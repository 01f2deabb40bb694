/*
 * Stand-in backend (not the product's server): the one small HTTP server that the app's LOCAL
 * environment talks to on http://localhost:<port>/ (and https:// on the same port, see SharedPort). Every NetworkConfiguration URL (apiUrl,
 * kongApiUrl, consumerApiUrl, loginApiUrl, checkoutUrl ...) points at this one root, so the paths of
 * all areas share it. Each area registers its routes from its own handler class; the data set is
 * backend-data.json in this module's resources and every change is kept in memory for the run.
 *
 * Run alone: java -jar stubs/backend/target/backend.jar 8080
 */
package com.renvalio.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One answer: a status, a JSON body (or none) and extra headers. */
    static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** A body other than JSON (an image), with its content type. */
        byte[] raw;
        String contentType;
        /** How long the answer is held back (a long poll), outside the lock that handlers share. */
        long delayMillis;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Reply bytes(byte[] raw, String contentType) {
            Reply reply = new Reply(200, null);
            reply.raw = raw;
            reply.contentType = contentType;
            return reply;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply noContent() {
            return new Reply(204, null);
        }

        static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("errorCode", String.valueOf(status));
            body.addProperty("description", message);
            body.addProperty("error", message);
            return new Reply(status, body);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** One request as the handlers see it: method, path parameters, query, headers and body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query;
        final String body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, String path, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = decodeForm(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        /** Every value of a repeated query parameter, comma-separated ones split. */
        List<String> queryAll(String name) {
            List<String> values = new ArrayList<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw == null) return values;
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals < 0 || !URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8).equals(name)) continue;
                for (String value : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8).split(",")) {
                    if (!value.isBlank()) values.add(value.trim());
                }
            }
            return values;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body as JSON; an empty body reads as an empty object. */
        JsonObject json() {
            if (body == null || body.isBlank()) return new JsonObject();
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        JsonElement jsonElement() {
            return body == null || body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
        }

        /** The body as form fields (application/x-www-form-urlencoded). */
        Map<String, String> form() {
            return decodeForm(body);
        }

        /**
         * The bearer token of the Authorization header, or null. The app's legacy Retrofit 1
         * services (com.renvalio.api.clients.api) send the bare token as the whole header.
         */
        String bearerToken() {
            String authorization = header("Authorization");
            if (authorization == null) return null;
            return authorization.regionMatches(true, 0, "Bearer ", 0, 7) ? authorization.substring(7).trim() : authorization.trim();
        }
    }

    interface Route {
        /** The answer, or null when the path is not this route's after all (the next route is tried). */
        Reply handle(Request request);
    }

    private static final class Entry {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Route route;

        Entry(String method, Pattern pattern, List<String> names, Route route) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.route = route;
        }
    }

    private final List<Entry> routes = new ArrayList<>();

    /**
     * Adds a route. The template is a path without the leading slash; {name} matches one segment and
     * {name*} the rest of the path.
     */
    void route(String method, String template, Route route) {
        List<String> names = new ArrayList<>();
        Matcher matcher = Pattern.compile("\\{(\\w+)(\\*?)}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            regex.append(Pattern.quote(template.substring(last, matcher.start())));
            regex.append(matcher.group(2).isEmpty() ? "([^/]+)" : "(.+)");
            names.add(matcher.group(1));
            last = matcher.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Entry(method, Pattern.compile(regex.toString()), names, route));
    }

    private synchronized Reply dispatch(HttpExchange exchange, String body) {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Request request = new Request(exchange, path, body);
        boolean pathKnown = false;
        for (Entry entry : routes) {
            Matcher matcher = entry.pattern.matcher(path);
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!entry.method.equals(request.method)) continue;
            request.params.clear();
            for (int i = 0; i < entry.names.size(); i++) {
                request.params.put(entry.names.get(i), URLDecoder.decode(matcher.group(i + 1), StandardCharsets.UTF_8));
            }
            Reply reply = entry.route.handle(request);
            if (reply != null) return reply;
        }
        if (path.isEmpty()) {
            JsonObject status = new JsonObject();
            status.addProperty("service", "renvalio stand-in backend");
            status.addProperty("routes", routes.size());
            return Reply.ok(status);
        }
        return pathKnown ? Reply.error(405, "Method not allowed") : Reply.error(404, "No such path: /" + path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Reply reply;
            try {
                reply = dispatch(exchange, body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.error(400, String.valueOf(e.getMessage()));
            }
            if (reply.delayMillis > 0) {
                try {
                    Thread.sleep(reply.delayMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
            reply.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
            if (reply.body == null && reply.raw == null) {
                exchange.sendResponseHeaders(reply.status, -1);
                return;
            }
            byte[] bytes = reply.raw != null ? reply.raw : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.contentType : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static Map<String, String> decodeForm(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    static JsonObject loadDataSet() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.setProperty("java.awt.headless", "true");
        JsonObject data = loadDataSet();
        Backend backend = new Backend();
        State state = new State(data);
        new PlatformHandler(state).register(backend);
        new SearchHandler(state).register(backend);
        new MenuHandler(state).register(backend);
        new BasketHandler(state).register(backend);
        new AccountHandler(state).register(backend);
        OrdersHandler orders = new OrdersHandler(state);
        new CheckoutHandler(state, orders).register(backend);
        orders.register(backend);
        new HelpHandler(state, orders).register(backend);
        new BotHandler(state).register(backend);

        // Plain HTTP and HTTPS (for PubNub's SDK) on loopback ports of their own, both reached through the one port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(SharedPort.tls()));
        ExecutorService executor = Executors.newFixedThreadPool(4);
        for (HttpServer each : List.of(server, secure)) {
            each.createContext("/", backend::serve);
            each.setExecutor(executor);
            each.start();
        }
        SharedPort.start(port, server.getAddress().getPort(), secure.getAddress().getPort());
        System.out.println("Stand-in backend on http://localhost:" + port + "/ and https://localhost:" + port + "/ (" + backend.routes.size() + " routes)");
    }
}
