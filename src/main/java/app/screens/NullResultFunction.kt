/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.screens

internal class NullResultFunction : Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? = null
}
