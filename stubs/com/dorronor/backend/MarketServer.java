/*
 * Stand-in for the app's backend: POST client/waimai/market/index {"page","lng","lat","keyword"}
 * gets {"error":"0","data":{"items":[...]}}, the markets of stubs/markets.csv holding the keyword,
 * nearest first, PAGE_SIZE a page (1 is the first); a body it can't read gets error "1".
 */
package com.dorronor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Runs an in-process HttpServer that ranks rows by squared degree distance, scaling longitude by
 * cos(lat) so both axes count alike; page 0 or below makes skip() throw, and that, a missing field
 * or an empty body all become error "1", still sent with status 200.
 */
public class MarketServer {
    public static final int PAGE_SIZE = 4;
    private final HttpServer server;

    // Listens on loopback at the port, or at a free one for port 0.
    public MarketServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/client/waimai/market/index", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        try {
            JsonObject body = new Gson().fromJson(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            int page = body.get("page").getAsInt();
            double lat = body.get("lat").getAsDouble();
            double lng = body.get("lng").getAsDouble();
            String keyword = body.get("keyword").getAsString();
            double lngScale = Math.cos(Math.toRadians(lat));
            List<Map<String, String>> items = Files.readAllLines(Paths.get("stubs/markets.csv"), StandardCharsets.UTF_8)
                    .stream().filter(line -> !line.startsWith("#")).map(line -> line.split(",", -1))
                    .filter(cells -> cells[0].contains(keyword))
                    .sorted(Comparator.comparingDouble(cells -> Math.pow(Double.parseDouble(cells[2]) - lat, 2)
                            + Math.pow((Double.parseDouble(cells[3]) - lng) * lngScale, 2)))
                    .skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE)
                    .map(cells -> Map.of("name", cells[0], "address", cells[1], "link", cells[4]))
                    .collect(Collectors.toList());
            reply = Map.of("error", "0", "data", Map.of("items", items));
        } catch (RuntimeException e) {
            reply = Map.of("error", "1");
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
