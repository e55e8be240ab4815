/*
 * Registers the hybrid providers into their static holders. Param providers are first wrapped in a
 * TokenParamProvider, so any map read through that holder has a "token" key. Header providers are
 * stored as given. Each register call replaces whatever was registered before.
 */
package com.kf.universal.base.hundredseventeenxbodymt;

import com.kf.universal.base.cache.InstanceCache;
import com.kf.universal.base.hundredseventeencmwha.HybridHeaderProviderHolder;
import com.kf.universal.base.hundredseventeencmwha.HybridParamProviderHolder;
import com.kf.universal.base.hundredseventeenxbodymt.hundredseventeenvhklotwc.HybridHeaderProvider;
import com.kf.universal.base.hundredseventeenxbodymt.hundredseventeenvhklotwc.HybridParamProvider;

/**
 * 上下文全局信息
 */
public class HybridManager {

    private HybridManager() {
    }

    public static HybridManager getInstance() {
        return InstanceCache.getInstance(HybridManager.class);
    }

    /**
     * 注册参数提供接口，附加 token 参数
     *
     * @param provider 参数提供接口
     */
    public void register(HybridParamProvider provider) {
        // The wrapper is stored even when provider is null; its maps then hold only token "".
        HybridParamProviderHolder.setProvider(new TokenParamProvider(this, provider));
    }

    /**
     * 注册 http header
     *
     * @param provider header 提供接口
     */
    public void register(HybridHeaderProvider provider) {
        HybridHeaderProviderHolder.setProvider(provider);
    }
}
