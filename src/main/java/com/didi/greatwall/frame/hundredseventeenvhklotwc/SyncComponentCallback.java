/*
 * Handles the server's reply to syncing one component's result. On success it may record the
 * result under the component data's id, then calls the task's onSynced with its index. On a
 * transport failure it destroys the component and reports failure code 4, without retrying.
 */
package com.didi.greatwall.frame.hundredseventeenvhklotwc;

import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.ComponentData;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

import org.json.JSONObject;

class SyncComponentCallback implements RpcService.Callback<BaseData> {

    final ComponentExecutor.ComponentTask task;
    final JSONObject result;
    final ComponentData data;
    final int index;

    SyncComponentCallback(ComponentExecutor.ComponentTask task, JSONObject result, ComponentData data, int index) {
        this.task = task;
        this.result = result;
        this.data = data;
        this.index = index;
    }

    @Override
    public void onSuccess(BaseData value) {
        this.task.outer.logger.info("sync to server success,value = " + value);
        // Only non-empty results are kept
        if (this.result != null && this.result.keys().hasNext()) {
            this.task.outer.syncedResults.put(this.data.getId(), this.result);
        }
        // onSynced is called for every successful reply, even when the result is null or empty and
        // was therefore not stored.
        this.task.onSynced(this.index, this.result);
    }

    @Override
    public void onFailure(IOException exception) {
        this.task.outer.logger.info("sync to server fail,exception = " + exception);
        // The component is destroyed before the outer executor learns of the failure.
        this.task.component.destroy();
        this.task.outer.onComponentFailure(this.task.componentKey, 4, null);
    }
}
