/*
 * Handles only the signFaceAgreement method, turning the page's agree value into a response and
 * events. On destroy it posts a fallback event unless it was built with agreed set to true.
 */
package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.event.FaceAgreementEvent;
import com.ralterix.dfbasesdk.utils.EventUtils;
import com.ralterix.dfbasesdk.webview.AgreementSignedEvent;
import com.ralterix.dfbasesdk.webview.JsApiResponse;

import org.json.JSONObject;

public class SignFaceAgreementHandler implements JsApiHandler {
    private final boolean agreed;

    SignFaceAgreementHandler(boolean agreed) {
        this.agreed = agreed;
    }

    @Override
    public boolean handle(String method, JSONObject payload) {
        int i = -1;
        // The hash switch is followed by an equals check, so a different name with the same hash
        // still leaves i at -1 and returns false.
        switch (method.hashCode()) {
            case -1092566672: // signFaceAgreement
                if (method.equals("signFaceAgreement")) {
                    i = 0;
                }
                break;
        }
        if (i != 0) {
            return false;
        }

        // optInt yields 0 when the key is absent or not numeric.
        int agree = payload.optInt("agree");
        JsApiResponse response = new JsApiResponse(method)
                .put("agree", agree)
                .build();

        EventUtils.post(response);
        EventUtils.post(new FaceAgreementEvent(agree));

        EventUtils.post(new AgreementSignedEvent());
        return true;
    }

    @Override
    public void onDestroy() {
        // The factory passes true only when the page URL contains va=1.
        if (!agreed)
            EventUtils.post(new FaceAgreementEvent());
    }
}
