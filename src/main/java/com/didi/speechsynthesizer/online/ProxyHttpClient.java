/*
 * Apache HTTP client used for speech requests, set up with timeouts from SpeechConstants, an
 * 8192-byte socket buffer, an optional user agent and no Expect: 100-continue handshake. Each
 * instance creates a leak marker that close clears while shutting down the connection manager. If
 * an instance is finalized without close, finalize logs the marker.
 */
package com.didi.speechsynthesizer.online;

import android.content.Context;
import android.text.TextUtils;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class ProxyHttpClient extends DefaultHttpClient{
    /**
     * Non-null means close has not run yet, so this field also serves as the closed flag.
     */
    private RuntimeException leakTrace = new IllegalStateException("ProxyHttpClient created and never closed");

    /**
     * Timeouts come from SpeechConstants, and the context and network status are not used. The user
     * agent is set only when non-empty.
     */
    public ProxyHttpClient(Context context,String userAgent,NetworkStatus networkStatus) {
        super();
        getParams().setParameter("http.connection.timeout",SpeechConstants.DEFAULT_CONNECTION_TIMEOUT);
        getParams().setParameter("http.socket.timeout", SpeechConstants.DEFAULT_SO_TIMEOUT);

        HttpConnectionParams.setSocketBufferSize(getParams(), 8192);
        if (!TextUtils.isEmpty(userAgent)) {
            HttpProtocolParams.setUserAgent(getParams(), userAgent);
        }
    }

    public ProxyHttpClient(Context context,NetworkStatus networkStatus){
        this(context, null,networkStatus);
    }

    public ProxyHttpClient(Context context){
        this(context, null,null);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (leakTrace != null) {
            SpeechLogger.logE("Leak found" + leakTrace.toString());
        }
    }

    /**
     * A second call finds leakTrace null and does nothing, so close may be called more than once.
     */
    public void close() {
        if (leakTrace != null) {
            getConnectionManager().shutdown();
            leakTrace = null;
        }
    }

    @Override
    protected HttpParams createHttpParams() {
        HttpParams params = super.createHttpParams();
        // Without the Expect: 100-continue header, a POST body is sent at once instead of after a
        // 100 reply from the server.
        HttpProtocolParams.setUseExpectContinue(params, false);
        return params;
    }

}
