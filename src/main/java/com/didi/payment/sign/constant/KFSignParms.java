package com.didi.payment.sign.constant;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 拉起签约页面的参数
 */
public class KFSignParms implements Serializable {
    /**
     * 签约渠道 id
     */
    public int channelId;
    /**
     * 来源
     */
    public int source;
    /**
     * 签约请求参数
     */
    public HashMap<String, String> requestParam = new HashMap<>();
    /**
     * 签约流程结束后是否保留页面
     */
    public boolean keepActivity;
}
