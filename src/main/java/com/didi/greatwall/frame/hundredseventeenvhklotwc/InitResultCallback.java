/*
 * Closes a component's init step. On either outcome it destroys the task's component and reports
 * to the outer executor under the task's component key. On success it passes the JSON result given
 * at construction; on failure it passes the failure code and data.
 */
package com.didi.greatwall.frame.hundredseventeenvhklotwc;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

class InitResultCallback implements ComponentExecutor.InitCallback {

    final ComponentExecutor.ComponentTask task;
    final JSONObject result;

    InitResultCallback(ComponentExecutor.ComponentTask task, JSONObject result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void onInitSuccess(ComponentInitResponse result) {
        // release is called only on the success path, and before the component is destroyed.
        this.task.outer.release();
        this.task.outer.logger.info(this.task.component + " component destroy");
        this.task.component.destroy();
        this.task.outer.onComponentSuccess(this.task.componentKey, this.result);
    }

    @Override
    public void onInitFailure(int code, JSONObject data) {
        this.task.outer.logger.info(this.task.component + " component destroy");
        this.task.component.destroy();
        this.task.outer.onComponentFailure(this.task.componentKey, code, data);
    }
}
