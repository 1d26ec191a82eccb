package app.account

import app.graphql.SavePlanMutation

private class RefreshCallback(private val action: SetupAction) : suspend (SavePlanMutation.Data) -> Unit {

    /**
     * Receives the saved plan data; the action must be a SavePhasesAction.
     */
    override suspend operator fun invoke(data: SavePlanMutation.Data) = (action as SavePhasesAction).onSuccess()
}
