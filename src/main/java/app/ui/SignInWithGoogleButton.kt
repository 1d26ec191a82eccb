/*
 * Draws a black, rounded Google sign-up or sign-in button by wrapping LoadingButton in fixed
 * styling, while enabled, loading and onClick pass straight through so the caller owns the click
 * handling and loading state.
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
fun SignInWithGoogleButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  loading: Boolean = false,
  isSignUp: Boolean = true,
  onClick: () -> Unit,
) {
  // isSignUp defaults to true, so callers must pass false to get the sign-in wording.
  val signInText = if (isSignUp) "Sign up with Google" else "Sign in with Google"

  LoadingButton(
    onClick = onClick,
    modifier = modifier
      .defaultMinSize(minHeight = 64.dp),
    enabled = enabled,
    loading = loading,
    shape = RoundedCornerShape(20.dp),
    colors = ButtonDefaults.buttonColors(
      containerColor = Color.Black,
      contentColor = Color.White,
    ),
    contentPadding = PaddingValues(20.dp, 12.dp)
  ) {
    // contentDescription is null because the Text beside the icon already names the action for
    // accessibility.
    Icon(
      modifier = Modifier
        .padding(end = 8.dp)
        .size(40.dp),
      imageVector = GoogleLogo,
      contentDescription = null,
      // Keep the logo's own colours
      tint = Color.Unspecified,
    )
    Text(
      text = signInText,
      color = Color.White,
      fontSize = 20.sp,
      fontWeight = FontWeight.Bold,
    )
  }
}
