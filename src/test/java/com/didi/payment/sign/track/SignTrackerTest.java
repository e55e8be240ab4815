/*
 * Verifies the events that SignTracker records, using a tracked-event store that is cleared before
 * each test. trackEvent adds the passenger id and city id taken from PayBaseParamUtil.
 * trackBindError picks an event id from the error code and attaches the message.
 */
package com.didi.payment.sign.track;

import static org.junit.Assert.assertEquals;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SignTrackerTest {

    @Before
    public void clear() {
        OmegaSDK.clearTrackedEvents();
    }

    @Test
    public void trackEvent_addsPassengerAndCity() {
        PayBaseParamUtil.setParam("uid", "42");
        PayBaseParamUtil.setParam("city_id", 5);
        SignTracker.trackEvent(RuntimeEnvironment.getApplication(), SignConstant.EventId.SIGN_CHANNEL_SWITCH);

        Event event = OmegaSDK.getTrackedEvents().get(0);
        assertEquals(SignConstant.EventId.SIGN_CHANNEL_SWITCH, event.getEventId());
        // The attributes are exactly these two. uid is stored under passenger_id, and the int city
        // id stays an int.
        assertEquals(Map.of("passenger_id", "42", "city_id", 5), event.getAllAttrs());
    }

    @Test
    public void trackBindError_byCode() {
        SignTracker.trackBindError(133, "a");
        SignTracker.trackBindError(194, "b");
        // Four calls produce three events. 133 and 194 share one bind-error id, 134 uses another,
        // and 135 records nothing.
        SignTracker.trackBindError(134, "c");
        SignTracker.trackBindError(135, "d");

        List<String> ids = OmegaSDK.getTrackedEvents().stream().map(Event::getEventId).collect(Collectors.toList());
        assertEquals(List.of(SignConstant.EventId.PASSWORD_FREE_WECHAT_BIND_ERROR,
                SignConstant.EventId.PASSWORD_FREE_WECHAT_BIND_ERROR,
                SignConstant.EventId.PASSWORD_FREE_ALIPAY_BIND_ERROR), ids);
        // The message is stored under errMsg. Index 2 is the event from code 134, because 135
        // added none.
        assertEquals("c", OmegaSDK.getTrackedEvents().get(2).getAllAttrs().get("errMsg"));
    }
}
