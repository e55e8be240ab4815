/*
 * Wraps one Android AudioTrack in streaming mode for 16 kHz mono 16-bit PCM, built once in the
 * constructor for the given stream type. play, pause and stop act only while the track is
 * initialized. write pushes raw bytes into the track under this object's lock. Position callbacks
 * from the track pass through a PositionListener to the optional listener field.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class AudioTrackManager implements AudioOutput {

    private AudioTrack track;
    private final int minBuffer = 3120 * 2;
    private final int sampleRate = 16000;
    private final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int bufferSize;

    /**
     * May stay null; PositionListener checks it at each callback, so it can be set at any time
     * after construction.
     */
    AudioTrack.OnPlaybackPositionUpdateListener listener;

    /**
     * construct
     *
     * @param stream stream type
     */
    public AudioTrackManager(int stream) {
        init(stream);
    }

    /**
     * init audio track
     */
    private void init(int stream) {
        Log.d("AudioTrackManager", "   streamType : " + stream);
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig,
                audioFormat);

        SpeechLogger.logD("min buffer size = " + bufferSize);

        // The platform minimum is raised to at least 6240 bytes and then doubled, so a reported
        // minimum of 1280 gives 12480, while a negative error result from getMinBufferSize also
        // ends up at 6240 before doubling.
        bufferSize = minBuffer < bufferSize ? bufferSize : minBuffer;

        SpeechLogger.logV("buffer size = " + bufferSize);

        bufferSize *= 2;

        track = new AudioTrack(stream, sampleRate, channelConfig, audioFormat,
                bufferSize, AudioTrack.MODE_STREAM);
        track.setPlaybackPositionUpdateListener(new PositionListener(this));
    }

    @Override
    public void play() {
        if (track != null) {
            if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                // Calling play again while already playing is skipped, so repeated calls are
                // harmless.
                if (track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                    track.play();
                    SpeechLogger.logD(" mAudioTrack.play()---");
                }
            }
        }
    }

    @Override
    public void stop() {
        if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.stop();
        }
    }

    @Override
    public void pause() {
        if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.pause();
        }
    }

    /**
     * Writes data to audio track
     *
     * @param audioData data
     * @return written bytes
     */
    public synchronized int write(byte[] audioData) {
        int ret = 0;
        try {
            if (track != null) {
                // Returns the AudioTrack result, bytes written or a negative error code; a thrown
                // exception leaves ret at 0.
                ret = track.write(audioData, 0, audioData.length);
            }
        } catch (Exception e) {
            // ignore
        }
        return ret;
    }
}
