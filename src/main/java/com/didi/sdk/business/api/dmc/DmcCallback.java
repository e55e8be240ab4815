package com.didi.sdk.business.api.dmc;

/**
 * DMC 推送回调，泛型参数为消息体类型
 * @param <T>  消息数据类型
 */
public interface DmcCallback<T> {
}
