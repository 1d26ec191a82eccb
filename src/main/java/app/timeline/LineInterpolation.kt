package app.timeline

/** How a series joins its points: straight segments or a smooth cubic Bézier curve. */
enum class LineInterpolation {
    LINEAR,
    CUBIC_BEZIER,
}
