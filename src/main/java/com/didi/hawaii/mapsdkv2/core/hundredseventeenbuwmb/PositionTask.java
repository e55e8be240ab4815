/*
 * Holds an owner, an int level and a LatLng fixed at construction, and on run forwards them to a
 * call on the owner's hundredseventeenwukwa_2 field.
 */
package com.didi.hawaii.mapsdkv2.core.hundredseventeenbuwmb;

import com.didi.map.outer.model.LatLng;

/**
 * Task that passes an int value and a position to the owner's target.
 */
class PositionTask extends com.didi.hawaii.mapsdkv2.view.hundredseventeenxbodymt {
    final hundredseventeenhlenm owner;
    final int level;
    final LatLng position;

    PositionTask(hundredseventeenhlenm owner, int level, LatLng position) {
        this.owner = owner;
        this.level = level;
        this.position = position;
    }

    @Override
    public void run() {
        // The owner's hundredseventeenxbodymt_4 and hundredseventeenotzdo are read when run
        // executes, not when the task is built, so later changes to them are seen.
        this.owner.hundredseventeenwukwa_2.hundredseventeenvhklotwc(this.owner.hundredseventeenxbodymt_4, this.level, this.position, this.owner.hundredseventeenotzdo);
    }
}
