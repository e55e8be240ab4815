// Stand-in for the map SDK's RPC URL interceptor, named by MapApiService's annotation; it changes nothing.
package com.didi.map.nettransformation;

public class UrlRpcInterceptorV2 {
}
