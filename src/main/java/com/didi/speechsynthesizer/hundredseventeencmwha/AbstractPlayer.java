/*
 * Base of players that read an AudioSource, holding the source, config, listener and playback
 * flags that a subclass drives through start, pause and stop.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.AudioSource;

/**
 * A player of an audio source; its state is read by the play thread as well as the caller.
 */
public abstract class AbstractPlayer {
    protected AudioSource source;
    protected SynthesizerConfig config;
    protected PlayerListener listener;

    /**
     * Volatile, so a flag one thread sets, such as stopped, is seen by the other without locking.
     */
    protected volatile boolean paused;
    protected volatile boolean stopped;
    protected volatile boolean started;
    protected volatile boolean released;
    protected volatile boolean playing;
    protected volatile boolean dataEnded;

    public abstract void start();

    /**
     * @param keepPaused true to pause, false to keep playing
     */
    protected abstract void pause(boolean keepPaused);

    /**
     * @param reportStopped true to report onStopped
     */
    protected abstract void stop(boolean adjustVolume, boolean reportStopped);
}
