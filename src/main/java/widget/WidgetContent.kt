package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import android.content.Intent
import android.net.Uri
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.core.Weight

/**
 * The widget's content: today's weight, or the last one logged, and the target. A null state
 * (logged out, or no data yet) shows only the prompt. A tap opens the weight-log sheet through the
 * app's widget link.
 */
@Composable
fun WidgetContent(state: WidgetState?) {
    val logIntent = Intent(Intent.ACTION_VIEW, Uri.parse(WIDGET_LOG_LINK)).setPackage(LocalContext.current.packageName)
    Column(
        modifier = GlanceModifier.fillMaxSize().padding(12.dp).clickable(actionStartActivity(logIntent)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val weight = state?.todayWeight ?: state?.lastWeight
        if (weight == null) {
            Text(text = "Log your weight")
        } else {
            Text(text = weight.widgetText())
            state?.targetWeight?.let { Text(text = "Target ${it.widgetText()}") }
        }
    }
}

private fun Weight.widgetText(): String = "%.1f %s".format(amount, units.suffix)

/** The link the manifest routes to the weight-log sheet, marked as coming from the widget. */
private const val WIDGET_LOG_LINK = "lina://log?isWidget=true"
