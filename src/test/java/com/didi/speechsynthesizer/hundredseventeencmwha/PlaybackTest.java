/*
 * Robolectric tests for PcmDataPlayer, SpeechPlayer and AudioTrackManager. The players read
 * AudioChunks from an AudioSource, which is filled either by an OnlineSynthesizer talking to a
 * local StubServer or by hand. PCM is written to an AudioTrack, while MP3 chunks are played
 * through MediaPlayer. The InstantTrack shadow fires the end marker as soon as it is set and can
 * cap write sizes, and an audio data listener adds up the bytes written. A proxy records every
 * PlayerListener call into events, so tests can check the exact order of callbacks.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Looper;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.online.OnlineSynthesizer;
import com.didi.speechsynthesizer.online.SynthesisTask;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import stubserver.TtsHandler;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaybackTest.InstantTrack.class)
public class PlaybackTest {

    /** A track whose marker is reached when set, and whose writes take at most writeLimit bytes. */
    @Implements(AudioTrack.class)
    public static class InstantTrack extends ShadowAudioTrack {
        /**
         * Last frame position passed as the marker. It is static, so a test that asserts on it
         * either resets it first or sets it itself.
         */
        static int marker;
        /**
         * Cap on the bytes accepted per write. The instance initializer resets it so a limit set
         * in one test does not carry into the next.
         */
        static int writeLimit = Integer.MAX_VALUE;
        @RealObject AudioTrack track;

        @Implementation
        protected int native_set_marker_pos(int frames) {
            marker = frames;
            // Posts native event 3 through AudioTrack's static event hook with a weak reference to
            // the real track, so the marker callback reaches the track's listener at once instead
            // of after playback time.
            ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative",
                    from(Object.class, new WeakReference<>(track)), from(int.class, 3),
                    from(int.class, 0), from(int.class, 0), from(Object.class, null));
            return 0;
        }

        @Implementation
        protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
            // Passing a smaller size makes the write report fewer bytes than asked. With a limit
            // of 1000, a 2500-byte chunk is taken as 1000, 1000 and then 500.
            return super.native_write_byte(data, offset, Math.min(size, writeLimit), format, blocking);
        }
    }

    private final List<Object> events = new CopyOnWriteArrayList<>();
    /**
     * Calls with more than two arguments record their third argument, which is the byte count in
     * these tests. Other calls record the method name without its first two letters, lowercased,
     * so onStopped becomes stopped.
     */
    private final PlayerListener listener = (PlayerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {PlayerListener.class}, (proxy, method, args) ->
                    events.add(args.length > 2 ? args[2] : method.getName().substring(2).toLowerCase()));
    private final SynthesizerConfig config = new SynthesizerConfig(AudioManager.STREAM_MUSIC);
    /**
     * Volatile because the audio data listener may add to it off the test thread while await polls
     * it.
     */
    private volatile int written;

    {
        InstantTrack.writeLimit = Integer.MAX_VALUE;
        // Every byte array the shadow track receives adds its length to written.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> written += data.length);
    }

    /**
     * Runs at most 250 rounds. Each round advances the main looper by 20 ms so posted callbacks
     * such as the marker run, then sleeps 20 ms. It returns quietly on timeout and leaves the
     * assertions to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static SynthesisTask synthesize(String aue, String text) {
        System.setProperty("speechsynthesizer.tts.url", StubServer.serve("/tts", new TtsHandler()));
        // aue picks the audio encoding: these tests use 4 for PCM and 3 for MP3 chunks.
        SynthesisTask task = new SynthesisTask(Collections.singletonMap("aue", aue));
        // The error callback ignores failures; callers watch the task's source instead.
        new OnlineSynthesizer(RuntimeEnvironment.getApplication(), text, task, (t, c, s) -> { }).start();
        return task;
    }

    /**
     * Adds one zero-filled chunk per size and then finishes the source, so the player sees the end
     * of input right after the last chunk.
     */
    private static AudioSource fill(AudioSource source, int... sizes) {
        for (int size : sizes) {
            AudioChunk chunk = new AudioChunk();
            chunk.data = new byte[size];
            source.add(chunk);
        }
        source.finish();
        return source;
    }

    @Test
    public void pcmPlayerWritesTheSynthesizedTextAndStopsAtTheMarker() throws Exception {
        new PcmDataPlayer(synthesize("4", "你好世界，今天").source, config, listener).start();
        await(() -> events.contains("stopped"));

        // Seven characters give seven units of TtsHandler.SAMPLES frames. The byte count is twice
        // the frame count at which the marker is set, so each frame is two bytes.
        assertEquals(7 * TtsHandler.SAMPLES * 2, written);
        assertEquals(7 * TtsHandler.SAMPLES, InstantTrack.marker);
    }

    @Test
    public void shortWriteKeepsTheRemainderForTheNextWrite() throws Exception {
        InstantTrack.writeLimit = 1000;
        new PcmDataPlayer(fill(new AudioSource(), 2500), config, listener).start();
        await(() -> events.contains("stopped"));

        // A 2500-byte chunk under a 1000-byte limit takes three writes: 1000, 1000, then the 500
        // left over.
        assertEquals("[started, 1000, 1000, 500, stopped]", events.toString());
    }

    @Test
    public void pausedPlayerWritesNothingUntilResumedAndMarksTheEndOfAllItWrote() throws Exception {
        AudioSource source = new AudioSource();
        AudioChunk chunk = new AudioChunk();
        chunk.data = new byte[640];
        source.add(chunk);
        PcmDataPlayer player = new PcmDataPlayer(source, config, listener);
        player.start();
        await(() -> written == 640);
        // While paused, the second 640 bytes added below are not written, as the 100 ms wait and
        // the unchanged count show.
        player.pause(true);
        fill(source, 640);
        Thread.sleep(100);
        assertEquals(640, written);

        // Calling start on a paused player resumes it and reports resume, not started.
        player.start();
        await(() -> events.contains("stopped"));
        assertEquals("[started, 640, paused, resume, 640, stopped]", events.toString());
        // The marker counts frames: the 1280 bytes written in all make 640 frames at two bytes
        // each.
        assertEquals(640, InstantTrack.marker);
    }

    @Test
    public void failedSynthesisEndsThePlayerAtOnceWithMarkerAtFrameOne() throws Exception {
        // Reset so that the assertion below proves the player set the marker itself.
        InstantTrack.marker = 0;
        // Empty text makes synthesis fail. The player then stops at once with no started callback
        // and sets the marker at frame 1, not 0.
        new PcmDataPlayer(synthesize("4", "").source, config, listener).start();
        await(() -> events.contains("stopped"));

        assertEquals("[stopped]", events.toString());
        assertEquals(1, InstantTrack.marker);
    }

    @Test
    public void speechPlayerWritesTheSynthesizedText() throws Exception {
        SpeechPlayer player = new SpeechPlayer(synthesize("4", "你好世界，今天"), config);
        player.start();
        await(() -> player.stopped);

        assertEquals(7 * TtsHandler.SAMPLES * 2, written);
    }

    @Test
    public void speechPlayerPlaysEveryMp3ChunkFromTempFiles() throws Exception {
        List<Object> clips = new CopyOnWriteArrayList<>();
        // Records each MediaPlayer data source and gives it a 1 ms duration with no preparation
        // delay, so every clip completes quickly.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            clips.add(dataSource);
            return new ShadowMediaPlayer.MediaInfo(1, 0);
        });
        SynthesisTask task = new SynthesisTask(Collections.singletonMap("aue", "3"));
        // Three 3-byte MP3 chunks go straight into the task's source, with no synthesis.
        fill(task.source, 3, 3, 3);
        SpeechPlayer player = new SpeechPlayer(task, config);
        player.start();
        await(() -> player.stopped);

        // MP3 goes through MediaPlayer, so nothing reaches the AudioTrack. Each chunk is played
        // from the temp file, and that file is gone once the player stops.
        assertEquals(0, written);
        assertEquals(3, clips.size());
        assertEquals(false, player.tempFile.exists());
    }

    @Test
    public void audioOutputPlaysWritesAndForwardsTheMarker() throws Exception {
        AudioTrackManager output = new AudioTrackManager(AudioManager.STREAM_MUSIC);
        output.listener = new AudioTrack.OnPlaybackPositionUpdateListener() {
            public void onMarkerReached(AudioTrack t) { events.add("marker"); }
            public void onPeriodicNotification(AudioTrack t) { }
        };
        // The inner AudioTrack is read by reflection so the test can drive and inspect it
        // directly.
        AudioTrack track = ReflectionHelpers.getField(output, "track");
        output.play();
        // write returns the number of bytes the track accepted.
        assertEquals(6, output.write(new byte[6]));
        output.pause();

        // Setting a marker while paused still fires it through the shadow. Idling the main looper
        // then delivers it to the listener set on AudioTrackManager.
        track.setNotificationMarkerPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[marker]", events.toString());
        output.stop();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
    }
}
