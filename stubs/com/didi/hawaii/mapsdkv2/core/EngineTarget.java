// Stand-in for the map renderer's engine target: runs the tasks queued for it and keeps what they pass it.
package com.didi.hawaii.mapsdkv2.core;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EngineTarget {

    private final List<Runnable> queue = new ArrayList<>();
    /** Each call received, as its arguments. */
    public final List<List<Object>> received = new ArrayList<>();

    public void queue(Runnable task) {
        queue.add(task);
    }

    /** Runs the queued tasks in order, as the engine does on its turn. */
    public void runTasks() {
        List<Runnable> tasks = new ArrayList<>(queue);
        queue.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void hundredseventeenvhklotwc(long handle, int level, LatLng position, boolean flag) {
        received.add(Arrays.asList(handle, level, position, flag));
    }

    public void hundredseventeencmwha(long handle, float value) {
        received.add(Arrays.asList(handle, value));
    }
}
