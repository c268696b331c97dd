// Stand-in for the app's template server (a host that is not rebuilt): a small local HTTP server that answers the
// requests the app's own network code sends (StoryApi.createApiCall: POST of a JSON body to the host of the API
// setting), from the catalogue file stubs/server/catalogue.json (categories, topics, templates, hot words); the
// template detail's "more" recommendation gives the templates not yet seen, most used first; a template's
// recommendation rule gives the templates of its categories; a topic's follow and unfollow are kept while it runs.
// It answers the music page's category and track lists from the catalogue's musicCategories and musicTracks (a
// track's templateUrl is its address on this server, which the app names its downloaded file after).
// Banners by type (their bannerUrl an address on this server), sticker groups and resource types come from the
// catalogue's banners, stickerGroups and resourceTypes; the EPG channels from its channels, whose template pages and
// the feed's pages (currentPage of pageSize, nextFrom the next page) are paged from the catalogue's templates. Favourites (collect add, clear,
// list) are kept while it runs; the environment, VIP, invitation and export-count reports are acknowledged.
// Every answer is the server's envelope {logId, code, message, data}; lists page by startFrom and num.
// It also stands in for the own ad network's order server (the offer address that AthenaSDK is started with):
// /athena/orders answers each asked slot with the catalogue's adOrders, each with its expiry and its click and
// report addresses on this server; /athena/report counts the reported shows.
// Runs: mvn -q exec:java@server (port from -Dserver.port, else a free one; it prints its address).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class TemplateServer {
    private final HttpServer http;
    private final JsonObject catalogue;
    private int reports;
    private final java.util.Set<Long> followedSubjects = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final List<Long> favourites = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.Map<String, Integer> exportCounts = new java.util.concurrent.ConcurrentHashMap<>();

    private TemplateServer(HttpServer http, JsonObject catalogue) {
        this.http = http;
        this.catalogue = catalogue;
    }

    /** Starts the server on the loopback address (port 0: a free one) over the catalogue at cataloguePath. */
    public static TemplateServer start(int port, String cataloguePath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(cataloguePath)), StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        TemplateServer server = new TemplateServer(http, JsonParser.parseString(text).getAsJsonObject());
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The base address that the API setting takes, with its closing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        TemplateServer server = start(Integer.getInteger("server.port", 0),
                System.getProperty("server.catalogue", "stubs/server/catalogue.json"));
        System.out.println("template server: " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        JsonElement data = answer(exchange.getRequestURI().getPath(), body);
        int status = 200;
        String reply;
        if (data == null) {
            status = 404;
            reply = "";
        } else {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("logId", UUID.randomUUID().toString());
            boolean found = !data.isJsonNull();
            envelope.addProperty("code", found ? 1 : 0);
            envelope.addProperty("message", found ? "success" : "not found");
            envelope.add("data", data);
            reply = new Gson().toJson(envelope);
        }
        System.out.println("template server: " + exchange.getRequestURI().getPath() + " " + body + " -> " + status);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The data of a request, JsonNull when the asked item is not in the catalogue, null for an unknown path. */
    private JsonElement answer(String path, JsonObject body) {
        switch (path) {
            case "/cut/v4/story/classify/list":
                return page(withTemplates("categories", num(body, "t_num", 0)), num(body, "c_startFrom", 0), num(body, "c_num", 100), "classifyList");
            case "/api/epg/channel/list":
            case "/api/epg/channel/template/list":
                return page(withTemplates("channels", num(body, "templateNum", 0)), num(body, "startFrom", 0), num(body, "num", 100),
                        "epgSchedulingChannelRelationCustomVoList");
            case "/api/epg/channel/story/list": {
                JsonObject channel = find("channels", "epgSchedulingChannelReId", num(body, "epgSchedulingChannelReId", 0));
                return page(channel == null ? new ArrayList<>() : templates(channel.getAsJsonArray("templates")),
                        num(body, "startFrom", 0), num(body, "num", 20), "templateList");
            }
            case "/cut/story/template/list":
                return page(templates(null), num(body, "startFrom", 0), num(body, "num", 20), "templateList");
            case "/feed/v1/getPage": {
                int size = num(body, "pageSize", 10), current = num(body, "currentPage", 0);
                JsonObject page = page(templates(null), current * size, size, "templateList");
                page.addProperty("nextFrom", current + 1); // the feed's next page, which the app sends back as currentPage
                return page;
            }
            case "/cut/story/template/collect/list": {
                JsonArray ids = new JsonArray();
                favourites.forEach(ids::add);
                List<JsonObject> collected = new ArrayList<>();
                for (JsonObject t : templates(ids)) {
                    JsonObject template = t.deepCopy();
                    template.addProperty("collectStatus", 1);
                    collected.add(template);
                }
                return page(collected, num(body, "startFrom", 0), num(body, "num", 20), "templateList");
            }
            case "/v1/collect/add":
            case "/v1/collect/clear": {
                long id = num(body, "bizId", 0);
                if (find("templates", "id", id) == null) {
                    return none();
                }
                favourites.remove(id);
                if (path.endsWith("add")) {
                    favourites.add(0, id);
                }
                return new com.google.gson.JsonPrimitive(true);
            }
            case "/ace/getBannerInfo": {
                List<JsonObject> banners = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("banners")) {
                    if (num(e.getAsJsonObject(), "bannerType", 0) == num(body, "bannerType", 0)) {
                        JsonObject banner = e.getAsJsonObject().deepCopy();
                        banner.addProperty("bannerUrl", baseUrl() + banner.get("bannerUrl").getAsString());
                        banners.add(banner);
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("totalCount", banners.size());
                result.add("list", toArray(banners));
                return result;
            }
            case "/cut/v3/resource/list":
            case "/cut/v3/sticker/list": {
                // resources by their type, stickers by the group that the sticker store asks for; num -1 is all of them
                boolean stickers = path.endsWith("sticker/list");
                JsonObject group = stickers ? find("stickerGroups", "classifyId", num(body, "classifyId", 0))
                        : find("resourceTypes", "type", num(body, "type", 0));
                if (group == null) {
                    return none();
                }
                List<JsonObject> categories = new ArrayList<>();
                group.getAsJsonArray("classifyList").forEach(e -> categories.add(e.getAsJsonObject()));
                return page(categories, num(body, "startFrom", 0), stickers ? num(body, "num", -1) : -1, "classifyList");
            }
            case "/api/subject/template/list": {
                List<JsonObject> subjects = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("subjects")) {
                    subjects.add(subject(e.getAsJsonObject(), num(body, "templateNum", 6)));
                }
                return page(subjects, num(body, "subjectStartFrom", 0), num(body, "subjectNum", 50), "subjectList");
            }
            case "/api/story/template/addSearchExportCount": {
                JsonObject result = new JsonObject();
                result.addProperty("exportCount", exportCounts.merge(String.valueOf(body.get("templateId")), 1, Integer::sum));
                return result;
            }
            case "/api/environment":
            case "/api/invitationActivity/add":
            case "/user/api/info/addInfo":
                // acknowledged: the request line above prints what was sent
                return new com.google.gson.JsonPrimitive(true);
            case "/cut/v4/story/template/list": {
                JsonObject category = find("categories", "classifyId", num(body, "classifyId", 0));
                return page(category == null ? new ArrayList<>() : templates(category.getAsJsonArray("templates")),
                        num(body, "startFrom", 0), num(body, "num", 20), "templateList");
            }
            case "/api/subject/list": {
                List<JsonObject> subjects = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("subjects")) {
                    subjects.add(subject(e.getAsJsonObject(), 6));
                }
                return page(subjects, num(body, "startFrom", 0), num(body, "num", 100), "subjectList");
            }
            case "/api/subject/detail": {
                JsonObject subject = find("subjects", "id", num(body, "subjectId", 0));
                return subject == null ? none() : subject(subject, 6);
            }
            case "/api/subject/subscribe/doScribe":
            case "/api/subject/subscribe/cancelScribe": {
                long id = num(body, "subjectId", 0);
                if (find("subjects", "id", id) == null) {
                    return none();
                }
                if (path.endsWith("doScribe")) {
                    followedSubjects.add(id);
                } else {
                    followedSubjects.remove(id);
                }
                return new com.google.gson.JsonPrimitive(true);
            }
            case "/api/story/template/recommendation/rule": {
                long id = num(body, "templateId", 0);
                if (find("templates", "id", id) == null) {
                    return none();
                }
                List<JsonObject> related = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("categories")) {
                    JsonArray ids = e.getAsJsonObject().getAsJsonArray("templates");
                    if (ids.contains(new com.google.gson.JsonPrimitive(id))) {
                        for (JsonObject t : templates(ids)) {
                            if (!related.contains(t)) {
                                related.add(t);
                            }
                        }
                    }
                }
                return page(related, 0, related.size(), "templateList");
            }
            case "/api/subject/story/list": {
                JsonObject subject = find("subjects", "id", num(body, "subjectId", 0));
                return page(subject == null ? new ArrayList<>() : templates(subject.getAsJsonArray("templates")),
                        num(body, "startFrom", 0), num(body, "num", 20), "templateList");
            }
            case "/cut/v4/story/template/detail": {
                JsonObject template = find("templates", "id", num(body, "templateId", 0));
                return template == null ? none() : template;
            }
            case "/cut/story/template/search": {
                String word = body.has("word") ? body.get("word").getAsString().trim().toLowerCase(Locale.ROOT) : "";
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("templates")) {
                    if (!word.isEmpty() && matches(e.getAsJsonObject(), word)) {
                        found.add(e.getAsJsonObject());
                    }
                }
                JsonObject result = page(found, num(body, "startFrom", 0), num(body, "num", 20), "templateList");
                long version = body.has("version") ? body.get("version").getAsLong() : 0L;
                result.addProperty("version", version != 0L ? version : System.currentTimeMillis());
                return result;
            }
            case "/cut/story/template/suggest": {
                String word = body.has("word") ? body.get("word").getAsString().trim().toLowerCase(Locale.ROOT) : "";
                JsonArray names = new JsonArray();
                for (JsonObject t : templates(null)) {
                    String name = t.get("name").getAsString();
                    if (!word.isEmpty() && names.size() < num(body, "num", 10) && name.toLowerCase(Locale.ROOT).contains(word)) {
                        names.add(name);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("suggestList", names);
                return result;
            }
            case "/api/search/recommendList":
            case "/api/story/template/operate/recommend": {
                List<JsonObject> all = templates(null);
                all.sort(Comparator.comparingLong(TemplateServer::uses).reversed());
                return page(all, num(body, "startFrom", 0), num(body, "num", 10), "templateList");
            }
            case "/cut/v2/story/template/recommend": {
                List<JsonObject> more = new ArrayList<>();
                JsonArray consumed = body.has("consumed") ? body.getAsJsonArray("consumed") : new JsonArray();
                for (JsonObject t : templates(null)) {
                    if (!consumed.contains(t.get("id"))) {
                        more.add(t);
                    }
                }
                more.sort(Comparator.comparingLong(TemplateServer::uses).reversed());
                return page(more, 0, 20, "templateList");
            }
            case "/api/search/word/list": {
                JsonArray words = catalogue.getAsJsonArray("hotWords");
                JsonArray result = new JsonArray();
                for (int i = 0; i < Math.min(num(body, "num", 10), words.size()); i++) {
                    result.add(words.get(i));
                }
                return result;
            }
            case "/api/story/template/searchByFragmentOrDurationOrUserId": {
                int type = num(body, "searchType", 0);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject t : templates(null)) {
                    boolean same = type == 1 ? sameNumber(t, body, "fragmentMin") && sameNumber(t, body, "fragmentMax")
                            : type == 2 ? sameNumber(t, body, "duration")
                            : type == 3 && t.has("aut") && body.has("userId")
                                    && t.getAsJsonObject("aut").get("id").getAsString().equals(body.get("userId").getAsString());
                    if (same) {
                        found.add(t);
                    }
                }
                return page(found, num(body, "startFrom", 0), num(body, "num", 20), "templateList");
            }
            case "/music/template/classify/list": {
                List<JsonObject> categories = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("musicCategories")) {
                    JsonObject category = e.getAsJsonObject().deepCopy();
                    category.remove("tracks");
                    categories.add(category);
                }
                return page(categories, 0, categories.size(), "classifyList");
            }
            case "/music/template/list": {
                JsonObject category = find("musicCategories", "classifyId", num(body, "classifyId", 0));
                List<JsonObject> tracks = new ArrayList<>();
                for (JsonElement id : category == null ? new JsonArray() : category.getAsJsonArray("tracks")) {
                    JsonObject track = find("musicTracks", "templateId", id.getAsLong()).deepCopy();
                    track.addProperty("templateUrl", baseUrl() + track.get("templateUrl").getAsString());
                    tracks.add(track);
                }
                return page(tracks, num(body, "startFrom", 0), num(body, "num", 20), "templateList");
            }
            case "/cut/story/template/smart/match": {
                // the one-tap build: the templates that take as many pictures as were sent
                int count = body.has("images") ? body.getAsJsonArray("images").size() : 0;
                JsonArray list = new JsonArray();
                for (JsonObject t : templates(null)) {
                    if (num(t, "fragmentMin", 0) <= count && count <= num(t, "fragmentMax", 0)) {
                        list.add(t);
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("desc", "");
                result.add("list", list);
                return result;
            }
            case "/athena/orders": {
                JsonObject slots = new JsonObject();
                for (JsonElement slot : body.has("slots") ? body.getAsJsonArray("slots") : new JsonArray()) {
                    JsonArray group = new JsonArray();
                    for (JsonElement e : catalogue.getAsJsonArray("adOrders")) {
                        JsonObject order = e.getAsJsonObject().deepCopy();
                        order.addProperty("expireAt", System.currentTimeMillis() + order.remove("ttlMs").getAsLong());
                        JsonArray report = new JsonArray();
                        report.add(baseUrl() + "athena/report?slot=" + slot.getAsString());
                        order.add("reportData", report);
                        group.add(order);
                    }
                    JsonArray groups = new JsonArray();
                    groups.add(group);
                    JsonObject response = new JsonObject();
                    response.add("orderGroups", groups);
                    slots.add(slot.getAsString(), response);
                }
                return slots;
            }
            case "/athena/report": {
                JsonObject result = new JsonObject();
                synchronized (this) {
                    result.addProperty("reports", ++reports);
                }
                return result;
            }
            default:
                return null;
        }
    }

    private static JsonElement none() {
        return com.google.gson.JsonNull.INSTANCE;
    }

    private static int num(JsonObject body, String name, int defaultValue) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsInt() : defaultValue;
    }

    /** A template's use count, 0 where the catalogue gives none. */
    private static long uses(JsonObject template) {
        return template.has("executeCount") ? template.get("executeCount").getAsLong() : 0L;
    }

    private static boolean sameNumber(JsonObject template, JsonObject body, String name) {
        return template.has(name) && body.has(name) && template.get(name).getAsLong() == body.get(name).getAsLong();
    }

    /** A word matches a template's name or one of its tags, in any case. */
    private static boolean matches(JsonObject template, String word) {
        if (template.get("name").getAsString().toLowerCase(Locale.ROOT).contains(word)) {
            return true;
        }
        if (template.has("tags")) {
            for (JsonElement tag : template.getAsJsonArray("tags")) {
                if (tag.getAsJsonObject().get("text").getAsString().toLowerCase(Locale.ROOT).contains(word)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The entries of a catalogue list, each with its first templateNum templates as its templateList. */
    private List<JsonObject> withTemplates(String list, int templateNum) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            List<JsonObject> templates = templates(entry.remove("templates").getAsJsonArray());
            entry.add("templateList", toArray(templates.subList(0, Math.min(templateNum, templates.size()))));
            entries.add(entry);
        }
        return entries;
    }

    private JsonObject find(String list, String idName, long id) {
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(idName).getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The catalogue's templates with the given ids, in that order; all of them for null. */
    private List<JsonObject> templates(JsonArray ids) {
        List<JsonObject> result = new ArrayList<>();
        if (ids == null) {
            for (JsonElement e : catalogue.getAsJsonArray("templates")) {
                result.add(e.getAsJsonObject());
            }
            return result;
        }
        for (JsonElement id : ids) {
            JsonObject template = find("templates", "id", id.getAsLong());
            if (template != null) {
                result.add(template);
            }
        }
        return result;
    }

    /** A topic as the app reads it: its templates' count and uses, and its first templateNum templates. */
    private JsonObject subject(JsonObject source, int templateNum) {
        JsonObject subject = source.deepCopy();
        List<JsonObject> templates = templates(subject.remove("templates").getAsJsonArray());
        long uses = 0;
        for (JsonObject t : templates) {
            uses += uses(t);
        }
        boolean followed = followedSubjects.contains(subject.get("id").getAsLong());
        subject.addProperty("isSubscribe", followed ? 1 : 0);
        if (subject.has("numberOfSubscribers") && followed) {
            subject.addProperty("numberOfSubscribers", subject.get("numberOfSubscribers").getAsLong() + 1);
        }
        subject.addProperty("templateCount", templates.size());
        subject.addProperty("executeCount", uses);
        subject.add("templateList", toArray(templates.subList(0, Math.min(templateNum, templates.size()))));
        return subject;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** One page of items from startFrom (num below 0: all the rest): total, nextFrom, isEnd (1 at the end) and the items under listName. */
    private static JsonObject page(List<JsonObject> items, int startFrom, int num, String listName) {
        int from = Math.max(0, Math.min(startFrom, items.size()));
        int to = num < 0 ? items.size() : Math.min(items.size(), from + num);
        JsonObject page = new JsonObject();
        page.addProperty("total", items.size());
        page.addProperty("nextFrom", to);
        page.addProperty("isEnd", to >= items.size() ? 1 : 0);
        page.add(listName, toArray(items.subList(from, to)));
        return page;
    }
}
