/*
 * Zero-argument function object whose body is picked by id each time it is invoked. Each branch
 * casts first and second to the types it needs, so a caller must pair every id with values of
 * matching types or invoke throws ClassCastException. Branches returning Unit act by side effect:
 * launching screens, toggling Compose state or forwarding a value to a callback. The other
 * branches return a binding, a Koin parameter holder, a list or a count. Any id without its own
 * branch, such as 14, reaches the else branch, which treats first as a wallpaper callback.
 */
package easy.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View

import androidx.compose.ui.platform.ComposeView

import com.ralvolia.core.iap.ui.PremiumBannerView
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.feature.games.GamesLauncherActivity
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.review.dialog.domain.models.Rating
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.feature.wallpapers.data.model.Wallpaper
import com.google.android.material.imageview.ShapeableImageView

import easy.launcher.allapps.view.AllAppsContainerView
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.news.ui.EetNewsFollowingActivity
import easy.launcher.news.ui.EetNewsSourceActivity
import easy.launcher.qrscanner.view.ColorBarsViewGroup
import easy.launcher.workspace.PositiveOne

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import androidx.databinding.DataBindingUtil

import timber.log.Timber

/**
 * Function whose body is chosen by [id]; [first] and [second] are the values it works on.
 */
class DispatchingFunction0(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            // Inflates the container layout into second as its parent, attaching it immediately
            // because the last argument is true.
            0 -> DataBindingUtil.inflate<AllAppsLayoutBindingBase>(
                LayoutInflater.from(first as Context),
                R.layout.all_apps_container,
                second as AllAppsContainerView,
                true
            ) as AllAppsLayoutBindingBase
            // Calls first to produce the value, then bundles it with the flow so Koin receives
            // both as injection parameters.
            1 -> parametersOf((first as () -> Any?).invoke(), second as StateFlow<*>)
            2 -> {
                val parcelable = second as Parcelable
                (first as (Parcelable) -> Any?).invoke(parcelable)
                Unit
            }
            // The index is reset to 0 before the callback runs, so the callback sees the reset
            // index.
            3 -> {
                (first as IndexSetter).setIndex(0)
                (second as () -> Any?).invoke()
                Unit
            }
            4 -> {
                Timber.tag("CalculatorScreen")
                    .d("History size when clicked: " + (first as CalculatorState).history.toList().size)
                val shown = second as MutableStateHolder
                // Flips the stored Boolean; the log line above reports the history size at click
                // time.
                shown.value = !(shown.value as Boolean)
                Unit
            }
            // Returns a one-element list holding a qualifier-to-class pair.
            5 -> listOf((first as TypeQualifier) to (second as KClass<*>))
            6 -> {
                (first as () -> Any?).invoke()
                (second as () -> Any?).invoke()
                Unit
            }
            7 -> {
                // Reads the current flag through second and passes its negation to first, so each
                // call toggles the flag.
                val toggled = !((second as () -> Any?).invoke() as Boolean)
                (first as (Boolean) -> Any?).invoke(toggled)
                Unit
            }
            8 -> {
                (first as (CpaOffer) -> Any?).invoke(second as CpaOffer)
                Unit
            }
            9 -> EetNewsFollowingActivity.handleItem(first as EetNewsFollowingActivity, second as FollowingItem)
            // Counts the shown items, plus one extra slot while the page is still loading; for
            // example, 5 items in a loading state give 6, and the same 5 once loaded give 5.
            10 -> (first as List<*>).size +
                (if ((second as MutableStateHolder).value as PagingState is PagingLoading) 1 else 0)
            11 -> {
                (first as (NewsAction) -> Any?).invoke(second as NewsAction)
                Unit
            }
            12 -> {
                val value = (second as MutableStateHolder).value as PagingState
                val empty: Any = emptyList<Any?>()
                var items: Any? = null
                if (value is PagingLoading) {
                    items = value.items
                } else if (value is PagingLoaded) {
                    items = value.items
                }
                // Requests another page only while fewer than 100 items are held. A state that is
                // neither loading nor loaded counts as an empty list, so a next page is requested.
                if (((items ?: empty) as List<*>).size < 100) {
                    (first as EetNewsSourceActivity).viewModel.loadNextPage()
                }
                Unit
            }
            13 -> {
                (first as (Rating) -> Any?).invoke(second as Rating)
                Unit
            }
            15 -> {
                val activityClass = GamesLauncherActivity::class
                val context = first as Context
                val intent: Intent = Intent(context, activityClass.java)
                intent.putExtra(
                    "start_from",
                    context.javaClass.simpleName.removePrefix("Eet").removeSuffix("Activity")
                        .removeSuffix("Fragment").removeSuffix("Screen").snakeCase
                )
                context.startActivity(intent)
                // The callback is optional; when present it runs only after the activity has been
                // started.
                val callback = second as (() -> Any?)?
                if (callback != null) {
                    callback.invoke()
                }
                Unit
            }
            18 -> {
                (first as StringHandler).invoke(second as String)
                Unit
            }
            19 -> {
                (first as ComponentHandler).invoke(second as ComponentName)
                Unit
            }
            21 -> {
                val panel = first as View
                val prefs = panel.context.workspacePreferences()
                // Turns the emergency slider preference off before the page is refreshed.
                prefs.put("workspace_emergency_slider_enabled", false)
                val page = second as PositiveOne
                val composeView: ComposeView? = page.findViewById(R.id.launcher_positive_one_compose_view)
                // onShow is called only when the page contains the compose view.
                if (composeView != null) {
                    page.onShow()
                }
                Unit
            }
            22 -> PremiumBannerView.createContent(first as Context, second as PremiumBannerView)
            23 -> {
                val binding = first as QrColorsBinding
                val colors = second as QrColors
                // Both bar groups get listeners built with id 26 and the same binding and colors,
                // so either group's change is handled by that dispatch case.
                val backgroundListener = DispatchingFunction1(26, binding, colors)
                val backgroundBars: ColorBarsViewGroup = binding.backgroundBars
                backgroundBars.setListener(backgroundListener)
                backgroundBars.setState(colors.background)
                val foregroundListener = DispatchingListener(26, binding, colors)
                val foregroundBars: ColorBarsViewGroup = binding.foregroundBars
                foregroundBars.setListener(foregroundListener)
                foregroundBars.setState(colors.foreground)
                // The preview mirrors the chosen colors: its background takes the background color
                // and its image is tinted with the foreground color.
                val backgroundColor = colors.background.color
                val preview: ShapeableImageView = binding.preview
                preview.setBackgroundColor(backgroundColor)
                preview.setImageTintList(ColorStateList.valueOf(colors.foreground.color))
                Unit
            }
            24 -> parametersOf(first as Device, second as StateFlow<*>)
            25 -> {
                // Applies the default filter, then writes false into the holder.
                val option = FilterOption.DEFAULT
                (first as (FilterOption) -> Any?).invoke(option)
                (second as MutableStateHolder).value = false
                Unit
            }
            28 -> {
                SponsoredPostsActivity.openSponsoredPost(first as SponsoredPostsActivity, second as SponsoredPost, 0)
                Unit
            }
            else -> {
                (first as (Wallpaper) -> Any?).invoke(second as Wallpaper)
                Unit
            }
        }
    }
}

/** Compose's state holder, as the branches above hold their flags and pages in it. */
private typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>

/** A news page's state is a ResultState: loading (with the items held so far) or loaded. */
private typealias PagingState = ResultState<*>
private typealias PagingLoading = LoadingState<*>
private typealias PagingLoaded = SuccessState<*>
/**
 * Both state types expose their list as data; these aliases let branch 12 read it as items.
 */
private val LoadingState<*>.items get() = data
private val SuccessState<*>.items get() = data
