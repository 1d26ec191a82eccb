package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.Screen2
import app.icons.AppIcons
import app.icons.appendInlineIcon
import app.icons.iconInlineContent
import app.model.PlanDirection
import app.plan.PlanViewModel.State as UiState
import app.vectors.Community
import app.vectors.Lesson

/**
 * Getting-started panel. Two header modes: all-done shows a celebratory
 * message; otherwise a welcome line. The four to-do items follow in both
 * modes. Tapping an incomplete to-do jumps to the related area: Education for
 * the first lesson, Buddies for exploring the community, and [onLogWeight]
 * for the first weigh-in.
 *
 * @param state today's progress (the to-do flags and the plan direction are read).
 * @param modifier modifier from the caller.
 * @param onLogWeight called from the first weigh-in to-do item.
 * @param onTab switches the bottom tab, from the lesson / community links.
 */
@Composable
fun TodoCard(
    state: UiState,
    modifier: Modifier = Modifier.Companion,
    onLogWeight: () -> Unit,
    onTab: (Screen2) -> Unit,
) {
    // 6.dp * 2 gives 12.dp, both as the gap between the header and each row and as the top and
    // bottom padding of the card.
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp * 2),
        horizontalAlignment = Alignment.Companion.Start,
        modifier = modifier.padding(vertical = 6.dp * 2),
    ) {
        if (state.todoAllDone) Column(
            horizontalAlignment = Alignment.Companion.CenterHorizontally,
            modifier = Modifier.Companion.fillMaxWidth(),
        ) {
            Spacer(modifier = Modifier.Companion.height(8.dp))
            // 16.sp * 2 makes the emoji 32.sp, twice the welcome title's 17.sp roughly.
            Text(text = "🎉", fontSize = 16.sp * 2)
            Spacer(modifier = Modifier.Companion.height(10.dp))
            Text(
                text = "All done. Good luck on your journey!",
                color = ColorPalette.border,
                fontSize = 10.sp * 1.5f
            )
            Spacer(modifier = Modifier.Companion.height(6.dp * 2))
            HorizontalDivider(
                color = ColorPalette.disabled,
                modifier = Modifier.Companion.padding(horizontal = 6.dp * 3),
            )
        } else Text(
            text = "Welcome",
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.Companion.padding(vertical = 8.dp)
                .padding(horizontal = 16.dp),
        )

        // The four getting-started items; an incomplete one links to its area.
        val planLabel = when (state.planDirection) {
            // As an expression this when must cover every PlanDirection case, so a new direction
            // needs a label here before the code compiles.
            PlanDirection.LOSS -> "weight-loss"
            PlanDirection.GAIN -> "weight-gain"
            PlanDirection.MAINTAIN -> "weight maintenance"
        }
        // This row gets neither a link nor an onClick, so it can never be tapped, whether done or
        // not.
        TodoItem(
            text = AnnotatedString("Create your $planLabel plan"),
            checked = state.todoCreatePlanDone,
        )

        TodoItem(
            text = buildAnnotatedString {
                // When done, the text is plain; otherwise the same words become a bold link in the
                // info color. Both the link and the row click call onLogWeight, and the row click
                // is dropped once checked.
                if (state.todoLogWeightDone) append("Log your first weigh-in")
                else withLink(
                    LinkAnnotation.Clickable(
                        tag = "logWeight",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = ColorPalette.info,
                                fontWeight = FontWeight.Bold
                            )
                        ),
                        linkInteractionListener = { onLogWeight() },
                    ),
                ) { append("Log your first weigh-in") }
            },
            checked = state.todoLogWeightDone,
            onClick = { onLogWeight() },
        )

        TodoItem(
            text = buildAnnotatedString {
                // "Read" stays outside the link, so only the words after it and the icon get the
                // link style and act as the tap target.
                append("Read")
                if (state.todoFirstLessonDone) append(" your first lesson")
                else withLink(
                    LinkAnnotation.Clickable(
                        tag = "lesson",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = ColorPalette.info,
                                fontWeight = FontWeight.Bold
                            )
                        ),
                        linkInteractionListener = { onTab(Screen2.Education) },
                    ),
                ) {
                    // The leading space sits inside both branches, so the sentence reads "Read
                    // your first lesson" whether or not it is linked.
                    append(" your first lesson")
                    append(" ")
                    appendInlineIcon(AppIcons.Lesson)
                }
            },
            checked = state.todoFirstLessonDone,
            onClick = { onTab(Screen2.Education) },
        )
        // This row follows the lesson row's pattern, but both the link and the row click go to
        // Screen2.Buddies.
        TodoItem(
            text = buildAnnotatedString {
                append("Explore the")
                if (state.todoExploreCommunityDone) append(" Brightpath community")
                else withLink(
                    LinkAnnotation.Clickable(
                        tag = "community",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = ColorPalette.info,
                                fontWeight = FontWeight.Bold
                            )
                        ),
                        linkInteractionListener = { onTab(Screen2.Buddies) },
                    ),
                ) {
                    append(" Brightpath community")
                    append(" ")
                    appendInlineIcon(AppIcons.Community)
                }
            },
            checked = state.todoExploreCommunityDone,
            onClick = { onTab(Screen2.Buddies) },
        )
    }
}

/**
 * One to-do row: a checkbox, and the text struck through once [checked].
 * A row with an [onClick] is clickable only while unchecked.
 */
@Composable
fun TodoItem(
    text: AnnotatedString,
    checked: Boolean,
    modifier: Modifier = Modifier.Companion,
    onClick: (() -> Unit)? = null,
) {
    // Each row is inset by 18.dp on the sides, with 12.dp between the checkbox and the text.
    Row(
        verticalAlignment = Alignment.Companion.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp * 2),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp * 3)
            .ifNotNull(onClick) {
                // A checked row gets an empty Modifier, so its click goes away once the item is
                // done. An unchecked row is made clickable with the callback it receives.
                if (checked) Modifier.Companion
                else Modifier.Companion.clickable(onClick = it)
            },
    ) {
        TodoCheckbox(checked = checked)
        // Color and strike-through both follow checked. Every row passes the same two icon
        // entries, so any row's text may contain either icon; rows without a placeholder simply
        // leave the entries unused.
        Text(
            text = text,
            color = if (checked) ColorPalette.disabled else ColorPalette.border,
            fontSize = 10.sp * 1.5f,
            textDecoration = if (checked) TextDecoration.LineThrough else null,
            inlineContent = iconInlineContent(
                listOf(
                    AppIcons.Lesson,
                    AppIcons.Community
                ), fontSize = 10.sp * 1.5f,
                color = ColorPalette.info
            )
        )
    }
}
