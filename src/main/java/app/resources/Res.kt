package app.resources

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource as androidPainterResource
import androidx.compose.ui.text.font.Font as AndroidFont

/**
 * The app's resources by kind: `Res.drawable.x` and `Res.font.x` (extensions in this package) name
 * resources that live under src/main/res.
 */
object Res {
    object drawable
    object font
}

/** One file of a resource: its path among the packaged resources. */
class ResourceItem(val qualifiers: Set<Any>, val path: String, val offset: Long, val size: Long)

/** A resource named by its key, "kind:name"; the name is the Android resource's name. */
sealed class Resource(val id: String, val items: List<ResourceItem>) {
    internal val resourceName: String get() = id.substringAfter(':').lowercase()
}

class DrawableResource(id: String, items: List<ResourceItem>) : Resource(id, items)

class FontResource(id: String, items: List<ResourceItem>) : Resource(id, items)

@SuppressLint("DiscouragedApi")
private fun Resource.androidId(context: android.content.Context, type: String): Int {
    val resId = context.resources.getIdentifier(resourceName, type, context.packageName)
    check(resId != 0) { "No $type resource named $resourceName" }
    return resId
}

/** Paints a drawable resource. */
@Composable
fun painterResource(resource: DrawableResource): Painter =
    androidPainterResource(resource.androidId(LocalContext.current, "drawable"))

/** A font of a font resource at the given weight and style. */
@Composable
fun Font(resource: FontResource, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal) =
    AndroidFont(resource.androidId(LocalContext.current, "font"), weight, style)

// The holders the Res extensions read through; each read builds the resource anew.
internal object DrawableRes {
    fun arrowLeftRightBlue() = app.resources.arrowLeftRightBlue
    fun arrowLeftRightGreen() = app.resources.arrowLeftRightGreen
    fun arrowLeftRightRed() = app.resources.arrowLeftRightRed
    fun bob() = app.resources.bob
    fun bodyFatFemale1() = app.resources.bodyFatFemale1
    fun bodyFatFemale2() = app.resources.bodyFatFemale2
    fun bodyFatFemale3() = app.resources.bodyFatFemale3
    fun bodyFatMale1() = app.resources.bodyFatMale1
    fun bodyFatMale2() = app.resources.bodyFatMale2
    fun bodyFatMale3() = app.resources.bodyFatMale3
    fun composeMultiplatform() = app.resources.composeMultiplatform
    fun facebookIcon() = app.resources.facebookIcon
    fun instagramIcon() = app.resources.instagramIcon
    fun logoShare() = app.resources.logoShare
    fun scale() = app.resources.scale
    fun scale2d() = app.resources.scale2d
    fun scaleShadow() = app.resources.scaleShadow
}

internal object FontRes {
    fun robotoCondensed() = Roboto_Condensed
    fun robotoFlex() = Roboto_Flex
    fun robotoSlab() = Roboto_Slab
}

internal object HealthConnectRes {
    fun healthConnect() = health_connect
}
