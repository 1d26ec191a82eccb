/*
 * Shows a centred agreement sentence with two tappable link spans, and each span opens its address
 * through the platform UriHandler. The listeners are remembered per uriHandler and attached to Url
 * annotations inside an annotated string that is rebuilt on every composition. A click passes the
 * annotation to a helper, which reads its url and opens it.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.platform.UriHandler

@Composable
fun TermsAgreement(modifier: Modifier = Modifier) {
    val uriHandler = LocalUriHandler.current
    val linkStyles = TextLinkStyles(
        style = SpanStyle(color = ColorPalette.info)
    )
    // When a listener is supplied, Compose calls it instead of opening the link itself, so the
    // helper must open the URI. Keying remember on uriHandler keeps the same listener across
    // recompositions until the handler changes.
    val termsListener = remember(uriHandler) {
        LinkInteractionListener { openTermsLink(uriHandler, it) }
    }
    val privacyListener = remember(uriHandler) {
        LinkInteractionListener { openPrivacyLink(uriHandler, it) }
    }
    // Built without remember, so the annotated string and its spans are recreated on each
    // recomposition.
    val termsText = buildAnnotatedString {
        append("By continuing you agree to Brightleaf’s ")
        withLink(
            LinkAnnotation.Url(
                "https://app.example/terms/",
                linkStyles,
                termsListener
            )
        ) { append("Terms & Conditions") }
        append(" and ")
        withLink(
            LinkAnnotation.Url(
                "https://app.example/privacy-policy/",
                linkStyles,
                privacyListener
            )
        ) { append("Privacy Policy") }
    }
    Text(
        text = termsText,
        modifier = modifier,
        color = ColorPalette.disabled,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 22.sp
    )
}

/**
 * The cast holds because this listener is only attached to a LinkAnnotation.Url; a Clickable
 * annotation passed here would throw ClassCastException.
 */
private fun openTermsLink(uriHandler: UriHandler, link: androidx.compose.ui.text.LinkAnnotation) {
    uriHandler.openUri((link as androidx.compose.ui.text.LinkAnnotation.Url).url)
}

/**
 * The address is read from the clicked annotation, so the privacy URL is defined only in the
 * string builder above.
 */
private fun openPrivacyLink(uriHandler: UriHandler, link: androidx.compose.ui.text.LinkAnnotation) {
    uriHandler.openUri((link as androidx.compose.ui.text.LinkAnnotation.Url).url)
}
