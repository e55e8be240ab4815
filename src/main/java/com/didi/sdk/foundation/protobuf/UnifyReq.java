/*
 * A plain holder for one unified push request, with public fields set and read directly and zero
 * defaults for the id, business id and expire time.
 */
package com.didi.sdk.foundation.protobuf;

/**
 * 统一推送请求
 */
public final class UnifyReq {

    public static final Integer DEFAULT_ID = 0;

    public static final Integer DEFAULT_BUSINESS_ID = 0;

    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    public Integer id;

    public String msg_id;

    public String msg_type;

    public Integer business_id;

    public Integer expire_time;

    public String level;

    public String media;

    /** 消息体 JSON */
    public String msg_body;
}
