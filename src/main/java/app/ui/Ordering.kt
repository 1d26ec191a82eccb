package app.ui

/** The orders the ordering selector offers: the discover feed's orders. */
typealias Ordering = lanrotix.WeighInSort
