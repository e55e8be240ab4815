/*
 * Declares the contract a pluggable order selector implements: open the selector UI and supply
 * diversion info. The annotation marks it for the ServiceLoader lookup that OrderSelectorService
 * performs. The nested classes are Gson models whose fields map to snake_case JSON keys.
 * CyborgDiversionInfo converts the server's refresh interval from seconds to milliseconds.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.Diversion;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface OrderSelectorServiceProvider {

    /**
     * 跳轉訂單選擇器
     */
    void openOrderSelector(final int type,
                           final Context context,
                           final String filterId,
                           final String selectedOid,
                           final String orderSelectionData,
                           final String data);

    Diversion.Info getDiversion();

    long ONE_MINUTE_MILLIS = 1 * 60 * 1000L;
    long MIN_INTERVAL_SECONDS = 10L;
    long MILLIS_PER_SECOND = 1000L;

    /**
     * 3 * 60,000 = 180,000 ms, the three-minute fallback refresh period.
     */
    long DEFAULT_INTERVAL_MILLIS = 3 * ONE_MINUTE_MILLIS;

    class CyborgDiversionInfo implements Serializable {
        @SerializedName(value = "arrows_icon_url")
        public String arrowsIconUrl;

        @SerializedName(value = "icon_url")
        public String iconUrl;

        @SerializedName(value = "bg_start_color")
        public String bgStartColor;

        @SerializedName(value = "bg_end_color")
        public String bgEndColor;

        @SerializedName(value = "text")
        public String text;

        @SerializedName(value = "time_interval")
        public long refreshIntervalInSeconds;

        /**
         * Intervals below the 10-second floor fall back to the default. For example, 30 gives
         * 30,000 ms, while 5 or a missing field (0) gives 180,000 ms.
         */
        public long getRefreshIntervalMillis() {
            return refreshIntervalInSeconds >= MIN_INTERVAL_SECONDS
                    ? refreshIntervalInSeconds * MILLIS_PER_SECOND
                    : DEFAULT_INTERVAL_MILLIS;
        }
    }

    class OrderSelectorTab {

        @SerializedName("type")
        public int type = 0;

        @SerializedName("name")
        public String name;

        /**
         * Two tabs are equal when their type matches and their names are both null or equal
         * strings.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OrderSelectorTab)) {
                return false;
            }

            OrderSelectorTab that = (OrderSelectorTab) o;

            if (type != that.type) {
                return false;
            }
            return name != null ? name.equals(that.name) : that.name == null;
        }

        @Override
        public int hashCode() {
            // Combines type and name in the same way equals compares them, so equal tabs hash
            // alike in sets and maps.
            int result = type;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OrderSelectorTab{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    class SelectorConfig {
        @SerializedName("choose_order_diversion_url")
        public String imageUrl;

        @SerializedName("tabs")
        public List<OrderSelectorTab> tabs;
    }

}
