package model

/** Where an avatar picture comes from: not known yet, or its url. */
sealed class AvatarSource<out T> {
    fun isLoaded(): Boolean = this is AvatarUrl<*>

    fun isPending(): Boolean = this is Pending

    /** The source is still being looked up. */
    data object Pending : AvatarSource<Nothing>()
}

/** An avatar shown from [value], its url. */
data class AvatarUrl<out T>(val value: T) : AvatarSource<T>()
