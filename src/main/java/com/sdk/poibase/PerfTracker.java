/*
 * Collects one set of startup and map timing attributes in a process-wide singleton and sends them
 * as a single "map_element_show_time" event. Each setter writes its key and any companion keys
 * only while its guard key is still absent, so the first value wins until reset clears the map.
 * setAnnotationUpdate ends the sequence by calling fillDefaultsAndReport, which puts -1 into
 * missing time keys and sends the event at most once per reset. Every method locks the instance,
 * so callers on any thread share one consistent map.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class PerfTracker {

    /**
     * These strings become the event's attribute names, so changing one changes the reported data.
     */
    public final static String splashStartTime = "splash_start_time";
    public final static String appLaunchType = "app_launch_type";
    public final static String appLaunchTime = "app_launch_time";
    public final static String coldLaunchType = "cold";
    public final static String hotType = "hot";
    public final static String mainActivityCreateTime = "mainactivity_create_time";
    public final static String mainActivityOnStartTime = "mainactivity_onstart_time";
    public final static String mapFragmentCreateTime = "mapfragment_create_time";
    public final static String mapCreateTime = "map_create_time";
    public final static String mapInitializeTime = "map_initialize_time";
    public final static String mapShowTime = "map_show_time";
    public final static String mapVendor = "map_vendor";
    public final static String locStartTime = "loc_start_time";
    public final static String locFirstCallbackTime = "loc_first_callback_time";
    public final static String locFirstShowTime = "loc_first_show_time";
    public final static String locFirstShowLng = "loc_first_show_lng";
    public final static String locFirstShowLat = "loc_first_show_lat";
    public final static String pinRequestTime = "pin_request_time";
    public final static String pinRequestLng = "pin_request_lng";
    public final static String pinRequestLat = "pin_request_lat";
    public final static String pinResponseTime = "pin_response_time";
    public final static String pinResponseLng = "pin_response_lng";
    public final static String pinResponseLat = "pin_response_lat";
    public final static String pinResponseState = "pin_response_state";
    public final static String pinResultLat1 = "pin_result_lat1";
    public final static String pinResultLng1 = "pin_result_lng1";
    public final static String pinResultLat2 = "pin_result_lat2";
    public final static String pinResultLng2 = "pin_result_lng2";
    public final static String pinResultLat3 = "pin_result_lat3";
    public final static String pinResultLng3 = "pin_result_lng3";
    public final static String annotationUpdateTime = "annotation_update_time";
    public final static String annotationUpdateLng = "annotation_update_lng";
    public final static String annotationUpdateLat = "annotation_update_lat";
    public final static String mapViewAdjustCount = "mapview_adjust_count";
    public final static String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public final static String productId = "productid";
    public final static String addProductIdTime = "add_productid_time";
    public final static String locFirstErrTime = "loc_first_err_time";
    public final static String locFirstErrCode = "loc_first_err_code";
    public final static String locationPoiRequestTime = "locationpoi_request_time";
    public final static String locationPoiResponseTime = "locationpoi_response_time";
    public final static String locationPoiResponseCode = "locationpoi_response_code";
    public final static String internalMapInitializedTime = "internal_map_initialized_time";
    public final static String bubbleShowTime = "bubble_show_time";
    public final static String bubbleEtaShowTime = "bubble_eta_show_time";
    public final static String bubbleEtaShowContent = "bubble_eta_show_content";
    /**
     * Set once the event is sent; only reset clears it, which allows a second report.
     */
    private boolean reported = false;
    /**
     * Holds mixed Long, Integer, Double and String values, keyed by the constants above or by any
     * string passed to markTime.
     */
    private Map<String, Object> eventParams = new HashMap<>();
    private static PerfTracker instance;

    private PerfTracker() {

    }

    /**
     * Creates the instance on first use; locking on the class stops two first callers from each
     * building one.
     */
    public static synchronized PerfTracker getInstance() {
        if (instance == null) {
            instance = new PerfTracker();
        }

        return instance;
    }

    /**
     * Logs every call but stores only the first timestamp per key. Unlike the setters it checks
     * containsKey, and any key string is accepted, not only the constants.
     */
    public synchronized void markTime(String event) {
        long time = System.currentTimeMillis();
        FormatLogger.log("Track", "%s=%s", event, time);
        if (!eventParams.containsKey(event)) {
            eventParams.put(event, time);
        }
    }

    public synchronized void touch() {
        if (eventParams == null) {
            return;
        }
    }

    /**
     * The guard uses get() == null, so a null value counts as absent: setAppLaunchType(null)
     * stores null, and a later call still overwrites both keys.
     */
    public synchronized void setAppLaunchType(String value) {
        if (eventParams.get(appLaunchType) == null) {
            eventParams.put(appLaunchType, value);
            eventParams.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    /**
     * Map milestones read the clock at call time; a second call keeps the first time.
     */
    public synchronized void markMapCreated() {
        if (eventParams.get(mapCreateTime) == null) {
            eventParams.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void markMapInitialized() {
        if (eventParams.get(mapInitializeTime) == null) {
            eventParams.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void markMapShown() {
        if (eventParams.get(mapShowTime) == null) {
            eventParams.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void setMapVendor(int vendor) {
        if (eventParams.get(mapVendor) == null) {
            eventParams.put(mapVendor, vendor);
        }
    }

    /**
     * Guarded on the longitude key alone; latitude and time are written together with it from the
     * same call.
     */
    public synchronized void setLocFirstShow(double lng, double lat) {
        if (eventParams.get(locFirstShowLng) == null) {
            eventParams.put(locFirstShowLng, lng);
            eventParams.put(locFirstShowLat, lat);
            eventParams.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The parameter hides the constant of the same name, hence the qualified
     * PerfTracker.pinRequestTime key; the time comes from the caller, not the clock.
     */
    public synchronized void setPinRequest(double lng, double lat, long pinRequestTime) {
        if (eventParams.get(pinRequestLng) == null) {
            eventParams.put(pinRequestLng, lng);
            eventParams.put(pinRequestLat, lat);
            eventParams.put(PerfTracker.pinRequestTime, pinRequestTime);
        }
    }

    /**
     * Same name hiding as setPinRequest; state and time are stored with the coordinates under the
     * longitude guard.
     */
    public synchronized void setPinResponse(double lng, double lat, int responseState, long pinResponseTime) {
        if (eventParams.get(pinResponseLng) == null) {
            eventParams.put(pinResponseLng, lng);
            eventParams.put(pinResponseLat, lat);
            eventParams.put(pinResponseState, responseState);
            eventParams.put(PerfTracker.pinResponseTime, pinResponseTime);
        }
    }

    /**
     * Guarded on latitude instead of longitude; the three result slots are independent, and each
     * keeps its first pair.
     */
    public synchronized void setPinResult1(double lng, double lat) {
        if (eventParams.get(pinResultLat1) == null) {
            eventParams.put(pinResultLat1, lat);
            eventParams.put(pinResultLng1, lng);
        }
    }

    public synchronized void setPinResult2(double lng, double lat) {
        if (eventParams.get(pinResultLat2) == null) {
            eventParams.put(pinResultLat2, lat);
            eventParams.put(pinResultLng2, lng);
        }
    }

    public synchronized void setPinResult3(double lng, double lat) {
        if (eventParams.get(pinResultLat3) == null) {
            eventParams.put(pinResultLat3, lat);
            eventParams.put(pinResultLng3, lng);
        }
    }

    /**
     * Runs fillDefaultsAndReport even when the update was already recorded, so this call is what
     * sends the event; calling it twice still reports once.
     */
    public synchronized void setAnnotationUpdate(double lng, double lat, long updateTime) {
        if (eventParams.get(annotationUpdateLng) == null) {
            eventParams.put(annotationUpdateLng, lng);
            eventParams.put(annotationUpdateLat, lat);
            eventParams.put(PerfTracker.annotationUpdateTime, updateTime);
        }

        fillDefaultsAndReport();
    }

    public synchronized void setProductId(int id) {
        if (eventParams.get(productId) == null) {
            eventParams.put(productId, id);
            eventParams.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    /**
     * Only the first error code and its time are kept.
     */
    public synchronized void setLocFirstErr(int err) {
        if (eventParams.get(locFirstErrCode) == null) {
            eventParams.put(locFirstErrCode, err);
            eventParams.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void setLocationPoiResponse(int code) {
        if (eventParams.get(locationPoiResponseCode) == null) {
            eventParams.put(locationPoiResponseCode, code);
            eventParams.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Clears all attributes and re-arms reporting, so the next setAnnotationUpdate or
     * fillDefaultsAndReport sends a fresh event.
     */
    public synchronized void reset() {
        eventParams.clear();
        reported = false;
    }

    /**
     * The -1 defaults stay in the map after reporting, so until reset any guard on a filled time
     * key treats it as set. For example, markMapCreated after a report leaves map_create_time at
     * -1. Defaults are stored as Integer, while measured times are Long.
     */
    public synchronized void fillDefaultsAndReport() {
        if (eventParams.get(mapCreateTime) == null) {
            eventParams.put(mapCreateTime, -1);
        }

        if (eventParams.get(mapInitializeTime) == null) {
            eventParams.put(mapInitializeTime, -1);
        }

        if (eventParams.get(locFirstShowTime) == null) {
            eventParams.put(locFirstShowTime, -1);
        }

        if (eventParams.get(mapShowTime) == null) {
            eventParams.put(mapShowTime, -1);
        }

        if (eventParams.get(pinRequestTime) == null) {
            eventParams.put(pinRequestTime, -1);
        }

        if (eventParams.get(pinResponseTime) == null) {
            eventParams.put(pinResponseTime, -1);
        }

        if (eventParams.get(annotationUpdateTime) == null) {
            eventParams.put(annotationUpdateTime, -1);
        }

        if (eventParams.get(addProductIdTime) == null) {
            eventParams.put(addProductIdTime, -1);
        }

        if (eventParams.get(locFirstErrTime) == null) {
            eventParams.put(locFirstErrTime, -1);
        }

        if (eventParams.get(internalMapInitializedTime) == null) {
            eventParams.put(internalMapInitializedTime, -1);
        }

        // Filling runs on every call, but the event is built and sent only while reported is
        // false: the whole map goes to putAllAttrs, and the network type is added.
        if (!reported) {
            Event event = OmegaSDK.newEvent("map_element_show_time");
            event.putAllAttrs(eventParams);
            event.putNetType();
            OmegaSDK.trackEvent(event);
            reported = true;
        }
    }
}
