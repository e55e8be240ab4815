/*
 * Builds the fallback JSON results for a group: a code together with a message from the app's
 * string resources.
 */
package com.didi.greatwall.frame.hundredseventeenvhklotwc;

import android.content.Context;

import com.peltelin.driver.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results told to the caller when a group has none of its own: a code and a text.
 */
class ResultFactory {

    static final int CODE_ERROR = 4;
    static final int CODE_FAILURE = 2;

    static JSONObject errorResult(Context context) {
        // Gives an object holding code 4 and the greatwall_result_error text as message.
        return result(CODE_ERROR, context.getString(R.string.greatwall_result_error));
    }

    static JSONObject failureResult(Context context) {
        return result(CODE_FAILURE, context.getString(R.string.greatwall_result_failure));
    }

    /**
     * Fills a new object with the code and the message. If put throws, the stack trace is printed
     * and the partly filled object is still returned, never null.
     */
    private static JSONObject result(int code, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
