package com.garvedex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Stand-in server (not the real backend): a small HTTP server on the JDK's com.sun.net.httpserver
 * that answers every endpoint the app's Retrofit APIs call (paths below /api/v1/) from the data file
 * server/data.json, filtering by id and q and paging by limit/offset, keeps posted ratings and
 * reports in memory, and serves the placeholder covers and audio under /static/.
 * Start: {@code java -cp stubs/target/classes:<gson.jar> com.garvedex.server.StandInServer [port]}
 * or in-process with {@link #start(int)}.
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8765;
    private static final String API = "/api/v1/";
    /**
     * The live HttpServer and its reports list are kept JVM-wide (in the system properties), so that a
     * copy of this class loaded by another class loader (each Robolectric sandbox has one) finds,
     * reuses and stops the same server.
     */
    private static final String LIVE = "com.garvedex.server.StandInServer.live";

    private final HttpServer http;
    private final int port;
    private final Random random = new Random();
    private final JsonArray books;
    private final Map<Long, JsonObject> genres = new LinkedHashMap<>();
    private final Map<Long, JsonObject> authors = new LinkedHashMap<>();
    private final Map<Long, JsonObject> readers = new LinkedHashMap<>();
    private final Map<Long, JsonObject> series = new LinkedHashMap<>();
    /** Reports posted to book/broken since the server started: book id and message (null when none was sent). */
    public final List<Map.Entry<Long, String>> reports;

    private StandInServer(HttpServer http, List<Map.Entry<Long, String>> reports, boolean serve) throws IOException {
        this.http = http;
        this.port = http.getAddress().getPort();
        this.reports = reports;
        JsonObject data;
        try (InputStream in = resource("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        books = data.getAsJsonArray("books");
        index(data, "genres", genres);
        index(data, "authors", authors);
        index(data, "readers", readers);
        index(data, "series", series);
        if (serve) {
            http.createContext("/", this::handle);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
        }
    }

    /**
     * Starts the server on port (0 picks a free one). While one runs on that port (started by any
     * copy of this class), it is the one returned; one on another port is stopped first.
     */
    @SuppressWarnings("unchecked")
    public static StandInServer start(int port) throws IOException {
        synchronized (System.getProperties()) {
            Object[] live = (Object[]) System.getProperties().get(LIVE);
            if (live != null) {
                HttpServer http = (HttpServer) live[0];
                if (port == 0 || http.getAddress().getPort() == port) {
                    return new StandInServer(http, (List<Map.Entry<Long, String>>) live[1], false);
                }
                http.stop(0);
                System.getProperties().remove(LIVE);
            }
            HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            StandInServer server = new StandInServer(http, Collections.synchronizedList(new ArrayList<>()), true);
            System.getProperties().put(LIVE, new Object[]{http, server.reports});
            return server;
        }
    }

    /** Starts on the port of the system property server.port, else on DEFAULT_PORT. */
    public static StandInServer start() throws IOException {
        return start(Integer.getInteger("server.port", DEFAULT_PORT));
    }

    /** Stops the server (whichever copy started it); start() then starts a fresh one. */
    public void stop() {
        synchronized (System.getProperties()) {
            Object[] live = (Object[]) System.getProperties().get(LIVE);
            if (live != null && live[0] == http) System.getProperties().remove(LIVE);
        }
        http.stop(0);
    }

    public int getPort() {
        return port;
    }

    public String getBaseUrl() {
        return "http://localhost:" + port + API;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", DEFAULT_PORT);
        StandInServer server = start(port);
        System.out.println("Stand-in server at " + server.getBaseUrl() + " (Ctrl+C stops it)");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
            server.stop();
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("server/" + name);
        if (in == null) throw new IOException("missing resource server/" + name);
        return in;
    }

    private static void index(JsonObject data, String key, Map<Long, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) into.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/") && !path.contains("..")) {
                serveFile(ex, path.substring(1));
            } else if (path.startsWith(API)) {
                Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
                if ("POST".equals(ex.getRequestMethod())) params.putAll(parse(readBody(ex)));
                JsonElement body;
                synchronized (this) {
                    body = answer(ex.getRequestMethod(), path.substring(API.length()), params, baseOf(ex));
                }
                if (body == null) send(ex, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            send(ex, 400, "application/json", ("{\"error\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The JSON body for an API path, or null when there is no such resource. */
    private JsonElement answer(String method, String path, Map<String, String> p, String base) {
        boolean post = "POST".equals(method);
        switch (path) {
            case "books/search": {
                String q = lower(required(p, "q"));
                return books(filter(b -> lower(b.get("title").getAsString()).contains(q)), p, base);
            }
            case "books/popular":
                return books(sorted(Comparator.comparingInt((JsonObject b) -> -b.get("rate_count").getAsInt())), p, base);
            case "books/top": return top(p, base);
            case "book/new":
                return books(sorted(Comparator.comparingLong((JsonObject b) -> -b.get("id").getAsLong())), p, base);
            case "books/reading": return reading(p, base);
            case "books/random":
                return books.size() == 0 ? null : expand(books.get(random.nextInt(books.size())).getAsJsonObject(), base);
            case "books/list-by-genre": return books(withId("genres", number(p, "genre_id")), p, base);
            case "books/list-by-reader": return books(withId("readers", number(p, "reader_id")), p, base);
            case "books/list-by-author": return books(withId("authors", number(p, "author_id")), p, base);
            case "books/list-by-serie": {
                long id = number(p, "serie_id");
                return books(filter(b -> b.get("serie").isJsonPrimitive() && b.get("serie").getAsLong() == id), p, base);
            }
            case "books/set-rate": return post ? rate(p) : null;
            case "book/broken": return post ? report(p) : null;
            case "authors/list": return people("authors", authors, null, p);
            case "authors/search": return people("authors", authors, lower(required(p, "q")), p);
            case "readers/list": return people("readers", readers, null, p);
            case "readers/search": return people("readers", readers, lower(required(p, "q")), p);
            case "genres/list": {
                JsonArray out = new JsonArray();
                for (JsonObject g : genres.values()) out.add(withUrl(g, "image", base));
                JsonObject o = new JsonObject();
                o.add("genres", out);
                return o;
            }
            case "series/list": return seriesList(null, p, base);
            case "series/search": return seriesList(lower(required(p, "q")), p, base);
            default:
                if (path.startsWith("books/") && !post) {
                    try {
                        JsonObject b = book(Long.parseLong(path.substring("books/".length())));
                        return b == null ? null : expand(b, base);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                return null;
        }
    }

    // ---- books ----

    private JsonObject book(long id) {
        for (JsonElement e : books) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> filter(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : books) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> sorted(Comparator<JsonObject> order) {
        List<JsonObject> out = filter(b -> true);
        out.sort(order);
        return out;
    }

    private List<JsonObject> withId(String key, long id) {
        return filter(b -> {
            for (JsonElement e : b.getAsJsonArray(key)) if (e.getAsLong() == id) return true;
            return false;
        });
    }

    private JsonObject books(List<JsonObject> all, Map<String, String> p, String base) {
        JsonArray out = new JsonArray();
        for (JsonObject b : page(all, p)) out.add(expand(b, base));
        JsonObject o = new JsonObject();
        o.add("books", out);
        return o;
    }

    /** Books someone is reading now, most read first, each beside its reading_now count. */
    private JsonObject reading(Map<String, String> p, String base) {
        List<JsonObject> all = filter(b -> b.get("reading_now").getAsInt() > 0);
        all.sort(Comparator.comparingInt((JsonObject b) -> -b.get("reading_now").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject b : page(all, p)) {
            JsonObject entry = new JsonObject();
            entry.add("reading_now", b.get("reading_now"));
            entry.add("book", expand(b, base));
            out.add(entry);
        }
        JsonObject o = new JsonObject();
        o.add("Books", out);
        return o;
    }

    /** Top list: books by rate, each wrapped in its own entry as the top100 body has it. */
    private JsonObject top(Map<String, String> p, String base) {
        List<JsonObject> all = sorted(Comparator.comparingDouble((JsonObject b) -> -b.get("rate").getAsDouble())
                .thenComparingInt(b -> -b.get("rate_count").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject b : page(all, p)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", b.get("id").getAsInt());
            entry.addProperty("title", b.get("title").getAsString());
            entry.addProperty("rating", String.format(Locale.ROOT, "%.1f", b.get("rate").getAsDouble()));
            entry.addProperty("image", base + b.get("image").getAsString());
            JsonArray one = new JsonArray();
            one.add(expand(b, base));
            entry.add("books", one);
            entry.addProperty("books_count", 1);
            out.add(entry);
        }
        JsonObject o = new JsonObject();
        o.add("top100", out);
        return o;
    }

    /** The book as the app reads it: ids of the data file replaced by objects, paths by URLs. */
    private JsonObject expand(JsonObject b, String base) {
        JsonObject o = b.deepCopy();
        o.addProperty("image", base + b.get("image").getAsString());
        JsonElement serie = b.get("serie");
        if (serie != null && serie.isJsonPrimitive()) {
            JsonObject s = new JsonObject();
            s.addProperty("id", serie.getAsLong());
            s.addProperty("name", series.get(serie.getAsLong()).get("name").getAsString());
            o.add("serie", s);
        }
        o.add("authors", refs(b.getAsJsonArray("authors"), authors, "authors"));
        o.add("readers", refs(b.getAsJsonArray("readers"), readers, "readers"));
        JsonArray gs = new JsonArray();
        for (JsonElement id : b.getAsJsonArray("genres")) gs.add(withUrl(genres.get(id.getAsLong()), "image", base));
        o.add("genres", gs);
        JsonArray tracks = new JsonArray();
        for (JsonElement t : b.getAsJsonArray("tracks")) tracks.add(withUrl(t.getAsJsonObject(), "url", base));
        o.add("tracks", tracks);
        return o;
    }

    private JsonArray refs(JsonArray ids, Map<Long, JsonObject> from, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) out.add(person(from.get(id.getAsLong()), key));
        return out;
    }

    private JsonObject person(JsonObject who, String key) {
        JsonObject o = who.deepCopy();
        o.addProperty("books_count", withId(key, who.get("id").getAsLong()).size());
        return o;
    }

    private static JsonObject withUrl(JsonObject o, String key, String base) {
        JsonObject c = o.deepCopy();
        c.addProperty(key, base + o.get(key).getAsString());
        return c;
    }

    // ---- posts ----

    private JsonObject rate(Map<String, String> p) {
        JsonObject b = book(number(p, "book_id"));
        if (b == null) return null;
        double rate;
        try {
            rate = Double.parseDouble(required(p, "rate"));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("rate");
        }
        int count = b.get("rate_count").getAsInt();
        double mean = (b.get("rate").getAsDouble() * count + rate) / (count + 1);
        b.addProperty("rate", Math.round(mean * 10) / 10.0);
        b.addProperty("rate_count", count + 1);
        JsonObject o = new JsonObject();
        o.add("rate", b.get("rate"));
        o.add("rate_count", b.get("rate_count"));
        return o;
    }

    private JsonObject report(Map<String, String> p) {
        long id = number(p, "id");
        if (book(id) == null) return null;
        reports.add(new java.util.AbstractMap.SimpleEntry<>(id, p.get("message")));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", "received");
        return o;
    }

    // ---- authors, readers, series ----

    private JsonObject people(String key, Map<Long, JsonObject> from, String q, Map<String, String> p) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject who : from.values()) {
            if (q == null || lower(who.get("name").getAsString()).contains(q)) all.add(person(who, key));
        }
        JsonArray out = new JsonArray();
        for (JsonObject who : page(all, p)) out.add(who);
        JsonObject o = new JsonObject();
        o.add(key, out);
        return o;
    }

    private JsonObject seriesList(String q, Map<String, String> p, String base) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject s : series.values()) {
            if (q != null && !lower(s.get("name").getAsString()).contains(q)) continue;
            JsonObject o = withUrl(s, "image", base);
            Map<Long, JsonObject> seen = new LinkedHashMap<>();
            for (JsonObject b : filter(b -> b.get("serie").isJsonPrimitive() && b.get("serie").getAsLong() == s.get("id").getAsLong())) {
                for (JsonElement id : b.getAsJsonArray("authors")) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", id.getAsLong());
                    a.addProperty("name", authors.get(id.getAsLong()).get("name").getAsString());
                    seen.put(id.getAsLong(), a);
                }
            }
            JsonArray as = new JsonArray();
            seen.values().forEach(as::add);
            o.add("authors", as);
            all.add(o);
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : page(all, p)) out.add(s);
        JsonObject o = new JsonObject();
        o.add("series", out);
        return o;
    }

    // ---- helpers ----

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int offset = p.containsKey("offset") ? (int) number(p, "offset") : 0;
        int limit = p.containsKey("limit") ? (int) number(p, "limit") : all.size();
        int from = Math.min(Math.max(offset, 0), all.size());
        return all.subList(from, Math.min(all.size(), from + Math.max(limit, 0)));
    }

    private static String required(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) throw new IllegalArgumentException("missing " + key);
        return v;
    }

    private static long number(Map<String, String> p, String key) {
        try {
            return Long.parseLong(required(p, key).trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad " + key);
        }
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> out = new HashMap<>();
        if (query == null || query.isEmpty()) return out;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Scheme and authority the client used, so URLs in the answers point back at this server. */
    private String baseOf(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "localhost:" + port) + "/";
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("server/" + name)) {
            if (in == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            data = in.readAllBytes();
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] se = range.substring(6).split("-", -1);
            try {
                int start = se[0].isEmpty() ? Math.max(0, data.length - Integer.parseInt(se[1])) : Integer.parseInt(se[0]);
                int end = se[0].isEmpty() || se[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(se[1]), data.length - 1);
                if (start >= data.length || start > end) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                    send(ex, 416, type, new byte[0]);
                    return;
                }
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
                ByteArrayOutputStream part = new ByteArrayOutputStream();
                part.write(data, start, end - start + 1);
                send(ex, 206, type, part.toByteArray());
                return;
            } catch (NumberFormatException ignored) {
                // an unreadable range gets the whole file
            }
        }
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
