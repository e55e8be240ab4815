/*
 * Wraps a caller's param provider so each params map starts with a token entry taken from that
 * provider's getToken, and tolerates a null delegate.
 */
package com.kf.universal.base.hundredseventeenxbodymt;

import android.content.Context;

import com.kf.universal.base.hundredseventeenxbodymt.hundredseventeenvhklotwc.HybridParamProvider;

import java.util.HashMap;

class TokenParamProvider implements HybridParamProvider {

    final HybridManager manager;
    final HybridParamProvider delegate;

    TokenParamProvider(HybridManager manager, HybridParamProvider delegate) {
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public HashMap<String, Object> getParams(Context context) {
        final HashMap<String, Object> params = new HashMap<>();

        // The token goes in first, so a "token" key in the delegate's map wins: getToken "a" with
        // delegate params {token: "b", x: 1} gives {token: "b", x: 1}.
        params.put("token", getToken(context));

        HashMap<String, Object> delegateParams = delegate == null ? null : delegate.getParams(context);
        if (delegateParams != null)
            params.putAll(delegateParams);

        return params;
    }

    @Override
    public String getToken(Context context) {
        // With no delegate the token is the empty string, not null.
        return delegate == null ? "" : delegate.getToken(context);
    }
}
