/*
 * Holds the context, id and base params of one group run, and starts a ComponentExecutor over the
 * given components. The group's single outcome reaches the caller's listener through a
 * ComponentReportCallback. executor and results are shared with the executor and its tasks, and
 * finish resets both.
 */
package com.didi.greatwall.frame.hundredseventeenvhklotwc;

import android.content.Context;

import com.didi.greatwall.protocol.Component;
import com.didi.greatwall.protocol.ComponentListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs a group of risk-check components for a caller and tells the caller's listener one result.
 */
public class GroupExecutor {

    final Context context;
    final String compId;
    final Map<String, Object> baseParams;
    /** The results kept for the group, by component id. */
    final Map<String, JSONObject> results = new LinkedHashMap<>();
    /**
     * Executor of the current run; replaced when a new run starts and cleared by finish.
     */
    ComponentExecutor executor;

    public GroupExecutor(Context context, String compId, Map<String, Object> baseParams) {
        this.context = context;
        this.compId = compId;
        // A null map becomes an empty one. A given map is kept as it is, and each task copies it.
        this.baseParams = baseParams == null ? new HashMap<>() : baseParams;
    }

    /** Runs the components in their order, each under its key. */
    public void execute(Map<String, Component> components, ComponentListener listener) {
        // Each call makes a new task, and that task's run replaces executor.
        new GroupTask(this, listener).run(components);
    }

    /**
     * Drops the executor and the kept results so the next run starts empty.
     */
    void finish() {
        executor = null;
        results.clear();
    }

    static class GroupTask {

        final GroupExecutor outer;
        final ComponentListener listener;

        GroupTask(GroupExecutor outer, ComponentListener listener) {
            this.outer = outer;
            this.listener = listener;
        }

        void run(Map<String, Component> components) {
            // Stored before next is called, so the field is already set even if next finishes an
            // empty group at once.
            outer.executor = new ComponentExecutor(outer, components, new ComponentReportCallback(this));
            outer.executor.next();
        }
    }
}
