/*
 * Runs the onSuccess callback of a SavePhasesAction once the plan is saved.
 */
package app.account

import app.account.ProfileSetupViewModel.SetupAction
import app.graphql.SavePlanMutation

internal class RefreshCallback(private val action: SetupAction) : suspend (SavePlanMutation.Data) -> Unit {

    /**
     * Any other action type fails the cast.
     */
    override suspend operator fun invoke(data: SavePlanMutation.Data) = (action as SetupAction.SavePhasesAction).onSuccess()
}
