// Stand-in for the hybrid web container SDK's base module: a JS-callable module bound to its container.
package com.didi.onehybrid;

import com.didi.onehybrid.container.hundredseventeendradbstxh;

public class hundredseventeenvhklotwc_2 {

    protected hundredseventeendradbstxh mHybridContainer;

    public hundredseventeenvhklotwc_2(hundredseventeendradbstxh hybridContainer) {
        mHybridContainer = hybridContainer;
        hybridContainer.addModule(this);
    }
}
