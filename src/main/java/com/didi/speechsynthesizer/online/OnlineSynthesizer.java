/*
 * Runs one text's online synthesis on its own HandlerThread. start launches a Session, whose
 * handler takes message 1 for each piece to ask for and message 2 carrying a received AudioChunk,
 * then asks for the next piece or quits. The constructor wraps the caller's callback so every
 * error is stored and finishes the source first. buildEntity forms each request body.
 */
package com.didi.speechsynthesizer.online;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.stat.StatsDb;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * Synthesizes one text online: a session asks the server for the text piece by piece, files each
 * piece in the task, and ends after the final piece or the first error.
 */
public class OnlineSynthesizer {

    static final Executor requestExecutor = Executors.newCachedThreadPool();

    final Context context;
    final String text;
    final SynthesisTask task;
    final SynthesisCallback callback;
    /** Ids of the pieces asked for and not yet received. */
    final Set<Integer> pendingIds = Collections.synchronizedSet(new HashSet<Integer>());
    final List<RequestThread> requestThreads = new ArrayList<RequestThread>();

    public OnlineSynthesizer(Context context, String text, SynthesisTask task, SynthesisCallback callback) {
        this.context = context;
        this.text = text;
        this.task = task;
        // Each text is recorded for the statistics: its error, or 0 after its final piece. An error
        // also ends the text's source, so its players play what had arrived and stop.
        this.callback = (t, code, s) -> {
            StatsDb.getInstance(context).insert(s, code);
            t.source.finish();
            callback.onError(t, code, s);
        };
    }

    public void start() {
        new Session().start();
    }

    /**
     * The request form for one piece: the text, the piece's index and the task's parameters.
     */
    HttpEntity buildEntity(Integer id, Map<String, String> params) {
        // The result is null only if utf-8 is unsupported, and every Java platform supports it.
        // Example: text "hi", id 2 and params {aue=3} give tex=hi&idx=2&aue=3.
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("tex", text));
        list.add(new BasicNameValuePair("idx", String.valueOf(id)));
        for (Map.Entry<String, String> param : params.entrySet()) {
            list.add(new BasicNameValuePair(param.getKey(), param.getValue()));
        }
        try {
            return new UrlEncodedFormEntity(list, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * One session per start call, each on its own thread.
     */
    class Session extends HandlerThread {
        final OnlineSynthesizer synthesizer = OnlineSynthesizer.this;
        RequestThread requestThread;

        Session() {
            super("OnlineSynthesizerSession");
        }

        @Override
        protected void onLooperPrepared() {
            // super.handleMessage runs first, so RequestHandler's handling of each message is done
            // before the session decides what follows.
            Handler handler = new RequestHandler(this, getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // After each piece the next one is asked for; the final piece, an error or a
                    // request that was not sent ends the session.
                    if (msg.what == 2 && ((AudioChunk) msg.obj).errNo == 0 && ((AudioChunk) msg.obj).idx > 0) {
                        sendEmptyMessage(1);
                    } else if (msg.what != 1 || pendingIds.isEmpty()) {
                        if (msg.what == 2 && ((AudioChunk) msg.obj).errNo == 0) {
                            StatsDb.getInstance(context).insert(text, 0);
                        }
                        quit();
                    }
                }
            };
            // The handler is set on the RequestThread before the first message 1 is sent.
            requestThread = new RequestThread(context, null);
            requestThread.setHandler(handler);
            handler.sendEmptyMessage(1);
        }
    }
}
