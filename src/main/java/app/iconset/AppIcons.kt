package app.iconset

/** Hands on to the one icon holder. */
typealias AppIcons = app.icons.AppIcons
typealias AppIconsSolid = app.icons.AppIcons
