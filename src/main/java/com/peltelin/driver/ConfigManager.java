/*
 * requestConfig returns early while the requesting flag is set; otherwise it sets the flag and
 * passes the app id, channel and version code from AppConfig to ConfigApi. It also passes a
 * ConfigChangeListener bound to this manager. The flag belongs to each instance, so the guard only
 * covers calls on the same manager.
 */
package com.peltelin.driver;

import android.content.Context;

import com.didi.sdk.business.api.ConfigApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程配置: asks for the app's remote config, one request at a time.
 */
public final class ConfigManager {
    /**
     * Set while a request is out; ConfigChangeListener clears it when the answer comes.
     */
    boolean requesting;

    public void requestConfig(Context context) {
        if (requesting) {
            return;
        }
        requesting = true;
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", AppConfig.appId);
        params.put("channel", AppConfig.channel);
        params.put("version_code", AppConfig.versionCode);
        ConfigApi.getInstance().requestConfig(context, params, new ConfigChangeListener(this));
    }
}
