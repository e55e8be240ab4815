/*
 * Sends push payloads through PushChannel and reads the result from a freshly launched
 * HomeActivity. A known kind should be taken by exactly one handler. After the main looper is
 * idled, the first home list row should show the pushed title, and HomeMsgHandler.INSTANCE should
 * hold the stored message. The last test sends null and malformed payloads to every known kind and
 * a malformed one to an unknown kind. It expects nothing stored and fixed log counts.
 */
package com.peltelin.driver.msg.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.didi.sdk.business.api.DriverInfoService;
import com.peltelin.driver.R;
import com.peltelin.driver.home.HomeActivity;
import com.peltelin.driver.msg.HomeMsgHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.PushChannel;

@RunWith(RobolectricTestRunner.class)
public class PushMsgTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own activity.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private String pushAndShow(String kind, String payload) throws Exception {
        // Each known kind must report exactly one taker.
        assertEquals(1, PushChannel.push(kind, new JSONObject(payload)));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = home.findViewById(R.id.home_list);
        return ((TextView) list.getChildAt(0).findViewById(R.id.motorcade_title)).getText().toString();
    }

    @Test
    public void marketingPushShowsCardForSignedInDriver() throws Exception {
        DriverInfoService.getInstance().setDriverId("D42");
        assertEquals("Bonus week", pushAndShow("hh_marketing_msg", "{\"title\":\"Bonus week\",\"uid\":\"x\"}"));
        // The stored uid should be the signed-in driver's ID, not the payload's uid field.
        assertEquals("D42", HomeMsgHandler.INSTANCE.msgs().get(0).mUid);
    }

    @Test
    public void payPushShowsCard() throws Exception {
        assertEquals("Order paid", pushAndShow("hh_pay", "{\"title\":\"Order paid\",\"text\":\"12.50\"}"));
    }

    @Test
    public void registerResultPushShowsCard() throws Exception {
        assertEquals("Approved", pushAndShow("hh_register_result", "{\"title\":\"Approved\"}"));
    }

    @Test
    public void nullMalformedAndUntakenPushesAddNothing() throws Exception {
        JSONObject malformed = new JSONObject("{\"title\":{\"a\":1},\"bottom\":\"x\"}");
        for (String kind : new String[]{"hh_marketing_msg", "hh_pay", "hh_register_result"}) {
            PushChannel.push(kind, null);
            PushChannel.push(kind, malformed);
        }
        // An unknown kind finds no taker, so push returns 0.
        assertEquals(0, PushChannel.push("hh_unknown", malformed));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, HomeMsgHandler.INSTANCE.msgs().size());
        // Seven bad pushes in all (three kinds twice each, plus the unknown kind) should leave one
        // line under HomeMsg and two under LogService; changing what is logged for bad input
        // changes these counts.
        assertEquals(1, ShadowLog.getLogsForTag("HomeMsg").size());
        assertEquals(2, ShadowLog.getLogsForTag("LogService").size());
    }
}
