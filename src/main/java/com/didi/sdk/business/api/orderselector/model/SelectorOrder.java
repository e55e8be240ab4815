package com.didi.sdk.business.api.orderselector.model;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ServiceBase;

/**
 * 订单选择页适配的ServicePovider接口
 */
public interface SelectorOrder extends IMServiceProvider.IMOrderInfo, ServiceBase.OrderInfo {
    /**
     * 获取订单起点
     */
    MapServiceProvider.Poi getStartPoi();

    /**
     * 获取订单终点
     */
    MapServiceProvider.Poi getEndPoi();

    /**
     * 是否选中了订单
     *
     * @return true:选中 false：未选中
     */
    boolean isSelected();

}
