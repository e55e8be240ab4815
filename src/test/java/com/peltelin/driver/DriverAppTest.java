/*
 * Runs two app-level checks under Robolectric. The first launches HomeActivity, runs the main
 * looper and expects the shared application context plus a home list whose single row shows the
 * empty tips. The second points driver.config.url at a StubServer endpoint and counts the requests
 * ConfigBackend sees. It expects requestConfig to send nothing while one request is out. It also
 * expects the requesting flag to drop after an answer or a failure, which awaitAnswer waits for.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.peltelin.driver.app.DriverApplication;
import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ConfigBackend;
import stubserver.StubServer;
import testsupport.MainLooperWait;

@RunWith(RobolectricTestRunner.class)
public class DriverAppTest {

    @Test
    public void startShowsEmptyHomeList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Run work posted to the paused main looper during setup before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(RuntimeEnvironment.getApplication(), DriverApplication.appContext());
        ListView list = home.findViewById(R.id.home_list);
        assertEquals(1, list.getChildCount());
        assertEquals(home.getString(R.string.home_empty_tips), ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void secondAskWhileOneIsOutSendsNothing() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigBackend backend = new ConfigBackend();
        System.setProperty("driver.config.url", StubServer.serve("/config-test", backend));
        ConfigManager manager = new ConfigManager();
        manager.requestConfig(app);
        // The second call comes before the first answer is handled, so the backend should see only
        // one request.
        manager.requestConfig(app);
        awaitAnswer(manager);
        assertEquals(1, backend.requests.get());
        // Once the flag has cleared a new call sends again, raising the count to 2.
        manager.requestConfig(app);
        awaitAnswer(manager);
        assertEquals(2, backend.requests.get());

        // A failed request clears the flag too.
        System.setProperty("driver.config.url", "http://127.0.0.1:1");
        // This request is expected to fail, and the check is that requesting still ends false.
        manager.requestConfig(app);
        awaitAnswer(manager);
        assertFalse(manager.requesting);
    }

    private static void awaitAnswer(ConfigManager manager) throws InterruptedException {
        // Waits up to 4000 ms and ignores the returned boolean, so a timeout only shows as a
        // failing assertion afterwards.
        MainLooperWait.idleUntil(() -> !manager.requesting, 4000);
    }
}
