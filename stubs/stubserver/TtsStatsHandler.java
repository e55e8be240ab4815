// Stand-in for the text-to-speech statistics server: keeps the records it is sent.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Takes the form field "record", a JSON array of day entries each with its "date" and "pv", keeps
 * the entries and answers {"err_no":"0"}; anything else gets err_no "1" and is not kept.
 */
public final class TtsStatsHandler implements HttpHandler {

    public final List<JsonElement> records = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String record = StubServer.readForm(exchange).get("record");
        try {
            List<JsonElement> days = JsonParser.parseString(record).getAsJsonArray().asList();
            for (JsonElement day : days) {
                day.getAsJsonObject().get("date").getAsString();
                day.getAsJsonObject().get("pv").getAsInt();
            }
            records.addAll(days);
            StubServer.replyJson(exchange, "{\"err_no\":\"0\"}");
        } catch (RuntimeException e) {
            StubServer.replyJson(exchange, "{\"err_no\":\"1\",\"err_msg\":\"bad record\"}");
        }
    }
}
