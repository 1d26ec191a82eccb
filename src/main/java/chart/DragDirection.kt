package chart

/** Which drags a [LineChart] follows: horizontal only, horizontal once a long press starts it, or any direction. */
enum class DragDirection {
    HORIZONTAL_AFTER_LONG_PRESS,
    HORIZONTAL,
    ANY,
}
