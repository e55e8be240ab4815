// Stand-in for the payment backend behind the sign status (/querySignStatus) and help-sign (/helpSign) queries
// (billing): every channel is unsigned (errNo NOT_SIGNED) unless a test's own call to answer says otherwise.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SignBackend implements HttpHandler {

    public static final int NOT_SIGNED = 1;

    private static final Map<String, Object[]> ANSWERS = new ConcurrentHashMap<>();

    /** From now on, the query ("querySignStatus" or "helpSign") for the channel answers errNo and msg. */
    public static void answer(String query, int channelId, int errNo, String msg) {
        ANSWERS.put(query + "/" + channelId, new Object[]{errNo, msg});
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = path.substring(path.lastIndexOf('/') + 1);
        String channel = StubServer.readForm(exchange).get("channel_id");
        Object[] answer = ANSWERS.getOrDefault(query + "/" + channel,
                new Object[]{NOT_SIGNED, "channel " + channel + " is not signed"});
        JsonObject reply = new JsonObject();
        reply.addProperty("errNo", (Integer) answer[0]);
        if (query.equals("helpSign")) {
            reply.addProperty("dialogMsg", (String) answer[1]);
            reply.addProperty("channelId", Integer.valueOf(channel));
        } else if (query.equals("querySignStatus")) {
            reply.addProperty("errMsg", (String) answer[1]);
        } else {
            StubServer.reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        StubServer.replyJson(exchange, reply.toString());
    }
}
