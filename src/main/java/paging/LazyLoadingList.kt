/*
 * Wraps a list of page items so that reading an item near the end of the data attaches a callback
 * that asks for more. Only get and mapItems attach this callback; iteration, subList and searches
 * go straight to the backing list and return items without it. notifyLoad reports loading-state
 * changes through the same onLoad function with a null index. mapItems builds a new list whose
 * callbacks forward to this one, so the original owner keeps receiving requests.
 */
package paging

/**
 * Read-only view over [backingList]. Items whose index lies within the last [loadingThreshold]
 * positions of [dataSize] are handed out with an onLoad callback that reports their index to [onLoad].
 */
class LazyLoadingList<T>(
    val backingList: List<PageItem<T>>,
    private val loadingThreshold: Int,
    private val dataSize: Int = backingList.size,
    private val onLoad: (
        index: Int?,
        list: LazyLoadingList<T>,
        isLoading: Boolean,
    ) -> Unit,
): List<PageItem<T>> {
    init {
        // With a threshold of at least 1, the last item always falls in the trigger zone when
        // dataSize equals size.
        require(loadingThreshold >= 1) { "loadingThreshold must be at least 1" }
    }

    /**
     * Passes a null index, which sets this apart from item-triggered calls; those pass an index
     * and false.
     */
    fun notifyLoad(isLoading: Boolean) {
        onLoad.invoke(null, this, isLoading)
    }

    /**
     * onLoad is compared as a function reference, so lists built with different lambda instances
     * are unequal even over identical items.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyLoadingList<*>) return false

        if (backingList != other.backingList) return false
        if (loadingThreshold != other.loadingThreshold) return false
        if (dataSize != other.dataSize) return false
        if (onLoad != other.onLoad) return false

        return true
    }

    override fun hashCode(): Int {
        var result = backingList.hashCode()
        result = 31 * result + loadingThreshold.hashCode()
        result = 31 * result + dataSize.hashCode()
        result = 31 * result + onLoad.hashCode()
        return result
    }

    override fun isEmpty(): Boolean = backingList.isEmpty()

    override fun iterator(): Iterator<PageItem<T>> {
        return backingList.iterator()
    }

    override fun listIterator(): ListIterator<PageItem<T>> {
        return backingList.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<PageItem<T>> {
        return backingList.listIterator(index)
    }

    override fun contains(element: PageItem<T>): Boolean = backingList.contains(element)

    /**
     * With dataSize 20 and loadingThreshold 5, indices 15 to 19 come back as new copies whose
     * onLoad calls onLoad(index, this, false), and index 14 is returned unchanged.
     */
    override fun get(index: Int): PageItem<T> {
        val item = backingList[index]
        // Items near the end of the loaded data trigger onLoad with their own index.
        if (index >= dataSize - loadingThreshold) {
            return item.copy(onLoad = { onLoad.invoke(index, this, false) })
        }

        return item
    }

    /**
     * Size follows backingList, while the trigger zone is measured from dataSize, and the two can
     * differ.
     */
    override val size: Int get() = backingList.size

    override fun subList(fromIndex: Int, toIndex: Int): List<PageItem<T>> {
        return backingList.subList(fromIndex, toIndex)
    }

    override fun containsAll(elements: Collection<PageItem<T>>): Boolean {
        return backingList.containsAll(elements)
    }

    override fun indexOf(element: PageItem<T>): Int {
        return backingList.indexOf(element)
    }

    override fun lastIndexOf(element: PageItem<T>): Int {
        return backingList.lastIndexOf(element)
    }

    /**
     * The transform sees only the value and loading flag, so the trigger callback is attached
     * again after mapping for items in the threshold zone.
     */
    fun <V> mapItems(transform: (index: Int, item: T, isLoading: Boolean) -> PageItem<V>): LazyLoadingList<V> {
        return LazyLoadingList(
            backingList = backingList.mapIndexed { index, item ->
                transform(index, item.value, item.isLoading).let { mapped ->
                    if (index >= dataSize - loadingThreshold) {
                        mapped.copy(onLoad = { onLoad.invoke(index, this, false) })
                    } else {
                        mapped
                    }
                }
            },
            loadingThreshold = loadingThreshold,
            dataSize = dataSize,
            onLoad = { _index, _, isLoading ->
                onLoad.invoke(_index, this, isLoading)
            },
        )
    }

    /**
     * Prints every field, including the onLoad function's own string form.
     */
    override fun toString(): String {
        return "LazySnapshot(backingList=$backingList, loadingThreshold=$loadingThreshold, dataSize=$dataSize, onLoad=$onLoad)"
    }
}
