/*
 * Renders the home-screen widget by reading its reported maximum size, getting the repository and
 * analytics from Koin, and collecting the state flow built by WidgetDataSource.flowFor into
 * WidgetContent. Each state the flow emits also records a size-updated analytics event, using the
 * size read once when provideGlance began.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.Context

import analytics.Analytics
import analytics.AnalyticsEvent

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent

import app.sync.DataRepository

import kotlinx.coroutines.flow.onEach

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class GlanceWidget : GlanceAppWidget(), KoinComponent {
    /**
     * Exact mode has Glance lay out the content at the widget's actual size.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val options = AppWidgetManager.getInstance(context)
            .getAppWidgetOptions(GlanceAppWidgetManager(context).getAppWidgetId(id))
        // Option values are in dp, so a max width of 180 and height of 110 give DpSize(180.dp,
        // 110.dp); a missing key reads as 0.
        val size = DpSize(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH).dp, options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT).dp)
        val dataRepo: DataRepository = get()
        val analytics: Analytics = get()
        val flow = WidgetDataSource.flowFor(dataRepo)
            .onEach { analytics.track(AnalyticsEvent.WidgetSizeUpdated(size)) }
        provideContent {
            // The state starts as null, so WidgetContent is first called with no data until the
            // flow emits.
            val state by flow.collectAsState(initial = null)
            WidgetContent(state)
        }
    }

    companion object {
        private val compactSize = DpSize(100.dp, 100.dp)
        val wideSize = DpSize(200.dp, 100.dp)
    }
}
