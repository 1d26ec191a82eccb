/*
 * Stateless function object mapping any input, including null, to null.
 */
package lanrotix

private object UnusedNullLambda : (Any?) -> Nothing? {
  override fun invoke(it: Any?): Nothing? {
    return null
  }
}
