// Stand-in for the map server behind MapApiService: answers a reverse geocode (POST .../reversegeo, form lat and
// lng) with the nearest of the named places it holds; 400 where the coordinates are missing or out of range.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapApiServer implements HttpHandler {

    private static final Object[][] PLACES = {
            {"Beijing Railway Station", "13 Maojiawan Hutong, Dongcheng, Beijing", 39.9029, 116.4271},
            {"Shanghai Hongqiao Railway Station", "Shenhong Road, Minhang, Shanghai", 31.1945, 121.3205},
            {"Guangzhou South Railway Station", "Shibi Street, Panyu, Guangzhou", 22.9886, 113.2690},
            {"Chengdu East Railway Station", "Qionghua Road, Chenghua, Chengdu", 30.6296, 104.1405},
    };

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/reversegeo")) {
            StubServer.reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> form = StubServer.readForm(exchange);
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(form.get("lat"));
            lng = Double.parseDouble(form.get("lng"));
        } catch (RuntimeException e) {
            lat = lng = Double.NaN;
        }
        if (!(Math.abs(lat) <= 90 && Math.abs(lng) <= 180)) {
            StubServer.reply(exchange, 400, "text/plain", "bad coordinates".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object[] nearest = null;
        double best = Double.MAX_VALUE;
        for (Object[] place : PLACES) {
            double dLat = Math.toRadians((Double) place[2] - lat);
            double dLng = Math.toRadians((Double) place[3] - lng) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("name", nearest[0]);
        result.put("address", nearest[1]);
        result.put("lat", nearest[2]);
        result.put("lng", nearest[3]);
        StubServer.replyJson(exchange, new Gson().toJson(result));
    }
}
