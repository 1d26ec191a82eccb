package editplan

/**
 * The choices of the edit-plan menu; PlanEditorViewModel opens the screen of each.
 */
enum class EditPlanAction {
    ResetTargetLine,
    Pause,
    ChangePace,
    CreateNewPlan,
}
