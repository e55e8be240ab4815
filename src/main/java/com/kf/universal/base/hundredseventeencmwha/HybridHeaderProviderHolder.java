/*
 * Static slot for the header provider that HybridManager registers; each set replaces the previous
 * one, and the getter returns null until then.
 */
package com.kf.universal.base.hundredseventeencmwha;

import com.kf.universal.base.hundredseventeenxbodymt.hundredseventeenvhklotwc.HybridHeaderProvider;

public class HybridHeaderProviderHolder {

    private static HybridHeaderProvider provider;

    public static HybridHeaderProvider getProvider() {
        return provider;
    }

    public static void setProvider(HybridHeaderProvider provider) {
        HybridHeaderProviderHolder.provider = provider;
    }
}
