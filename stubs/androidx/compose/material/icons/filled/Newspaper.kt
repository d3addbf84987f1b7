// Stand-in for the Newspaper icon of Compose's extended material icons
// (androidx.compose.material:material-icons-extended, which no registry here serves): a plain
// placeholder, one solid sheet with a darker headline bar.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var newspaper: ImageVector? = null

val Icons.Filled.Newspaper: ImageVector
    get() = newspaper ?: ImageVector.Builder("Filled.Newspaper", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black), fillAlpha = 0.6f) {
            moveTo(3f, 4f); lineTo(21f, 4f); lineTo(21f, 20f); lineTo(3f, 20f); close()
        }
        .path(fill = SolidColor(Color.Black)) {
            moveTo(5f, 6f); lineTo(19f, 6f); lineTo(19f, 9f); lineTo(5f, 9f); close()
        }
        .build().also { newspaper = it }
