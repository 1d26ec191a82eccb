package paging

import analytics.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition building AnalyticsTracker from the scope's dependencies
class AnalyticsTrackerDefinition : (Scope, ParametersHolder) -> DeepLinkViewModel {
    /**
     * Only Analytics is needed; the parameters holder is ignored as in the other definitions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeepLinkViewModel =
        DeepLinkViewModel(scope.get<Analytics>())
}
