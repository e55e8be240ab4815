/*
 * Callback for a config request that clears the owner's requesting flag whether the request
 * succeeds or fails, so the flag is reset on either outcome.
 */
package com.peltelin.driver;

import com.didi.sdk.business.api.ConfigApi;

class ConfigChangeListener implements ConfigApi.Callback {
    final ConfigManager owner;

    ConfigChangeListener(ConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ConfigApi.Result result) {
        owner.requesting = false;
    }

    @Override
    public void onFailure(ConfigApi.Result result) {
        owner.requesting = false;
    }
}
