/*
 * Function object that ignores its argument and always returns null.
 */
package lanrotix

internal object NullReturnLambda : Function1<Any?, Nothing?> {
  override fun invoke(p1: Any?): Nothing? {
    return null
  }
}
