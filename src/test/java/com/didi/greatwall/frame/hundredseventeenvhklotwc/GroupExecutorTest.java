/*
 * Runs GroupExecutor against a stub HTTP server and checks its results. Each test builds base
 * params holding a uid, plus one optional switch that the stub handler reads. It then runs two
 * echo components in insertion order and waits on the main looper until the callback has recorded
 * a status. The callback writes the status and result fields that the assertions read. setUp
 * points the server URL system property at a fresh stub and clears tracked events, so every test
 * starts from an empty event list.
 */
package com.didi.greatwall.frame.hundredseventeenvhklotwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.greatwall.component.EchoComponent;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.protocol.Component;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.GreatWallHandler;
import stubserver.StubServer;
import testsupport.MainLooperWait;

@RunWith(RobolectricTestRunner.class)
public class GroupExecutorTest {

    /**
     * Kept as a field so tests can check that the first component was destroyed, both after a
     * merged success and after a failed sync.
     */
    private final EchoComponent first = new EchoComponent();
    /**
     * -1 means no callback has arrived yet, and run waits for a status of 0 or more. Any real
     * status, whether success or failure, ends the wait.
     */
    private int status = -1;
    private JSONObject result;

    @Before
    public void setUp() {
        System.setProperty("greatwall.server.url", StubServer.serve("/greatwall", new GreatWallHandler()));
        OmegaSDK.clearTrackedEvents();
    }

    private void run(String param, Object value) throws InterruptedException {
        Map<String, Object> base = new HashMap<>();
        base.put("uid", "u1");
        if (param != null) {
            base.put(param, value);
        }
        // LinkedHashMap keeps "face" ahead of "card", so the executor always sees the components
        // in the same order.
        Map<String, Component> components = new LinkedHashMap<>();
        components.put("face", first);
        components.put("card", new EchoComponent());
        new GroupExecutor(RuntimeEnvironment.getApplication(), "g1", base).execute(components, (s, json) -> {
            status = s;
            result = json;
        });
        // Waits up to 5000 ms. The return value is not checked, so on a timeout the test goes on
        // to its assertions with status still -1 and fails there.
        MainLooperWait.idleUntil(() -> status >= 0, 5000);
    }

    @Test
    public void twoComponentsMergeTheirResults() throws Exception {
        run(null, null);
        assertEquals(0, status);
        assertEquals("face", result.getJSONObject("face").getString("id"));
        assertEquals("u1", result.getJSONObject("card").getString("uid"));
        assertTrue(first.destroyed);
        // Tracked events were cleared in setUp, so index 0 is the first event recorded during this
        // run.
        assertEquals("CITGRP", OmegaSDK.getTrackedEvents().get(0).getAllAttrs().get("cmd"));
    }

    @Test
    public void retryOnceThenSuccess() throws Exception {
        run("retryOnce", "1");
        assertEquals(0, status);
        // After the retry, the merged result still has exactly two keys, one per component.
        assertEquals(2, result.length());
    }

    @Test
    public void retriesUsedUpFailWith4() throws Exception {
        // With initCode set to CODE_PENDING, the test expects the final status 4 and a body whose
        // code is ResultFactory.CODE_FAILURE.
        run("initCode", GreatWallHttp.CODE_PENDING);
        assertEquals(4, status);
        assertEquals(ResultFactory.CODE_FAILURE, result.getInt("code"));
    }

    @Test
    public void failedSyncFailsWith4() throws Exception {
        run("failSync", "1");
        assertEquals(4, status);
        assertTrue(first.destroyed);
    }

    @Test
    public void nonZeroStatusPassesTheResponseThrough() throws Exception {
        // A non-zero status is passed on as is. The result is the single response, with id at the
        // top level, rather than a map keyed by component.
        run("status", 2);
        assertEquals(2, status);
        assertEquals("face", result.getString("id"));
    }
}
