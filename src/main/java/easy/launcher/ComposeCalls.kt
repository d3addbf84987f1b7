/*
 * Adapts Material 3 composables and a few library values so they can be called with plain
 * parameters. Colours travel as the Long bits of a Color: colorOf packs them, and each wrapper
 * rebuilds the same Color with Color(long.toULong()), since toLong and toULong keep every bit.
 * Sizes travel as Floats that each wrapper turns into dp. No wrapper holds state: each one
 * converts its arguments and forwards them to Surface, BottomSheetScaffold, TopAppBar, IconButton,
 * Icon, DropdownMenu or HapticFeedback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package easy.launcher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp

/*
 * Library members whose JVM names carry inline-class mangling (Surface-o_FOJdg, getSurface-0d7_KjU
 * ...), which Java source cannot spell. Lowered Java calls these instead; colours pass as the
 * packed Long of a Color and sizes as dp Floats.
 */

fun colorOf(color: Color): Long = color.value.toLong()

/**
 * Reads the theme's colour at call time and packs it through colorOf, so the result can be handed
 * straight back as the Long colour of ClickableSurface, SheetScaffold or the other wrappers.
 */
fun surfaceVariantOf(scheme: ColorScheme): Long = colorOf(scheme.surfaceVariant)

/**
 * Same packing as surfaceVariantOf, for the low surface container colour.
 */
fun surfaceContainerLowOf(scheme: ColorScheme): Long = colorOf(scheme.surfaceContainerLow)

/**
 * Same packing again, for the plain surface container colour.
 */
fun surfaceContainerOf(scheme: ColorScheme): Long = colorOf(scheme.surfaceContainer)

/**
 * Each Float is read as dp, so paddingValues(16f, 8f, 16f, 0f) gives 16.dp start, 8.dp top, 16.dp
 * end and no bottom padding; start and end follow the layout direction.
 */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * The corners go clockwise from the top start, matching RoundedCornerShape's four-Dp constructor;
 * for example (16f, 16f, 0f, 0f) rounds only the top edge.
 */
fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
    RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    color: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    content: @Composable () -> Unit,
) {
    // The one packed colour gives both the container and, through contentColorFor, the colour of
    // the content. A colour that is not in the theme's scheme therefore leaves the content at the
    // current LocalContentColor; both elevations are taken as dp.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = Color(color.toULong()),
        contentColor = contentColorFor(Color(color.toULong())),
        tonalElevation = tonalElevation.dp,
        shadowElevation = shadowElevation.dp,
        content = content,
    )
}

@Composable
fun SheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    scaffoldState: BottomSheetScaffoldState,
    sheetPeekHeight: Float,
    sheetShape: Shape,
    sheetContainerColor: Long,
    sheetTonalElevation: Float,
    sheetShadowElevation: Float,
    sheetSwipeEnabled: Boolean,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The caller owns scaffoldState, so it decides whether the sheet is expanded. The peek height
    // is in dp, so 56f keeps 56.dp of the sheet showing while it is collapsed.
    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight.dp,
        sheetShape = sheetShape,
        sheetContainerColor = Color(sheetContainerColor.toULong()),
        sheetTonalElevation = sheetTonalElevation.dp,
        sheetShadowElevation = sheetShadowElevation.dp,
        sheetSwipeEnabled = sheetSwipeEnabled,
        topBar = topBar,
        content = content,
    )
}

@Composable
fun ColoredTopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    containerColor: Long,
) {
    // Only the container colour is overridden; topAppBarColors keeps its defaults for every other
    // bar colour.
    TopAppBar(
        title = title,
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong())),
    )
}

/** A toolbar's icon button (ScreenContentLambda 2). */
@Composable
fun ToolbarIconButton(onClick: () -> Any?, icon: ImageVector, contentDescription: String?) {
    // The callback returns Any?, so it is wrapped in a lambda that drops the result to fit
    // IconButton's () -> Unit.
    IconButton(onClick = { onClick() }) {
        Icon(imageVector = icon, contentDescription = contentDescription)
    }
}

/** An icon in the current content colour (ScreenContentLambda 3). */
@Composable
fun PlainIcon(icon: ImageVector, contentDescription: String?) {
    Icon(imageVector = icon, contentDescription = contentDescription)
}

/** A dropdown menu on the given container colour (ScreenContentLambda 3). */
@Composable
fun ColoredDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Any?,
    containerColor: Long,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The result of onDismissRequest is dropped in the same way. The colour is applied as a
    // background modifier rather than through a container parameter.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismissRequest() },
        modifier = Modifier.background(Color(containerColor.toULong())),
        content = content,
    )
}

/** Plays the haptic feedback of the given HapticFeedbackType value (0 is a long press). */
fun performHapticFeedback(haptic: HapticFeedback, type: Int) {
    // The Int is wrapped as it is, so it must be one of the HapticFeedbackType values the
    // platform's HapticFeedback handles.
    haptic.performHapticFeedback(HapticFeedbackType(type))
}

/** A lazy grid's viewport size packed as an IntSize is (width high, height low; TaskInvoker 25). */
fun viewportSize(layoutInfo: androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo): Long =
    (layoutInfo.viewportSize.width.toLong() shl 32) or (layoutInfo.viewportSize.height.toLong() and 0xffffffffL)
