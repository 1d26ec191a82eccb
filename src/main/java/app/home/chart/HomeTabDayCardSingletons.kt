/*
 * Holds the home tab day card's fixed pieces of Compose UI as lambdas that are created once and
 * stored in vals. The card's icons, button labels, a dialog title and a warning can then be passed
 * as the same instances on every recomposition. Each lambda forwards to a render function in its
 * own private nested object. Lambdas with a RowScope, ColumnScope or SubcomposeAsyncImageScope
 * receiver pass `this` on to that function. Most pieces are static text or icons; the image lambda
 * changes its output as the image load progresses.
 */
package app.home.chart

import alerticons.TriangleExclamation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import app.ui.ColorPalette
import design.rememberMoreHoriz
import icons.AppIcons
import icons.StatusIcons
import lighticons.PenToSquareLight
import app.icons.TrashCanLight

// Composable lambdas shared by the home tab day card.
internal object HomeTabDayCardSingletons {
    /**
     * Has no receiver, so it fits an icon slot that takes a plain composable. It draws the
     * pen-to-square icon.
     */
    val dayCardIconLambda: @Composable () -> Unit = {
        DayCardIconContent.RenderDayCardIcon()
    }

    /**
     * Same as the icon above, but draws the trash can icon.
     */
    val dayCardAltIconLambda: @Composable () -> Unit = {
        DayCardAltIconContent.RenderDayCardAltIcon()
    }

    /**
     * Has a RowScope receiver, so it fits a button-style content slot. It hands its scope to the
     * label renderer.
     */
    val logWeightLabelLambda: @Composable RowScope.() -> Unit = {
        LogWeightLabelContent.RenderLogWeightLabel(this)
    }

    val editLabelLambda: @Composable RowScope.() -> Unit = {
        EditLabelContent.RenderEditLabel(this)
    }

    val setJourneyStartLabelLambda: @Composable RowScope.() -> Unit = {
        SetJourneyStartLabelContent.RenderSetJourneyStartLabel(this)
    }

    val deleteWeighInLabelLambda: @Composable RowScope.() -> Unit = {
        DeleteWeighInLabelContent.RenderDeleteWeighInLabel(this)
    }

    val okLabelLambda: @Composable RowScope.() -> Unit = {
        OkLabelContent.RenderOkLabel(this)
    }

    /**
     * Has a ColumnScope receiver, so it fits a column-style body slot, such as a dialog's text
     * area.
     */
    val deleteWarningLambda: @Composable ColumnScope.() -> Unit = {
        DeleteWarningContent.RenderDeleteWarning(this)
    }

    val placeholderIconLambda: @Composable () -> Unit = {
        PlaceholderIconContent.RenderPlaceholderIcon()
    }

    /**
     * Runs as the content of a SubcomposeAsyncImage. Its receiver gives access to the painter
     * whose load state picks what is drawn.
     */
    val imageLambda: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        DayCardImageContent.RenderDayCardImage(this)
    }

    val addPhotosLabelLambda: @Composable RowScope.() -> Unit = {
        AddPhotosLabelContent.RenderAddPhotosLabel(this)
    }

    val deleteLabelLambda: @Composable RowScope.() -> Unit = {
        DeleteLabelContent.RenderDeleteLabel(this)
    }

    val cancelLabelLambda: @Composable RowScope.() -> Unit = {
        CancelLabelContent.RenderCancelLabel(this)
    }

    val deletePhotoTitleLambda: @Composable ColumnScope.() -> Unit = {
        DeletePhotoTitleContent.RenderDeletePhotoTitle(this)
    }

    private object DayCardIconContent {

        @Composable
        fun RenderDayCardIcon() {
            // The null contentDescription makes this icon decorative, so accessibility services
            // skip it. It is 20 dp wide, matching the other icons here, and uses the disabled
            // tint.
            Icon(
                imageVector = AppIcons.PenToSquareLight,
                contentDescription = null,
                modifier = Modifier.size(
                    20.dp
                ),
                tint = ColorPalette.disabled
            )
        }
    }

    private object DayCardAltIconContent {

        @Composable
        fun RenderDayCardAltIcon() {
            Icon(
                imageVector = AppIcons.TrashCanLight,
                contentDescription = null,
                modifier = Modifier.size(
                    20.dp
                ),
                tint = ColorPalette.disabled
            )
        }
    }

    private object LogWeightLabelContent {

        @Composable
        fun RenderLogWeightLabel(scope: RowScope) {
            Text(
                text = "Log weight"
            )
        }
    }

    private object EditLabelContent {

        @Composable
        fun RenderEditLabel(scope: RowScope) {
            Text(
                text = "Edit"
            )
        }
    }

    private object SetJourneyStartLabelContent {

        @Composable
        fun RenderSetJourneyStartLabel(scope: RowScope) {
            Text(
                text = "Set as journey start"
            )
        }
    }

    private object DeleteWeighInLabelContent {

        @Composable
        fun RenderDeleteWeighInLabel(scope: RowScope) {
            // Shows the same text as the photo delete label further down, but each comes from its
            // own object and lambda.
            Text(
                text = "Delete"
            )
        }
    }

    private object OkLabelContent {

        @Composable
        fun RenderOkLabel(scope: RowScope) {
            Text(
                text = "OK"
            )
        }
    }

    private object DeleteWarningContent {

        @Composable
        fun RenderDeleteWarning(scope: ColumnScope) {
            // This only tells the user that the journey start weigh-in can't be deleted. The check
            // that decides when it appears is not in this object.
            Text(
                text = "This weigh-in is your journey start and can't be deleted. Change journey start first if you want to proceed."
            )
        }
    }

    private object PlaceholderIconContent {

        @Composable
        fun RenderPlaceholderIcon() {
            // The vector comes from a remember-style factory, so it has to be read inside
            // composition. That is why it is called here and not stored in a field.
            Icon(
                imageVector = rememberMoreHoriz(),
                contentDescription = null,
                modifier = Modifier.size(
                    20.dp
                ),
                tint = ColorPalette.disabled
            )
        }
    }

    private object DayCardImageContent {

        @Composable
        fun RenderDayCardImage(scope: SubcomposeAsyncImageScope) {
            // collectAsState subscribes to the painter's state flow. Each change in the load
            // state, for example from Loading to Success, triggers recomposition of this block.
            val imageState = unwrapImageState(
                scope.painter.state.collectAsState()
            )
            // While loading, a 44 dp spinner is centred in the slot. The transparent track means
            // only the moving arc is visible.
            if (imageState is AsyncImagePainter.State.Loading) {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = false,
                    content = {
                        CircularProgressIndicator(
                            modifier = Modifier.size(44.dp),
                            color = ColorPalette.progress,
                            trackColor = Color.Transparent
                        )
                    }
                )
            } else if (imageState is AsyncImagePainter.State.Error) {
                // On failure, a warning icon in the error colour takes half the available width
                // and height, because fillMaxSize(0.5f) scales the incoming constraints. For a 200
                // dp square slot, the icon is 100 dp square.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = false,
                    content = {
                        Icon(
                            imageVector = StatusIcons.TriangleExclamation,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(0.5f),
                            tint = ColorPalette.error
                        )
                    }
                )
            } else {
                // Every other state lands here, including Success and Empty. The painter's own
                // content is then drawn with the scope's default layout.
                scope.SubcomposeAsyncImageContent()
            }
        }

        /**
         * Reads the current value of the collected State. Because the read happens during
         * composition, Compose tracks it and recomposes when the value changes.
         */
        private fun unwrapImageState(state: State<AsyncImagePainter.State>): AsyncImagePainter.State {
            return state.value
        }
    }

    private object DeleteLabelContent {

        @Composable
        fun RenderDeleteLabel(scope: RowScope) {
            Text(
                text = "Delete"
            )
        }
    }

    private object CancelLabelContent {

        /**
         * A plain text label with the same RowScope receiver as the other button labels.
         */
        @Composable
        fun RenderCancelLabel(scope: RowScope) {
            Text(
                text = "Cancel"
            )
        }
    }

    private object AddPhotosLabelContent {

        @Composable
        fun RenderAddPhotosLabel(scope: RowScope) {
            Text(
                text = "Add photos"
            )
        }
    }

    private object DeletePhotoTitleContent {

        /**
         * Title text for a column-scoped slot, in the same way as the delete warning above.
         */
        @Composable
        fun RenderDeletePhotoTitle(scope: ColumnScope) {
            Text(
                text = "Delete photo?"
            )
        }
    }
}
