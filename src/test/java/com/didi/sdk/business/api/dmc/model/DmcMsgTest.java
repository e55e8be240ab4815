/*
 * Checks that DmcMsg can be built from a UnifyReq or from a JSONObject, with the body parsed into
 * the callback's type argument. Each callback is an empty anonymous subclass, which keeps Body
 * visible as a type argument at run time. A malformed body surfaces as Gson's JsonParseException.
 */
package com.didi.sdk.business.api.dmc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.sdk.business.api.dmc.DmcCallback;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.google.gson.JsonParseException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DmcMsgTest {

    static class Body {
        /**
         * The field name must match the JSON key "text" for the parsed value to land here.
         */
        String text;
    }

    private static UnifyReq req(String body) {
        UnifyReq req = new UnifyReq();
        req.id = 7;
        req.msg_id = "m1";
        req.msg_body = body;
        return req;
    }

    @Test
    public void buildsFromRequestAndDocument() throws Exception {
        DmcMsg<Body> msg = new DmcMsg<>(req("{\"text\":\"hi\"}"), new DmcCallback<Body>() { });
        assertEquals("hi", msg.body.text);
        assertEquals("m1", msg.msgId);

        DmcMsg<Body> doc = new DmcMsg<>(new JSONObject("{\"text\":\"yo\"}"), new DmcCallback<Body>() { });
        assertEquals("yo", doc.body.text);
        // A message built from a document has no request, so its id is UnifyReq.DEFAULT_ID and its
        // msgId is empty.
        assertEquals(UnifyReq.DEFAULT_ID, doc.id);
        assertEquals("", doc.msgId);
    }

    @Test
    public void nullBodyGivesNullAndMalformedThrows() {
        DmcMsg<Body> msg = new DmcMsg<>(req(null), new DmcCallback<Body>() { });
        // A null body gives a null body object, but the request id 7 is still copied.
        assertNull(msg.body);
        assertEquals(Integer.valueOf(7), msg.id);
        try {
            // A truncated body makes the constructor throw JsonParseException.
            new DmcMsg<>(req("{\"text\":"), new DmcCallback<Body>() { });
            org.junit.Assert.fail();
        } catch (JsonParseException expected) {
        }
    }
}
