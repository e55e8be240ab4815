package com.kf.universal.base.web;

/**
 * 服务注册表，HybridRegistrar 向其注册服务
 */
public interface hundredseventeenvhklotwc_2 {
}
