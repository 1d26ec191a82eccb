/*
 * Returns mapper applied to the list element at a given index.
 */
package app.screens

internal class ListItemLookup(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? = mapper(items[index])
}
