/*
 * Robolectric tests for OnlineSynthesizer. It splits text into pieces and posts each one from
 * RequestThread workers to the URL in the speechsynthesizer.tts.url property. The returned audio
 * is appended as AudioChunks to its SynthesisTask. Failures reach an error callback as integer
 * codes, which these tests collect in errors. Each test points the property at a StubServer
 * handler, and tearDown clears it.
 */
package com.didi.speechsynthesizer.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioChunk;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.TtsHandler;

@RunWith(RobolectricTestRunner.class)
public class OnlineSynthesizerTest {

    private final List<Integer> errors = new CopyOnWriteArrayList<>();

    /**
     * Starts a synthesis and polls every 20 ms for about 5 s. It stops early when a new error
     * arrives or when the last chunk has an idx of zero or less, which marks the final piece.
     */
    private OnlineSynthesizer synthesize(String text) throws InterruptedException {
        SynthesisTask task = new SynthesisTask(Collections.singletonMap("spd", "5"));
        OnlineSynthesizer synthesizer = new OnlineSynthesizer(RuntimeEnvironment.getApplication(), text, task,
                (t, code, s) -> errors.add(code));
        // The count is taken before start so that only errors from this run end the wait, because
        // errors collects across calls in one test.
        int errorCount = errors.size();
        synthesizer.start();
        for (int i = 0; i < 250 && errors.size() == errorCount
                && (task.chunks.isEmpty() || task.chunks.get(task.chunks.size() - 1).idx > 0); i++) {
            Thread.sleep(20);
        }
        return synthesizer;
    }

    private static void serve(com.sun.net.httpserver.HttpHandler handler) {
        System.setProperty("speechsynthesizer.tts.url", StubServer.serve("/tts", handler));
    }

    @After
    public void tearDown() {
        System.clearProperty("speechsynthesizer.tts.url");
    }

    @Test
    public void synthesizesEveryPieceInOrderUntilTheFinalOne() throws Exception {
        serve(new TtsHandler());
        List<AudioChunk> chunks = synthesize("你好世界，今天天气").task.chunks;

        assertEquals(Collections.emptyList(), errors);
        assertEquals(3, chunks.size());
        int[] idx = {chunks.get(0).idx, chunks.get(1).idx, chunks.get(2).idx};
        // Pieces are numbered from 1 in order, and the final piece's number is negated, so 3
        // becomes -3.
        assertEquals("[1, 2, -3]", Arrays.toString(idx));
        // Audio length is a whole number of TtsHandler.SAMPLES two-byte units: four units for the
        // middle piece and one for the last.
        assertEquals(4 * TtsHandler.SAMPLES * 2, chunks.get(1).audioData.length);
        assertEquals(TtsHandler.SAMPLES * 2, chunks.get(2).audioData.length);
        // The last chunk's percent is 9 for this nine-character text.
        assertEquals(9, chunks.get(2).percent);
    }

    @Test
    public void jsonErrorReplyReachesTheCallbackAsServerError() throws Exception {
        serve(new TtsHandler());
        // Empty text makes TtsHandler send a JSON error. Its code 501 arrives offset by
        // SERVER_ERROR_START, and no chunk is added.
        OnlineSynthesizer synthesizer = synthesize("");

        assertEquals(Arrays.asList(SpeechConstants.SERVER_ERROR_START + 501), errors);
        assertTrue(synthesizer.task.chunks.isEmpty());
    }

    @Test
    public void badRepliesGiveHttpStatusOrBadResponse() throws Exception {
        // A non-200 status is reported as the status itself, here 503.
        serve(exchange -> StubServer.reply(exchange, 503, "text/plain", new byte[0]));
        synthesize("你好");
        // A 200 reply that only echoes the request body as text/plain is reported as 3500.
        serve(exchange -> StubServer.reply(exchange, 200, "text/plain", StubServer.readBody(exchange)));
        synthesize("你好");

        assertEquals(Arrays.asList(503, 3500), errors);
    }

    @Test
    public void cancelledRequestPostsNothing() throws Exception {
        serve(new TtsHandler());
        List<Integer> posted = new CopyOnWriteArrayList<>();
        RequestThread request = new RequestThread(RuntimeEnvironment.getApplication(), null);
        request.setHandler(new Handler(Looper.getMainLooper(), msg -> posted.add(msg.what)));
        request.setEntity(new OnlineSynthesizer(RuntimeEnvironment.getApplication(), "你好",
                new SynthesisTask(Collections.emptyMap()), null).buildEntity(1, Collections.emptyMap()));
        // Cancelling before run leaves nothing posted to the handler, even after the main looper
        // is idled.
        request.cancel();
        request.run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.emptyList(), posted);
    }

    @Test
    public void refusedConnectionIsANetworkError() throws Exception {
        int port;
        // Binding port 0 and then closing the socket gives a port with no listener, so the
        // connection is refused and reported as 3001.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("speechsynthesizer.tts.url", "http://127.0.0.1:" + port + "/tts");
        synthesize("你好");

        assertEquals(Arrays.asList(3001), errors);
    }

    @Test
    public void noNetworkIsReportedAtOnceWithoutARequest() throws Exception {
        serve(new TtsHandler());
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, 3004 is reported and no RequestThread is ever created.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        OnlineSynthesizer synthesizer = synthesize("你好");

        assertEquals(Arrays.asList(3004), errors);
        assertTrue(synthesizer.requestThreads.isEmpty());
    }
}
