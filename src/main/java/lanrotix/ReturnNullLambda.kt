/*
 * Single-argument function that discards its input and returns null.
 */
package lanrotix

internal object ReturnNullLambda : (Any?) -> Nothing? {
  override fun invoke(it: Any?): Nothing? {
    return null
  }
}
