/*
 * Plays a task's audio on its own handler thread. start builds the track and launches HandlerHost,
 * whose looper callback creates the handler and posts the first wait; from then on handler
 * messages move playback along. writeChunk and playMp3 pass a chunk's audio on and queue the next
 * wait, and finish stops the track, frees any MediaPlayer and may end the thread.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.online.SynthesisTask;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Plays a synthesis task's audio on its own thread: PCM chunks through an AudioTrackManager, or,
 * when the task's parameter "aue" is "3", each chunk as an MP3 clip through a MediaPlayer.
 */
public class SpeechPlayer {

    final AudioSource source;
    final SynthesisTask task;
    final DataWaiter dataWaiter = new DataWaiter();
    private final SynthesizerConfig config;
    private AudioTrackManager audio;
    private MediaPlayer mediaPlayer;
    private HandlerHost host;
    /**
     * Null until the playback thread's looper is ready, so sendMessage drops anything sent
     * earlier.
     */
    private Handler handler;

    volatile boolean paused;
    volatile boolean stopped;
    volatile boolean started;
    boolean waiting;
    boolean dataComplete;
    int lastSequence;
    volatile boolean mediaPlaying;
    File tempFile;
    int prepareStep;

    public SpeechPlayer(SynthesisTask task, SynthesizerConfig config) {
        this.source = task.source;
        this.task = task;
        this.config = config;
    }

    /**
     * This must run before writeChunk, finish or DataWaiter, since they all use the track it
     * creates.
     */
    public void start() {
        audio = new AudioTrackManager(config.getStreamType());
        started = true;
        stopped = false;
        host = new HandlerHost();
        host.start();
    }

    /** 0 waits for the next chunk, 2 plays it. */
    void sendMessage(int what) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    void writeChunk(byte[] data) {
        // play comes before every write, the same call DataWaiter.release makes, so a write after
        // a wait needs no separate release; message 0 then queues the wait for the next chunk.
        audio.play();
        audio.write(data);
        sendMessage(0);
    }

    /**
     * Ends playback: the track plays out what was written. complete tells that the source's data
     * was all played; quitThread ends the playback thread.
     */
    void finish(boolean complete, boolean quitThread) {
        dataComplete = complete;
        stopped = true;
        started = false;
        audio.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // quitSafely still delivers the messages already due before the looper ends.
        if (quitThread) {
            host.quitSafely();
        }
    }

    /**
     * Plays one MP3 chunk from a temp file; CompletionListener deletes the file and goes on.
     */
    static void playMp3(SpeechPlayer player, byte[] data) {
        // Each call writes a new temp file and replaces tempFile. prepare runs synchronously on
        // this thread, so start follows only once the clip is ready. Any IOException, from the
        // file or from the player, is logged and message 0 is posted, so playback goes on to the
        // next chunk.
        try {
            player.tempFile = File.createTempFile("speech", ".mp3");
            FileOutputStream out = new FileOutputStream(player.tempFile);
            out.write(data);
            out.close();
            if (player.mediaPlayer != null) {
                player.mediaPlayer.release();
            }
            player.mediaPlayer = new MediaPlayer();
            player.mediaPlayer.setAudioStreamType(player.config.getStreamType());
            player.mediaPlayer.setOnPreparedListener(new PreparedListener(player));
            player.mediaPlayer.setOnCompletionListener(new CompletionListener(player));
            player.mediaPlayer.setDataSource(player.tempFile.getPath());
            player.prepareStep = 1;
            player.mediaPlayer.prepare();
            player.mediaPlayer.start();
            player.mediaPlaying = true;
        } catch (IOException e) {
            SpeechLogger.logE("mp3 not played: " + e);
            player.sendMessage(0);
        }
    }

    /**
     * Keeps the output paused while the player waits for more data.
     */
    static class DataWaiter {
        /**
         * Both methods only pause or resume the track; as the class is static, the player is
         * passed in.
         */
        void acquire(SpeechPlayer player) {
            player.audio.pause();
        }

        void release(SpeechPlayer player) {
            player.audio.play();
        }
    }

    /**
     * PlaybackHandler is given this host, whose player field reaches the enclosing SpeechPlayer.
     */
    class HandlerHost extends HandlerThread {
        final SpeechPlayer player = SpeechPlayer.this;

        HandlerHost() {
            super("SpeechPlayer");
        }

        @Override
        protected void onLooperPrepared() {
            // The handler is created here, on the new thread after its looper exists, and the
            // first wait is posted at once.
            handler = new PlaybackHandler(this, getLooper());
            sendMessage(0);
        }
    }
}
