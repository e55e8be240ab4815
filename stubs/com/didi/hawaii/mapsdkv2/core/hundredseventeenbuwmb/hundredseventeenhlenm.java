// Stand-in for a map renderer element: queues a position task for its engine target.
package com.didi.hawaii.mapsdkv2.core.hundredseventeenbuwmb;

import com.didi.hawaii.mapsdkv2.core.EngineTarget;
import com.didi.map.outer.model.LatLng;

public class hundredseventeenhlenm {

    final EngineTarget hundredseventeenwukwa_2;
    long hundredseventeenxbodymt_4;
    boolean hundredseventeenotzdo;

    public hundredseventeenhlenm(EngineTarget target, long handle) {
        this.hundredseventeenwukwa_2 = target;
        this.hundredseventeenxbodymt_4 = handle;
    }

    public void setPosition(int level, LatLng position) {
        hundredseventeenwukwa_2.queue(new PositionTask(this, level, position));
    }
}
