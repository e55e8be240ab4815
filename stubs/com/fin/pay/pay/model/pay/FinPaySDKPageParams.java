// Stand-in for the pay page SDK's page parameters.
package com.fin.pay.pay.model.pay;

import java.util.Map;

public abstract class FinPaySDKPageParams {
    public PageType pageType;
    public String token;
    public Map<String, Object> extInfo;
}
