/*
 * Returns the transformed element stored at the given list index.
 */
package lanrotix

private class ListItemMapper(
  private val transform: (Any?) -> Any?,
  private val items: List<Any?>
) {
  fun mapAt(index: Int): Any? = transform(items[index])
}
