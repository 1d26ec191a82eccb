/*
 * Applies the transform to the list element at the given index.
 */
package lanrotix

private class ListIndexMapper(
  private val transform: (Any?) -> Any?,
  private val items: List<Any?>
) {
  fun mapAt(index: Int): Any? = transform(items[index])
}
