/*
 * Shows a full-window dialog in which the caller's content is followed by a Cancel button. A back
 * press handled by Dialog, a tap on the padded column and the Cancel button all call the same
 * onDismissRequest. The caller closes the dialog by removing it from composition.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.ColorPalette
import app.ui.clickableNoIndication

/**
 * usePlatformDefaultWidth is off so the Column below can span the whole window width, less its own
 * 20dp side padding, instead of the platform's narrower default dialog width.
 */
@Composable
fun CancellableDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = Dialog(
    onDismissRequest = onDismissRequest,
    properties = DialogProperties(
        usePlatformDefaultWidth = false,
    )
) {
    // Tapping the area around the content dismisses the dialog
    Column(
        modifier
            .imePadding()
            .padding(horizontal = 20.dp, vertical = 50.dp)
            .fillMaxSize()
            .clickableNoIndication { onDismissRequest() },
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        // Content comes first and Cancel comes last. spacedBy with CenterVertically puts 12dp
        // between them and centers the whole group in the window's height instead of pinning it to
        // the top.
        content()
        // Cancel reuses onDismissRequest instead of taking its own callback, so it acts exactly
        // like a back press or a tap on the surrounding column.
        TextButton(
            onClick = onDismissRequest,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Black,
                contentColor = ColorPalette.info
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 18.dp),
        ) {
            // The label is always the fixed word "Cancel". Its color is set on the Text as well as
            // through contentColor, and both give ColorPalette.info.
            Text(
                text = "Cancel",
                color = ColorPalette.info,
                fontSize = 20.sp
            )
        }
    }
}
