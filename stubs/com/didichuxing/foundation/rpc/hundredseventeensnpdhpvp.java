// Stand-in for the RPC framework's response type.
package com.didichuxing.foundation.rpc;

public class hundredseventeensnpdhpvp {
}
