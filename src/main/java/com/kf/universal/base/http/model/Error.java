/*
 * An immutable failure pair; code and message are fixed at construction and never reassigned.
 */
package com.kf.universal.base.http.model;

/**
 * 请求失败：服务端的 errno/errmsg，或网络失败时的 -1 与通用提示
 */
public class Error {

    public final int code;

    public final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
