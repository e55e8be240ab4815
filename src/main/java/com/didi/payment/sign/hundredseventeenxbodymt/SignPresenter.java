/*
 * Drives the signing page. The view supplies context and activity, SignSDK runs the signing and
 * cancel flows, and results come back through callback objects that hold this presenter. signInfo
 * holds the latest parsed sign data. querySignStatus and toSignLoading send requestParam plus a
 * channel id to the sign server, through a service built fresh for each request.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import android.text.TextUtils;

import com.didi.payment.sign.R;
import com.didi.payment.sign.constant.KFSignParms;
import com.didi.payment.sign.contract.SignContract;
import com.didi.payment.sign.sdk.open.SignSDK;
import com.didi.payment.sign.sdk.open.param.CancelSignParam;
import com.didi.payment.sign.sdk.sign.SignResult;
import com.didi.payment.sign.server.SignService;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.track.SignConstant;
import com.didi.payment.sign.track.SignTracker;
import com.didi.payment.sign.utils.DialogUtil;
import com.didichuxing.foundation.rpc.hundredseventeenarczdfl;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 签约页面的 Presenter，由页面参数创建
 */
public class SignPresenter implements SignContract.Presenter {

    final SignContract.View view;

    final int source;

    /**
     * The page's own map, not a copy; params copies it for each request.
     */
    final HashMap<String, String> requestParam;

    final boolean keepActivity;

    final int channelId;

    /**
     * 最近一次签约结果或帮签返回的签约信息
     */
    SignInfo signInfo;

    public SignPresenter(SignContract.View view, KFSignParms parms) {
        this.view = view;
        this.source = parms.source;
        this.requestParam = parms.requestParam;
        this.keepActivity = parms.keepActivity;
        this.channelId = parms.channelId;
    }

    public void start() {
        // The tag shows the channel id as text, so 3 becomes "3".
        view.setChannelTag(String.valueOf(channelId));
        Map<String, Object> map = new HashMap<>();
        map.put(SignConstant.CommonParam.CHANNEL_ID, channelId);
        // Records the channel switch event with the channel id as a parameter.
        SignTracker.trackEvent(view.getContext(), SignConstant.EventId.SIGN_CHANNEL_SWITCH, map);
    }

    /**
     * 签约页面的渠道
     */
    public void requestSign() {
        // Uses this page's channel and params; LoadingCallback receives the outcome.
        SignSDK.sign(view.getActivity(), channelId, requestParam, new LoadingCallback(this));
    }

    /**
     * 用该渠道再次签约；失败且没有返回数据时沿用 msg 与 data
     */
    void requestSign(int channelId, HashMap<String, String> requestParam, String msg, String data) {
        SignSDK.sign(view.getActivity(), channelId, requestParam, new FallbackResultCallback(this, msg, data));
    }

    /**
     * 签约成功则查询签约状态；失败时带签约信息的弹出渠道弹窗，否则提示 msg
     */
    void handleSignResult(int resultCode, String msg, String data) {
        // Empty data keeps the earlier signInfo, so a later query still uses the last parsed
        // channel.
        if (!TextUtils.isEmpty(data)) {
            signInfo = new Gson().fromJson(data, SignInfo.class);
        }
        // Code 0 is success; the query then uses signInfo's channel, or the page's channel when
        // signInfo is null.
        if (resultCode == 0) {
            querySignStatus();
        } else if (!TextUtils.isEmpty(data)) {
            // The dialog's confirm goes to ChannelClickCallback, which carries msg and data.
            DialogUtil.showAlertDialog(view.getActivity(), msg, new ChannelClickCallback(this, msg, data));
        } else {
            view.showMessage(msg);
        }
    }

    void querySignStatus() {
        // SignStatusCallback handles the reply.
        service().querySignStatus(params(signInfo), new SignStatusCallback(this));
    }

    /**
     * 解约
     */
    public void cancelSign(CancelSignParam param, int requestType) {
        // Loading is shown before the SDK call, with false passed for cancelable.
        view.showLoading(view.getContext().getString(R.string.sign_cancel_loading), false);
        SignSDK.cancelSign(view.getActivity(), param, new CancelSignCallback(this, param, requestType));
    }

    @Override
    public void onClose(int dis) {
        // Back does not leave at once: it asks first, and ExitCallback handles the confirm; dis is
        // not used.
        DialogUtil.showAlertDialog(view.getActivity(), view.getContext().getString(R.string.sign_exit_msg),
                new ExitCallback(this));
    }

    @Override
    public void onRefresh(int retry) {
        DialogUtil.showAlertDialog(view.getActivity(), view.getContext().getString(R.string.sign_refresh_msg),
                new RefreshCallback(this));
    }

    @Override
    public void onBack(int dis) {
        // Finishes the page whatever dis is.
        view.getActivity().finish();
    }

    @Override
    public void toSignResult(SignResult signResult) {
        // 本模块没有支付结果页
    }

    @Override
    public void toSignLoading(SignInfo signInfo, int cannelId) {
        // The signInfo argument, not the field, chooses the channel; cannelId is not used.
        view.showLoading(view.getContext().getString(R.string.sign_help_loading), false);
        service().helpSign(params(signInfo), new SignInfoCallback(this));
    }

    @Override
    public void toAutoPayGift(AutoPayInfo autoPayInfo, boolean needToCheck) {
        // 本模块没有签约有礼页
    }

    private Map<String, Object> params(SignInfo info) {
        Map<String, Object> params = new HashMap<>(requestParam);
        // Example: requestParam {a:1} with an info channel of 5 gives {a:1, channel_id:5}; null
        // info uses the page's channel. A channel_id already in requestParam is overwritten.
        params.put("channel_id", info != null ? info.channelId : channelId);
        return params;
    }

    private SignService service() {
        // Builds a new client for each request, aimed at sign.server.url, or at SignService.URL
        // when that property is unset.
        return new hundredseventeenarczdfl(view.getContext())
                .hundredseventeenvhklotwc(SignService.class, System.getProperty("sign.server.url", SignService.URL));
    }
}
