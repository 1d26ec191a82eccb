package app.model

/** How active the user is; it scales the weekly rates a plan offers. */
interface ActivityLevel {
    /** The factor applied to a weekly rate when losing ([willLose]) or gaining weight. */
    fun rateFactor(willLose: Boolean): Double
}
