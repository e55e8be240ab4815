/*
 * Gson fills these fields from the sign result's data string in SignPresenter.
 */
package com.didi.payment.sign.server.bean;

/**
 * 签约信息：签约结果数据与帮签查询的返回
 */
public class SignInfo {
    public int errNo;
    public String dialogMsg;
    public int channelId;
}
