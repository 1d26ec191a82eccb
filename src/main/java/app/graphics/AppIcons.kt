package app.graphics

/** Hands on to the one icon holder. */
typealias AppIcons = app.icons.AppIcons
