/*
 * Renders one of thirteen small Compose UI blocks, chosen by index and called with a composer as
 * the first argument and an Int change mask as the second. The blocks are a clear-text icon
 * button, an auto-sized number display, an onboarding page, an icon looked up by name, two top app
 * bars, a note close button, a theme wrapper, a Glance widget column, a block or unblock source
 * label, a lazy list, a search-highlighted label and a sort radio icon. l1 and l2 hold the
 * captured values and each branch casts them to its own types, so an index paired with the wrong
 * values fails with a ClassCastException only when invoked. Every branch first runs the same skip
 * check. Callbacks and derived objects are kept in the composer's slot table through
 * rememberedValue and updateRememberedValue, inside replaceable groups with fixed keys so the same
 * slot is found on each recomposition.
 */
@file:OptIn(InternalComposeApi::class)

package easy.launcher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.model.KeyPath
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
     * Fixes index 3 and swaps the argument order, so the item becomes l1 and the icon lookup
     * function becomes l2, which is the order branch 3 casts them in.
     */
    constructor(iconForName: Function1<*, *>, item: NamedItem) : this(3, item, iconForName)

    /**
     * The casts of l1 and l2 to generic function types can't be checked at runtime, so a function
     * of the wrong shape fails only when it is invoked, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = Modifier
        // rememberedValue returns this sentinel for a slot that has never been written, so
        // comparing against it detects the first composition of a remember block.
        val emptySlot = Composer.Empty
        val second = this.l2
        val first = this.l1
        // Indexes 0 to 12 have their own branches, and any other value, negative ones included,
        // falls to the radio icon branch.
        when (index) {
            0 -> {
                val composer = p1 as UiComposer
                // Skip when nothing changed and the composer allows skipping
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    // Leaves the content emitted last time in place, so no callbacks are rebuilt
                    // and no child composables are called.
                    composer.skipToGroupEnd()
                } else if (!((first as Function0<*>).invoke() as CharSequence).isBlank()) {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(-1712590561)
                    val function = second as Function1<*, *>?
                    val changed = composerImpl.changed(function)
                    var remembered = composerImpl.rememberedValue()
                    // The click callback is rebuilt only when the l2 function changes or on first
                    // composition, so the icon button keeps receiving the same instance and can
                    // skip.
                    if (changed || remembered === emptySlot) {
                        remembered = CallbackInvoker(function, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composerImpl.endReplaceableGroup()
                    // The button's content is the shared clear icon, and the callback passes the
                    // l2 function on when it is invoked.
                    ComposableBridge.iconButton(onClick, null, false, null, null, SearchFieldSingletons.clearIcon, composerImpl, 196608, 30)
                }
            }
            1 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typographyLocal = ComposableBridge.typographyLocal()
                    val composerImpl = composer as Composer
                    val bodyFontSize = (composerImpl.consume(typographyLocal) as TypeScale).largeStyle.toSpanStyle().fontSize
                    // The size range is 24sp to 48sp, and texts of 15 or more characters keep the
                    // 24sp starting value.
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
                        // For example "123456" (6 chars) shows at 48sp.
                        fontSize = maxFontSize
                    } else if (length < 15) {
                        // The blend fraction is (15 - length) / 9, so a 7-char text uses 8/9, a
                        // 10-char text 5/9 and a 14-char text 1/9, moving towards the 24sp end as
                        // the text grows; the packed result takes the unit bits from the constant.
                        fontSize = TextUnits.pack(MathUtils.blend(maxValue, minValue, (15 - length).toFloat() / 9, minValue), 4294967296L)
                    }
                    // The state is read again here, and this second read is the one that supplies
                    // the displayed string.
                    val shownText = count.value as String
                    val style = (composerImpl.consume(typographyLocal) as TypeScale).largeStyle
                    // l1 must be a Density, and only its fontScale is used.
                    val fontScale = (first as Density).fontScale
                    TextUnits.checkArithmetic(fontSize)
                    // Multiplies only the numeric part by fontScale and keeps the high bits of
                    // fontSize through the mask, so the unit stays the same: 48 at fontScale 1.5
                    // gives 72 in fontSize's unit.
                    val scaledSize = TextUnits.pack(TextUnitValues.valueOf(fontSize) * fontScale, 0xff00000000L and fontSize)
                    // The text fills the full width and uses the large typography style, with the
                    // computed size overriding that style's size.
                    ComposableBridge.text(shownText, modifier.fillMaxWidth(1.0f), 0L, scaledSize,
                        null, null, null, 0L, null, TextAlignment(6), 0L, 3, false, 0, 0, null, style, composer, 48, 432, 58868)
                }
            }
            2 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a full-size outer column with 16dp top and 32dp bottom padding; its
                    // children are the inner title column, the animation and the description, in
                    // that order.
                    val fill = Modifier.fillMaxSize()
                    val horizontalPadding = 16f
                    val columnModifier = fill.padding(top = horizontalPadding.dp, bottom = 32.dp)
                    val centerAlign = Alignment.CenterHorizontally
                    // Children start at the top and are centered horizontally, and the same
                    // alignment is reused for the inner column.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, centerAlign, composer, 54)
                    val composerImpl = composer as Composer
                    // The key hash and locals are read before startReusableNode, so they describe
                    // this call site and not the node being opened.
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeFactory = NodeSetters.constructor
                    // Opens the layout node that matches the endNode on the last line of this
                    // branch, and everything emitted in between becomes a child of this column.
                    composerImpl.startReusableNode()
                    // While inserting, a fresh node is created from the shared factory; on
                    // recomposition the node already at this position is reused and only its
                    // properties are updated.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // Each set call writes the property to the node only when the value differs
                    // from the one stored in the slot table, so unchanged values cost no node
                    // update.
                    CompositionHelpers.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setCompositionLocals
                    CompositionHelpers.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only for a new node or when the stored hash differs,
                    // and this keeps saved-state keys stable for the node.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        CompositionHelpers.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    CompositionHelpers.set(composer, columnMaterialized, setModifier)
                    // The inner column takes the full width with 16dp horizontal padding and puts
                    // 8dp between its children.
                    val innerModifier = modifier.fillMaxWidth(1.0f).padding(
                        horizontal = horizontalPadding.dp)
                    val innerPolicy = ColumnPolicies.measurePolicy(Arrangement.spacedBy(8.dp), centerAlign,
                        composer, 54)
                    val innerKeyHash = composerImpl.compoundKeyHash
                    val innerLocals = composerImpl.currentCompositionLocalMap
                    val innerMaterialized = composer.materialize(innerModifier)
                    // Opens the inner column node, which is closed before the animation, so only
                    // the title and subtitle live inside it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    CompositionHelpers.set(composer, innerPolicy, setMeasurePolicy)
                    CompositionHelpers.set(composer, innerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                        CompositionHelpers.applyKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    CompositionHelpers.set(composer, innerMaterialized, setModifier)
                    val titleModifier = modifier.fillMaxWidth(1.0f)
                    val page = first as IntroPage
                    // Locale.ROOT keeps the uppercasing the same on every device locale, so a
                    // Turkish locale, for example, doesn't change how "i" is mapped.
                    val title = AnnotatedString(page.title(composer).uppercase(Locale.ROOT))
                    val typographyLocal = ComposableBridge.typographyLocal()
                    val titleStyle = (composerImpl.consume(typographyLocal) as TypeScale).titleStyle
                    val textColor = ColorValues.contentTint
                    // The font family is built anew from the single font resource on each
                    // composition, and the title is the only text given this family.
                    val fonts = arrayOf(FontFactory.create(FontRes.exo_2, null, 0, 14))
                    val fontFamily = FontFamily(fonts.asList())
                    // The title shrinks as needed between 10sp and 32sp to fit the width, and it
                    // uses the content tint color and centered alignment.
                    AutoSizeText.render(title, FontSizeRange(TextUnits.sp(10), TextUnits.sp(32)), titleModifier, textColor, null, null, fontFamily, 0L, null,
                        TextAlignment(3), 0L, 0, false, 1, titleStyle, composer, 3456, 3072, 7600)
                    val subtitleModifier = modifier.fillMaxWidth(1.0f)
                    val subtitle = AnnotatedString(page.subtitle(composer))
                    val subtitleStyle = (composerImpl.consume(typographyLocal) as TypeScale).subtitleStyle
                    // The subtitle has the same sizing scheme but a 10sp to 18sp range, and it
                    // falls back to the typography's font family.
                    AutoSizeText.render(subtitle, FontSizeRange(TextUnits.sp(10), TextUnits.sp(18)), subtitleModifier, textColor, null, null, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 1, subtitleStyle, composer, 3456, 3072, 7664)
                    // Closes the inner column, so the animation and description that follow are
                    // placed in the outer column.
                    composerImpl.endNode()
                    val animationRes = page.animationRes(composer)
                    // Each page supplies its own raw animation resource, and the loaded
                    // composition arrives through a state whose value may be null until loading
                    // finishes.
                    val composition = ComposableBridge.lottieComposition(LottieCompositionSpec.RawRes(animationRes), composer)
                    val colorFilterKey = LottieProperty.COLOR_FILTER
                    // The SRC_ATOP filter repaints the animation's drawn pixels in the same color
                    // as the text, so the animation follows the text color.
                    val tint = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ColorConversions.argbOf(textColor), BlendModeCompat.SRC_ATOP)
                    // The Lottie key path "**" matches layers at any depth, so the color filter
                    // reaches every layer of the animation.
                    val keys = arrayOf("**")
                    composerImpl.startReplaceableGroup(-1788530187)
                    composerImpl.startReplaceableGroup(1613443961)
                    val keysChanged = composerImpl.changed(keys)
                    var keyPath = composerImpl.rememberedValue()
                    if (keysChanged || keyPath === emptySlot) {
                        keyPath = KeyPath(*Arrays.copyOf(keys, 1))
                        composerImpl.updateRememberedValue(keyPath)
                    }
                    val animationKeyPath = keyPath as KeyPath
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceableGroup(1613444012)
                    // The non-short-circuit or makes both changed calls run every time, which
                    // keeps the number of slots this group reads the same from one composition to
                    // the next.
                    val propertyChanged = composerImpl.changed(animationKeyPath) or composerImpl.changed(tint)
                    var property = composerImpl.rememberedValue()
                    if (propertyChanged || property === emptySlot) {
                        // The property ties the color filter to the key path with the current
                        // tint, and it is rebuilt whenever the path or the tint changes.
                        property = LottieDynamicProperty(colorFilterKey, animationKeyPath, tint)
                        composerImpl.updateRememberedValue(property)
                    }
                    val properties = arrayOf(property as LottieDynamicProperty<*>)
                    composerImpl.endReplaceableGroup()
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceableGroup(-395574495)
                    // The dynamic properties object is keyed on the content hash of the array, so
                    // a new wrapper is created only when the property inside it changes.
                    val propertiesHash = Arrays.hashCode(properties)
                    composerImpl.startReplaceableGroup(34468001)
                    val hashChanged = composerImpl.changed(propertiesHash)
                    var dynamicProperties = composerImpl.rememberedValue()
                    if (hashChanged || dynamicProperties === emptySlot) {
                        dynamicProperties = LottieDynamicProperties(properties.toList())
                        composerImpl.updateRememberedValue(dynamicProperties)
                    }
                    val propertyList = dynamicProperties as LottieDynamicProperties
                    composerImpl.endReplaceableGroup()
                    composerImpl.endReplaceableGroup()
                    if (!(1.0f > 0.0)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 lets the animation take the vertical space left over by the
                    // other children, while its width is fixed at 220dp and its height is at least
                    // 72dp.
                    val animationModifier = ColumnPolicies.weight(1.0f.coerceAtMost(
                        Float.MAX_VALUE), true).width(220.dp).heightIn(min = 72.dp)
                    // The Boolean held in the l2 state is passed as the third argument, and the
                    // remembered dynamic properties apply the tint.
                    ComposableBridge.lottieAnimation(composition.value as AnimationComposition?, animationModifier, (second as MutableValueState).value as Boolean, false,
                        0.0f, 0, false, false, false, false, null, false, false, propertyList, null, null, false, false,
                        null, false, null, composer, 0, 32768, 0, 4177912)
                    // The description gets 24dp side padding and its own remembered scroll state,
                    // so long text scrolls within its slot instead of pushing the layout.
                    val descriptionModifier = modifier.fillMaxWidth(
                        1.0f).padding(horizontal = 24.dp).verticalScroll(ComposableBridge.rememberScrollState(composer))
                    val description = AnnotatedString(page.description(composer))
                    val descriptionStyle = (composerImpl.consume(typographyLocal) as TypeScale).smallStyle
                    // The description sizes between 10sp and 14sp, uses the small typography style
                    // and is given 4 in the argument where the title and subtitle get 1.
                    AutoSizeText.render(description, FontSizeRange(TextUnits.sp(10), TextUnits.sp(14)), descriptionModifier, textColor, null, null, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 4, descriptionStyle, composer, 3072, 3072, 7664)
                    // Closes the outer column opened at the start of this branch, and each
                    // startReusableNode here needs exactly one matching endNode.
                    composerImpl.endNode()
                }
            }
            3 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val name = (first as NamedItem).name
                    // The l2 function maps the item's name to a drawable resource id, which must
                    // come back as a Number, and the painter is loaded from that id.
                    ComposableBridge.icon(ComposableBridge.painterResource(((second as Function1<Any?, Any?>).invoke(name) as Number).toInt(), composer, 0),
                        null, null, 0L, composer, 48, 12)
                }
            }
            4 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title and navigation slots are wrapped in remembered composable lambdas
                    // under fixed keys, so recomposition reuses the same lambda objects; l1 is the
                    // title string and l2 the search activity.
                    ComposableBridge.topAppBar(ComposableLambdas.remember(-1882629827, composer, TitleTextContent(first as String?, 0)), null,
                        ComposableLambdas.remember(-826148929, composer, ActivityNavigationContent(second as EetNewsSearchActivity?, 3)), null, 0.0f, null, null,
                        composer, 390, 250)
                }
            }
            5 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the same top bar layout, but the title comes from a news source and
                    // the navigation content captures the source activity.
                    ComposableBridge.topAppBar(ComposableLambdas.remember(169102173, composer, SourceTitleContent(first as NewsSource?, 2)), null,
                        ComposableLambdas.remember(1225583071, composer, ActivityNavigationContent(second as EetNewsSourceActivity?, 4)), null, 0.0f, null, null,
                        composer, 390, 250)
                }
            }
            6 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(45493014)
                    var activity = first as EetNoteEditActivity?
                    val changed = composerImpl.changedInstance(activity)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === emptySlot) {
                        remembered = NoteEditCloseAction(activity, second as MutableValueState?)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composerImpl.endReplaceableGroup()
                    // The text button receives the remembered close action and shows the note
                    // editor's close icon as its content.
                    ComposableBridge.textButton(onClick, null, false, null, null, null, null, null, null, NoteEditIcons.closeIcon,
                        composerImpl, 805306368, 510)
                }
            }
            7 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = second as androidx.compose.runtime.internal.ComposableLambda?
                    ComposableBridge.materialTheme(first as ThemeColors?, null, null, content, composer, 0, 6)
                }
            }
            8 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierRoot = GlanceModifierRoot.INSTANCE
                    val colorsLocal = GlanceColors.local
                    // The surface color is read from the Glance colors composition local, so the
                    // column background follows the widget's color scheme.
                    val surface = ((composer as Composer).consume(colorsLocal) as WidgetColors).surfaceColor
                    // The column fills the widget width over that background and delegates each
                    // entry to a remembered item lambda that receives the l1 list and the l2
                    // function.
                    ComposableBridge.glanceColumn(GlancePadding.padding(GlanceSizing.fillWidth(modifierRoot.then(BackgroundElement(surface))), 8f, 0.0f, 2), 1, 1,
                        ComposableLambdas.remember(1326802140, composer, GlanceItemContent(7, first as List<*>?, second as Function2<*, *, *>?)), composer, 3072, 0)
                }
            }
            9 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val source = first as NewsSource?
                    val state = source?.allowState
                    val blocked = AllowState.BLOCKED
                    val sourceName = second as String?
                    val label: String
                    if (state == blocked) {
                        val composerImpl = composer as Composer
                        // Each branch uses its own group key, so switching between the block and
                        // unblock labels replaces the group's contents and doesn't reuse slots
                        // from the other branch.
                        composerImpl.startReplaceableGroup(866573847)
                        val news_article_action_unblock_source = NewsStrings.news_article_action_unblock_source
                        // The source name fills the string's format argument, and an empty string
                        // stands in when l2 is null.
                        label = ComposableBridge.stringResource(arrayOf<Any>(sourceName ?: ""), composerImpl, news_article_action_unblock_source)
                        composerImpl.endReplaceableGroup()
                    } else {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceableGroup(866577237)
                        val news_article_action_block_source = NewsStrings.news_article_action_block_source
                        label = ComposableBridge.stringResource(arrayOf<Any>(sourceName ?: ""), composerImpl, news_article_action_block_source)
                        composerImpl.endReplaceableGroup()
                    }
                    // The label is drawn with every text parameter left at its default.
                    ComposableBridge.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            10 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = 16f
                    // The list has 16dp content padding on all four sides and 4dp between items.
                    val contentPadding = paddingValues(padding, padding, padding, padding)
                    val spacing = Arrangement.spacedBy(4.dp)
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(1465320076)
                    val list = first as List<*>?
                    val listChanged = composerImpl.changedInstance(list)
                    val actions = second as MainScreenActions?
                    val changed = listChanged or composerImpl.changedInstance(actions)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === emptySlot) {
                        // The list content lambda captures the l1 items and the l2 actions, and it
                        // is rebuilt when either instance changes.
                        remembered = SwitchLambda2(1, list, actions)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val content = remembered as Function1<Any?, Unit>
                    composerImpl.endReplaceableGroup()
                    ComposableBridge.lazyColumn(null, null, contentPadding, false, spacing, null, null, false, null,
                        content, composerImpl, 24960, 491)
                }
            }
            11 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(1424846491)
                    val builder = RichTextBuilder()
                    composerImpl.startReplaceableGroup(1424850658)
                    var kval = first as String?
                    var label = second as String
                    // Highlights the first case-insensitive match of kval inside label
                    if (!kval.isNullOrEmpty()) {
                        // The match is case-insensitive, and only the first one is highlighted:
                        // with label "Hello World" and "wor", the index is 6, giving "Hello "
                        // plain, "Wor" emphasized and "ld" plain.
                        val index = label.indexOf(kval, ignoreCase = true)
                        if (index != -1) {
                            builder.append(label.substring(0, index))
                            // The emphasis style is the body style with only the font weight
                            // changed, and pushStyle returns the index that pop uses to close
                            // exactly this span.
                            val styleIndex = builder.pushStyle(TextLook.copyWith((composerImpl.consume(ComposableBridge.typographyLocal()) as TypeScale).bodyStyle,
                                0L, 0L, FontWeights.EMPHASIS, null, 0L, null, 0, 0L, null, null, 16777211).toSpanStyle())
                            // The finally block pops the style even if an append throws, so the
                            // builder never stays inside an open style.
                            try {
                                builder.append(label.substring(index, index + kval.length))
                            } finally {
                                builder.pop(styleIndex)
                            }
                            // The rest of the label after the match is appended unstyled, and it
                            // is empty when the match ends the label.
                            builder.append(label.substring(index + kval.length))
                        } else {
                            // When there is no match, or the search text is null or empty, the
                            // label is shown unchanged with no styled span.
                            builder.append(label)
                        }
                    } else {
                        builder.append(label)
                    }
                    composerImpl.endReplaceableGroup()
                    val text = builder.build()
                    composerImpl.endReplaceableGroup()
                    // The built text is drawn in the body style, and the two int arguments 2 and 1
                    // sit in the positions where the other text calls leave defaults.
                    ComposableBridge.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, null, (composerImpl.consume(ComposableBridge.typographyLocal()) as TypeScale).bodyStyle, composerImpl, 0, 3120,
                        120830)
                }
            }
            12 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows the l1 vector with the l2 string as its content description, and both
                    // values may be null.
                    ComposableBridge.icon(first as VectorIcon?, second as String?, null, 0L, composer, 0, 12)
                }
            }
            else -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    var icon: VectorIcon?
                    // Icons are built once and cached
                    if ((first as SortBy?) == second) {
                        // The cache field is shared by every instance, so the icon is built on
                        // first use and later calls reuse that same object.
                        icon = CheckedRadioIcon.cached
                        if (icon == null) {
                            // Both radio icons use a 24 by 24 viewport.
                            val vectorBuilder = VectorBuilder("Filled.RadioButtonChecked", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                96)
                            val fill = SolidFill(ColorValues.iconFill)
                            val path = PathCommands(1)
                            // This subpath draws a circle of radius 5 around (12, 12), the filled
                            // center that only the checked icon has.
                            path.moveTo(12.0f, 7.0f)
                            path.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                            path.smoothCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f)
                            path.smoothCurveToRelative(5.0f, -2.24f, 5.0f, -5.0f)
                            path.smoothCurveToRelative(-2.24f, -5.0f, -5.0f, -5.0f)
                            path.close()
                            // This subpath is a circle of radius 10 around (12, 12), the outer
                            // edge of the ring.
                            path.moveTo(12.0f, 2.0f)
                            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            path.smoothCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                            path.smoothCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                            path.smoothCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                            path.close()
                            // This subpath is a circle of radius 8, the inner edge of the ring.
                            path.moveTo(12.0f, 20.0f)
                            path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                            path.smoothCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                            path.smoothCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                            path.smoothCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                            path.close()
                            // The finished path is filled with the shared icon fill color.
                            VectorBuilder.addPath(vectorBuilder, path.nodes, 0, fill)
                            icon = vectorBuilder.build()
                            CheckedRadioIcon.cached = icon
                        }
                    } else {
                        // The unchecked icon is cached separately and has the same two ring
                        // circles but no center dot.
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
                    // Whichever cached icon was chosen is drawn with no content description.
                    ComposableBridge.icon(icon, null, null, 0L, composer, 48, 12)
                }
            }
        }
        // Every branch renders by side effect, so the function always returns Unit.
        return Unit
    }
}
