package editplan

/** Which of the two weight fields of the plan editor is being edited. */
enum class WeightFieldSelection {
    CURRENT,
    TARGET,
}
