// Stand-in for the one-key report SDK's server result: error number and report id, serializable.
package com.didi.sdk.keyreport.unity.fromserver;

import java.io.Serializable;

public class ReportResult implements Serializable {
    public int errno;
    public String report_id;
}
