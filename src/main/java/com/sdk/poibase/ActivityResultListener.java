/*
 * Callback that receives an activity result's request code, result code and activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityResultListener {
    
    void onActivityResult(final int requestCode, final int resultCode, final Activity activity);
}
