/*
 * A queue between the synthesis, which adds chunks and finally calls finish, and a player, which
 * polls them. isEnd turns true only after finish has been called and the queue is drained, so
 * chunks added before finish are still handed out.
 */
package com.didi.speechsynthesizer.data;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The queue of audio chunks a player reads: filled by the synthesis, finished by its final piece or
 * its error.
 */
public class AudioSource {

    /**
     * A ConcurrentLinkedQueue lets writer and player threads share the queue without locks; poll
     * returns null when it is empty.
     */
    private final Queue<AudioChunk> chunks = new ConcurrentLinkedQueue<AudioChunk>();
    /**
     * Volatile, so the player thread sees finish promptly.
     */
    private volatile boolean finished;

    public void add(AudioChunk chunk) {
        chunks.add(chunk);
    }

    /** No more chunks will be added. */
    public void finish() {
        finished = true;
    }

    public boolean hasChunk() {
        return !chunks.isEmpty();
    }

    public boolean hasData() {
        return hasChunk();
    }

    public AudioChunk nextChunk() {
        return chunks.poll();
    }

    public AudioChunk poll() {
        return nextChunk();
    }

    /** Nothing is left to play: the same as isEnd. */
    public boolean isFinished() {
        return isEnd();
    }

    /** Finished, and every chunk taken. */
    public boolean isEnd() {
        return finished && chunks.isEmpty();
    }
}
