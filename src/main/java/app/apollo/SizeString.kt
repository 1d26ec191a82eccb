/*
 * Appends a size query parameter to a photo URL and returns the rebuilt URL string.
 */
package app.apollo

import app.graphql.fragment.RecordPhotoFields
import io.ktor.http.URLBuilder
import io.ktor.http.Url

fun RecordPhotoFields.toSizedJson(size: ImageSize): String {
    return URLBuilder(Url(url)).apply {
        parameters.append("size", size.value)
    }.buildString()
}
