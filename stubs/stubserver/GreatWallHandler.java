// Stand-in for the risk-check server: answers /init and /sync from the form it is sent. /init answers the
// component code in "initCode" (0 by default), or the pending code once per component id when "retryOnce"
// is set; /sync fails with HTTP 500 when "failSync" is set.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GreatWallHandler implements HttpHandler {

    private static final int PENDING = 1;
    private final Set<String> retried = ConcurrentHashMap.newKeySet();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = StubServer.readForm(exchange);
        if (exchange.getRequestURI().getPath().endsWith("/sync")) {
            if (form.containsKey("failSync") || !form.containsKey("result")) {
                StubServer.reply(exchange, 500, "text/plain", new byte[0]);
            } else {
                StubServer.replyJson(exchange, "{\"code\":0}");
            }
            return;
        }
        int code = Integer.parseInt(form.getOrDefault("initCode", "0"));
        if (form.containsKey("retryOnce") && retried.add(form.get("compId") + "/" + form.get("id"))) {
            code = PENDING;
        }
        StubServer.replyJson(exchange, "{\"code\":0,\"data\":{\"code\":" + code + "}}");
    }
}
