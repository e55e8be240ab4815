/*
 * Static slot for the param provider; HybridManager stores a TokenParamProvider wrapper here, and
 * each later set replaces the earlier one.
 */
package com.kf.universal.base.hundredseventeencmwha;

import com.kf.universal.base.hundredseventeenxbodymt.hundredseventeenvhklotwc.HybridParamProvider;

public class HybridParamProviderHolder {

    private static HybridParamProvider provider;

    public static HybridParamProvider getProvider() {
        return provider;
    }

    public static void setProvider(HybridParamProvider provider) {
        HybridParamProviderHolder.provider = provider;
    }
}
