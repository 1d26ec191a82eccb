/*
 * Keeps one shared composable BoxScope lambda that draws nothing.
 */
package app.home.chart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object WeightsChartLinaSingletons {

    val weightsChartLambda: @Composable BoxScope.() -> Unit = lambda@{
    }


}
