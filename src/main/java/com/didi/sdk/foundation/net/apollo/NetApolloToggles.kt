/*
 * Gathers string constants as const vals in a companion object, so Kotlin inlines them and Java
 * reads them as static fields. One name has sub-keys named after types, another has black-list and
 * white-list keys, and a third stands alone.
 */
package com.didi.sdk.foundation.net.apollo

class NetApolloToggles {
    companion object {

        /**
         * for json exception adapter
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER: String = "hhdriver_json_exception_adapter"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_BOOLEAN: String = "boolean"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_INT: String = "int"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_LONG: String = "long"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_FLOAT: String = "float"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_DOUBLE: String = "double"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_STRING: String = "string"

        /**
         * The values in each pair, JsonObject and JSONObject, and JsonArray and JSONArray, differ
         * only in letter case, so they are four distinct strings.
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JsonObject: String = "JsonObject"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JsonArray: String = "JsonArray"

        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JSONObject: String = "JSONObject"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JSONArray: String = "JSONArray"

        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_MAP: String = "map"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_LIST: String = "list"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_SET: String = "set"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_SHORT: String = "short"

        /**
         * This key shares the adapter prefix, but its value names no type, unlike the keys above
         * it.
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_MAX_AGE: String = "cache_max_age"


        /**
         * for request params check
         */
        const val KFDRIVER_REQUEST_PARAMS_CONTROL: String = "hhdriver_request_params_control"
        /**
         * The black-list value is just "config", so search for that string when tracing it.
         */
        const val KFDRIVER_REQUEST_PARAMS_CONTROL_KEY_BLACK_CONFIG: String = "config"
        const val KFDRIVER_REQUEST_PARAMS_CONTROL_KEY_WHITE_CONFIG: String = "white_list_config"

        //网络 idc 降级
        const val KFDRIVER_IDC_DEGRADE: String = "hhdriver_idc_degrade"
    }
}
