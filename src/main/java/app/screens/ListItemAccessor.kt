/*
 * Builds an index-based lookup that returns transform applied to the element at that index.
 */
package app.screens

internal class ListItemAccessor(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? = transform(items[index])
}
