package com.didi.speechsynthesizer.online;

/**
 * Hears a synthesis fail. Called on the session's thread.
 */
public interface SynthesisCallback {

    /**
     * @param code an HTTP status, 3001 to 3004 (network), 3500 and 3997 to 3999 (bad reply), or
     *             SERVER_ERROR_START plus the server's err_no
     */
    void onError(SynthesisTask task, int code, String text);
}
