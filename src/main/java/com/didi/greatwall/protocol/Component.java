/*
 * Declares the plug-in contract: execute runs a check and reports to the listener, and destroy
 * releases the component.
 */
package com.didi.greatwall.protocol;

import android.content.Context;

import java.util.Map;

/**
 * A risk-check component (a plug-in): it runs with its params and tells the listener its outcome.
 */
public interface Component {

    void execute(Context context, Map<String, Object> params, ComponentListener listener);

    /**
     * ComponentTask calls this when the component reports a nonzero status.
     */
    void destroy();
}
