package app.dialog

/** How a dialog action is drawn: plain, or as a destructive choice. */
enum class ActionStyle { Default, Destructive }
