/*
 * Declares RequestParamsController with a nested Config that holds the empty RemoveParamOpI
 * interface.
 */
package com.didi.sdk.foundation.net.biz

class RequestParamsController {

    class Config {

        interface RemoveParamOpI
    }
}
