/*
 * End-to-end tests of the signing screens against a stub sign backend and a scripted SignSDK. open
 * launches SignListActivity through SignLauncher and builds it from the intent that was started.
 * sign also queues the SDK's next answer (code, message, data) and clicks the sign button. After
 * the SDK answers, the activity may query the backend, whose answers per method and channel are
 * set with SignBackend.answer. Dialogs and toasts are read from Robolectric shadows as the latest
 * one shown, so tests compare against a dialog captured before each step.
 */
package com.didi.payment.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.sign.constant.KFSignParms;
import com.didi.payment.sign.sdk.open.SignSDK;
import com.didi.payment.sign.view.activity.SignHalfLayerActivity;
import com.didi.payment.sign.view.activity.SignListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import testsupport.MainLooperWait;

import stubserver.SignBackend;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can point the system property at a path with no handler and make backend
     * calls fail.
     */
    private String url;

    @Before
    public void server() {
        url = StubServer.serve("/sign", new SignBackend());
        System.setProperty("sign.server.url", url);
    }

    private SignListActivity open(int channelId, boolean keep) {
        KFSignParms parms = new KFSignParms();
        parms.channelId = channelId;
        parms.keepActivity = keep;
        SignLauncher.openSignList(app, parms);
        // getNextStartedActivity takes the intent the launcher fired. Building from it hands the
        // activity the params the launcher put in.
        return Robolectric.buildActivity(SignListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private SignListActivity sign(int channelId, boolean keep, int code, String msg, String data) {
        SignListActivity activity = open(channelId, keep);
        // The answer must be queued before the click, because the click is what makes the SDK
        // respond.
        SignSDK.answerNext(code, msg, data);
        activity.findViewById(R.id.sign_button).performClick();
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails the test if the condition does not hold within 5000 ms of main-looper idling.
        assertTrue(MainLooperWait.idleUntil(done, 5000));
    }

    private static String dialogText() {
        // Message of the most recent dialog. It fails if no dialog has been shown yet.
        return shadowOf(getLatestAlertDialog()).getMessage().toString();
    }

    private static void confirm() {
        getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clicks the positive button, then idles so the handlers it posts (broadcasts, new
        // requests) run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openSignListAndHalfLayer_showTheirParams_exitDialogNotifiesAndFinishes() {
        SignListActivity activity = open(3, false);
        TextView list = activity.findViewById(R.id.sign_channel_tag);
        KFSignParms parms = new KFSignParms();
        parms.channelId = 4;
        SignLauncher.openHalfLayer(app, parms);
        TextView half = Robolectric.buildActivity(SignHalfLayerActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get().findViewById(R.id.sign_channel_tag);
        // Each screen shows the channel id from its own params: 3 on the list and 4 on the half
        // layer.
        assertEquals("3 4", list.getText() + " " + half.getText());
        activity.onBackPressed();
        assertEquals(app.getString(R.string.sign_exit_msg), dialogText());
        confirm();
        // Confirming the exit dialog sends the ACTION_EXIT broadcast and finishes the activity.
        assertEquals(PayBaseParamUtil.ACTION_EXIT, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sign_showsLoadingAndSucceedsOnSignedStatus() throws Exception {
        // With keep set to true, the activity stays open after the SDK answers and finishes only
        // once querySignStatus for channel 10 returns status 0.
        SignBackend.answer("querySignStatus", 10, 0, "");
        SignListActivity activity = sign(10, true, 0, "", null);
        TextView loading = activity.findViewById(R.id.sign_loading);
        assertEquals(app.getString(R.string.wallet_toast_sign_result_loading), loading.getText().toString());
        // The loading text is shown straight after the click. Finishing waits for the backend
        // reply.
        waitFor(activity::isFinishing);
    }

    @Test
    public void unsignedShowsMessageAndCloses_status101Alerts_otherFailsToRefresh() throws Exception {
        // NOT_SIGNED finishes at once when keep is false and shows the SDK message as a toast.
        assertTrue(sign(11, false, SignSDK.NOT_SIGNED, "not signed", null).isFinishing());
        assertEquals("not signed", getTextOfLatestToast());
        // Backend status 101 leads to a dialog showing the backend message.
        SignBackend.answer("querySignStatus", 12, 101, "processing");
        sign(12, true, 0, "", null);
        waitFor(() -> getLatestAlertDialog() != null);
        assertEquals("processing", dialogText());
        // Any other status, here 2, toasts the backend message and then shows the refresh dialog.
        SignBackend.answer("querySignStatus", 12, 2, "query failed");
        sign(12, true, 0, "", null);
        waitFor(() -> "query failed".equals(getTextOfLatestToast()));
        assertEquals(app.getString(R.string.sign_refresh_msg), dialogText());
    }

    @Test
    public void failedSignWithData_channelDialogSignsAgainWithFallback() {
        // SDK code 7 with data naming channel 5 opens a dialog with the SDK message. Confirming it
        // signs again with channel 5.
        sign(13, true, 7, "use channel 5", "{\"channelId\":5}");
        AlertDialog first = getLatestAlertDialog();
        // Queued before confirm so the repeated sign gets an answer. The test expects a new dialog
        // that still shows the first message.
        SignSDK.answerNext(7, "busy", null);
        confirm();
        assertEquals(5, SignSDK.getLastChannelId());
        assertTrue(first != getLatestAlertDialog());
        assertEquals("use channel 5", dialogText());
    }

    @Test
    public void cancelSign_surveyToastDialogOrBack() {
        // City id and token are read from here when building the survey link.
        PayBaseParamUtil.setParam("trip_city_id", 1);
        PayBaseParamUtil.setParam("token", "t");
        SignListActivity activity = open(14, true);
        SignSDK.answerNext(0, "done", "{\"unsignSrveyUrl\":\"http://survey\"}");
        SignSDK.answerNext(-5, "too often", null);
        SignSDK.answerNext(-2, "unpaid order", null);
        // Three queued answers and four clicks. In turn they open the survey page, toast "too
        // often", and show the "unpaid order" dialog. The fourth click has nothing queued, and the
        // test expects an "unsigned" toast and the activity finishing.
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.sign_cancel).performClick();
        }
        // The survey address gets a fragment with the channelId, cityId and token values appended.
        assertEquals("http://survey#/?channelId=14&cityId=1&token=t",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("unpaid order", dialogText());
        assertTrue(ShadowToast.showedToast("too often") && ShadowToast.showedToast("unsigned"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshDialog_helpSignGoesBackOrShowsNetworkFailure() throws Exception {
        SignBackend.answer("helpSign", 16, 0, "signed for you");
        // Channel 16 gets a helpSign answer. For channel 17, the server property is switched to a
        // path with no handler, so the request fails and a network-failure toast shows.
        for (int channel = 16; channel <= 17; channel++) {
            // Captured so the wait below notices when the refresh dialog appears as a new dialog.
            AlertDialog before = getLatestAlertDialog();
            SignListActivity activity = sign(channel, true, 0, "", null);
            waitFor(() -> getLatestAlertDialog() != before);
            // Switched after the refresh dialog appears but before confirm, so only the helpSign
            // request sees the changed address.
            System.setProperty("sign.server.url", channel == 16 ? url : url.replace("/sign", "/gone"));
            confirm();
            String toast = channel == 16 ? "signed for you" : app.getString(R.string.wallet_toast_network_failed);
            waitFor(() -> toast.equals(getTextOfLatestToast()));
            // The activity finishes only when helpSign succeeds, on channel 16.
            assertEquals(channel == 16, activity.isFinishing());
        }
    }
}
