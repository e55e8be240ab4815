/*
 * Holds the status query's error number and message.
 */
package com.didi.payment.sign.server.bean;

/**
 * 签约状态查询的返回
 */
public class SignStatus {
    public int errNo;
    public String errMsg;
}
