// Stand-in for the hybrid web container SDK's JS callback type, handed to each JS-call method.
package com.didi.onehybrid.hundredseventeenbuwmb;

public interface hundredseventeenxbodymt {
}
