/*
 * Holds an owner, a float value and an int type, and on run passes one value computed from them to
 * a call on the owner's hundredseventeenwukwa_2 field.
 */
package com.didi.hawaii.mapsdkv2.core.hundredseventeenbuwmb;

/**
 * Task that passes a converted float value to the owner's target.
 */
class ValueTask extends com.didi.hawaii.mapsdkv2.view.hundredseventeenxbodymt {
    final hundredseventeencmwha owner;
    final float value;
    final int type;

    ValueTask(hundredseventeencmwha owner, float value, int type) {
        this.owner = owner;
        this.value = value;
        this.type = type;
    }

    @Override
    public void run() {
        // The float and type are combined by hundredseventeenahqfzb.hundredseventeenvhklotwc only
        // at run time, and the owner's hundredseventeenxbodymt_4 is also read then.
        this.owner.hundredseventeenwukwa_2.hundredseventeencmwha(this.owner.hundredseventeenxbodymt_4, com.didi.hawaii.mapsdkv2.common.hundredseventeenahqfzb.hundredseventeenvhklotwc(this.value, this.type));
    }
}
