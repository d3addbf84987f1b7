package easy.launcher

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.g
import androidx.core.graphics.BlendModeCompat
import com.ralvolia.feature.notes.ui.EetNoteEditActivity
import com.ralvolia.feature.notes.ui.EetNotesListViewModel.SortBy
import com.ralvolia.feature.notes.ui.NoteEditCloseAction
import easy.launcher.news.data.entity.AllowState
import easy.launcher.news.ui.EetNewsSearchActivity
import easy.launcher.news.ui.EetNewsSourceActivity
import easy.launcher.qrscanner.fragment.main.MainScreenActions
import java.util.Arrays
import java.util.Locale

/**
 * Composable content blocks; [index] selects which block is rendered,
 * [l1] and [l2] carry the values that block captures.
 */
class ComposeContentLambda(val index: Int, val l1: Any?, val l2: Any?) : (Any?, Any?) -> Any? {

    /**
     * Note the order: item becomes l1 and iconForName becomes l2, and index is fixed at 3.
     */
    constructor(iconForName: Function1<*, *>, item: NamedItem) : this(3, item, iconForName)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = BaseModifier.INSTANCE
        val emptySlot = ComposerDefaults.EMPTY
        val second = this.l2
        val first = this.l1
        // Any index outside 0 to 12 falls through to the radio icon branch. Every branch expects
        // p1 to be a UiComposer and p2 a Number, or the casts throw.
        when (index) {
            0 -> {
                val composer = p1 as UiComposer
                // Skip when nothing changed and the composer allows skipping
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else if (!((first as Function0<*>).invoke() as CharSequence).isBlank()) {
                    // Reached only when the text from l1 is not blank. Blank or whitespace-only
                    // text emits nothing, yet the l1 function is still invoked on every pass.
                    val composerImpl = composer as androidx.compose.runtime.c
                    composerImpl.W(-1712590561)
                    val function = second as Function1<*, *>?
                    val changed = composerImpl.g(function)
                    var remembered = composerImpl.J()
                    // The callback is rebuilt only when l2 differs or the slot still holds the
                    // empty marker. Otherwise the instance from the previous pass is reused.
                    if (changed || remembered === emptySlot) {
                        remembered = CallbackInvoker(function, 0)
                        composerImpl.h0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composerImpl.p(false)
                    androidx.compose.material3.c.l(onClick, null, false, null, null, SearchFieldSingletons.clearIcon, composerImpl, 196608, 30)
                }
            }
            1 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    val typographyLocal = androidx.compose.material3.i3.a
                    val composerImpl = composer as androidx.compose.runtime.c
                    val bodyFontSize = (composerImpl.k(typographyLocal) as TypeScale).largeStyle.spanStyle.fontSize
                    // Stays at 24 sp for texts of 15 characters or more. Lengths up to 6 get 48
                    // sp, and only lengths 7 to 14 are interpolated.
                    var fontSize = TextUnits.sp(24)
                    val maxFontSize = TextUnits.sp(48)
                    val count = second as MutableValueState
                    val value = count.value as String
                    val minValue = TextUnitValues.valueOf(fontSize)
                    val maxValue = TextUnitValues.valueOf(maxFontSize)
                    TextUnitValues.valueOf(bodyFontSize)
                    val length = value.length
                    // Short texts get the large size, longer ones shrink towards the small size
                    if (length <= 6) {
                        fontSize = maxFontSize
                    } else if (length < 15) {
                        // The fraction (15 − length) / 9 runs from 8/9 at length 7 down to 1/9 at
                        // length 14. It is passed to MathUtils.blend together with the 48 sp and
                        // 24 sp values.
                        fontSize = TextUnits.pack(MathUtils.blend(maxValue, minValue, (15 - length).toFloat() / 9, minValue), 4294967296L)
                    }
                    val shownText = count.value as String
                    val style = (composerImpl.k(typographyLocal) as TypeScale).largeStyle
                    val fontScale = (first as ScreenDensity).fontScale()
                    TextUnits.checkArithmetic(fontSize)
                    // Keeps the bits of fontSize under the mask 0xff00000000 and replaces its
                    // number with the scaled one. For example, 48 sp at fontScale 1.5 becomes 72.
                    val scaledSize = TextUnits.pack(TextUnitValues.valueOf(fontSize) * fontScale, 0xff00000000L and fontSize)
                    androidx.compose.material3.b3.b(shownText, androidx.compose.foundation.layout.y.d(modifier, 1.0f), 0L, scaledSize,
                        null, null, null, 0L, null, TextAlignment(6), 0L, 3, false, 0, 0, null, style, composer, 48, 432, 58868)
                }
            }
            2 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    val fill = androidx.compose.foundation.layout.y.c
                    val horizontalPadding = 16f
                    val columnModifier = androidx.compose.foundation.layout.a.r(fill, 0.0f, horizontalPadding, 0.0f, 32f, 5)
                    val centerAlign = Alignments.centerHorizontally
                    val columnPolicy = ColumnPolicies.measurePolicy(androidx.compose.foundation.layout.c.g, centerAlign, composer, 54)
                    val composerImpl = composer as androidx.compose.runtime.c
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.d.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d.g
                    androidx.compose.runtime.d.n(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.d.f
                    androidx.compose.runtime.d.n(composer, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.d.j
                    if (composerImpl.O || composerImpl.J() != columnKeyHash) {
                        CompositionHelpers.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.d.d
                    androidx.compose.runtime.d.n(composer, columnMaterialized, setModifier)
                    val innerModifier = androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.y.d(modifier, 1.0f),
                        horizontalPadding, 0.0f, 2)
                    val innerPolicy = ColumnPolicies.measurePolicy(androidx.compose.foundation.layout.c.g(8f), centerAlign,
                        composer, 54)
                    val innerKeyHash = composerImpl.P
                    val innerLocals = composerImpl.m()
                    val innerMaterialized = androidx.compose.ui.b.c(composer, innerModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.d.n(composer, innerPolicy, setMeasurePolicy)
                    androidx.compose.runtime.d.n(composer, innerLocals, setLocals)
                    if (composerImpl.O || composerImpl.J() != innerKeyHash) {
                        CompositionHelpers.applyKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d.n(composer, innerMaterialized, setModifier)
                    val titleModifier = androidx.compose.foundation.layout.y.d(modifier, 1.0f)
                    val page = first as IntroPage
                    // Locale.ROOT makes the uppercase mapping independent of the device language,
                    // so letters such as "i" are not changed into locale-specific forms.
                    val title = RichTexts.fromString(page.title(composer).uppercase(Locale.ROOT))
                    val typographyLocal = androidx.compose.material3.i3.a
                    val titleStyle = (composerImpl.k(typographyLocal) as TypeScale).titleStyle
                    val textColor = ColorValues.contentTint
                    val fonts = arrayOf(FontFactory.create(FontRes.exo_2, null, 0, 14))
                    val fontFamily = FontListFamily(fonts.asList())
                    // The title is fitted between 10 and 32 sp. The subtitle uses 10 to 18 sp and
                    // the description 10 to 14 sp, all in the same text colour.
                    AutoSizeText.render(title, FontSizeRange(TextUnits.sp(10), TextUnits.sp(32)), titleModifier, textColor, null, null, fontFamily, 0L, null,
                        TextAlignment(3), 0L, 0, false, 1, titleStyle, composer, 3456, 3072, 7600)
                    val subtitleModifier = androidx.compose.foundation.layout.y.d(modifier, 1.0f)
                    val subtitle = RichTexts.fromString(page.subtitle(composer))
                    val subtitleStyle = (composerImpl.k(typographyLocal) as TypeScale).subtitleStyle
                    AutoSizeText.render(subtitle, FontSizeRange(TextUnits.sp(10), TextUnits.sp(18)), subtitleModifier, textColor, null, null, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 1, subtitleStyle, composer, 3456, 3072, 7664)
                    composerImpl.p(true)
                    val animationRes = page.animationRes(composer)
                    val composition = com.airbnb.lottie.compose.c.e(RawAnimationSpec(animationRes), composer)
                    val colorFilterKey = LottieKeys.COLOR_FILTER
                    // The tint uses the same colour as the texts. SRC_ATOP colours only pixels the
                    // animation already draws and keeps their alpha.
                    val tint = ColorFilters.blendFilter(ColorConversions.argbOf(textColor), BlendModeCompat.SRC_ATOP)
                    // In Lottie's key path syntax "**" matches any layer at any depth, so the tint
                    // applies to the whole animation.
                    val keys = arrayOf("**")
                    composerImpl.X(-1788530187)
                    composerImpl.X(1613443961)
                    val keysChanged = composerImpl.g(keys)
                    var keyPath = composerImpl.J()
                    if (keysChanged || keyPath === emptySlot) {
                        // Arrays.copyOf hands a copy of the one-element array to the vararg, so
                        // the remembered key path never shares the keys array.
                        keyPath = AnimationKeyPath(*Arrays.copyOf(keys, 1))
                        composerImpl.h0(keyPath)
                    }
                    val animationKeyPath = keyPath as AnimationKeyPath
                    composerImpl.p(false)
                    composerImpl.X(1613444012)
                    // The non-short-circuit or makes both comparisons run even when the first
                    // already reports a change.
                    val propertyChanged = composerImpl.g(animationKeyPath) or composerImpl.g(tint)
                    var property = composerImpl.J()
                    if (propertyChanged || property === emptySlot) {
                        property = com.airbnb.lottie.compose.f(colorFilterKey, animationKeyPath, tint)
                        composerImpl.h0(property)
                    }
                    val properties = arrayOf(property as com.airbnb.lottie.compose.f)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    composerImpl.X(-395574495)
                    // Arrays.hashCode combines the element hashes. A fresh array holding an equal
                    // property therefore gives the same hash, and the remembered list is reused.
                    val propertiesHash = Arrays.hashCode(properties)
                    composerImpl.X(34468001)
                    val hashChanged = composerImpl.e(propertiesHash)
                    var dynamicProperties = composerImpl.J()
                    if (hashChanged || dynamicProperties === emptySlot) {
                        dynamicProperties = DynamicPropertyList(properties.toList())
                        composerImpl.h0(dynamicProperties)
                    }
                    val propertyList = dynamicProperties as DynamicPropertyList
                    composerImpl.p(false)
                    composerImpl.p(false)
                    if (!(1.0f > 0.0)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill true lets the animation take the height left in the
                    // outer column after its other children.
                    val animationModifier = androidx.compose.foundation.layout.y.g(androidx.compose.foundation.layout.y.r(LayoutWeightElement(1.0f.coerceAtMost(
                        Float.MAX_VALUE), true), 220f), 72f, 0.0f, 2)
                    // The third argument is read from l2's state and must be a Boolean, or the
                    // cast throws.
                    com.airbnb.lottie.compose.c.a(composition.value as AnimationComposition, animationModifier, (second as MutableValueState).value as Boolean, false,
                        0.0f, 0, false, false, false, false, null, false, false, propertyList, null, null, false, false,
                        null, false, null, composer, 0, 32768, 0, 4177912)
                    val descriptionModifier = androidx.compose.foundation.d.o(androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.y.d(modifier,
                        1.0f), 24f, 0.0f, 2), androidx.compose.foundation.d.l(composer))
                    val description = RichTexts.fromString(page.description(composer))
                    val descriptionStyle = (composerImpl.k(typographyLocal) as TypeScale).smallStyle
                    AutoSizeText.render(description, FontSizeRange(TextUnits.sp(10), TextUnits.sp(14)), descriptionModifier, textColor, null, null, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 4, descriptionStyle, composer, 3072, 3072, 7664)
                    composerImpl.p(true)
                }
            }
            3 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    val name = (first as NamedItem).name
                    // l2 maps the item's name to a drawable resource id. It must return a Number,
                    // which is converted to Int.
                    androidx.compose.material3.w0.a(Painters.resource(((second as Function1<Any?, Any?>).invoke(name) as Number).toInt(), composer, 0),
                        null, null, 0L, composer, 48, 12)
                }
            }
            4 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    g.g(ComposableLambdas.remember(-1882629827, composer, TitleTextContent(first as String?, 0)), null,
                        ComposableLambdas.remember(-826148929, composer, ActivityNavigationContent(second as EetNewsSearchActivity?, 3)), null, 0.0f, null, null,
                        composer, 390, 250)
                }
            }
            5 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    g.g(ComposableLambdas.remember(169102173, composer, SourceTitleContent(first as NewsSource?, 2)), null,
                        ComposableLambdas.remember(1225583071, composer, ActivityNavigationContent(second as EetNewsSourceActivity?, 4)), null, 0.0f, null, null,
                        composer, 390, 250)
                }
            }
            6 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.c
                    composerImpl.W(45493014)
                    var activity = first as EetNoteEditActivity?
                    val changed = composerImpl.i(activity)
                    var remembered = composerImpl.J()
                    if (changed || remembered === emptySlot) {
                        remembered = NoteEditCloseAction(activity, second as MutableValueState?)
                        composerImpl.h0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composerImpl.p(false)
                    androidx.compose.material3.c.p(onClick, null, false, null, null, null, null, null, null, NoteEditIcons.closeIcon,
                        composerImpl, 805306368, 510)
                }
            }
            7 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    val content = second as androidx.compose.runtime.internal.ComposableLambda?
                    androidx.compose.material3.b1.a(first as ThemeColors?, null, null, content, composer, 0, 6)
                }
            }
            8 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    val modifierRoot = GlanceModifierRoot.INSTANCE
                    val colorsLocal = androidx.glance.c.e
                    val surface = ((composer as androidx.compose.runtime.c).k(colorsLocal) as WidgetColors).surfaceColor
                    androidx.glance.layout.a.c(GlancePadding.padding(GlanceSizing.fillWidth(modifierRoot.then(BackgroundElement(surface))), 8f, 0.0f, 2), 1, 1,
                        ComposableLambdas.remember(1326802140, composer, GlanceItemContent(7, first as List<*>?, second as Function2<*, *, *>?)), composer, 3072, 0)
                }
            }
            9 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    val source = first as NewsSource?
                    val state = source?.allowState
                    val blocked = AllowState.BLOCKED
                    val sourceName = second as String?
                    val label: String
                    // Only BLOCKED offers the unblock text. A null source, a null allowState or
                    // any other state offers the block text.
                    if (state == blocked) {
                        val composerImpl = composer as androidx.compose.runtime.c
                        composerImpl.W(866573847)
                        val news_article_action_unblock_source = NewsStrings.news_article_action_unblock_source
                        // A null source name is formatted as an empty string instead of the text
                        // "null".
                        label = StringResources.format(arrayOf<Any>(sourceName ?: ""), composerImpl, news_article_action_unblock_source)
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as androidx.compose.runtime.c
                        composerImpl.W(866577237)
                        val news_article_action_block_source = NewsStrings.news_article_action_block_source
                        label = StringResources.format(arrayOf<Any>(sourceName ?: ""), composerImpl, news_article_action_block_source)
                        composerImpl.p(false)
                    }
                    androidx.compose.material3.b3.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            10 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    val padding = 16f
                    // Padding is 16 on all four sides, and items are spaced 4 apart.
                    val contentPadding = EdgePadding(padding, padding, padding, padding)
                    val spacing = androidx.compose.foundation.layout.c.g(4f)
                    val composerImpl = composer as androidx.compose.runtime.c
                    composerImpl.W(1465320076)
                    val list = first as List<*>?
                    val listChanged = composerImpl.i(list)
                    val actions = second as MainScreenActions?
                    val changed = listChanged or composerImpl.i(actions)
                    var remembered = composerImpl.J()
                    if (changed || remembered === emptySlot) {
                        remembered = ListItemsContent(1, list, actions)
                        composerImpl.h0(remembered)
                    }
                    val content = remembered as Function1<Any?, Unit>
                    composerImpl.p(false)
                    androidx.compose.foundation.lazy.a.a(null, null, contentPadding, false, spacing, null, null, false, null,
                        content, composerImpl, 24960, 491)
                }
            }
            11 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.c
                    composerImpl.W(1424846491)
                    val builder = RichTextBuilder()
                    composerImpl.W(1424850658)
                    // A null or empty kval leaves label unstyled. label itself must be a non-null
                    // String, or the cast throws.
                    var kval = first as String?
                    var label = second as String
                    // Highlights the first case-insensitive match of kval inside label
                    if (!kval.isNullOrEmpty()) {
                        // The ignoreCase search compares character by character, so the matched
                        // span always has the length of kval. The substring bounds below rely on
                        // that.
                        val index = label.indexOf(kval, ignoreCase = true)
                        if (index != -1) {
                            // Example: kval "an" and label "Banana" give index 1, so "B" stays
                            // plain, "an" takes the emphasised style and "ana" follows plain. Only
                            // the first match is ever styled.
                            builder.append(label.substring(0, index))
                            val styleIndex = builder.pushStyle(TextLook.copyWith((composerImpl.k(androidx.compose.material3.i3.a) as TypeScale).bodyStyle,
                                0L, 0L, FontWeights.EMPHASIS, null, 0L, null, 0, 0L, null, null, 16777211).spanStyle)
                            // The pop sits in finally so the pushed style is removed even if the
                            // append throws, which keeps the builder's style stack balanced.
                            try {
                                builder.append(label.substring(index, index + kval.length))
                            } finally {
                                builder.pop(styleIndex)
                            }
                            builder.append(label.substring(index + kval.length))
                        } else {
                            builder.append(label)
                        }
                    } else {
                        builder.append(label)
                    }
                    composerImpl.p(false)
                    val text = builder.build()
                    composerImpl.p(false)
                    androidx.compose.material3.b3.c(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, null, (composerImpl.k(androidx.compose.material3.i3.a) as TypeScale).bodyStyle, composerImpl, 0, 3120,
                        120830)
                }
            }
            12 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    androidx.compose.material3.w0.b(first as VectorIcon?, second as String?, null, 0L, composer, 0, 12)
                }
            }
            else -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
                    composer.P()
                } else {
                    var icon: VectorIcon?
                    // Icons are built once and cached
                    if ((first as SortBy?) == second) {
                        // Chosen when l1 equals l2, which includes both being null. Any other
                        // pairing shows the unchecked icon.
                        icon = CheckedRadioIcon.cached
                        if (icon == null) {
                            val vectorBuilder = VectorBuilder("Filled.RadioButtonChecked", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                96)
                            val fill = SolidFill(ColorValues.iconFill)
                            val path = PathCommands(1)
                            // This subpath is a circle of radius 5 centred at (12, 12). The rest
                            // repeats the unchecked outline: radius 10 outside with a radius 8
                            // ring inside.
                            path.moveTo(12.0f, 7.0f)
                            path.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                            path.smoothCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f)
                            path.smoothCurveToRelative(5.0f, -2.24f, 5.0f, -5.0f)
                            path.smoothCurveToRelative(-2.24f, -5.0f, -5.0f, -5.0f)
                            path.close()
                            path.moveTo(12.0f, 2.0f)
                            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            path.smoothCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                            path.smoothCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                            path.smoothCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                            path.close()
                            path.moveTo(12.0f, 20.0f)
                            path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                            path.smoothCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                            path.smoothCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                            path.smoothCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                            path.close()
                            VectorBuilder.addPath(vectorBuilder, path.nodes, 0, fill)
                            icon = vectorBuilder.build()
                            // Stored so later calls reuse the built icon instead of walking the
                            // path again.
                            CheckedRadioIcon.cached = icon
                        }
                    } else {
                        icon = UncheckedRadioIcon.cached
                        if (icon == null) {
                            val vectorBuilder = VectorBuilder("Filled.RadioButtonUnchecked", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                false, 96)
                            val fill = SolidFill(ColorValues.iconFill)
                            val path = PathCommands(1)
                            path.moveTo(12.0f, 2.0f)
                            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            path.smoothCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                            path.smoothCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                            path.smoothCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                            path.close()
                            path.moveTo(12.0f, 20.0f)
                            path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                            path.smoothCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                            path.smoothCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                            path.smoothCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                            path.close()
                            VectorBuilder.addPath(vectorBuilder, path.nodes, 0, fill)
                            icon = vectorBuilder.build()
                            UncheckedRadioIcon.cached = icon
                        }
                    }
                    androidx.compose.material3.w0.b(icon, null, null, 0L, composer, 48, 12)
                }
            }
        }
        // Always Unit; each branch emits UI as a side effect instead of returning a value.
        return Unit
    }
}
