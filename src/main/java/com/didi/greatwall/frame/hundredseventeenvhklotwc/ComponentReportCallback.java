/*
 * Listens for the result of a component group. It first sends a "CITGRP" trace, built from the
 * outer base params plus the response's code and the component id. It then passes a result to the
 * group task's listener and finishes the outer executor.
 */
package com.didi.greatwall.frame.hundredseventeenvhklotwc;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.didi.greatwall.frame.http.TraceReporter;
import com.didi.greatwall.protocol.ComponentListener;

class ComponentReportCallback implements ComponentListener {

    final GroupExecutor.GroupTask task;

    ComponentReportCallback(GroupExecutor.GroupTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int statusCode, JSONObject response) {
        // The puts go into a new map, so the outer baseParams are not changed by them.
        Map<String, Object> reportMap = new HashMap<>(this.task.outer.baseParams);
        reportMap.put("cmd", "CITGRP");
        reportMap.put("code", response == null ? null : response.opt("code"));
        reportMap.put("compId", this.task.outer.compId);
        TraceReporter.report(reportMap);
        // On status 0 the listener is not given the response itself. It gets every entry of the
        // outer results map merged into one object, under the same keys.
        if (statusCode == 0) {
            try {
                JSONObject resultData = new JSONObject();
                for (String key : task.outer.results.keySet()) {
                    JSONObject object = task.outer.results.get(key);
                    resultData.put(key, object);
                }
                this.task.listener.onResult(0, resultData);
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON error while merging is reported as status 4 with an error result.
                this.task.listener.onResult(4, ResultFactory.errorResult(task.outer.context));
            }
        } else {
            // Other statuses pass through unchanged, and a null response is replaced by a failure
            // result.
            this.task.listener.onResult(statusCode, response == null ? ResultFactory.failureResult(task.outer.context) : response);
        }
        // finish runs only after the listener has been called, on each path.
        this.task.outer.finish();
    }
}
