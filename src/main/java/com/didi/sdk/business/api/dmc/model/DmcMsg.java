/*
 * Holds one pushed DMC message: metadata fields plus a body of the caller's type T. The first
 * constructor copies the metadata from a UnifyReq and parses its msg_body string as the body. The
 * second starts from a bare JSONObject, fills the metadata with UnifyReq defaults or empty
 * strings, and parses the whole object as the body. Both constructors build the body with Gson,
 * which reports malformed JSON through JsonParseException.
 */
package com.didi.sdk.business.api.dmc.model;

import com.didi.sdk.business.api.dmc.DmcCallback;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * DMC 推送消息封装
 * @param <T>  消息数据类型
 */
public final class DmcMsg<T> {

    /** 推送消息attribute */

    public Integer id;

    public String msgId;

    public String msgType;

    public Integer businessId;

    /** 消息过期时间 */
    public Integer expireTime;

    public String level;

    public String media;

    public T body;

    private static final String TAG = "DmcMsg -> ";

    /**
     * 由 UnifyReq 构造，消息体按 typeRef 的泛型类型解析
     */
    public DmcMsg(UnifyReq req, DmcCallback<T> typeRef) throws JsonParseException {
        this.id = req.id;
        this.msgId = req.msg_id;
        this.msgType = req.msg_type;
        this.businessId = req.business_id;
        this.expireTime = req.expire_time;
        this.level = req.level;
        this.media = req.media;

        /** 回调请求数据解析 */
        Gson gson = new Gson();
        // The body type is read from the callback's type argument because T itself is erased at
        // runtime and cannot be handed to Gson.
        Type bodyType = TypeResolver.resolveTypeArgument(typeRef);
        body = gson.fromJson(req.msg_body, bodyType);
    }

    /**
     * 由 JSON 构造，其余字段取默认值
     */
    public DmcMsg(JSONObject document, DmcCallback<T> typeRef) throws JsonParseException {
        this.id = UnifyReq.DEFAULT_ID;
        this.msgId = "";
        this.msgType = "";
        this.businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        this.expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        this.level = "";
        this.media = "";

        /** 回调请求数据解析 */
        Gson gson = new Gson();
        Type bodyType = TypeResolver.resolveTypeArgument(typeRef);
        // The entire JSON object is deserialized as the body, so the document must already have
        // the shape of T rather than a message envelope.
        body = gson.fromJson(document.toString(), bodyType);
    }

    /** 推送错误码 */
    public @interface ErrorCode {
        int ERROR_10011 = 10011;
        int ERROR_10034 = 10034;
        int ERROR_90001 = 90001;
        int ERROR_16000 = 16000;
        int NETWORK_ERROR = 15000;
        int ERROR_10061 = 10061;
        int ERROR_90000 = 90000;
    }
}
