package com.didi.sdk.business.api.serving.hundredseventeenvhklotwc;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ServiceBase;

/**
 * Order view that joins the IM and base order contracts. getBusinessId and getProductId are
 * redeclared from a parent interface.
 */
public interface ServingOrder extends IMServiceProvider.IMOrderInfo, ServiceBase.OrderInfo {

    int STATE_ZERO = 0;

    int STATE_ONE = 1;

    /**
     * STATE_ONE and STATE_TYPE_ONE both equal 1, so the value alone cannot tell them apart.
     */
    int STATE_TYPE_ONE = 1;

    /**
     * 获取业务线id
     */
    @Override
    int getBusinessId();

    /**
     * 获取产品线id
     */
    @Override
    int getProductId();

    /**
     * 获取订单服务类型
     */
    int getServiceType();

    int getCode();

    String getTitle();

    /**
     * 获取订单起点
     */
    MapServiceProvider.Poi getStartPoi();

    /**
     * 获取订单终点
     */
    MapServiceProvider.Poi getEndPoi();

    /**
     * getDuration is measured from now to the planned time, so a stored value goes stale.
     */
    interface Timing {

        /**
         * 定时单，预计执行时间，现在到预计执行时间的时间间隔
         */
        long getDuration();

        /**
         * 定时单是否生效
         *
         * @return true： 生效，false：不生效
         */
        boolean isEnabled();
    }

    /**
     * 当前单是否为定时单
     *
     * @return true：是 false：不是
     */
    boolean isPreOrder();

    /**
     * 获取定时单状态数据
     */
    Timing getTiming();

    /**
     * The status checks below are separate booleans. Nothing here makes them mutually exclusive,
     * so more than one may be true at once.
     */
    boolean isVisible();

    /**
     * 当前单是否支持【共享行程】
     *
     * @return true: 支持【共享行程】，false：不支持
     */
    boolean isShared();

    /**
     * 当前单是否支持【选择订单】
     *
     * @return true：支持, false：不支持
     */
    boolean isSelected();

    /**
     * 订单是否为待分配状态
     *
     * @return true：是，false：不是
     */
    boolean isPending();

    /**
     * 订单是否为未开始状态，等待司机接单
     *
     * @return true：是，false：不是
     */
    boolean isReady();

    /**
     * 订单为待司机应答状态
     *
     * @return true:是，false：不是
     */
    boolean isDispatched();

    /**
     * 订单是否为司机接驾途中
     *
     * @return true：是，false：不是
     */
    boolean isEnRoute();

    /**
     * 订单是否为司机等待上车
     *
     * @return true：是，false：不是
     */
    boolean isWaiting();

    /**
     * 订单为司机已经到达
     *
     * @return true：是，false：不是
     */
    boolean isArrived();

    /**
     * 订单为乘客已经上车
     *
     * @return true：是，false：不是
     */
    boolean isPickedUp();

    /**
     * 订单是否为行程结束
     *
     * @return true：是，false：不是
     */
    boolean isCompleted();

    /**
     * 订单是否为已支付
     *
     * @return true：是，false：不是
     */
    boolean isPaid();

    /**
     * 订单是否为已被点评
     *
     * @return true：是，false：不是
     */
    boolean isRated();

    /**
     * 订单是否为已被取消
     *
     * @return true：是，false：不是
     */
    boolean isCanceled();

    /**
     * 当前单是否可以取消
     *
     * @return true: 可以，false：不可以
     */
    boolean isCancelable();

    /**
     * 当前单是否可以参与订单联动
     *
     * @return ture:可以，false：不可以
     */
    boolean isSupported();
}
