package localserver;

import android.app.ActivityThread;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for every outside HTTP party of the game, on one loopback com.sun.net.httpserver with its
 * state in memory:
 * <ul>
 * <li>/bi: the BI record endpoint. Ad records get "ok", a session gets its own id back, a user check
 * gets USER_EXIST.</li>
 * <li>/ev: the BI event endpoint, "ok".</li>
 * <li>/finddiff: the game server, dispatching on finddiff_api (adduser, getleaderboard, setscore,
 * rename, getevent) or on tz (the server's date, yyyyMMdd, at that UTC offset, when it is a day
 * not yet answered for that offset; else 0, no change). Its events hold one challenge, "garden",
 * ending four weeks after the server starts; getevent sends it to an app with an older
 * event_version.</li>
 * <li>/pixel/pics/: the picture CDN and the theme art hosts. Level pictures and packs are built from
 * the levels in the app's assets/home.txt: a plain base picture and an overlay with a solid shape at
 * each difference rectangle. A challenge picture (theme_n, not in home.txt) gets the same from five
 * rectangles, and its zip also holds them as theme_n.txt. Any other picture is a plain solid one.</li>
 * </ul>
 * start() points the app at it: the JVM proxy setting for the program's http:// hosts, and the
 * doodle_bi.record_url and doodle_bi.event_url settings for the BI (its URLs are https). The port is
 * the setting localserver.port, or a free one, kept for a later start. Start it before the
 * application is created (the BI reads its settings then); the context, which may be given later or
 * never, is where home.txt is read, else the running application.
 */
public final class LocalServer {
    public static LocalServer instance;

    private Context context;
    private HttpServer server;
    private final Gson gson = new Gson();
    public final List<JsonObject> adRequests = new CopyOnWriteArrayList<>();
    public final List<JsonObject> sessions = new CopyOnWriteArrayList<>();
    public final List<JsonObject> userChecks = new CopyOnWriteArrayList<>();
    public final List<JsonObject> eventBatches = new CopyOnWriteArrayList<>();
    /** Players by uid: name, score, country. A few are there from the start to rank against. */
    public final Map<String, JsonObject> players = new LinkedHashMap<>();
    /** The day last answered to a time sync, by UTC offset. */
    private final Map<Integer, String> syncedDays = new LinkedHashMap<>();
    /** The events' version, and their one challenge in the shape the app imports. */
    private static final int EVENT_VERSION = 1;
    private final JsonObject challenge = new JsonObject();

    private LocalServer(Context context) {
        this.context = context;
        String[] names = {"Anna", "Bruno", "Chen", "Dara", "Emil"};
        for (int i = 0; i < names.length; i++) {
            addPlayer(names[i], 9000 - 1500 * i, String.valueOf(i + 1));
        }
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 28);
        challenge.addProperty("name", "garden");
        challenge.addProperty("num", 3);
        challenge.addProperty("endTime", new SimpleDateFormat("yyyyMMdd").format(end.getTime()));
        challenge.add("labelList", gson.toJsonTree(new String[]{"Flowers", "Birds", "Ponds"}));
        String[][] colours = {{"circleColor", "#ffffff", "#1445a1"}, {"smallCircleColor", "#1445a1", "#ffffff"},
                {"numColor", "#1445a1", "#ffffff"}, {"textColor", "#ffffff", "#1445a1"}};
        for (String[] colour : colours) {
            challenge.addProperty(colour[0] + "Light", colour[1]);
            challenge.addProperty(colour[0], colour[2]);
        }
    }

    public static synchronized LocalServer start(Context context) throws IOException {
        if (instance == null) {
            instance = new LocalServer(context);
        }
        if (context != null) {
            instance.context = context;
        }
        if (instance.server == null) {
            instance.listen();
        }
        return instance;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void listen() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            server = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("localserver.port", 0)), 0);
        } catch (java.net.BindException e) {
            // Another class loader of this JVM (a test sandbox) holds that port: take a free one.
            server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        }
        server.createContext("/bi", this::handleRecord);
        server.createContext("/ev", this::handleEvents);
        server.createContext("/finddiff", this::handleGame);
        server.createContext("/pixel/pics/", this::handlePicture);
        server.start();
        String port = String.valueOf(server.getAddress().getPort());
        String base = "http://" + loopback.getHostAddress() + ":" + port;
        System.setProperty("localserver.port", port);
        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", port);
        System.setProperty("doodle_bi.record_url", base + "/bi");
        System.setProperty("doodle_bi.event_url", base + "/ev");
    }

    private void handleRecord(HttpExchange exchange) throws IOException {
        JsonObject body = readJson(exchange);
        String event = body.has("doodle_event") ? body.get("doodle_event").getAsString() : "";
        switch (event) {
            case "record_session":
                sessions.add(body);
                reply(exchange, 200, "\"" + body.getAsJsonObject("session").get("session_id").getAsString() + "\"");
                return;
            case "check_user":
                userChecks.add(body);
                reply(exchange, 200, "USER_EXIST");
                return;
            case "record_ad":
                adRequests.add(body);
                reply(exchange, 200, "ok");
                return;
            default:
                reply(exchange, 400, "unknown record");
        }
    }

    private void handleEvents(HttpExchange exchange) throws IOException {
        eventBatches.add(readJson(exchange));
        reply(exchange, 200, "ok");
    }

    private synchronized void handleGame(HttpExchange exchange) throws IOException {
        JsonObject body = readJson(exchange);
        if (body.has("tz")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setTimeZone(TimeZone.getTimeZone("GMT" + String.format("%+d", body.get("tz").getAsInt())));
            String today = format.format(new Date());
            reply(exchange, 200, today.equals(syncedDays.put(body.get("tz").getAsInt(), today)) ? "0" : today);
            return;
        }
        String api = body.has("finddiff_api") ? body.get("finddiff_api").getAsString() : "";
        JsonObject player = body.has("userid") ? players.get(body.get("userid").getAsString()) : null;
        switch (api) {
            case "adduser": {
                String uid = addPlayer("player", 0, body.get("country").getAsString());
                JsonObject created = new JsonObject();
                created.addProperty("userid", uid);
                created.addProperty("username", "player");
                reply(exchange, 200, created.toString());
                return;
            }
            case "getleaderboard":
                if (player == null) {
                    break;
                }
                reply(exchange, 200, leaderBoard(player).toString());
                return;
            case "setscore":
                if (player == null) {
                    break;
                }
                player.addProperty("score", body.get("score").getAsInt());
                reply(exchange, 200, "ok");
                return;
            case "rename":
                if (player == null) {
                    break;
                }
                player.addProperty("name", body.get("username").getAsString());
                reply(exchange, 200, "ok");
                return;
            case "getevent": {
                JsonObject events = new JsonObject();
                JsonArray themes = new JsonArray();
                if (body.get("event_version").getAsInt() < EVENT_VERSION) {
                    themes.add(challenge);
                }
                events.addProperty("event_version", EVENT_VERSION);
                events.add("themes", themes);
                reply(exchange, 200, events.toString());
                return;
            }
            default:
        }
        reply(exchange, 400, "bad request");
    }

    private String addPlayer(String name, int score, String country) {
        String uid = "u" + (players.size() + 1);
        JsonObject player = new JsonObject();
        player.addProperty("name", name);
        player.addProperty("score", score);
        player.addProperty("country", country);
        players.put(uid, player);
        return uid;
    }

    /** The top 100 by score, ranked from 1, and the asking player's own entry. */
    private JsonObject leaderBoard(JsonObject own) {
        List<JsonObject> ranked = new ArrayList<>(players.values());
        ranked.sort((a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt());
        JsonArray rankList = new JsonArray();
        JsonObject ownRank = null;
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject entry = ranked.get(i).deepCopy();
            entry.addProperty("index", i + 1);
            if (i < 100) {
                rankList.add(entry);
            }
            if (ranked.get(i) == own) {
                ownRank = entry;
            }
        }
        JsonObject board = new JsonObject();
        board.add("rankList", rankList);
        board.add("ownRank", ownRank);
        return board;
    }

    private void handlePicture(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring("/pixel/pics/".length());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (file.endsWith(".zip")) {
            String name = file.substring(0, file.length() - 4);
            ZipOutputStream zip = new ZipOutputStream(out);
            JsonObject challengeLevel = name.startsWith("p_") || findLevel(name) != null ? null : challengeLevel(name);
            if (challengeLevel != null) {
                zip.putNextEntry(new ZipEntry(name + ".jpg"));
                ImageIO.write(levelPicture(challengeLevel, false), "jpg", zip);
                zip.putNextEntry(new ZipEntry(name + "_1.png"));
                ImageIO.write(levelPicture(challengeLevel, true), "png", zip);
                zip.putNextEntry(new ZipEntry(name + ".txt"));
                zip.write(challengeLevel.get("rectList").toString().getBytes(StandardCharsets.UTF_8));
            }
            for (JsonElement element : levels()) {
                JsonObject level = element.getAsJsonObject();
                int index = level.has("index") ? level.get("index").getAsInt() : 0;
                int type = level.has("type") ? level.get("type").getAsInt() : 0;
                boolean inPack = name.startsWith("p_") && type == 0
                        && index >= Integer.parseInt(name.substring(2)) && index < Integer.parseInt(name.substring(2)) + 50;
                if (inPack || level.get("name").getAsString().equals(name)) {
                    zip.putNextEntry(new ZipEntry(level.get("name").getAsString() + ".jpg"));
                    ImageIO.write(levelPicture(level, false), "jpg", zip);
                    zip.putNextEntry(new ZipEntry(level.get("name").getAsString() + "_1.png"));
                    ImageIO.write(levelPicture(level, true), "png", zip);
                }
            }
            zip.close();
        } else {
            String name = file.replaceAll("(_1\\.png|\\.jpg)$", "");
            JsonObject found = findLevel(name);
            if (found == null) {
                found = challengeLevel(name);
            }
            BufferedImage picture;
            if (found != null) {
                picture = levelPicture(found, file.endsWith("_1.png"));
            } else {
                picture = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = picture.createGraphics();
                g.setColor(new Color(0x7E57C2));
                g.fillRect(0, 0, 300, 200);
                g.dispose();
            }
            ImageIO.write(picture, file.endsWith(".png") ? "png" : "jpg", out);
        }
        exchange.sendResponseHeaders(200, out.size());
        OutputStream body = exchange.getResponseBody();
        out.writeTo(body);
        body.close();
    }

    /**
     * The base picture is plain light blue; the overlay is transparent with a solid orange ellipse in
     * each rectangle. Both are large enough to hold every rectangle.
     */
    private static BufferedImage levelPicture(JsonObject level, boolean overlay) {
        JsonArray rects = level.has("rectList") ? level.getAsJsonArray("rectList") : new JsonArray();
        int width = 600;
        int height = 480;
        for (JsonElement rect : rects) {
            width = Math.max(width, rect.getAsJsonObject().get("right").getAsInt() + 20);
            height = Math.max(height, rect.getAsJsonObject().get("bottom").getAsInt() + 20);
        }
        BufferedImage picture = new BufferedImage(width, height, overlay ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        if (overlay) {
            g.setColor(new Color(0xF57C00));
            for (JsonElement element : rects) {
                JsonObject rect = element.getAsJsonObject();
                int left = rect.get("left").getAsInt();
                int top = rect.get("top").getAsInt();
                g.fillOval(left, top, rect.get("right").getAsInt() - left, rect.get("bottom").getAsInt() - top);
            }
        } else {
            g.setColor(new Color(0xB3E5FC));
            g.fillRect(0, 0, width, height);
        }
        g.dispose();
        return picture;
    }

    private JsonObject findLevel(String name) throws IOException {
        for (JsonElement element : levels()) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A challenge picture, theme_n: five differences in a row from top left to bottom right; null for other names. */
    private static JsonObject challengeLevel(String name) {
        if (!name.matches("[a-z]+_\\d+")) {
            return null;
        }
        JsonArray rects = new JsonArray();
        for (int i = 0; i < 5; i++) {
            JsonObject rect = new JsonObject();
            rect.addProperty("left", 100 + 180 * i);
            rect.addProperty("top", 120 + 110 * i);
            rect.addProperty("right", 220 + 180 * i);
            rect.addProperty("bottom", 220 + 110 * i);
            rects.add(rect);
        }
        JsonObject level = new JsonObject();
        level.addProperty("name", name);
        level.add("rectList", rects);
        return level;
    }

    private JsonArray levels() throws IOException {
        Context app = context != null ? context : ActivityThread.currentApplication();
        try (InputStream in = app.getAssets().open("home.txt")) {
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonArray.class);
        }
    }

    private JsonObject readJson(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject body = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            return body == null ? new JsonObject() : body;
        }
    }

    private static void reply(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream body = exchange.getResponseBody();
        body.write(bytes);
        body.close();
    }
}
