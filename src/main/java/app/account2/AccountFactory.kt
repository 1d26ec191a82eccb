package app.account2

import h8.g_2

/**
 * Each call builds a new wrapper around the result of g_2.a().
 */
fun r9.a_2.newUserWrapper(): UserWrapper {
    return UserWrapper(g_2.a())
}
