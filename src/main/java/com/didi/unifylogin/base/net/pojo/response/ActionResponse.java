/*
 * The sign-in refresh reply: an errno plus a list of action strings.
 */
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class ActionResponse {

    /** 0 is success. */
    public int errno;

    public List<String> actions;
}
