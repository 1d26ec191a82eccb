/*
 * Gives the app's resources the drawable names ic_facebook, ic_instagram and logo, each read from
 * a differently named resource.
 */
package app.generated.resources

import app.resources.DrawableResource
import app.resources.facebookIcon
import app.resources.instagramIcon
import app.resources.logoShare

/** Hands on to the app's resources. */
typealias Res = app.resources.Res

val app.resources.Res.drawable.ic_facebook: DrawableResource get() = facebookIcon
val app.resources.Res.drawable.ic_instagram: DrawableResource get() = instagramIcon
val app.resources.Res.drawable.logo: DrawableResource get() = logoShare
