/*
 * Carries the audio stream type; SpeechPlayer passes it to its AudioTrackManager and to each
 * MediaPlayer it makes.
 */
package com.didi.speechsynthesizer.config;

public class SynthesizerConfig {

    private final int streamType;

    /**
     * @param streamType the audio stream to play on, such as AudioManager.STREAM_MUSIC
     */
    public SynthesizerConfig(int streamType) {
        this.streamType = streamType;
    }

    public int getStreamType() {
        return streamType;
    }
}
