/*
 * Draws one of three Compose screens from one class, choosing the branch by an integer variant and
 * casting seven untyped slots back to the types that branch expects. Callers fill the slots in the
 * order the chosen branch reads them, then call the instance as a composable with a scope whose
 * type also depends on the variant. In the calculator branch, displayState is shared by the
 * keypad, the display and the accessibility text, and an overlay flag works together with the
 * bottom sheet. The debug branch reads review states and sends button presses to the view model.
 * The drawer branch lists news categories above fixed Settings and About entries.
 */
package easy.launcher

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralvolia.feature.review.debug.ReviewDebugViewModel
import easy.launcher.calculator.ui.CalculatorDisplay
import easy.launcher.calculator.ui.CalculatorKeypad
import com.ralvolia.api.news.model.NewsCategory

/**
 * Composable content shared by the calculator screen (variant 0), the review debug
 * screen (variant 1) and the news drawer (any other variant). The captured values are
 * interpreted according to [variant].
 */
class ReviewScreenContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
    private val variant: Int,
) {

    /**
     * Builds the review debug screen by placing the named states into the positional slots in a
     * different order and fixing variant to 1. For example, interactionCountState lands in sixth
     * and reviewSubmittedState in seventh, which matches the casts in branch 1. Changing either
     * this order or those casts alone would put values under the wrong labels.
     */
    constructor(
        debugState: ReviewDebugViewModel,
        context: Context,
        interactionCountState: MutableState<*>,
        reviewSubmittedState: MutableState<*>,
        primedState: MutableState<*>,
        shouldRequestState: MutableState<*>,
        shouldShowEntryPointState: MutableState<*>,
    ) : this(
        debugState,
        context,
        primedState,
        shouldRequestState,
        shouldShowEntryPointState,
        interactionCountState,
        reviewSubmittedState,
        1,
    )

    /**
     * Called as a composable, so the branch chosen by variant is recomposed whenever any
     * MutableState it reads changes. The scope argument is a PaddingValues for variant 0, is
     * unused for variant 1, and must be a ColumnScope otherwise. A non-null cast on a missing or
     * wrong-typed value throws during composition.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                // Outer padding such as the scaffold insets comes first, and the fixed 16.dp inner
                // margin is added inside it.
                val paddingValues = scope as PaddingValues
                val sheetState = first as SheetState
                val calculatorState = second as CalculatorState
                val historyViewModel = third as CalculatorHistoryViewModel
                val keypadLayout = fourth as LayoutDirection
                val settings = fifth as Density
                // The generic argument is erased at runtime, so this cast succeeds for any
                // MutableState, whatever it holds.
                @Suppress("UNCHECKED_CAST")
                val displayState = sixth as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val overlayState = seventh as MutableState<Boolean>
                Box(modifier = Modifier.fillMaxSize()) {
                    // Arranges the display card, the bordered frame and the keypad top to bottom,
                    // with SpaceBetween spreading any spare height between them.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(140.dp)
                                .semantics(mergeDescendants = true) {
                                    // Merging descendants makes a screen reader announce the whole
                                    // card as a single node, worded by the current display value.
                                    // A null value is read out as the text "null", because
                                    // toString is called on Any?.
                                    contentDescription = displayState.value.toString()
                                },
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                            ),
                        ) {
                            CalculatorDisplay(settings, displayState)
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // Hosts an empty FrameLayout whose update block does nothing, so only the
                        // child views added to it elsewhere appear. When the view leaves
                        // composition, onRelease detaches those children from the frame.
                        AndroidView(
                            factory = { context -> FrameLayout(context) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.25f)),
                            onRelease = { it.removeAllViews() },
                            update = { },
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // The first callback writes into displayState, which recomposes both the
                        // display and the card description above. The second callback passes the
                        // same keypad action on to the history view model.
                        CalculatorKeypad(
                            calculatorState,
                            { displayState.value = it },
                            { historyViewModel.onKeypadAction(it) },
                            Modifier.fillMaxSize(),
                            keypadLayout,
                            settings,
                        )
                    }
                    // Only shown while the bottom sheet is fully expanded
                    AnimatedVisibility(
                        visible = overlayState.value && sheetState.currentValue == SheetValue.Expanded,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // Drawn after the Column inside the same Box, so it sits on top and takes
                        // every tap on the screen. A tap clears overlayState, which fades the
                        // overlay out even while the sheet stays expanded.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable { overlayState.value = false },
                        )
                    }
                }
            }

            1 -> {
                // The order of these casts must stay in step with the argument order in the
                // secondary constructor.
                val debugState = first as ReviewDebugViewModel
                val context = second as Context
                val primedState = third as MutableState<*>
                val shouldRequestState = fourth as MutableState<*>
                val shouldShowEntryPointState = fifth as MutableState<*>
                val interactionCountState = sixth as MutableState<*>
                val reviewSubmittedState = seventh as MutableState<*>
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = "Key Interaction Count:", style = MaterialTheme.typography.bodyMedium)
                        // A disabled chip with an empty onClick works as a read-only badge. Its
                        // disabled colors are copied from the filled button colors, so it does not
                        // look greyed out.
                        SuggestionChip(
                            onClick = {},
                            label = { Text(text = interactionCountState.value.toString()) },
                            enabled = false,
                            colors = SuggestionChipDefaults.suggestionChipColors().copy(
                                disabledContainerColor = ButtonDefaults.buttonColors().containerColor,
                                disabledLabelColor = ButtonDefaults.buttonColors().contentColor,
                            ),
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    ) {
                        // The four chips only call the view model, while the counts and flags
                        // shown on this screen come from the passed states. A label therefore
                        // changes only when its state object changes.
                        SuggestionChip(
                            onClick = { debugState.incrementInteractionCount() },
                            label = { Text(text = "+1") },
                            shape = CircleShape,
                        )
                        SuggestionChip(
                            onClick = { debugState.decrementInteractionCount() },
                            label = { Text(text = "-1") },
                            shape = CircleShape,
                        )
                        SuggestionChip(
                            onClick = { debugState.resetInteractionCount() },
                            label = { Text(text = "Reset") },
                            shape = CircleShape,
                        )
                        SuggestionChip(
                            onClick = { debugState.primeForReview() },
                            label = { Text(text = "Prime") },
                            shape = CircleShape,
                        )
                    }
                    HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
                    Text(text = "Review Submitted: ", style = MaterialTheme.typography.bodyMedium)
                    // Exactly one button looks selected only when the state holds a Boolean. With
                    // null or any other value, neither == check matches and both buttons look
                    // unselected.
                    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                        // itemShape uses index 0 and index 1 of count 2 to round the outer corners
                        // of the pair, so adding a third button means changing every count.
                        SegmentedButton(
                            selected = reviewSubmittedState.value == true,
                            onClick = { debugState.setReviewSubmitted(true) },
                            shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
                        ) {
                            Text(text = "Yes")
                        }
                        SegmentedButton(
                            selected = reviewSubmittedState.value == false,
                            onClick = { debugState.setReviewSubmitted(false) },
                            shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
                        ) {
                            Text(text = "No")
                        }
                    }
                    HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = "Primed for Review: ", style = MaterialTheme.typography.bodyMedium)
                        SuggestionChip(
                            onClick = {},
                            label = { Text(text = primedState.value.toString()) },
                            enabled = false,
                            colors = SuggestionChipDefaults.suggestionChipColors().copy(
                                disabledContainerColor = ButtonDefaults.buttonColors().containerColor,
                                disabledLabelColor = ButtonDefaults.buttonColors().contentColor,
                            ),
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = "Should Request: ", style = MaterialTheme.typography.bodyMedium)
                        SuggestionChip(
                            onClick = {},
                            label = { Text(text = shouldRequestState.value.toString()) },
                            enabled = false,
                            colors = SuggestionChipDefaults.suggestionChipColors().copy(
                                disabledContainerColor = ButtonDefaults.buttonColors().containerColor,
                                disabledLabelColor = ButtonDefaults.buttonColors().contentColor,
                            ),
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = "Should Show Entry Point: ", style = MaterialTheme.typography.bodyMedium)
                        SuggestionChip(
                            onClick = {},
                            label = { Text(text = shouldShowEntryPointState.value.toString()) },
                            enabled = false,
                            colors = SuggestionChipDefaults.suggestionChipColors().copy(
                                disabledContainerColor = ButtonDefaults.buttonColors().containerColor,
                                disabledLabelColor = ButtonDefaults.buttonColors().contentColor,
                            ),
                        )
                    }
                    HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
                    // Delegates entirely to the view model, and this screen redraws when the
                    // passed states change.
                    Button(
                        onClick = { debugState.resetReviewState() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Reset Review State")
                    }
                    OutlinedButton(
                        onClick = { debugState.launchReviewFlow(context) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Launch Review")
                    }
                }
            }

            else -> with(scope as ColumnScope) {
                // The ColumnScope receiver is what makes Modifier.weight available for the list
                // below.
                val scrollState = first as ScrollState
                @Suppress("UNCHECKED_CAST")
                val onSettingsClick = second as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onAboutClick = third as () -> Unit
                val newsState = fourth as NewsCategoriesState
                // A null selected category is allowed and leaves every item unselected.
                val selectedCategory = fifth as NewsCategory?
                @Suppress("UNCHECKED_CAST")
                val onCategorySelected = sixth as (NewsCategory) -> Unit
                @Suppress("UNCHECKED_CAST")
                val categoryIcon = seventh as (NewsCategory) -> ImageVector
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Newspaper,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )
                    // fillMaxWidth on the title makes it take all the space left after the 32.dp
                    // icon and the 16.dp gap.
                    Text(
                        text = stringResource(R.string.activity_title_news),
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.headlineMedium,
                    )
                }
                HorizontalDivider()
                // Weight 1f gives the scrolling list all the height left over between the header
                // and the bottom entries. This keeps Settings and About pinned at the bottom of
                // the drawer while the categories scroll.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both Loaded and Refreshing carry a category list, so the list stays on
                    // screen during a refresh. Every other state yields null.
                    val categories = when (newsState) {
                        is NewsCategoriesLoaded -> newsState.categories
                        is NewsCategoriesRefreshing -> newsState.categories
                        else -> null
                    }
                    // Without a category list a progress indicator is shown instead
                    categories?.forEachIndexed { _, category ->
                        NavigationDrawerItem(
                            label = { Text(text = category.name) },
                            selected = selectedCategory?.id == category.id,
                            onClick = { onCategorySelected(category) },
                            icon = { Icon(imageVector = categoryIcon(category), contentDescription = null) },
                        )
                    } ?: CircularProgressIndicator()
                }
                HorizontalDivider()
                // A fixed entry that is never shown as selected; tapping it calls the stored
                // callback directly.
                NavigationDrawerItem(
                    label = { Text(text = "Settings") },
                    selected = false,
                    onClick = onSettingsClick,
                    icon = { Icon(imageVector = Icons.Filled.Settings, contentDescription = null) },
                    shape = RectangleShape,
                )
                // A shorter, fainter divider, inset by 16.dp and drawn at alpha 0.54, separates
                // the two fixed entries more lightly than the full dividers above.
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp).alpha(0.54f))
                NavigationDrawerItem(
                    label = { Text(text = "About") },
                    selected = false,
                    onClick = onAboutClick,
                    icon = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) },
                    shape = RectangleShape,
                )
            }
        }
    }
}
