// Stand-in for the remote toggle SDK's toggle: whether it is on, and its experiment's parameters.
package com.didichuxing.apollo.sdk;

public class hundredseventeenqwhnp {

    private final boolean on;
    private final Experiment experiment;

    hundredseventeenqwhnp(boolean on, Experiment experiment) {
        this.on = on;
        this.experiment = experiment;
    }

    /** Whether the toggle is on. */
    public boolean hundredseventeenbuwmb() {
        return on;
    }

    /** The toggle's experiment. */
    public Experiment hundredseventeenxbodymt() {
        return experiment;
    }
}
