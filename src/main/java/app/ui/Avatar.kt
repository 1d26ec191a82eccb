/*
 * Draws circular user avatars in Compose. A user's fields become an image URL, an uppercase
 * initial and a vivid and pastel color pair, which go to AvatarContent. AvatarContent shows the
 * image if there is a URL, otherwise the initial, otherwise a placeholder drawn by DefaultAvatar.
 * The image loads asynchronously through Coil, and the placeholder stays on screen until the load
 * succeeds. The badge variant places a 128dp avatar above a creator label that fades in half a
 * second after it first appears.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.apollo.displayName
import app.apollo.pastelColor
import app.apollo.vividColor
import app.graphql.fragment.UserFields
import app.ui.theme.FontDefaults
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import kotlinx.coroutines.delay

/**
 * Turns a possibly null user into plain values for AvatarContent; size is passed on as the width
 * of the white ring.
 */
@Composable
fun Avatar(
    user: UserFields?,
    modifier: Modifier = Modifier,
    size: Dp = 0.dp
) {
    val imageUrl = user?.avatarUrl
    // Keeps only the first character of the display name, uppercased, so "anna" gives "A"; it is
    // null when there is no user or no first character, which makes AvatarContent skip the initial
    // branch.
    val initials = user?.displayName()?.firstOrNull()?.toString()?.uppercase()
    // With no user, the fixed palette colors are used instead of the user's own colors.
    val textColor = user?.vividColor() ?: ColorPalette.pressed
    val backgroundColor = user?.pastelColor() ?: ColorPalette.success

    AvatarContent(
        imageUrl = imageUrl,
        initials = initials,
        textColor = textColor,
        backgroundColor = backgroundColor,
        size = size,
        modifier = modifier
    )
}

/**
 * Every parameter has a default, so a call with no image URL and no initials draws only the
 * placeholder on the success-colored circle.
 */
@Composable
fun AvatarContent(
    imageUrl: String? = null,
    initials: String? = null,
    textColor: Color = ColorPalette.pressed,
    backgroundColor: Color = ColorPalette.success,
    size: Dp = 0.dp,
    modifier: Modifier = Modifier
) {
    // The composition local is read here, outside the constraint scope, and is later applied to
    // the initials text.
    val currentFamily = FontDefaults.localFontFamilyRounded.current

    // The 32dp minimum width keeps the circle from collapsing and is also the unit for the font
    // scaling. The default size of 0dp gives no visible white ring.
    BoxWithConstraints(
        modifier = modifier
            .defaultMinSize(minWidth = 32.dp)
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .border(
                width = size,
                color = Color.White,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        //calculates it in units of 32dp...
        val calculatedFontSize = 15f * (maxWidth / 32.dp)

        // The branches are checked in order, so a URL wins over initials. Font size scales with
        // width: a 64dp-wide avatar gives 15 × (64 / 32) = 30sp.
        when {
            imageUrl != null -> {
                // padding(size) insets the image by the ring width, so the clipped picture sits
                // inside the white border instead of under it.
                SubcomposeAsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(size)
                        .fillMaxSize()
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                ) {
                    // The painter state is collected as Compose state, so the content recomposes
                    // when the load finishes; loading, empty and error states all show the
                    // placeholder.
                    val state by painter.state.collectAsState()
                    if (state is AsyncImagePainter.State.Success) {
                        SubcomposeAsyncImageContent()
                    } else {
                        DefaultAvatar(Modifier.fillMaxSize())
                    }
                }
            }
            initials != null -> {
                // The text fills the circle and paints the background color again behind itself,
                // then wrapContentSize centers the glyph in the middle.
                Text(
                    text = initials,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = backgroundColor,
                            shape = CircleShape
                        )
                        .wrapContentSize(Alignment.Center),
                    color = textColor,
                    fontSize = calculatedFontSize.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = currentFamily
                )
            }
            else -> DefaultAvatar(Modifier.fillMaxSize())
        }
    }
}

/**
 * The modifier goes to the outer Box, while the avatar itself is always 128dp. Bottom-center
 * alignment puts the badge over the lower edge of the avatar.
 */
@Composable
fun AvatarWithCreatorBadge(
    user: UserFields?,
    modifier: Modifier = Modifier,
    size: Dp = 0.dp
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        Avatar(
            user = user,
            modifier = Modifier.size(128.dp),
            size = size
        )
        // Creator badge

        if (user?.isCreator == true) {
            // The flag is remembered, so it survives recomposition. It resets to false if the
            // creator block leaves composition and later comes back.
            var showBadge by remember { mutableStateOf(false) }

            // The Unit key starts the effect only once, when it enters composition, so the 500ms
            // delay runs once and not on every recomposition.
            LaunchedEffect(Unit) {
                delay(500)
                showBadge = true
            }

            // The badge fades in from fully transparent once the delayed flag turns true.
            AnimatedVisibility(
                visible = showBadge,
                enter = fadeIn(
                    initialAlpha = 0f
                )
            ) {
                CreatorBadge()
            }
        }
    }
}
@Composable
fun CreatorBadge(modifier: Modifier = Modifier) {
    // A fixed uppercase label on a rounded neutral pill; the 13sp line height keeps it compact.
    Text(
        text = "FOUNDER OF SAMPLEAPP",
        modifier = modifier
            .background(
                ColorPalette.neutral,
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 11.sp,
        fontWeight = FontWeight.ExtraBold,
        textAlign = TextAlign.Center,
        lineHeight = 13.sp,
    )
}

/**
 * Builds the placeholder from concentric boxes whose sizes are fractions of the available width.
 */
@Composable
fun DefaultAvatar(
modifier: Modifier,
) {
    BoxWithConstraints(
        modifier = modifier
            .clip(CircleShape)
            .background(
                color = ColorPalette.success
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(
                    color = ColorPalette.success,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center,
        ) {
            // All sizes come from the full width. At 64dp this gives a radius of 32dp, a track of
            // 60.8dp, a cover of 54.4dp, a label of 22.4dp and a hole of 3.2dp.
            val radius = maxWidth / 2

            val trackSize = maxWidth * 0.95f
            val coverSize = maxWidth * 0.85f
            val labelSize = maxWidth * 0.35f
            val holeSize = maxWidth * 0.05f

            // The children are laid out inside this box, which is radius wide and clipped to its
            // rectangle.
            Box(
                modifier = Modifier.size(radius)
                    .clip(RectangleShape)
            ) {
                BoxWithConstraints(
                    modifier = Modifier.size(trackSize).align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
                    // Children later in the box draw on top, so the layers stack from track
                    // through cover and label down to the hole.
                    GradientTrack(color = ColorPalette.neutral)
                }
                BoxWithConstraints(
                    modifier = Modifier.size(coverSize).align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
                    GradientTrack(color = ColorPalette.pressed)
                }

                BoxWithConstraints(
                    modifier = Modifier.size(labelSize).align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) { GradientTrack() }

                BoxWithConstraints(
                    modifier = Modifier.size(holeSize).align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
                    // The border is 45% of the hole's width, so the hole appears as a thick
                    // pressed-color ring.
                    Box(Modifier.fillMaxSize().clip(CircleShape).border(maxWidth * 0.45f, ColorPalette.pressed, CircleShape))
                }
            }
        }
    }
}

/** The avatar of a picture known only by its url. */
@Composable
fun Avatar(
    avatarUrl: String?,
    modifier: Modifier = Modifier,
) = AvatarContent(imageUrl = avatarUrl, modifier = modifier)

/** The avatar with the creator badge, its ring [borderWidth] wide. */
@Composable
fun AvatarWithCreatorBadge(
    modifier: Modifier = Modifier,
    user: UserFields?,
    borderWidth: Dp,
) = AvatarWithCreatorBadge(user, modifier, borderWidth)
