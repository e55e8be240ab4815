// Stand-in for the driver app's remote config server: answers a config request with the request's own fields as the
// config, or errno 1 when it names no app_id.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigBackend implements HttpHandler {

    /** Requests answered so far. */
    public final AtomicInteger requests = new AtomicInteger();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        Map<String, String> form = StubServer.readForm(exchange);
        JsonObject reply = new JsonObject();
        String appId = form.get("app_id");
        if (appId == null || appId.isEmpty()) {
            reply.addProperty("errno", 1);
            reply.addProperty("errmsg", "app_id missing");
        } else {
            JsonObject data = new JsonObject();
            form.forEach(data::addProperty);
            reply.addProperty("errno", 0);
            reply.addProperty("errmsg", "ok");
            reply.add("data", data);
        }
        StubServer.replyJson(exchange, reply.toString());
    }
}
