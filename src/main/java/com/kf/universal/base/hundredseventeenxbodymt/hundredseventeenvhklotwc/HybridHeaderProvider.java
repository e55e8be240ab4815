/*
 * Supplies header name-to-value pairs; HybridManager stores it unwrapped.
 */
package com.kf.universal.base.hundredseventeenxbodymt.hundredseventeenvhklotwc;

import java.util.HashMap;

public interface HybridHeaderProvider {

    HashMap<String, String> getHeaders();
}
