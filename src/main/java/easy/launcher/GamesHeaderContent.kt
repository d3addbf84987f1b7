/*
 * Builds a card-style header and returns it as a composable lambda with a ColumnScope receiver, so
 * nothing is drawn until the caller invokes it inside a Column. The background image sets the
 * card's size. An overlay column matched to that size pins a title row to the top and a
 * prompt-and-play row to the bottom. A rotated ribbon in the top-end corner shows the caption.
 * textColor styles both texts, and buttonColors supplies the play circle's fill and its icon tint.
 */
package easy.launcher

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Each call builds a new lambda that captures the four arguments, and the resource lookups inside
 * it happen only when the lambda is composed.
 */
internal fun gamesHeaderContent(
    painter: Painter,
    textColor: Color,
    buttonColors: ButtonColors,
    caption: String,
): @Composable ColumnScope.() -> Unit = {
    Box {
        // The image is the only child of the outer Box that gives it a size, so its width fills
        // the parent and its height follows from the painter's intrinsic aspect ratio; the rounded
        // clip applies to the image alone, not to the overlay drawn above it.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )
        // matchParentSize sizes this column to the Box after the image is measured without letting
        // the column affect that size, and SpaceBetween pushes the first row to the top edge and
        // the second to the bottom edge inside the 12dp/8dp padding.
        Column(
            modifier = Modifier.matchParentSize().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The controller badge is a 12dp circle with a faint shadow, and the 12dp icon
                // inside it fills the whole circle.
                Box(
                    modifier = Modifier
                        .shadow(4.dp, CircleShape, ambientColor = Color(0x1F333333), spotColor = Color(0x1F333333))
                        .clip(CircleShape)
                        .size(12.dp),
                ) {
                    Image(
                        painter = painterResource(R.drawable.feature_games_ic_controller),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center).offset(0.dp, 0.dp).size(12.dp),
                    )
                }
                // The typography is read here but not used.
                MaterialTheme.typography
                Text(
                    text = stringResource(R.string.feature_games_activity_title).uppercase(Locale.ROOT),
                    color = textColor,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.pressstart2p_regular, FontWeight.Normal)),
                        lineHeight = 28.8.sp,
                    ).copy(
                        shadow = Shadow(
                            color = Color(0xFF958BF2).copy(alpha = 0.4f),
                            offset = Offset(5f, 5f),
                            blurRadius = 4f,
                        ),
                    ),
                )
            }
            // The 24dp top padding adds to this row's height, so the prompt row always sits at
            // least 24dp below the title row, even when the image is short.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this column all the width left after the fixed 40dp play
                // button, so a long prompt wraps instead of pushing the button out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The typography is read here but not used.
                    MaterialTheme.typography
                    // The lineHeight argument takes precedence over the style's 19.2sp, but at a
                    // 12sp font size 1.6em also works out to 12 × 1.6 = 19.2sp, so both give the
                    // same spacing.
                    Text(
                        text = stringResource(R.string.feature_games_get_started),
                        modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                        color = textColor,
                        lineHeight = 1.6.em,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.pressstart2p_regular, FontWeight.Normal)),
                            lineHeight = 19.2.sp,
                        ).copy(
                            shadow = Shadow(
                                color = Color(0xFF958BF2).copy(alpha = 0.4f),
                                offset = Offset(5f, 5f),
                                blurRadius = 4f,
                            ),
                        ),
                    )
                    // The loading image is fixed at 16dp wide, and its height follows from the
                    // drawable's own proportions.
                    Image(
                        painter = painterResource(R.drawable.feature_games_ic_loading),
                        contentDescription = "",
                        modifier = Modifier.width(16.dp),
                    )
                }
                // The play control is a 40dp circle filled with buttonColors.containerColor and
                // drawn with two stacked shadows; it has no click handler, so it only displays the
                // button.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .shadow(2.dp, ambientColor = Color(0x80333333), spotColor = Color(0x80333333))
                        .shadow(4.dp, ambientColor = Color(0x99333333), spotColor = Color(0x99333333))
                        .size(40.dp)
                        .background(buttonColors.containerColor),
                ) {
                    // Filling the 40dp circle and then padding 8dp on each side leaves the icon 40
                    // − 2 × 8 = 24dp square, tinted with buttonColors.contentColor.
                    Icon(
                        painter = painterResource(R.drawable.feature_games_ic_play),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize().padding(8.dp),
                        tint = buttonColors.contentColor,
                    )
                }
            }
        }
        // Corner ribbon with the caption
        Box(modifier = Modifier.align(Alignment.TopEnd).offset(0.dp, 0.dp)) {
            // The ribbon is shifted 24dp right and 8dp down from the corner box's centre and then
            // rotated 45°. Because background comes after rotate in the chain, the gradient is
            // drawn in the ribbon's own rotated coordinates, running from x = 0 to x = 80px. Any
            // part of the ribbon wider than 80px keeps the end colour, because linearGradient
            // clamps by default.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(24.dp, 8.dp)
                    .rotate(45f)
                    .background(
                        Brush.linearGradient(
                            0f to Color(0xFFFE944D),
                            1f to Color(0xFFE9554C),
                            start = Offset(0f, 10f),
                            end = Offset(80f, 10f),
                        ),
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The typography is read here but not used.
                MaterialTheme.typography
                // The 18dp horizontal padding makes the ribbon 36dp wider than the caption text,
                // and white text stays readable across the whole gradient.
                Text(
                    text = caption,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically).padding(horizontal = 18.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.5.sp,
                    ),
                )
            }
        }
    }
}
