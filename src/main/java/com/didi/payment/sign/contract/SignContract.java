/*
 * Defines the split between a signing screen and its presenter. The presenter drives the flow and
 * calls the View back for loading indicators, messages, URL opening and query outcomes. The View
 * passes user actions such as close, refresh and back to the Presenter.
 */
package com.didi.payment.sign.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignResult;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;

/**
 * 签约页面的 View 与 Presenter 接口
 */
public interface SignContract {
    interface View {
        /**
         * The shown callbacks use getContext for string resources and toasts.
         */
        Context getContext();

        /**
         * getActivity is used for dialogs and for finishing the screen; LoadingCallback checks it
         * for null before finishing.
         */
        FragmentActivity getActivity();

        /**
         * 完成签约
         */
        void onSignSuccess(SignStatus signStatus);

        /**
         * 打开网页
         */
        void openUrl(String url);

        /**
         * 显示loading
         */
        void showLoading(String msg, boolean cancelable);


        /**
         * 隐藏loading
         */
        void dismissLoading();

        void showMessage(String msg);

        /**
         * 签约状态查询失败
         */
        void onQueryFailed(String msg);

        void setChannelTag(String channelTag);
    }


    /**
     * The shown callbacks pass the presenter's source value as the int argument of onBack and
     * toSignLoading.
     */
    interface Presenter {
        /**
         * 点击了关闭按钮
         */
        void onClose(int dis);

        /**
         * 点击了刷新按钮
         */
        void onRefresh(int retry);

        /**
         * 返回
         */
        void onBack(int dis);

        /**
         * 跳转至支付结果页面
         */
        void toSignResult(SignResult signResult);

        /**
         * 跳转帮签加载页
         */
        void toSignLoading(SignInfo signInfo, int cannelId);

        /**
         * 跳转签约有礼页面 (签约成功后有营销活动)
         *
         * @param needToCheck 是否需要先查询安全组件
         */
        void toAutoPayGift(AutoPayInfo autoPayInfo, boolean needToCheck);
    }
}
