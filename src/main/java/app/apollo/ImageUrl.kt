package app.apollo

import app.graphql.fragment.RecordPhotoFields
import io.ktor.http.URLBuilder
import io.ktor.http.Url

/** The size variants of a record photo: the image sizes. */
typealias PhotoSize = ImageSize

/** The image at [url] in the given size, asked for with the "size" query parameter. */
fun imageUrl(url: String, size: ImageSize): String =
    URLBuilder(Url(url)).also { it.parameters.append("size", size.value) }.buildString()

fun RecordPhotoFields.imageUrl(size: ImageSize): String = imageUrl(url, size)
