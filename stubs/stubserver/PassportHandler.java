// Stand-in for the sign-in service behind the sign-in SDK's RPC calls: a plain backend that answers the
// page refresh from the request's login type.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

public final class PassportHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/refresh")) {
            StubServer.reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> form = StubServer.readForm(exchange);
        String type = form.get("login_type");
        if (type == null || !type.matches("-?\\d+")) {
            StubServer.replyJson(exchange, "{\"errno\":40001,\"errmsg\":\"bad login_type\"}");
        } else {
            StubServer.replyJson(exchange, "{\"errno\":0,\"actions\":[\"show_login_" + type + "\"]}");
        }
    }
}
