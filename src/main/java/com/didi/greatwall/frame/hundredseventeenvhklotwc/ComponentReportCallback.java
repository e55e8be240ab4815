package com.didi.greatwall.frame.hundredseventeenvhklotwc;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.didi.greatwall.frame.http.TraceReporter;
import com.didi.greatwall.protocol.ComponentListener;

class ComponentReportCallback implements ComponentListener {

    final GroupExecutor.GroupTask callback;

    ComponentReportCallback(GroupExecutor.GroupTask callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int statusCode, JSONObject response) {
        // A copy of baseParams, so the trace keys added below leave the shared map unchanged.
        Map<String, Object> reportMap = new HashMap<>(this.callback.outer.baseParams);
        reportMap.put("cmd", "CITGRP");
        reportMap.put("code", response == null ? null : response.opt("code"));
        reportMap.put("compId", this.callback.outer.compId);
        TraceReporter.report(reportMap);
        // Status 0 merges every stored result into one object under its results-map key.
        if (statusCode == 0) {
            try {
                JSONObject resultData = new JSONObject();
                for (String key : callback.outer.results.keySet()) {
                    JSONObject object = callback.outer.results.get(key);
                    resultData.put(key, object);
                }
                this.callback.listener.onResult(0, resultData);
            } catch (JSONException e) {
                e.printStackTrace();
                // A failed merge is reported as status 4.
                this.callback.listener.onResult(4, ResultFactory.errorResult(callback.outer.context));
            }
        } else {
            // Other statuses pass the response through, or a failure result when it is null.
            this.callback.listener.onResult(statusCode, response == null ? ResultFactory.failureResult(callback.outer.context) : response);
        }
        // Runs on every path after the listener is told.
        this.callback.outer.finish();
    }
}
