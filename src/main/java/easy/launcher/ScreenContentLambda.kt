/*
 * Renders one of four Compose UI pieces, chosen by kind, when invoked with a Composer and a
 * changed-flags number: a top app bar, a scrolling selectable row, a menu icon button, or a
 * dropdown menu with a more icon. scope and extra are untyped, and each branch casts them to the
 * type it needs, so a mismatch between kind and arguments fails with ClassCastException at invoke
 * time. Every branch first runs the same skip test, and invoke always returns Unit.
 */
package easy.launcher

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralvolia.feature.notes.ui.EetNotesListActivity

import easy.launcher.news.ui.EetNewsListActivity
import easy.launcher.news.ui.NewsListAction

import kotlinx.coroutines.CoroutineScope

class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The sentinel that rememberedValue returns when nothing is stored yet.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Skip when nothing changed and the composer can skip
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = CategoryScreenSingletons.titleContent
                    // Fixed integer keys let the composer find the same lambda across
                    // recompositions. Here scope must be a Function0 and extra a CalculatorState.
                    val navigationIcon = composableLambda(
                        composer,
                        1575678518,
                        true,
                        NavigationIconLambda(scope as Function0<*>, 0)
                    )
                    val actions = composableLambda(
                        composer,
                        -625617107,
                        true,
                        ActionsLambda(extra as CalculatorState, state)
                    )
                    ComposableBridge.topAppBar(
                        title, navigationIcon, actions,
                        ComposableBridge.colorScheme(composer).surface.value.toLong(),
                        composer, 0,
                    )
                }
            }
            1 -> {
                val composer = p1 as Composer
                // Same skip test as kind 0. For example, p2 = 6 gives 6 and 3 = 2, so the branch
                // skips if the composer allows it; p2 = 3 gives 3 and always recomposes.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fillModifier = modifier.fillMaxSize(1.0f)
                    val measurePolicy = ComposableBridge.rowMeasurePolicy(
                        Arrangement.Start,
                        Alignment.Top,
                        composer,
                        6
                    )
                    // This startNode must be matched by endNode after the content, or the
                    // composer's node tree is left unbalanced.
                    LayoutNodeSupport.startNode(composer, measurePolicy, fillModifier)
                    // scope must be the ScrollState that drives vertical scrolling. The 16dp
                    // padding comes after verticalScroll, so it sits inside the scrolled content.
                    ComposableBridge.selectionContainer(
                        modifier.verticalScroll(scope as ScrollState).padding(
                            16.dp
                        ),
                        composableLambda(composer, -410293856, true, RowContentLambda(1, extra as RowModel, state)),
                        composer,
                        48,
                        0
                    )
                    composer.endNode()
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The start and end of this replaceable group must pair up around the
                    // remembered click handler.
                    composer.startReplaceableGroup(137954919)
                    val coroutineScope = scope as CoroutineScope
                    val scopeChanged = composer.changedInstance(coroutineScope)
                    val activity = extra as EetNewsListActivity
                    // or evaluates both sides, so both changedInstance calls run every time and
                    // the composer sees the same sequence of checks.
                    val changed = scopeChanged or composer.changedInstance(activity)
                    var onClick = composer.rememberedValue()
                    // A new NewsListAction is built on first composition or when the scope or
                    // activity instance changes; otherwise the stored one is reused.
                    if (changed || onClick == empty) {
                        onClick = NewsListAction(coroutineScope, activity, state, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<*>
                    composer.endReplaceableGroup()
                    ComposableBridge.iconButton(function, Icons.Filled.Menu, null, 0L, composer, 384, 8)
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // state must hold a Boolean; it is passed as the menu's expanded flag.
                    val expanded = state.value as Boolean
                    composer.startReplaceableGroup(-1408032398)
                    var onDismiss = composer.rememberedValue()
                    // No inputs are checked, so the dismiss handler is built once and kept for the
                    // life of this group.
                    if (onDismiss == empty) {
                        onDismiss = StateActionLambda(12, state)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val function = onDismiss as Function0<*>
                    composer.endReplaceableGroup()
                    // The menu items receive the notes activity from scope and the MutableState
                    // from extra.
                    ComposableBridge.dropdownMenu(
                        expanded, function, null, 0L, null, null, null,
                        ComposableBridge.colorScheme(composer).surfaceContainer.value.toLong(), 0.0f, 0.0f, null,
                        composableLambda(
                            composer,
                            -1245541838,
                            true,
                            MenuItemsLambda(scope as EetNotesListActivity, 2, extra as MutableState<*>, state)
                        ),
                        composer, 48, 48, 1916,
                    )
                    // The more icon is drawn after the menu in the same content, with its
                    // description read from a string resource.
                    ComposableBridge.icon(
                        Icons.Filled.MoreVert,
                        ComposableBridge.stringResource(composer, R.string.action_more),
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                }
            }
        }
        return Unit
    }

    /**
     * Picks the branch: 0, 1 or 2, with any other value going to the dropdown.
     */
    val kind: Int
    val scope: Any?
    val extra: Any?
    val state: MutableState<*>

    constructor(
        kind: Int,
        state: MutableState<*>,
        scope: Any?,
        extra: Any?,
    ) {
        this.kind = kind
        this.scope = scope
        this.extra = extra
        this.state = state
    }

    /**
     * Sets kind 3, which lands in the else branch.
     */
    constructor(
        showAppFilter: MutableState<*>,
        activity: EetNotesListActivity,
        category: MutableState<*>,
    ) {
        kind = 3
        this.state = showAppFilter
        this.scope = activity
        this.extra = category
    }
}
