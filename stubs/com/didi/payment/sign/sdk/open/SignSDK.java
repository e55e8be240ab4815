// Stand-in for the channel signing SDK (billing): signs nothing; a sign answers NOT_SIGNED and a cancel answers
// 0 (unsigned), both with no data; only a test's own call to answerNext sets another answer.
package com.didi.payment.sign.sdk.open;

import android.app.Activity;

import com.didi.payment.sign.sdk.open.callback.SignCallback;
import com.didi.payment.sign.sdk.open.callback.SignResultCallback;
import com.didi.payment.sign.sdk.open.param.CancelSignParam;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

public class SignSDK {

    public static final int NOT_SIGNED = -1;

    private static final Queue<Object[]> ANSWERS = new ArrayDeque<>();
    private static int lastChannelId;

    public static void sign(Activity activity, int channelId, Map<String, String> params, SignCallback callback) {
        callback.onLoading();
        Object[] answer = next(channelId, NOT_SIGNED, "not signed");
        callback.onSignResult((int) answer[0], (String) answer[1], (String) answer[2]);
        callback.onFinish();
    }

    public static void sign(Activity activity, int channelId, Map<String, String> params, SignResultCallback callback) {
        Object[] answer = next(channelId, NOT_SIGNED, "not signed");
        callback.onResult((int) answer[0], (String) answer[1], (String) answer[2]);
    }

    public static void cancelSign(Activity activity, CancelSignParam param, SignResultCallback callback) {
        Object[] answer = next(param.channelId, 0, "unsigned");
        callback.onResult((int) answer[0], (String) answer[1], (String) answer[2]);
    }

    /** The channel of the last sign or cancel asked for. */
    public static int getLastChannelId() {
        return lastChannelId;
    }

    /** Queues the answer to the next sign or cancel. */
    public static void answerNext(int resultCode, String msg, String data) {
        ANSWERS.add(new Object[]{resultCode, msg, data});
    }

    private static Object[] next(int channelId, int code, String msg) {
        lastChannelId = channelId;
        Object[] answer = ANSWERS.poll();
        return answer != null ? answer : new Object[]{code, msg, null};
    }
}
