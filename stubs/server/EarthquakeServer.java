// Stand-in for the app's earthquake server (not in the repo): the JDK's HTTPS server on 127.0.0.1 answering
// GET /earthquakes?timestamp=S and GET /earthquakes-stat from the events it holds (data file, POST /earthquakes).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class EarthquakeServer {
    /** The keys of /earthquakes-stat: the least magnitude an event needs to be counted. */
    static final int[] MAGNITUDES = {1, 6};
    static final String PASSWORD = "stand-in";
    public static final String DATA = "stubs/server/earthquakes.json";

    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    private final File keyStore;
    private final HttpsServer http;

    public EarthquakeServer(int port) throws Exception {
        keyStore = keyStore();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/earthquakes", this::earthquakes);
        http.createContext("/earthquakes-stat", this::stats);
        http.start();
    }

    /** A self-signed certificate for 127.0.0.1, made once by the JDK's keytool. */
    private static File keyStore() throws IOException, InterruptedException {
        File file = new File("target", "earthquake-server.p12").getAbsoluteFile();
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "earthquake-server", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .inheritIO().start();
            if (process.waitFor() != 0) throw new IOException("keytool failed for " + file);
        }
        return file;
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app in this process at this server: its base URL, and its certificate as trusted. */
    public EarthquakeServer useFromThisProcess() {
        System.setProperty("earthquakes.base.url", baseUrl());
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    /** Adds events (a JSON array as the app reads them); an event with a known id replaces the one held. */
    public synchronized void add(String json) {
        for (JsonElement event : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject object = event.getAsJsonObject();
            events.put(object.get("id").getAsString(), object);
        }
    }

    public void stop() {
        http.stop(0);
    }

    private static long updated(JsonObject event) {
        return LocalDateTime.parse(event.get("updateAt").getAsString()).toEpochSecond(ZoneOffset.UTC);
    }

    /** GET: the events updated after timestamp (epoch seconds), newest first. POST: adds the events sent. */
    private void earthquakes(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestURI().getPath().equals("/earthquakes")) {
                answer(exchange, 404, "not found");
            } else if (exchange.getRequestMethod().equals("POST")) {
                add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer(exchange, 204, null);
            } else {
                long timestamp = 0;
                String query = exchange.getRequestURI().getQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("timestamp=")) timestamp = Long.parseLong(pair.substring(10));
                }
                List<JsonObject> newer = new ArrayList<>();
                synchronized (this) {
                    for (JsonObject event : events.values()) {
                        if (updated(event) > timestamp) newer.add(event);
                    }
                }
                newer.sort(Comparator.comparingLong(EarthquakeServer::updated).reversed());
                answer(exchange, 200, new Gson().toJson(newer));
            }
        } catch (NumberFormatException e) {
            answer(exchange, 400, e.toString());
        } catch (RuntimeException e) {
            answer(exchange, 500, e.toString());
        }
    }

    /** For each magnitude key, the count of events at or above it per month of their origin time. */
    private void stats(HttpExchange exchange) throws IOException {
        try {
            JsonObject stats = new JsonObject();
            for (int magnitude : MAGNITUDES) {
                TreeMap<String, Integer> months = new TreeMap<>();
                synchronized (this) {
                    for (JsonObject event : events.values()) {
                        JsonElement mag = event.get("mag");
                        if (mag == null || mag.isJsonNull() || mag.getAsDouble() < magnitude) continue;
                        String month = LocalDateTime.parse(event.get("originTime").getAsString()).toLocalDate()
                                .withDayOfMonth(1).toString();
                        months.merge(month, 1, Integer::sum);
                    }
                }
                JsonArray entries = new JsonArray();
                for (Map.Entry<String, Integer> month : months.entrySet()) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("count", month.getValue());
                    entry.addProperty("date", month.getKey());
                    entries.add(entry);
                }
                stats.add(String.valueOf(magnitude), entries);
            }
            answer(exchange, 200, stats.toString());
        } catch (RuntimeException e) {
            answer(exchange, 500, e.toString());
        }
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Moves the events by the whole days the newest update lies back, so that it lies less than a day back; their
     *  ages apart stay as written. */
    static String recent(String json) {
        JsonArray events = JsonParser.parseString(json).getAsJsonArray();
        long newest = Long.MIN_VALUE;
        for (JsonElement event : events) newest = Math.max(newest, updated(event.getAsJsonObject()));
        long days = ChronoUnit.DAYS.between(LocalDateTime.ofEpochSecond(newest, 0, ZoneOffset.UTC), LocalDateTime.now(ZoneOffset.UTC));
        for (JsonElement event : events) {
            for (String time : new String[]{"originTime", "createAt", "updateAt"}) {
                JsonElement value = event.getAsJsonObject().get(time);
                if (value != null && !value.isJsonNull()) event.getAsJsonObject().addProperty(time,
                        LocalDateTime.parse(value.getAsString()).plusDays(days).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            }
        }
        return events.toString();
    }

    /** Starts a server on port (0: a free one) with the events of a data file, moved to recent dates (recent). */
    public static EarthquakeServer start(int port, String data) throws Exception {
        EarthquakeServer server = new EarthquakeServer(port);
        server.add(recent(new String(Files.readAllBytes(new File(data).toPath()), StandardCharsets.UTF_8)));
        System.out.println("earthquake server at " + server.baseUrl() + " with " + server.events.size()
                + " events; its certificate: " + server.keyStore);
        return server;
    }

    /** Arguments: [port] [data file], by default a free port and stubs/server/earthquakes.json. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : DATA);
    }
}
