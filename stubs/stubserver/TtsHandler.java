// Stand-in for the online speech synthesis server: answers each piece of a text the way RequestThread parses it.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Splits the form's text "tex" into pieces of PIECE characters and answers piece "idx" (from 1) with
 * "--boundary", a JSON part (err_no 0, sn, idx negated on the last piece, percent), "--boundary",
 * its audio (16 kHz 16-bit mono PCM, a tone per character) and "--boundary"; a piece outside the
 * text gets the JSON error form.
 */
public final class TtsHandler implements HttpHandler {

    public static final int PIECE = 4;
    /** Samples per character: 50 ms at 16 kHz. */
    public static final int SAMPLES = 800;
    private static final String BOUNDARY = "stub-tts-7d1e9b4a";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = StubServer.readForm(exchange);
        String text = form.getOrDefault("tex", "");
        int idx = Integer.parseInt(form.getOrDefault("idx", "0"));
        int pieces = (text.length() + PIECE - 1) / PIECE;
        if (idx < 1 || idx > pieces) {
            String error = "{\"err_no\":501,\"err_msg\":\"no text for piece " + idx + "\"}";
            StubServer.reply(exchange, 200, "application/json", error.getBytes(StandardCharsets.UTF_8));
            return;
        }
        int end = Math.min(idx * PIECE, text.length());
        String json = "{\"err_no\":0,\"sn\":\"" + Integer.toHexString(text.hashCode()) + "\",\"idx\":"
                + (idx == pieces ? -idx : idx) + ",\"percent\":" + end + "}";
        byte[] marker = ("--" + BOUNDARY).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(marker);
        body.write(json.getBytes(StandardCharsets.UTF_8));
        body.write(marker);
        body.write(tones(text.substring((idx - 1) * PIECE, end)));
        body.write(marker);
        StubServer.reply(exchange, 200, "multipart/form-data; boundary=" + BOUNDARY, body.toByteArray());
    }

    private static byte[] tones(String piece) {
        byte[] pcm = new byte[piece.length() * SAMPLES * 2];
        for (int c = 0; c < piece.length(); c++) {
            double hz = 200 + piece.charAt(c) % 64 * 10;
            for (int i = 0; i < SAMPLES; i++) {
                short sample = (short) (8000 * Math.sin(2 * Math.PI * hz * i / 16000));
                int at = (c * SAMPLES + i) * 2;
                pcm[at] = (byte) sample;
                pcm[at + 1] = (byte) (sample >> 8);
            }
        }
        return pcm;
    }
}
