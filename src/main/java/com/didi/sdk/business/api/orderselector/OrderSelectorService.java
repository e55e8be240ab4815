/*
 * Forwards order-selector calls to an OrderSelectorServiceProvider implementation found through
 * ServiceLoader. The lookup runs once, when the holder class is first initialized on the first
 * getInstance call. If no implementation is found, openOrderSelector does nothing and getDiversion
 * returns null.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.Diversion;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class OrderSelectorService implements OrderSelectorServiceProvider {
    private static final class SingletonHolder {
        static final OrderSelectorService INSTANCE = new OrderSelectorService();
    }

    private final OrderSelectorServiceProvider delegate;

    private OrderSelectorService() {
        /**
         * {@see com.didichuxing.foundation.spi.ServiceLoader}
         */
        ServiceLoader<OrderSelectorServiceProvider> serviceLoader =
                ServiceLoader.load(OrderSelectorServiceProvider.class);
        // The delegate may be absent here; the null checks in both forwarding methods cover that
        // case instead of failing.
        delegate = serviceLoader.get();
    }

    public static final OrderSelectorService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public final void openOrderSelector(int type, Context context, String filterId, String selectedOid, String orderSelectionData, String data) {
        if (delegate != null) {
            delegate.openOrderSelector(type, context, filterId, selectedOid, orderSelectionData, data);
        }
    }

    @Override
    public final Diversion.Info getDiversion() {
        if (delegate != null) {
            return delegate.getDiversion();
        }
        return null;
    }
}
