/*
 * Hands a URL to whatever activity can view it, through one shared instance.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a URL the app is handed with a view intent.
 */
public final class UrlHandlerApi {
    private static final UrlHandlerApi INSTANCE = new UrlHandlerApi();

    public static UrlHandlerApi getInstance() {
        return INSTANCE;
    }

    public void handleUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The flag lets a non-activity context, such as the application, start the activity;
        // without it such a context cannot start one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
