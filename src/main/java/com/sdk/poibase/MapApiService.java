/*
 * Declares an RPC service interface with no methods of its own. Its three annotations attach the
 * "/mapapi" value, the UrlRpcInterceptorV2 class and the RootCATransporter class to it.
 */
package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;

@com.didichuxing.foundation.rpc.annotation.hundredseventeenexgcrpjno(hundredseventeenvhklotwc = "/mapapi")
@com.didichuxing.foundation.rpc.annotation.hundredseventeenahqfzb(hundredseventeenvhklotwc = UrlRpcInterceptorV2.class)
@com.didichuxing.foundation.rpc.annotation.hundredseventeenotrofcxin(hundredseventeenbuwmb = RootCATransporter.class)
public interface MapApiService extends com.didichuxing.foundation.rpc.RpcService {
    
}
