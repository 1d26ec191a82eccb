package ui

/** Hands on to the app palette. */
typealias AppColors = app.ui.ColorPalette
