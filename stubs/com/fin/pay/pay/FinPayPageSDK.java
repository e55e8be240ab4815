// Stand-in for the pay page SDK (billing): opens no page, keeps the params it was given and answers every
// page as cancelled; only a test's own call to answerWith sets another answer.
package com.fin.pay.pay;

import android.content.Context;

import com.fin.pay.pay.model.pay.FinPaySDKCode;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;

import java.util.Map;

public class FinPayPageSDK {

    public interface PageCallback {
        void onPageResult(FinPaySDKCode resultCode, String msg, Map data);
    }

    private static FinPaySDKPageParams lastParams;
    private static FinPaySDKCode code = FinPaySDKCode.CANCEL;
    private static String msg = "cancelled";
    private static Map data;

    public static void openPageWithParams(Context context, FinPaySDKPageParams params, PageCallback callback) {
        lastParams = params;
        callback.onPageResult(code, msg, data);
    }

    /** The params of the last page asked for. */
    public static FinPaySDKPageParams getLastParams() {
        return lastParams;
    }

    /** Sets the answer to the pages asked for from now on. */
    public static void answerWith(FinPaySDKCode resultCode, String resultMsg, Map resultData) {
        code = resultCode;
        msg = resultMsg;
        data = resultData;
    }
}
