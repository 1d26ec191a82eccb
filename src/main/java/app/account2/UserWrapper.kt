package app.account2

import h8.g_2

class UserWrapper(val android: g_2) {
    /**
     * Forwards the id as given; no validation happens in this wrapper.
     */
    fun removeUser(userId: String) {
        android.e(userId)
    }
}
