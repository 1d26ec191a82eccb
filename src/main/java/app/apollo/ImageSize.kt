package app.apollo

/**
 * Size variant of an image; value is sent as the "size" query parameter of the image URL.
 */
enum class ImageSize(val value: String) {
    LARGE("large"),
    LARGE_INSIDE("large_inside"),
}
