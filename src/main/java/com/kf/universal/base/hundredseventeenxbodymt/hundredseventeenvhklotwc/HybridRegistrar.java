/*
 * Hook given a hundredseventeenvhklotwc_2 registry through its single register method.
 */
package com.kf.universal.base.hundredseventeenxbodymt.hundredseventeenvhklotwc;

/**
 * 服务注册辅助接口
 */
public interface HybridRegistrar {

    void register(com.kf.universal.base.web.hundredseventeenvhklotwc_2 registry);
}
