/*
 * Supplies params and a token per Context; TokenParamProvider merges both into one map.
 */
package com.kf.universal.base.hundredseventeenxbodymt.hundredseventeenvhklotwc;

import android.content.Context;

import java.util.HashMap;

public interface HybridParamProvider {

    HashMap<String, Object> getParams(Context context);

    String getToken(Context context);
}
