/*
 * Collects one text's received pieces. addChunk fills each chunk's player fields and puts the
 * chunk in both the ordered list and the source, finishing the source on the final piece;
 * nextIndex adds received and pending counts to pick the next piece.
 */
package com.didi.speechsynthesizer.online;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.AudioSource;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One text's synthesis: its parameters and the audio pieces received, in order.
 */
public class SynthesisTask {

    public final List<AudioChunk> chunks = new CopyOnWriteArrayList<AudioChunk>();
    /** The pieces as the players read them; the final piece or an error finishes it. */
    public final AudioSource source = new AudioSource();
    private final Map<String, String> params;
    String sn;

    public SynthesisTask(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    void setSn(String sn) {
        this.sn = sn;
    }

    void addChunk(AudioChunk chunk) {
        chunk.data = chunk.audioData;
        // All three take idx, so the final piece's index and sequence are negative too.
        chunk.index = chunk.sequence = chunk.idx;
        chunks.add(chunk);
        source.add(chunk);
        if (chunk.idx < 0) {
            source.finish();
        }
    }

    /**
     * The index of the next piece to ask for: the one after those received and pending.
     */
    Integer nextIndex(Set<Integer> pendingIds) {
        // Example: 3 received and 1 pending gives 5.
        return chunks.size() + pendingIds.size() + 1;
    }
}
