package easy.launcher

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.color.ColorProviders
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.ColumnScope as GlanceColumnScope
import androidx.glance.layout.fillMaxWidth as glanceFillMaxWidth
import androidx.glance.layout.padding as glancePadding
import androidx.glance.text.Text as GlanceText
import androidx.glance.unit.ColorProvider
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties

/*
 * The names ComposeContentLambda's bodies use for Compose, Lottie and Glance types and values,
 * and the bodies it hands to the composer.
 */

typealias UiComposer = Composer
typealias TypeScale = Typography
typealias ThemeColors = androidx.compose.material3.ColorScheme
typealias VectorIcon = ImageVector
typealias AnimationComposition = LottieComposition
typealias MutableValueState = MutableState<Any?>
typealias WidgetColors = ColorProviders

/** The display size of the calculator-like large text. */
val Typography.largeStyle: TextStyle get() = displayLarge
val Typography.titleStyle: TextStyle get() = headlineMedium
val Typography.subtitleStyle: TextStyle get() = titleMedium
val Typography.smallStyle: TextStyle get() = bodyMedium
val Typography.bodyStyle: TextStyle get() = bodyLarge

val ColorProviders.surfaceColor: ColorProvider get() = surface

/** A TextUnit packed as a Long: its type in the high 32 bits, its value's float bits in the low. */
object TextUnits {
    private const val SP_TYPE = 0x100000000L

    fun sp(value: Int): Long = pack(value.toFloat(), SP_TYPE)

    fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)

    fun checkArithmetic(packed: Long) {
        require(packed and 0xff00000000L != 0L) { "Cannot perform operation for Unspecified type." }
    }

    fun unpack(packed: Long): TextUnit = when (packed and 0xff00000000L) {
        0L -> TextUnit.Unspecified
        SP_TYPE -> TextUnit(TextUnitValues.valueOf(packed), TextUnitType.Sp)
        else -> TextUnit(TextUnitValues.valueOf(packed), TextUnitType.Em)
    }
}

object TextUnitValues {
    fun valueOf(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    fun valueOf(unit: TextUnit): Float = unit.value
}

/** A TextAlign by its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
class TextAlignment(@JvmField val value: Int) {
    val align: TextAlign get() = TextAlign.values()[value - 1]
}

/** A page of the intro: its texts and its Lottie animation, read in the composition. */
interface IntroPage {
    fun title(composer: Composer): String
    fun subtitle(composer: Composer): String
    fun description(composer: Composer): String
    fun animationRes(composer: Composer): Int
}

/** An item shown by its name's icon (ComposeContentLambda 3). */
interface NamedItem {
    val name: String
}

object ColorValues {
    /** The intro texts and the tint of its animation. */
    val contentTint: Long = Color.White.value.toLong()

    /** The fill of Material's filled icons. */
    val iconFill: Long = Color.Black.value.toLong()
}

object ColorConversions {
    fun argbOf(color: Long): Int = Color(color.toULong()).toArgb()
}

object FontFactory {
    /** A resource font; bits 2 and 4 of defaults leave the weight and style at normal. */
    fun create(resId: Int, weight: FontWeight?, style: Int, defaults: Int): Font = Font(
        resId,
        if (defaults and 2 != 0 || weight == null) FontWeight.Normal else weight,
        if (defaults and 4 != 0) FontStyle.Normal else FontStyle(style),
    )
}

object FontWeights {
    val EMPHASIS = FontWeight.Bold
}

object TextLook {
    /** TextStyle.copy with the given font weight (defaults bit 2 clear); the rest stays. */
    fun copyWith(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
        baselineShift: Any?, textAlign: Int, lineHeight: Long, textDecoration: Any?, shadow: Any?, defaults: Int,
    ): TextStyle = if (defaults and 4 == 0) style.copy(fontWeight = fontWeight) else style
}

object ArgumentChecks {
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/** An ImageVector.Builder with dp sizes given as floats and no tint. */
class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        fun addPath(builder: VectorBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidColor) {
            builder.builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill)
        }
    }
}

/** A PathBuilder whose reflective curves are named smooth curves, as in SVG path data. */
@Suppress("UNUSED_PARAMETER")
class PathCommands(defaults: Int) {
    private val builder = PathBuilder()

    val nodes: List<PathNode> get() = builder.nodes

    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }

    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    fun smoothCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }

    fun smoothCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

    fun close() { builder.close() }
}

/** An AnnotatedString.Builder whose result is build(). */
class RichTextBuilder {
    private val builder = AnnotatedString.Builder()

    fun append(text: String) = builder.append(text)

    fun pushStyle(style: SpanStyle): Int = builder.pushStyle(style)

    fun pop(index: Int) = builder.pop(index)

    fun build(): AnnotatedString = builder.toAnnotatedString()
}

fun SolidFill(color: Long): SolidColor = SolidColor(Color(color.toULong()))

object CheckedRadioIcon {
    var cached: ImageVector? = null
}

object UncheckedRadioIcon {
    var cached: ImageVector? = null
}

/** Calls a text field's change callback with the empty text (kind 0: the clear button). */
class CallbackInvoker(private val callback: Function1<*, *>?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as ((String) -> Any?)?)?.invoke("")
    }
}

object SearchFieldSingletons {
    private val clearIconBody: @Composable () -> Unit = { Icon(Icons.Filled.Clear, null) }

    /** A search field's clear icon, handed on to the icon button as it is (ComposableBridge.iconButton). */
    val clearIcon: Any = clearIconBody
}

object NoteEditIcons {
    private val closeIconBody: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Close, stringResource(R.string.notes_close)) }

    /** The note editor's close icon, handed on to the button as it is (ComposableBridge.textButton). */
    val closeIcon: Any = closeIconBody
}

/** A bar title: the text, or nothing for null. */
@Suppress("UNUSED_PARAMETER")
fun TitleTextContent(title: String?, kind: Int): @Composable () -> Unit = { Text(title.orEmpty()) }

@Suppress("UNUSED_PARAMETER")
fun SourceTitleContent(source: NewsSource?, kind: Int): @Composable () -> Unit = { Text(source?.name.orEmpty()) }

/** A bar's back button: it closes the activity. */
@Suppress("UNUSED_PARAMETER")
fun ActivityNavigationContent(activity: android.app.Activity?, kind: Int): @Composable () -> Unit = {
    IconButton(onClick = { activity?.finish() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
}

object GlanceModifierRoot {
    val INSTANCE: GlanceModifier = GlanceModifier
}

fun BackgroundElement(color: ColorProvider): GlanceModifier = GlanceModifier.background(color)

object GlancePadding {
    /** Horizontal and vertical padding in dp; defaults bit 2 leaves the vertical at 0. */
    fun padding(modifier: GlanceModifier, horizontal: Float, vertical: Float, defaults: Int): GlanceModifier =
        modifier.glancePadding(horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
}

object GlanceSizing {
    fun fillWidth(modifier: GlanceModifier): GlanceModifier = modifier.glanceFillMaxWidth()
}

/** A widget column's rows: each item's text as [label] gives it (item, index), else its own. */
@Suppress("UNUSED_PARAMETER")
fun GlanceItemContent(kind: Int, items: List<*>?, label: Function2<*, *, *>?): @Composable GlanceColumnScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val text = label as ((Any?, Int) -> Any?)?
    items.orEmpty().forEachIndexed { index, item -> GlanceText((text?.invoke(item, index) ?: item).toString()) }
}

/*
 * Composables for ComposableBridge: plain parameters only (colours and text sizes packed as Long,
 * alignments as Int), as Java cannot spell the mangled names that value-class parameters give.
 */

/** Text at the largest size of range that fits: SwitchLambda 1 shrinks it per overflowing layout. */
@Composable
fun AutoSizeTextBody(
    text: AnnotatedString, range: FontSizeRange, modifier: Modifier, color: Long, fontFamily: FontFamily?,
    textAlign: Int, maxLines: Int, style: TextStyle,
) {
    val fontSize = remember(text, range) { mutableFloatStateOf(range.maxSize.value) }
    val ready = remember(text, range) { mutableStateOf(false) }
    Text(
        text,
        modifier.drawWithContent { if (ready.value) drawContent() },
        color = Color(color.toULong()),
        fontSize = fontSize.floatValue.sp,
        fontFamily = fontFamily,
        textAlign = TextAlignment(textAlign).align,
        maxLines = maxLines,
        onTextLayout = { SwitchLambda(range, 1, ready, fontSize).invoke(it) },
        style = style,
    )
}

@Composable
fun PainterIcon(painter: Painter, contentDescription: String?) {
    Icon(painter, contentDescription)
}

/** Material text; a null style is the current LocalTextStyle, a zero textAlign none. */
@Composable
fun StyledText(text: Any, modifier: Modifier?, fontSize: Long, textAlign: Int, overflow: Int, softWrap: Boolean, maxLines: Int, style: TextStyle?) {
    val size = TextUnits.unpack(fontSize)
    val align = if (textAlign == 0) null else TextAlignment(textAlign).align
    val over = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip }
    if (text is AnnotatedString) {
        Text(text, modifier ?: Modifier, fontSize = size, textAlign = align, overflow = over, softWrap = softWrap, maxLines = maxLines, style = style ?: LocalTextStyle.current)
    } else {
        Text(text.toString(), modifier ?: Modifier, fontSize = size, textAlign = align, overflow = over, softWrap = softWrap, maxLines = maxLines, style = style ?: LocalTextStyle.current)
    }
}

@Composable
fun PlayingLottieAnimation(composition: LottieComposition?, modifier: Modifier, isPlaying: Boolean, dynamicProperties: LottieDynamicProperties?) {
    LottieAnimation(composition, modifier, isPlaying = isPlaying, dynamicProperties = dynamicProperties)
}

@Composable
fun WidgetColumn(modifier: GlanceModifier, verticalAlignment: Int, horizontalAlignment: Int, content: @Composable GlanceColumnScope.() -> Unit) {
    GlanceColumn(
        modifier,
        when (verticalAlignment) { 1 -> GlanceAlignment.Vertical.CenterVertically; 2 -> GlanceAlignment.Vertical.Bottom; else -> GlanceAlignment.Vertical.Top },
        when (horizontalAlignment) {
            1 -> GlanceAlignment.Horizontal.CenterHorizontally; 2 -> GlanceAlignment.Horizontal.End; else -> GlanceAlignment.Horizontal.Start
        },
        content,
    )
}

