package app.home.chart

import E.c_2
import androidx.compose.runtime.Composable

object WeightsChartLinaSingletons {

    /**
     * Draws nothing. Held as a property, so every caller gets the same lambda instance.
     */
    val weightsChartLambda: @Composable c_2.() -> Unit = lambda@{
    }


}
