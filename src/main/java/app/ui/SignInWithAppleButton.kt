/*
 * Renders a black sign-in or sign-up button with an Apple logo and a white label by configuring
 * LoadingButton, which receives the enabled and loading flags and the click handler unchanged.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SignInWithAppleButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    signUp: Boolean = true,
    onClick: () -> Unit
) {
    // The 64dp minimum height is appended after the caller's modifier.
    LoadingButton(
        modifier = modifier.defaultMinSize(minHeight = 64.dp),
        enabled = enabled,
        loading = loading,
        shape = RoundedCornerShape(20.dp),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Black,
            contentColor = Color.White,
        ),
        onClick = onClick
    ) {
        // Has no content description, because the label text beside it names the button.
        Icon(
            painter = appleLogo(),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(24.dp)
        )

        // signUp defaults to true, so callers get the sign-up wording unless they pass false.
        Text(
            text = if (signUp) "Sign up with Apple" else "Sign in with Apple",
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
