/*
 * A mutable record of one synthesized piece; SynthesisTask.addChunk copies audioData into data and
 * idx into index and sequence before queuing it.
 */
package com.didi.speechsynthesizer.data;

/**
 * One piece of synthesized speech: the server's reply for a piece of the text, and the audio the
 * players take from the source.
 */
public class AudioChunk {
    public String sn;
    /** Index of the piece, counted from 1; the final piece carries it negated. */
    public int idx;
    /** Characters of the text synthesized so far. */
    public int percent;
    /**
     * Non-zero marks a failed piece, and OnlineSynthesizer's session then stops.
     */
    public int errNo;
    public String errMsg;
    public byte[] audioData;

    /** What the players read: the audio and the piece's index. */
    public byte[] data;
    public int index;
    public int sequence;
}
