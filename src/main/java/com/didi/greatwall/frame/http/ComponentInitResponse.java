/*
 * Carries the component code of an init reply, which getComponentAction maps to an action.
 */
package com.didi.greatwall.frame.http;

/**
 * The server's answer to a component's init: the component code.
 */
public class ComponentInitResponse {

    public int code;
}
