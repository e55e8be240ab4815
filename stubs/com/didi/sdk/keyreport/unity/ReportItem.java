// Stand-in for the one-key report SDK's report item: the report type shown and the map position, serializable.
package com.didi.sdk.keyreport.unity;

import java.io.Serializable;

public class ReportItem implements Serializable {
    public ShowInfo showInfo;
    public MapParameter mapParameter;

    public static class ShowInfo implements Serializable {
        public int report_type;
    }

    public static class MapParameter implements Serializable {
        public String latitude;
        public String longitude;
    }
}
