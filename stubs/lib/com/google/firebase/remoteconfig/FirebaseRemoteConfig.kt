// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves. No Remote Config server is reachable, so every key answers the static defaults (0, false,
// empty string), as the real SDK does for a key that has no fetched or default value.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {

    fun getValue(key: String): FirebaseRemoteConfigValue = StaticValue

    private object StaticValue : FirebaseRemoteConfigValue {
        override fun asLong(): Long = 0L
        override fun asDouble(): Double = 0.0
        override fun asString(): String = ""
        override fun asBoolean(): Boolean = false
        override fun getSource(): Int = VALUE_SOURCE_STATIC
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

interface FirebaseRemoteConfigValue {
    fun asLong(): Long
    fun asDouble(): Double
    fun asString(): String
    fun asBoolean(): Boolean
    fun getSource(): Int
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
