/*
 * Builds confirmation dialogs on top of CancellableDialog. The lower overload wraps caller content
 * and a confirm button in a black rounded card that sits above the Cancel button. The upper
 * overload supplies that button as a full-width LoadingButton labelled with confirmLabel.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ColorPalette
import app.ui.LoadingButton

/**
 * loading is passed to LoadingButton unchanged. onConfirm goes only to the button's onClick and is
 * not combined with onDismissRequest, so a caller that wants the dialog to close after confirming
 * must do that inside onConfirm.
 */
@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    confirmLabel: String,
    onConfirm: () -> Unit,
    loading: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
): Unit = ConfirmationDialog(
    onDismissRequest = onDismissRequest,
    modifier = modifier,
    confirmButton = {
        LoadingButton(
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth(),
            loading = loading,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Black,
                contentColor = ColorPalette.selection
            ),
            contentPadding = PaddingValues(12.dp),
        ) {
            // The label uses ColorPalette.selection, the same as the button's contentColor, which
            // sets it apart from the Cancel label's ColorPalette.info.
            Text(
                text = confirmLabel,
                color = ColorPalette.selection,
                fontSize = 20.sp
            )
        }
    },
    content = content,
)

/**
 * Accepts any composable as confirmButton, so callers can swap out the LoadingButton that the
 * overload above builds.
 */
@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    confirmButton: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = CancellableDialog(
    onDismissRequest = onDismissRequest,
    modifier = modifier,
) {
    // This card is a single child of CancellableDialog's column, so the card and Cancel sit 12dp
    // apart and are centered together. The 24dp top and 12dp bottom padding lie inside the black
    // background.
    Column(
        Modifier
            .background(Color.Black, RoundedCornerShape(12.dp))
            .padding(top = 24.dp, bottom = 12.dp)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // content runs in this card's ColumnScope, not CancellableDialog's, and confirmButton
        // always follows it as the card's last child.
        content()
        confirmButton()
    }
}
