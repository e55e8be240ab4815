// Stand-in for the RPC framework: the base type of every service interface, and its callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    /** Told on the main thread of the reply, parsed into T, or of the failure. */
    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
