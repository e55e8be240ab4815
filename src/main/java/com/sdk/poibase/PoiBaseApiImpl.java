/*
 * Builds a ReverseGeoService once through BaseModel's createService. Each reverseGeo call is sent
 * through it with lat and lng as parameters, and the caller's callback is wrapped in a
 * ReverseGeoCallback.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.hundredseventeenexgcrpjno;
import com.sdk.poibase.model.RequestCallback;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's requests to the map server, each through a service made by BaseModel.
 */
public class PoiBaseApiImpl extends BaseModel {

    private final ReverseGeoService reverseGeoService;

    public PoiBaseApiImpl(Context context) {
        super(context);
        // The poibase.mapapi.url system property overrides the base URL.
        reverseGeoService = createService(ReverseGeoService.class,
                System.getProperty("poibase.mapapi.url", "http://127.0.0.1"));
    }

    /**
     * Asks for the place at the coordinates; the callback gets the result or the failure on the
     * main thread.
     */
    public void reverseGeo(double lat, double lng, RequestCallback<ReverseGeoResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lng", lng);
        reverseGeoService.reverseGeo(params, new ReverseGeoCallback(this, callback));
    }

    interface ReverseGeoService extends MapApiService {

        /**
         * Ties this call to the /reversegeo path.
         */
        @hundredseventeenexgcrpjno(hundredseventeenvhklotwc = "/reversegeo")
        void reverseGeo(Map<String, Object> params, RpcService.Callback<ReverseGeoResult> callback);
    }
}
