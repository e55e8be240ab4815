/*
 * Maps the server's envelope codes and component codes to one of three actions, and builds the RPC
 * service for the risk-check server.
 */
package com.didi.greatwall.frame.http;

import android.content.Context;

import com.didichuxing.foundation.rpc.hundredseventeenarczdfl;

/**
 * The risk-check server's codes and its service.
 */
public class GreatWallHttp {

    /** Envelope code: the server is busy, ask again. */
    public static final int CODE_BUSY = 1;
    /** Component code: the component's check is not ready yet, ask again. */
    public static final int CODE_PENDING = 1;

    /**
     * The three outcomes a caller branches on after a reply.
     */
    public enum HttpAction {
        SUCCESS, RETRY, FAILURE
    }

    /**
     * 0 gives SUCCESS, CODE_BUSY (1) gives RETRY, and any other code, such as 2 or -1, gives
     * FAILURE.
     */
    public static HttpAction getResponseAction(int code) {
        return code == 0 ? HttpAction.SUCCESS : code == CODE_BUSY ? HttpAction.RETRY : HttpAction.FAILURE;
    }

    /**
     * Same mapping for component codes, with CODE_PENDING as the retry code.
     */
    public static HttpAction getComponentAction(int code) {
        return code == 0 ? HttpAction.SUCCESS : code == CODE_PENDING ? HttpAction.RETRY : HttpAction.FAILURE;
    }

    public static GreatWallService service(Context context) {
        // The base URL is read from the greatwall.server.url system property, and the default is
        // used when it is unset.
        String url = System.getProperty("greatwall.server.url", "http://127.0.0.1/greatwall");
        // A new client and service are built on every call; nothing is cached between calls.
        return new hundredseventeenarczdfl(context).hundredseventeenvhklotwc(GreatWallService.class, url);
    }
}
