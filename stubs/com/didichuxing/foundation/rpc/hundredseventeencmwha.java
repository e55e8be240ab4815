// Stand-in for the RPC framework's client for one URL, typed by its request and response.
package com.didichuxing.foundation.rpc;

public class hundredseventeencmwha<Req extends hundredseventeenrhysx, Resp extends hundredseventeensnpdhpvp> {

    private final String url;

    hundredseventeencmwha(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
