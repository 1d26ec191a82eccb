package model

/** The buddies screen's tabs, in the order they are shown. */
enum class TabType {
    Following,
    Discover,
}
