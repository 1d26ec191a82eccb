package resources

import app.resources.DrawableResource
import app.resources.facebookIcon

/** Hands on to the app's resources. */
typealias Res = app.resources.Res

val app.resources.Res.drawable.facebook_icon: DrawableResource get() = facebookIcon
