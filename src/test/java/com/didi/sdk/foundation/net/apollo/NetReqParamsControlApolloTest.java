/*
 * Checks the defaults of two config toggles: NetReqParamsControlApollo returns no config, and
 * NetIDCApollo.isAllow is false.
 */
package com.didi.sdk.foundation.net.apollo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetReqParamsControlApolloTest {

    @Test
    public void togglesAnswerNoConfigAndIdcOff() {
        assertNull(new NetReqParamsControlApollo().getApolloConfig());
        assertFalse(NetIDCApollo.isAllow());
    }
}
