/*
 * data stays an unparsed JsonElement so each caller can map it to its own type.
 */
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/**
 * 接口返回的公共结构：errno 为 0 表示成功，data 为业务数据
 */
public class BaseResponse {

    public int errno;

    public String errmsg;

    public JsonElement data;
}
