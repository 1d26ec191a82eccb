/*
 * Looks up the element at an index and passes it through transform.
 */
package lanrotix

private class SectionIndexMapper(
  private val transform: (Any?) -> Any?,
  private val items: List<Any?>
) {
  fun mapAt(index: Int): Any? = transform(items[index])
}
