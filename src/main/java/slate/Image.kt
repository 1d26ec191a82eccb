package slate

import T9.W_2
import api.ImageSize

/**
 * Always built with no children. blank defaults to false, so an empty image still counts as
 * non-blank.
 */
class Image(val width: Int?, val height: Int?, val url: String, val resource: Resource?) : BlockNode(type = "image", emptyList()) {
    var blank = false

    override fun isBlank(): Boolean {
        return blank
    }

    fun getSizedUrl(size: ImageSize): String {
        // Without a resource, the stored url is returned unchanged.
        if (resource == null) {
            return url
        }

        // Adds the requested size as a "size" query parameter
        return W_2.b(W_2.d(url)).also {
            it.k().g("size", size.value)
        }.c() ?: url
    }
}
