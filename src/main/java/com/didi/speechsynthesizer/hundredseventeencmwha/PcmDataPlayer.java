/*
 * Streams 16-bit mono PCM at 16 kHz from an AudioSource into a streaming AudioTrack. start()
 * either resumes a started, unreleased player or builds a new track and launches a HandlerThread;
 * once that thread's looper is ready it creates a PlayHandler and posts the first write message,
 * and each write step posts the next. The flags held in AbstractPlayer (started, paused, stopped,
 * dataEnded, playing, released) are read and set from the caller, the play thread and the position
 * listener, while the lock object guards the track calls made in pause, stop and playTrack. stop
 * tears down in a fixed order: drop queued messages, quit and join the thread, then silence and
 * release the track.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * Plays PCM data taken from an audio source through an AudioTrack,
 * writing on a dedicated handler thread and reporting state to a listener.
 */
public class PcmDataPlayer extends AbstractPlayer 
{
    private PlayThread playThread;
    /**
     * Null until the play thread's looper is prepared, and cleared again by stop; scheduleWrite
     * does nothing while it is null.
     */
    private Handler handler;

    private int sampleRate = 16000;
    /**
     * Bytes taken from the source since the last fresh start; PlayHandler turns this into the
     * end-of-data marker position in frames.
     */
    int totalWritten = 0;
    int lastChunkIndex = 0;
    /**
     * Bytes still owed to the track, either the unwritten tail of a partial write or a chunk held
     * while paused; PlayHandler writes these before polling the source again.
     */
    byte[] pendingData;
    int bufferSize;
    private int reserved = 0;
    /**
     * Zero-length array used only as a monitor for track access.
     */
    byte[] lock = new byte[0];
    
    AudioTrack audioTrack;
    
    public PcmDataPlayer(AudioSource source, SynthesizerConfig config, PlayerListener listener) 
    {
        this.source = source;
        this.config = config;
        this.listener = listener;

        // getMinBufferSize returns a negative error code when the format is not supported, and
        // createTrack then refuses to build a track.
        int minSize = AudioTrack.getMinBufferSize(this.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);

        this.bufferSize = minSize;
        SpeechLogger.logD("min buffer size = " + minSize);
        SpeechLogger.logV("buffer size = " + this.bufferSize);
    }

    /**
     * start play
     */
    @Override
    public void start() 
    {
        // resume
        if (this.started && !this.released) 
        {
            // Resume path: the existing track and thread are reused, so clearing paused,
            // restarting the track and posting a write lets the play thread continue from
            // pendingData.
            this.listener.onResume(this);
            this.paused = false;
            this.playTrack();
            this.scheduleWrite();
        }
        else 
        {
            // Fresh start: the byte counter is reset so the end marker covers only this session's
            // data.
            this.totalWritten = 0;
            prepareTrack();
            playThread = new PlayThread("AudioTrackPlayThread");
            playThread.setPriority(Thread.MAX_PRIORITY);
            playThread.start();

            this.started = true;
            this.stopped = false;
            this.dataEnded = false;
            this.released = false;
        }
    }

    /* asks the play thread to write the next chunk */
    final void scheduleWrite() 
    {
        if (!stopped)
        {
            // Reads the field once so the null check and the send use the same handler even if
            // stop clears the field meanwhile.
            Handler handler = this.handler;
            if (handler != null)
                handler.sendEmptyMessage(MSG_WRITE);
        }
    }
    
    private void prepareTrack() 
    {
        Log.d("PcmDataPlayer", "   streamType : " + config.getStreamType());

        createTrack();
        
        // The marker callback of this listener is what stops the player after the last data has
        // played.
        audioTrack.setPlaybackPositionUpdateListener(new PlaybackListener(this));
    }

    class PlayThread extends HandlerThread 
    {
        // owning player, used by PlayHandler
        final PcmDataPlayer player = PcmDataPlayer.this;

        public PlayThread(String name) 
        {
            super(name);
        }

        @Override
        protected void onLooperPrepared() 
        {
            super.onLooperPrepared();

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

            // Created on the play thread and bound to its looper, so every handleMessage call runs
            // on this thread; the first write is posted right after.
            handler = new PlayHandler(PlayThread.this, getLooper());
            scheduleWrite();
        }
    }

    @Override
    protected void pause(boolean keepPaused) 
    {
        synchronized (lock) 
        {
            // The flag is set even when there is no usable track, so PlayHandler stops writing
            // either way.
            this.paused = keepPaused;
            if (this.audioTrack == null || this.audioTrack.getState() != AudioTrack.STATE_INITIALIZED) 
            {
                return;
            }
            this.audioTrack.pause();
        }
        // pause(false) pauses the track with the flag cleared and reports nothing.
        if (keepPaused) 
        {
            this.listener.onPaused(this);
        }
    }

    @Override
    protected void stop(boolean adjustVolume, boolean reportStopped) 
    {
        SpeechLogger.logD("player will stop");
        // A second stop returns here, so teardown and onStopped happen at most once per run.
        if (this.stopped) 
        {
            SpeechLogger.logD("player has stopped, return");
            return;
        }

        this.stopped = true;

        this.dataEnded = true;
        try 
        {
            // Dropping queued messages, then quitting and joining the thread, means no write step
            // is running when the track is released below.
            if (this.handler != null)
                this.handler.removeCallbacksAndMessages(null);
            this.playThread.quit();
            SpeechLogger.logD("audioPlayThread quit");
            this.playThread.join();
        }
        catch (Exception e) 
        {
        }
        SpeechLogger.logD("audioPlayThread joined");

        synchronized (lock) 
        {
            if (this.audioTrack != null && this.audioTrack.getState() == AudioTrack.STATE_INITIALIZED) 
            {
                // Mutes the output and waits 20 ms before pausing, flushing and releasing the
                // track.
                this.audioTrack.setStereoVolume(0.0f, 0.0f);
                try 
                {
                    Thread.sleep(20L);
                }
                catch (InterruptedException e) 
                {
                }
                this.audioTrack.pause();
                this.audioTrack.flush();
                this.audioTrack.release();
                this.audioTrack = null;
            }
        }
        this.playing = false;
        SpeechLogger.logD("track released");
        // onStopped is reported only for a started player and only when reportStopped is true.
        if (this.started) 
        {
            // Clearing started makes the next start() take the fresh path with a new track and
            // thread.
            this.started = false;
            if (reportStopped) this.listener.onStopped(this);
        }
        this.playThread = null;
        this.handler = null;
        System.gc();
    }

    /**
     * The only message PlayHandler acts on; any other is ignored.
     */
    static final int MSG_WRITE = 2;

    /**
     * Starts the track if needed, notifying the listener once on first start.
     */
    final void playTrack() 
    {
        // onStarted fires only on the change into playing; stop clears playing, so a later run
        // reports it again.
        if (!this.playing) 
        {
            this.playing = true;
            listener.onStarted(this);
        }
        synchronized (lock) 
        {
            if (this.audioTrack != null) 
            {
                // Play is called only when the track is initialized and not already playing, so
                // calling this before every chunk is cheap.
                if (this.audioTrack.getState() == AudioTrack.STATE_INITIALIZED && this.audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) 
                {
                    this.audioTrack.play();
                    SpeechLogger.logD(" mAudioTrack.play()---");
                }
            }
        }
    }

    public void createTrack() throws IllegalStateException
    {
        // A non-positive size means getMinBufferSize reported an error.
        if (this.bufferSize <= 0)
        {
            throw new IllegalStateException("AudioTrack is not available " + this.bufferSize);
        }
        // API 23 and later use the builders with the configured legacy stream type; older versions
        // use the stream-type constructor, both in stream mode.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(this.config.getStreamType()).build();
            AudioFormat format = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(sampleRate).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build();
            audioTrack = new AudioTrack.Builder().setAudioAttributes(attributes).setAudioFormat(format).setTransferMode(AudioTrack.MODE_STREAM).setBufferSizeInBytes(this.bufferSize).build();
        }
        else
        {
            audioTrack = new AudioTrack(this.config.getStreamType(), sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, this.bufferSize, AudioTrack.MODE_STREAM);
        }
    }
}
