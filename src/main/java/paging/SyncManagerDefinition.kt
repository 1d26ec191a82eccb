/*
 * Builds a ReportFlowBuilder for Koin from the CoroutineScope, DataRepository and
 * DurationFormatter found in the scope.
 */
package paging

import app.sync.DataRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stats.ReportFlowBuilder

// Koin single definition building ReportFlowBuilder from the scope's dependencies
internal class SyncManagerDefinition : (Scope, ParametersHolder) -> ReportFlowBuilder {
    /**
     * Internal, so only code in this module can reference it. Parameters are ignored, and each
     * call makes a new builder.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportFlowBuilder =
        ReportFlowBuilder(
            scope.get<CoroutineScope>(),
            scope.get<DataRepository>(),
            scope.get<DurationFormatter>(),
        )
}
