/*
 * Robolectric tests for the universal pay base layer. HybridManager registers parameter and header
 * providers that the holder classes then hand out. HttpCallback turns parsed BaseResponse replies
 * into PayServiceCallback success or failure. PayHybridModule answers page JavaScript calls by
 * finishing the Activity with result extras. OmegaTracker adds the current order's pay parameters
 * from PayParamsHolder to tracked events.
 */
package com.kf.universal.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.onehybrid.container.hundredseventeendradbstxh;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.hundredseventeencmwha.HybridHeaderProviderHolder;
import com.kf.universal.base.hundredseventeencmwha.HybridParamProviderHolder;
import com.kf.universal.base.hundredseventeenxbodymt.HybridManager;
import com.kf.universal.base.hundredseventeenxbodymt.hundredseventeenvhklotwc.HybridHeaderProvider;
import com.kf.universal.base.hundredseventeenxbodymt.hundredseventeenvhklotwc.HybridParamProvider;
import com.kf.universal.base.http.callback.HttpCallback;
import com.kf.universal.base.http.callback.PayServiceCallback;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.hybrid.PayHybridModule;
import com.kf.universal.base.track.OmegaTracker;
import com.kf.universal.base.track.PayParamsHolder;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.open.param.UniversalPayParams;
import com.kf.universal.pay.onecar.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class UniversalBaseTest {

    /**
     * Target type for HttpCallback parsing; the field name matches the coupon_id data key.
     */
    public static class Coupon {
        String coupon_id;
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final String netFailed = context.getString(R.string.universal_net_failed);
    /**
     * Holds the last callback's arguments: the data object on success, or the error code and
     * message on failure.
     */
    private Object[] result;

    @Test
    public void hybridProvidersAddTokenUnderTheDelegatesParams() {
        var manager = HybridManager.getInstance();
        assertSame(manager, HybridManager.getInstance());
        manager.register(new HybridParamProvider() {
            public HashMap<String, Object> getParams(Context c) {
                return new HashMap<>(Map.of("city", 1));
            }
            public String getToken(Context c) {
                return "t1";
            }
        });
        // The holder's provider returns the registered provider's params with a token entry from
        // getToken added. The TreeMap sorts the keys so the string is stable.
        assertEquals("{city=1, token=t1}", new TreeMap<>(HybridParamProviderHolder.getProvider().getParams(context)).toString());
        manager.register((HybridParamProvider) null);
        // With null registered, the holder still returns a provider whose params hold only an
        // empty token.
        assertEquals("{token=}", HybridParamProviderHolder.getProvider().getParams(context).toString());
        HybridHeaderProvider headers = HashMap::new;
        manager.register(headers);
        // A header provider is handed out exactly as it was registered, with no wrapping.
        assertSame(headers, HybridHeaderProviderHolder.getProvider());
    }

    private HttpCallback<Coupon> httpCallback() {
        // Each call builds a new callback bound to Coupon that writes into result.
        return new HttpCallback<>(context, Coupon.class, new PayServiceCallback<Coupon>() {
            public void onSuccess(Coupon data) {
                result = new Object[]{data};
            }
            public void onFail(Error error) {
                result = new Object[]{error.code, error.message};
            }
        });
    }

    private void reply(String json) {
        // Parses the JSON into a BaseResponse, or passes null to act as a missing reply.
        httpCallback().onSuccess(json == null ? null : JsonUtil.objectFromJson(json, BaseResponse.class));
    }

    @Test
    public void httpCallbackTurnsRepliesIntoPayCallbacks() {
        reply("{errno:0,data:{coupon_id:'c9'}}");
        assertEquals("c9", ((Coupon) result[0]).coupon_id);
        // A reply with no data still reaches onSuccess, with an empty Coupon rather than null.
        reply("{errno:0}");
        assertNull(((Coupon) result[0]).coupon_id);
        // A non-zero errno passes errno and errmsg to onFail.
        reply("{errno:1001,errmsg:'expired'}");
        assertArrayEquals(new Object[]{1001, "expired"}, result);
        reply("{errno:0,data:null}");
        assertNull(((Coupon) result[0]).coupon_id);
        // A null reply, like the transport failure below, fails with -1 and the
        // universal_net_failed string.
        reply(null);
        assertArrayEquals(new Object[]{-1, netFailed}, result);
        // Cleared first so the assertion proves that onFailure set it.
        result = null;
        httpCallback().onFailure(new IOException("refused"));
        assertArrayEquals(new Object[]{-1, netFailed}, result);
    }

    private Intent jsCall(String call, String params) throws Exception {
        var activity = Robolectric.buildActivity(Activity.class).setup().get();
        var container = new hundredseventeendradbstxh(activity);
        // Building the module is enough to register its handlers on the container, since callJs
        // succeeds without the module being kept.
        new PayHybridModule(container);
        // callJs returns true once a handler for that name exists, and every call tested here then
        // finishes the activity with RESULT_OK.
        assertTrue(container.callJs(call, new JSONObject(params), null));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void payPageCallsSetTheResult() throws Exception {
        Intent coupon = jsCall("selectedCoupon", "{coupon_id:'c1',select_best_combination:1}");
        // The coupon id and best-combination flag come from the call's params. Cancel returns an
        // empty coupon id, selectDeduction forwards its whole params as a JSON string, and
        // refreshPayInfo sets a flag.
        assertEquals("c1", coupon.getStringExtra("para_coupons_select"));
        assertEquals(1, coupon.getIntExtra("para_select_best_combination", 0));
        assertEquals("", jsCall("cancelSelectedCoupon", "{}").getStringExtra("para_coupons_select"));
        assertEquals("{\"amount\":3}", jsCall("selectDeduction", "{amount:3}").getStringExtra("param_change_dachejin"));
        assertTrue(jsCall("refreshPayInfo", "{}").getBooleanExtra("param_refresh_payinfo", false));
    }

    @Test
    public void trackingAddsTheOrdersPayParams() {
        OmegaSDK.clearTrackedEvents();
        // Tracked before any pay params are set, so it carries no attributes.
        OmegaTracker.trackEvent("kf_pay_bill_sw");
        var params = new UniversalPayParams();
        params.bid = 260;
        params.oid = "o1";
        params.isPrepay = true;
        params.source = 7;
        PayParamsHolder.INSTANCE.setPayParams(params);
        // With params set, the event gains business_id from bid, order_id from oid, and
        // order_status, carlevel and source next to its own page attribute. source is reported as
        // 1 although params.source is 7, so it is not copied directly.
        OmegaTracker.trackEvent("kf_pay_payIt_ck", new HashMap<>(Map.of("page", 2)));
        // Cleared so later tracking runs without pay params.
        PayParamsHolder.INSTANCE.setPayParams(null);
        assertTrue(OmegaSDK.getTrackedEvents().get(0).getAllAttrs().isEmpty());
        var event = OmegaSDK.getTrackedEvents().get(1);
        assertEquals("{business_id=260, carlevel=null, order_id=o1, order_status=0, page=2, source=1}",
                new TreeMap<>(event.getAllAttrs()).toString());
    }
}
