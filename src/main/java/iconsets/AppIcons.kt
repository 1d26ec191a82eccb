package iconsets

/** Hands on to the one icon holder. */
typealias AppIcons = app.icons.AppIcons
typealias StatusIcons = app.icons.AppIcons
