// Stand-in for the map renderer's value conversion: type 1 converts dp to pixels, any other type keeps the value.
package com.didi.hawaii.mapsdkv2.common;

import android.content.res.Resources;

public class hundredseventeenahqfzb {

    public static float hundredseventeenvhklotwc(float value, int type) {
        return type == 1 ? value * Resources.getSystem().getDisplayMetrics().density : value;
    }
}
