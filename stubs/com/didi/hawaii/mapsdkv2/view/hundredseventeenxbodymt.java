// Stand-in for the map renderer's task base: a task the engine runs on its own turn.
package com.didi.hawaii.mapsdkv2.view;

public abstract class hundredseventeenxbodymt implements Runnable {

    @Override
    public abstract void run();
}
