/*
 * Tests the JS call handlers JsApiHandlerFactory builds per scene. A PageHost on the default
 * EventBus records every posted event in order. The face agreement scene should post a response
 * when handling the call and then two more events on destroy. The appeal scene answers with its
 * order ID and status. A null or unknown scene should do nothing, and DelegatingJsApiHandler
 * should pass responses to its listener only once one is set. Responses are read by parsing an
 * event's toString as JSON and taking its data object.
 */
package com.ralterix.dfbasesdk.webview.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralterix.dfbasesdk.event.FaceAgreementEvent;
import com.ralterix.dfbasesdk.webview.AgreementSignedEvent;
import com.ralterix.dfbasesdk.webview.JsApiResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsApiHandlerFactoryTest {
    public static class PageHost {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }
    }

    private final PageHost host = new PageHost();

    @Before
    public void setUp() {
        // Each test has its own host, registered here and unregistered after, so a finished test's
        // host stops collecting events.
        EventBus.getDefault().register(host);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(host);
    }

    private JSONObject data(int i) throws Exception {
        // Parses the i-th recorded event's toString as JSON and returns its data member; it throws
        // if that event's text is not such JSON.
        return new JSONObject(host.events.get(i).toString()).getJSONObject("data");
    }

    @Test
    public void signFaceAgreementPostsResponseThenEvents() throws Exception {
        // Both agree 1 and va=1 are given here; the next test drops both and expects agree 0 in
        // the response and a null agree in the event.
        JsApiHandler handler = JsApiHandlerFactory.create("scene_sign_face_agreement", "o1", 0, "https://h/p?va=1");
        assertTrue(handler.handle("signFaceAgreement", new JSONObject("{\"agree\":1}")));
        // An unhandled call returns false and posts nothing, keeping the count at three: response,
        // FaceAgreementEvent, AgreementSignedEvent.
        assertFalse(handler.handle("close", new JSONObject()));
        handler.onDestroy();
        assertEquals(3, host.events.size());
        assertEquals(1, data(0).getInt("agree"));
        assertEquals(Integer.valueOf(1), ((FaceAgreementEvent) host.events.get(1)).agree);
        assertTrue(host.events.get(2) instanceof AgreementSignedEvent);
    }

    @Test
    public void withoutAgreeOrVa1() throws Exception {
        JsApiHandler handler = JsApiHandlerFactory.create("scene_sign_face_agreement", "o1", 0, "https://h/p");
        handler.handle("signFaceAgreement", new JSONObject());
        handler.onDestroy();
        assertEquals(0, data(0).getInt("agree"));
        // Here the FaceAgreementEvent is expected at index 3, not 1, so two other events come
        // between the response and it in this case.
        assertNull(((FaceAgreementEvent) host.events.get(3)).agree);
    }

    @Test
    public void appealAnswersWithOrderAndStatus() throws Exception {
        // The appeal scene takes a null URL, and the response echoes the order ID and status given
        // to create.
        assertTrue(JsApiHandlerFactory.create("scene_appeal", "o9", 3, null).handle("getAppealInfo", new JSONObject()));
        assertEquals("o9", data(0).getString("orderId"));
        assertEquals(3, data(0).getInt("status"));
    }

    @Test
    public void nullOrUnknownSceneDoesNothing() {
        // A null scene still yields a handler, one that declines the call.
        assertFalse(JsApiHandlerFactory.create(null, "o1", 0, null).handle("signFaceAgreement", new JSONObject()));
        JsApiHandler handler = JsApiHandlerFactory.create("scene_other", "o1", 0, null);
        assertTrue(handler instanceof NoOpJsApiHandler);
        handler.onDestroy();
        assertTrue(host.events.isEmpty());
    }

    @Test
    public void delegatingForwardsAndDispatchesToListener() {
        DelegatingJsApiHandler handler = new DelegatingJsApiHandler();
        assertFalse(handler.handle("signFaceAgreement", new JSONObject()));
        JsApiResponse response = new JsApiResponse("m").build();
        // Dispatching with no listener must not throw, and the response is not kept: after
        // setListener only the second dispatch arrives, as the same object.
        handler.dispatch(response);
        List<JsApiResponse> results = new ArrayList<>();
        handler.setListener(results::add);
        handler.dispatch(response);
        assertEquals(1, results.size());
        assertSame(response, results.get(0));
    }
}
