// Stand-in for the RPC framework's request type.
package com.didichuxing.foundation.rpc;

public class hundredseventeenrhysx {
}
