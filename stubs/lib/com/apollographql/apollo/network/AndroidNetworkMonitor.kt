// Stand-in: the build uses apollo-runtime-jvm, which lacks apollo-runtime-android's NetworkMonitor(context)
// (the Android artifact is not served). This one holds only that factory and reads the network state
// from the platform's ConnectivityManager.
@file:JvmName("AndroidNetworkMonitorKt")

package com.apollographql.apollo.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A monitor that is online while the device has a default network. */
fun NetworkMonitor(context: Context): NetworkMonitor = AndroidNetworkMonitor(context)

private class AndroidNetworkMonitor(context: Context) : NetworkMonitor {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private val online = MutableStateFlow(connectivityManager?.activeNetwork != null)

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            online.value = true
        }

        override fun onLost(network: Network) {
            online.value = connectivityManager?.activeNetwork != null
        }
    }

    init {
        connectivityManager?.registerDefaultNetworkCallback(callback)
    }

    override val isOnline: StateFlow<Boolean> = online.asStateFlow()

    override fun close() {
        connectivityManager?.unregisterNetworkCallback(callback)
    }
}
