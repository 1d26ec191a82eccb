// Stand-in for the Smartlook SDK's event/user properties (see Smartlook.kt): a plain string map.
package com.smartlook.android.core.api.model

class Properties {
    private val values = LinkedHashMap<String, String?>()

    fun putString(name: String, value: String?): Properties {
        values[name] = value
        return this
    }

    fun getString(name: String): String? = values[name]
}
