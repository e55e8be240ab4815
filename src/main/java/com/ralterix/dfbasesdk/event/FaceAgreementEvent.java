/*
 * Carries one immutable agree value; the no-argument constructor is how a sender says no value was
 * given.
 */
package com.ralterix.dfbasesdk.event;

/**
 * The face agreement value from the page; agree is null when the page closed without one.
 */
public class FaceAgreementEvent {
    public final Integer agree;

    public FaceAgreementEvent() {
        this.agree = null;
    }

    public FaceAgreementEvent(Integer agree) {
        this.agree = agree;
    }
}
