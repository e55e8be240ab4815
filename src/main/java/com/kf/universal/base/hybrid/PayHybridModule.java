/*
 * Handles four annotated calls from a hybrid page. Each one ends the hosting activity with
 * RESULT_OK and an Intent that describes the choice. The two coupon calls store the coupon id and
 * best-combination flag in fields and share finishWithResult to send them. The deduction and
 * refresh calls build their own Intent instead.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.container.hundredseventeendradbstxh;
import com.didi.onehybrid.hundredseventeenbuwmb.hundredseventeenmhveda;
import com.didi.onehybrid.hundredseventeenbuwmb.hundredseventeenxbodymt;
import com.didi.onehybrid.hundredseventeenvhklotwc_2;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

public class PayHybridModule extends hundredseventeenvhklotwc_2 {


    public static final String HYBRID_MODULE_NAME = "PayHybridModule";

    private final String TAG = PayHybridModule.class.getSimpleName();
    /**
     * Coupon id sent as the para_coupons_select extra. It is written by selectedCoupon or
     * cancelSelectedCoupon just before finishWithResult reads it.
     */
    private String mTicketId;
    private int selectBestCombination = 0;

    public PayHybridModule(hundredseventeendradbstxh hybridContainer) {
        super(hybridContainer);
    }

    @hundredseventeenmhveda(hundredseventeenvhklotwc = "selectedCoupon")
    public void selectedCoupon(JSONObject params, final hundredseventeenxbodymt iCallBack) {
        // optString and optInt fall back to "" and 0 when a key is absent. A missing coupon_id
        // therefore sends an empty id.
        mTicketId = params.optString("coupon_id");
        selectBestCombination = params.optInt("select_best_combination");
        finishWithResult();
    }

    @hundredseventeenmhveda(hundredseventeenvhklotwc = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject params, final hundredseventeenxbodymt iCallBack) {
        // Only the id is cleared here. selectBestCombination keeps any value stored by an earlier
        // selectedCoupon call, or 0 if there was none.
        mTicketId = "";
        finishWithResult();
    }

    @hundredseventeenmhveda(hundredseventeenvhklotwc = "selectDeduction")
    public void selectDeduction(JSONObject params, final hundredseventeenxbodymt iCallBack) {
        Intent intent = new Intent();
        // The whole params object is forwarded as a single JSON string, not split into separate
        // extras.
        intent.putExtra("param_change_dachejin", params.toString());

        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @hundredseventeenmhveda(hundredseventeenvhklotwc = "refreshPayInfo")
    public void refreshPayInfo(JSONObject params, final hundredseventeenxbodymt iCallBack) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        // This result carries only the refresh flag, with no coupon or deduction extras.
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    /**
     * Both extras are always written. Each caller sets mTicketId first, so the id extra is never
     * null.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
