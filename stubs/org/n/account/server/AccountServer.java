package org.n.account.server;

import android.content.Context;
import android.content.res.AssetManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import renvolix.AppHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the account server (a sign-in service, not rebuilt): a small HTTP server on this machine that the
 * app's own account requests reach through the host setting, the "host" of the a_global.prop that the app reads from
 * its assets. It answers offline from what it was sent, in the form that the app's
 * resolvers read ({"error_code", "error_msg", "data"}): a registration by email and password, or a code request
 * for a mobile number with its nation code, makes a six-digit code from the name, which it prints (the mail or
 * text message that would carry it); the code registers the account; an email login checks the password; the profile of the
 * account that a device (newClientId) signed in with is read, updated and given photos; logout forgets the device.
 */
public final class AccountServer {
    /** Common parameters of every account request, which are not profile fields. */
    private static final List<String> COMMON = Arrays.asList("app_id", "client_type", "newClientId", "isEmulator", "m", "userAllowed", "p", "cr", "key_need", "account_type");

    private static AccountServer running;
    private final HttpServer server;
    public final String host;
    /** Email or "+nation mobile" to {password, supa_no}. */
    private final Map<String, String[]> users = new HashMap<>();
    /** Pending code to {name, password}. */
    private final Map<String, String[]> pending = new HashMap<>();
    private final Map<String, JSONObject> profiles = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    public volatile String lastCode;

    private AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server, or empties the one that this process already runs (whose address the app may keep from an
     * earlier start), and points the app's account host setting at it: the "host" of a_global.prop, which the app
     * reads from its assets, goes into an asset package that is added to the app's assets.
     */
    public static synchronized AccountServer start(Context context) throws Exception {
        if (running == null) {
            running = new AccountServer();
        }
        synchronized (running) {
            running.users.clear();
            running.pending.clear();
            running.profiles.clear();
            running.devices.clear();
            running.pictures.clear();
            running.lastCode = null;
        }
        File setting = new File(context.getCacheDir(), "account-server.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(setting))) {
            out.putNextEntry(new ZipEntry("assets/a_global.prop"));
            out.write(("host=" + running.host + "\n").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // The app reads that asset through this context, through the application that its cloud SDK entry keeps
        // from the process's first start (a later Application of the same process, as in tests, does not replace
        // it) and, with the cloud props service installed, through ExperimentConfig from the context that AppHolder
        // keeps, which keeps each file that it read or found missing for the process: read it afresh.
        java.lang.reflect.Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
        Context[] readers = {context, AppHolder.identifier != null ? AppHolder.identifier.application : null, AppHolder.holder.context};
        for (Context reader : readers) {
            if (reader != null) {
                addAssetPath.invoke(reader.getAssets(), setting.getPath());
            }
        }
        renvolix.ExperimentConfig.propertiesCache.remove("a_global.prop");
        renvolix.ExperimentConfig.missingProps.remove("a_global.prop");
        return running;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] answer;
        String type = "application/json; charset=utf-8";
        try {
            synchronized (this) {
                if (path.startsWith("/pic/") && pictures.containsKey(path)) {
                    answer = pictures.get(path);
                    type = "image/jpeg";
                } else {
                    answer = answer(path, exchange.getRequestHeaders().getFirst("Content-Type"), body).toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (JSONException e) {
            answer = ("{\"error_code\":-1,\"error_msg\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("account server: " + exchange.getRequestMethod() + " " + path + " -> " + (type.startsWith("image") ? answer.length + " bytes" : new String(answer, StandardCharsets.UTF_8)));
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JSONObject answer(String path, String contentType, byte[] body) throws JSONException {
        Map<String, String> params = contentType != null && contentType.startsWith("multipart/") ? multipart(body) : form(body);
        String device = params.containsKey("newClientId") ? params.get("newClientId") : "";
        String account = devices.get(device);
        switch (path) {
            case "/":
                if (params.containsKey("code")) {
                    String[] waiting = pending.remove(params.get("code"));
                    if (waiting == null) {
                        return error(20002, "code is wrong");
                    }
                    String supaNo = String.valueOf(100000 + users.size() + 1);
                    users.put(waiting[0], new String[]{waiting[1], supaNo});
                    JSONObject profile = new JSONObject().put("supa_no", supaNo).put("nickname", waiting[0]);
                    profile.put(waiting[0].startsWith("+") ? "mobile" : "email", waiting[0]);
                    profiles.put(supaNo, profile);
                    devices.put(device, supaNo);
                    return ok(account(supaNo, 1));
                }
                String name = params.containsKey("mobile") ? "+" + params.get("nationcode") + " " + params.get("mobile") : params.get("email");
                if (name == null) {
                    return error(40001, "no account named");
                }
                if (users.containsKey(name)) {
                    return error(40004, "already registered");
                }
                lastCode = String.format("%06d", Math.floorMod((name + pending.size()).hashCode(), 1000000));
                pending.put(lastCode, new String[]{name, params.get("password")});
                System.out.println("account server: the code for " + name + " is " + lastCode);
                return ok(new JSONObject());
            case "/user/login":
                String[] user = users.get(params.get("email"));
                if (user == null || !user[0].equals(params.get("password"))) {
                    return error(40001, "email or password is incorrect");
                }
                devices.put(device, user[1]);
                return ok(account(user[1], 0));
            case "/user/getinfo":
                return account == null ? error(40603, "not signed in") : ok(profiles.get(account));
            case "/user/updateinfo":
                if (account == null) {
                    return error(40603, "not signed in");
                }
                for (Map.Entry<String, String> field : params.entrySet()) {
                    if (!COMMON.contains(field.getKey())) {
                        profiles.get(account).put(field.getKey(), field.getValue());
                    }
                }
                return ok(new JSONObject());
            case "/user/pic":
                if (account == null || !params.containsKey("pic")) {
                    return error(40603, "not signed in");
                }
                String picture = "/pic/" + account + "-" + params.get("pic_type") + "-" + pictures.size() + ".jpg";
                pictures.put(picture, params.get("pic").getBytes(StandardCharsets.ISO_8859_1));
                String url = host + picture.substring(1);
                profiles.get(account).put("hpic".equals(params.get("pic_type")) ? "upic" : "bg_pic", url);
                return ok(new JSONObject().put("upic", url).put("opic", url));
            case "/user/logout":
                devices.remove(device);
                return ok(new JSONObject());
            default:
                return error(404, "no such request");
        }
    }

    private JSONObject account(String supaNo, int newUser) throws JSONException {
        JSONObject profile = profiles.get(supaNo);
        return new JSONObject().put("supa_no", supaNo).put("uid", supaNo).put("nickname", profile.optString("nickname"))
                .put("email", profile.optString("email")).put("upic", profile.optString("upic")).put("new_user", newUser);
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("error_code", 0).put("data", data);
    }

    private static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("error_code", code).put("error_msg", message);
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The parts of a multipart form: each part's name to its content (bytes as ISO-8859-1 text). */
    private static Map<String, String> multipart(byte[] body) {
        Map<String, String> params = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = text.substring(0, text.indexOf("\r\n"));
        for (String part : text.split(Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (name.find() && start >= 0 && part.length() >= start + 6) {
                params.put(name.group(1), part.substring(start + 4, part.length() - 2));
            }
        }
        return params;
    }
}
