package app.home.chart

/** How large the weights chart draws its point dots; NONE draws none. */
enum class PointSize {
    NONE,
    SMALL,
    LARGE,
}
