/*
 * Maps the list element at the given index through transform.
 */
package lanrotix

private class SectionItemMapper(
  private val transform: (Any?) -> Any?,
  private val items: List<Any?>
) {
  fun mapAt(index: Int): Any? = transform(items[index])
}
