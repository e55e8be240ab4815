/*
 * Robolectric tests for LoginFragment and its RefreshCallback. refresh shows a loading view,
 * requests actions from the unifylogin.passport.url endpoint, logs each dispatched action through
 * the LogPrinters printer and then hides the loading view. An error reply or a transport failure
 * shows a toast containing (-1). setUp attaches a fresh fragment to a new Activity and captures
 * log lines, and tearDown removes the printer and the URL property.
 */
package com.didi.unifylogin.base.hundredseventeencmwha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.didi.unifylogin.base.config.LogPrinters;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import testsupport.MainLooperWait;

import stubserver.PassportHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private final List<String> log = new CopyOnWriteArrayList<>();
    private LoginFragment fragment;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = new LoginFragment();
        // commitNow attaches the fragment at once, so its view exists before any test body runs.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LogPrinters.setPrinter(log::add);
    }

    @After
    public void tearDown() {
        LogPrinters.setPrinter(null);
        System.clearProperty("unifylogin.passport.url");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs the main looper until the condition holds or 5000 ms pass, and fails the test on
        // timeout.
        assertTrue(MainLooperWait.idleUntil(done, 5000));
    }

    private View loading() {
        return fragment.getView().findViewById(R.id.login_unify_loading);
    }

    @Test
    public void cancelClickIsTracked() {
        OmegaSDK.clearTrackedEvents();
        // Cancel records its event straight into OmegaSDK with no network call.
        fragment.getView().findViewById(R.id.login_unify_cancel).performClick();
        assertEquals("pub_passport_app_login_other_cancel_ck", OmegaSDK.getTrackedEvents().get(0).getEventId());
    }

    @Test
    public void refreshDispatchesActionsAndTellsView() throws Exception {
        System.setProperty("unifylogin.passport.url", StubServer.serve("/passport", new PassportHandler()));
        fragment.refresh();
        // refresh shows the loading view at once, before any reply arrives.
        assertEquals(View.VISIBLE, loading().getVisibility());
        await(() -> loading().getVisibility() == View.GONE);
        // The single action in PassportHandler's reply is logged once, with the LoginSDK prefix.
        assertEquals(List.of("[ LoginSDK ] action: show_login_0"), log);
    }

    @Test
    public void nonZeroErrnoOrNullReplyShowsError() {
        ActionResponse reply = new ActionResponse();
        // Any non-zero errno counts as failure, and the toast shows -1 rather than the reply's
        // errno.
        reply.errno = 40001;
        RefreshCallback callback = new RefreshCallback(new LoginPresenter(fragment, fragment.getActivity()));
        callback.handleResponse(reply);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("(-1)"));
        ShadowToast.reset();
        // A null reply takes the same path, and neither case dispatches or logs an action.
        callback.handleResponse(null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("(-1)"));
        assertTrue(log.isEmpty());
    }

    @Test
    public void transportFailureShowsError() throws Exception {
        String base = StubServer.serve("/passport", new PassportHandler());
        // Replacing the path with one the server does not serve makes the request fail. The toast
        // then shows -1 and the loading view is hidden.
        System.setProperty("unifylogin.passport.url", base.replace("/passport", "/gone"));
        fragment.refresh();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("(-1)"));
        assertEquals(View.GONE, loading().getVisibility());
    }
}
