/*
 * Holds two fixed reaction lists and an emoji-keyed lookup built over both.
 */
package lanrotix

object Reactions {
    /**
     * Only the final entry has visible false, so ReactionPicker skips it, yet findReaction still
     * resolves it.
     */
    val reactions = listOf(
        Reaction("🚀", "Amazing!", true),
        Reaction("🎉", "Congratulations!", true),
        Reaction("💪", "Doing great", true),
        Reaction("👍", "Keep it up", true),
        Reaction("🏃‍♂️", "Keep going", true),
        Reaction("👊", "Hang in there!", true),
        Reaction("👋", "Hello there", true),
        Reaction("😬", "Yikes!", false)
    )
    val statusReactions = listOf(
        Reaction("🥳", "Celebrating", true),
        Reaction("✅", "Business as usual", true),
        Reaction("🍽️", "Fasting", true),
        Reaction("🍰", "Worth it", true),
        Reaction("🤒", "Sick", true),
        Reaction("🙈", "Ouch!", true),
    )
    /**
     * Status entries come first, and associateBy keeps the last entry for a repeated emoji, so a
     * clash would resolve to the reactions entry.
     */
    private val reactionsByEmoji = (statusReactions + reactions).associateBy { it.emoji }

    /**
     * Returns the [Reaction] whose emoji equals [fromReaction], or null if there is none.
     */
    fun findReaction(fromReaction: String) : Reaction? {
        return reactionsByEmoji[fromReaction]
    }
}
