/*
 * Image block that has no children and takes its blankness from the settable blank flag, not from
 * content. getSizedUrl returns url unchanged when no resource is attached, and otherwise adds a
 * size query parameter.
 */
package slate

import app.apollo.ImageSize
import io.ktor.http.URLBuilder
import io.ktor.http.Url

class Image(val width: Int?, val height: Int?, val url: String, val resource: Resource?) : BlockNode(type = "image", emptyList()) {
    var blank = false

    override fun isBlank(): Boolean {
        return blank
    }

    fun getSizedUrl(size: ImageSize): String {
        if (resource == null) {
            return url
        }

        // Adds the requested size as a "size" query parameter
        return URLBuilder(Url(url)).also {
            it.parameters.append("size", size.value)
        }.buildString() ?: url
    }
}
