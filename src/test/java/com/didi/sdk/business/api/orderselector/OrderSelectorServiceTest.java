/*
 * OrderSelectorService.getInstance forwards calls to the provider registered for
 * OrderSelectorServiceProvider. The nested Provider is that implementation, and it records its
 * calls in static fields so the test can see them. Also checks the minimum refresh interval in
 * CyborgDiversionInfo.
 */
package com.didi.sdk.business.api.orderselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.didi.sdk.business.api.Diversion;
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider.CyborgDiversionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderSelectorServiceTest {

    /** Registered in META-INF/services, as a selector module registers its provider. */
    public static class Provider implements OrderSelectorServiceProvider {
        /**
         * One shared instance, so assertSame proves the service returns the provider's object
         * unchanged.
         */
        static final Diversion.Info INFO = new Diversion.Info();
        /**
         * Static because the service creates its own Provider instance, which the test never
         * holds.
         */
        static String opened;

        @Override
        public void openOrderSelector(int type, Context context, String filterId, String selectedOid,
                                      String orderSelectionData, String data) {
            // Records only type and selectedOid, which is enough to show the arguments were passed
            // in order.
            opened = type + ":" + selectedOid;
        }

        @Override
        public Diversion.Info getDiversion() {
            return INFO;
        }
    }

    @Test
    public void forwardsToServiceProvider() {
        OrderSelectorService service = OrderSelectorService.getInstance();
        service.openOrderSelector(2, RuntimeEnvironment.getApplication(), "f", "oid9", "{}", null);
        assertEquals("2:oid9", Provider.opened);
        assertSame(Provider.INFO, service.getDiversion());
    }

    @Test
    public void intervalUnderTenSecondsFallsBackToDefault() {
        CyborgDiversionInfo info = new CyborgDiversionInfo();
        // 9 seconds is below the 10-second minimum and yields DEFAULT_INTERVAL_MILLIS. At 10
        // seconds the interval becomes 10000 ms.
        info.refreshIntervalInSeconds = 9;
        assertEquals(OrderSelectorServiceProvider.DEFAULT_INTERVAL_MILLIS, info.getRefreshIntervalMillis());
        info.refreshIntervalInSeconds = 10;
        assertEquals(10000L, info.getRefreshIntervalMillis());
    }
}
