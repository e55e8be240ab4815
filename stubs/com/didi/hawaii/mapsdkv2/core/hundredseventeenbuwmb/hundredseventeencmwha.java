// Stand-in for a map renderer element: queues a value task for its engine target.
package com.didi.hawaii.mapsdkv2.core.hundredseventeenbuwmb;

import com.didi.hawaii.mapsdkv2.core.EngineTarget;

public class hundredseventeencmwha {

    final EngineTarget hundredseventeenwukwa_2;
    long hundredseventeenxbodymt_4;

    public hundredseventeencmwha(EngineTarget target, long handle) {
        this.hundredseventeenwukwa_2 = target;
        this.hundredseventeenxbodymt_4 = handle;
    }

    public void setValue(float value, int type) {
        hundredseventeenwukwa_2.queue(new ValueTask(this, value, type));
    }
}
