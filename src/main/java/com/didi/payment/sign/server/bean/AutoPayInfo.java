package com.didi.payment.sign.server.bean;

/**
 * 签约有礼信息
 */
public class AutoPayInfo {
}
