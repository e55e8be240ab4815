/*
 * Walks a group's components one at a time, in order. next starts a ComponentTask, which runs its
 * component and, on success, syncs the result and then requests init through callback objects. A
 * component's own failure reaches onComponentFailure, which stops the walk and passes the code and
 * data to the group listener; onComponentSuccess starts the next component. running holds the task
 * in flight, and index numbers the tasks from 0 in the order they start.
 */
package com.didi.greatwall.frame.hundredseventeenvhklotwc;

import android.content.Context;

import com.didi.greatwall.frame.http.ComponentData;
import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.protocol.Component;
import com.didi.greatwall.protocol.ComponentListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Runs the components of a group one after another. Each result is synced to the server, then the
 * component's init is requested; the first failure, or the last success, ends the group.
 */
class ComponentExecutor {

    final Logger logger = Logger.getLogger("GreatWall");
    final Map<String, JSONObject> syncedResults;
    final GroupExecutor group;
    private final Iterator<Map.Entry<String, Component>> pending;
    private final ComponentListener groupListener;
    /**
     * The task in flight; release clears it.
     */
    private ComponentTask running;
    /**
     * Number for the next task: the first task gets 0, the second gets 1.
     */
    private int index;

    ComponentExecutor(GroupExecutor group, Map<String, Component> components, ComponentListener groupListener) {
        this.group = group;
        this.syncedResults = group.results;
        // Copying the entries into a list fixes the run order to the map's order at this point, so
        // later changes to the caller's map do not change which components run.
        this.pending = new ArrayList<>(components.entrySet()).iterator();
        this.groupListener = groupListener;
    }

    /**
     * Starts the next component. When none is left, it reports status 0 with a null result, so an
     * empty group succeeds at once without running anything.
     */
    void next() {
        if (!pending.hasNext()) {
            groupListener.onResult(0, null);
            return;
        }
        Map.Entry<String, Component> entry = pending.next();
        // index++ gives the current number to the task and then advances it.
        running = new ComponentTask(this, entry.getKey(), entry.getValue(), index++);
        running.run();
    }

    void release() {
        running = null;
    }

    /**
     * It only logs and moves on, so the group's final success carries a null result.
     */
    void onComponentSuccess(String key, JSONObject result) {
        logger.info(key + " component success,result = " + result);
        next();
    }

    void onComponentFailure(String key, int code, JSONObject data) {
        logger.info(key + " component failure,code = " + code);
        // The task is dropped before the listener is told; components later in the list are never
        // started.
        release();
        groupListener.onResult(code, data);
    }

    interface InitCallback {
        void onInitSuccess(ComponentInitResponse result);

        void onInitFailure(int code, JSONObject data);
    }

    static class ComponentTask implements ComponentListener {

        final ComponentExecutor outer;
        final String componentKey;
        final Component component;
        final int index;
        /**
         * The component's request params, built once and reused for the init request.
         */
        final Map<String, Object> params;
        int retryCount;

        ComponentTask(ComponentExecutor outer, String componentKey, Component component, int index) {
            this.outer = outer;
            this.componentKey = componentKey;
            this.component = component;
            this.index = index;
            // Starts from a copy of the group's base params, so per-component keys never reach the
            // shared map. compId and id are put after the copy, so they replace any base keys with
            // the same names.
            this.params = new HashMap<>(outer.group.baseParams);
            this.params.put("compId", outer.group.compId);
            this.params.put("id", componentKey);
        }

        void run() {
            // The component reports back through onResult on this task.
            component.execute(outer.group.context, params, this);
        }

        @Override
        public void onResult(int status, JSONObject result) {
            // Any nonzero status is a failure: the component is destroyed first, then the executor
            // is told.
            if (status != 0) {
                component.destroy();
                outer.onComponentFailure(componentKey, status, result);
                return;
            }
            // A copy, so the result key goes only with the sync request and not with the later
            // init.
            Map<String, Object> syncParams = new HashMap<>(params);
            // String.valueOf turns a null result into the text "null".
            syncParams.put("result", String.valueOf(result));
            // The callback keeps the result and the task index so that onSynced can receive them.
            GreatWallHttp.service(outer.group.context).sync(syncParams,
                    new SyncComponentCallback(this, result, new ComponentData(componentKey), index));
        }

        /**
         * Runs after a sync: logs the task number and requests init with the params that have no
         * result key, handing the result on to the init callback.
         */
        void onSynced(int index, JSONObject result) {
            outer.logger.info("component " + index + " synced");
            requestInit(outer.group.context, params, new InitResultCallback(this, result));
        }

        void requestInit(Context context, Map<String, Object> params, InitCallback callback) {
            // The listener keeps the context and params along with the caller's callback for
            // handling the init reply.
            GreatWallHttp.service(context).init(params, new ComponentInitListener(this, callback, context, params));
        }
    }
}
