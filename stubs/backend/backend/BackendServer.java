package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend API (Network/Service_data), which can't be had here. It serves
 * the calls the app makes on the loopback address, each answer computed from backend.json beside
 * it and from what it was sent: login, the centre's QR codes, the staff status, uploaded
 * collections (kept, and read back by staff and day) and e-mail reports (kept and printed; no mail
 * is sent).
 */
public class BackendServer {
    /** The users, centres and app version; a test may change them. */
    public final JsonObject data;
    /** The records received by hcc/add-hcc-collection. */
    public final List<JsonObject> collections = Collections.synchronizedList(new ArrayList<>());
    /** The reports received by hcc/sendmailhc. */
    public final List<JsonObject> emails = Collections.synchronizedList(new ArrayList<>());

    private final Gson gson = new Gson();
    private final HttpServer server;

    /** Starts on 127.0.0.1 at the given port; 0 picks a free one. */
    public BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("backend.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement answer;
        int status = 200;
        if (path.length == 3 && path[0].equals("hcc") && path[1].equals("staff") && path[2].equals("login")) {
            answer = login(form(body));
        } else if (path.length == 3 && path[0].equals("hcc") && path[2].equals("qr-by-hcc")) {
            answer = qrCodes(path[1]);
        } else if (path.length == 4 && path[1].equals("staff") && path[3].equals("status")) {
            JsonObject user = find("users", "id", path[2]);
            answer = message("status", user == null ? "0" : user.get("status").getAsString());
        } else if (path.length == 2 && path[1].equals("add-hcc-collection")) {
            for (JsonElement record : gson.fromJson(body, JsonObject.class).getAsJsonArray("arrayListupload")) {
                collections.add(record.getAsJsonObject());
            }
            answer = message("message", "success");
        } else if (path.length == 2 && path[1].equals("get-hcc-collection")) {
            answer = uploaded(form(body));
        } else if (path.length == 2 && path[1].equals("sendmailhc")) {
            JsonObject report = gson.fromJson(body, JsonObject.class);
            emails.add(report);
            System.out.println("E-mail report: " + report);
            answer = message("message", "success");
        } else {
            answer = message("message", "not found");
            status = 404;
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject login(Map<String, String> form) {
        JsonObject user = find("users", "username", form.get("username"));
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
            return message("message", "Invalid username or password");
        }
        JsonObject centre = find("centres", "hcc_id", user.get("hcc_id").getAsString());
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"id", "username", "name", "hcc_id"}) {
            answer.add(key, user.get(key));
        }
        for (String key : new String[]{"hcc_code", "hcc_username", "hcc_name", "hcc_email", "hcc_address", "healthcare_unique"}) {
            answer.add(key, centre.get(key));
        }
        answer.add("version", data.get("version"));
        JsonObject result = message("message", "success");
        result.add("user", answer);
        return result;
    }

    private JsonArray qrCodes(String hccId) {
        JsonArray list = new JsonArray();
        JsonObject centre = find("centres", "hcc_id", hccId);
        if (centre != null) {
            for (JsonElement element : centre.getAsJsonArray("qr_codes")) {
                JsonObject qr = element.getAsJsonObject().deepCopy();
                qr.addProperty("hcc_id", centre.get("hcc_id").getAsInt());
                qr.add("hcc_name", centre.get("hcc_name"));
                qr.add("hcc_code", centre.get("hcc_code"));
                list.add(qr);
            }
        }
        return list;
    }

    private JsonArray uploaded(Map<String, String> form) {
        JsonArray list = new JsonArray();
        synchronized (collections) {
            for (JsonObject record : collections) {
                if (text(record, "staff_id").equals(form.get("staff_id"))
                        && text(record, "selftime").startsWith(form.get("selftime") + " ")) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"qr_uniquecode", "color_code", "selftime", "lat", "lng", "qty"}) {
                        item.add(key, record.get(key));
                    }
                    list.add(item);
                }
            }
        }
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(table)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject message(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                form.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        return form;
    }
}
