package paging

/**
 * One item of a paged list: its data and the key the list tells items apart by. A LazyLoadingList
 * hands out items near the end of the loaded data with an onLoad that asks for the next page.
 */
data class LazyItem<T>(
    val data: T,
    val key: Any?,
    val isLoading: Boolean = false,
    val onLoad: (() -> Unit)? = null,
) {
    val value: T
        get() = data

    /** Returns the data, first asking for the next page when this item carries an onLoad. */
    fun load(): T {
        onLoad?.invoke()
        return data
    }
}

/** The item type of LazyLoadingList. */
typealias PageItem<T> = LazyItem<T>
