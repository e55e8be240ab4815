/*
 * Checks how FinPayApi.openPage turns a PageParam into the params handed to FinPayPageSDK, read
 * back with getLastParams. The int page type is mapped to a PageType and the token is copied.
 * Optional fields go into extInfo as strings, and a fixed utmSource entry is added. The SDK
 * answers with a cancel code, which is relayed to the caller's callback.
 */
package com.didi.payment.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fin.pay.pay.FinPayPageSDK;
import com.fin.pay.pay.model.pay.FinPaySDKCode;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;
import com.fin.pay.pay.model.pay.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FinPayApiTest {

    @Test
    public void openPage_opensMappedPageAndRelaysCancel() {
        FinPayApi.PageParam param = new FinPayApi.PageParam(PageType.BIND_CARD.getType(), "tok");
        // The int 7 arrives in extInfo as the string "7".
        param.bindCardScene = 7;
        param.channelId = "3";
        List<Object> result = new ArrayList<>();
        FinPayApi.openPage(RuntimeEnvironment.getApplication(), param, (code, msg, data) -> result.add(code));

        FinPaySDKPageParams sent = FinPayPageSDK.getLastParams();
        assertEquals(PageType.BIND_CARD, sent.pageType);
        assertEquals("tok", sent.token);
        assertEquals("7", sent.extInfo.get("bindCardScene"));
        assertEquals("pigApp", sent.extInfo.get("utmSource"));
        assertEquals("3", sent.extInfo.get("channelId"));
        // The callback received exactly one code, the cancel code.
        assertEquals(List.of(FinPaySDKCode.CANCEL.getCode()), result);
    }

    @Test
    public void openPage_unknownTypeAndUnsetOptionals_withNullCallback() {
        // Type 99 matches no PageType and becomes UNKNOW. A null callback must not throw, although
        // the SDK still answers.
        FinPayApi.openPage(RuntimeEnvironment.getApplication(), new FinPayApi.PageParam(99, "t"), null);

        FinPaySDKPageParams sent = FinPayPageSDK.getLastParams();
        assertEquals(PageType.UNKNOW, sent.pageType);
        // Optional fields that were never set are left out of extInfo entirely rather than stored
        // as null.
        assertFalse(sent.extInfo.containsKey("utmCampaign"));
        assertFalse(sent.extInfo.containsKey("utmContent"));
        assertFalse(sent.extInfo.containsKey("channelId"));
    }
}
