package store

import android.content.Context

/**
 * The app-store purchase client. Purchases are only offered on iOS, so the Android client
 * holds no purchase: every user counts as unpaid.
 */
interface StoreClient

object StoreClientFactory {
    fun create(context: Context): StoreClient = object : StoreClient {}
}
