/*
 * Groups tracking parameter keys, upload host names and a virtual package name as compile-time
 * constants in a companion object.
 */
package com.didi.sdk.foundation.omega

import android.content.Context

class TrackConstants {
    companion object{
        const val KEY_COMPANY_ID = "company_id"
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"

        const val OMEGA_HOST = "omgup.provider-one.example"
        const val MAS_HOST = "apm.provider-two.example"
        const val MAS_HOST_HH = "omgup.provider-two.example"
        const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.peltelin.driver.fictitious"

        @JvmStatic
        fun getGetTuiCid(context: Context): String? {
            return null
        }
    }
}
