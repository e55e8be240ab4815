// Stand-in for the map SDK's traffic-event reporter: keeps each report it gets in a list a test can read.
package com.didi.map.common;

import com.didi.map.outer.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TrafficEventManager {

    private static final TrafficEventManager INSTANCE = new TrafficEventManager();

    private final List<Report> reports = new CopyOnWriteArrayList<>();

    public static TrafficEventManager getInstance() {
        return INSTANCE;
    }

    public void reportTrafficEvent(Integer type, String reportId, LatLng latLng) {
        reports.add(new Report(type, reportId, latLng));
    }

    public List<Report> getReports() {
        return reports;
    }

    public static final class Report {
        public final Integer type;
        public final String reportId;
        public final LatLng latLng;

        Report(Integer type, String reportId, LatLng latLng) {
            this.type = type;
            this.reportId = reportId;
            this.latLng = latLng;
        }
    }
}
