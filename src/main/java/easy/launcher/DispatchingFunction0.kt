package easy.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Parcelable
import android.view.LayoutInflater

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
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

import timber.log.Timber

/**
 * Function whose body is chosen by [id]; [first] and [second] are the values it works on.
 */
class DispatchingFunction0(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {
    /**
     * Each id casts first and second to the types its body needs, and a mismatched pairing throws
     * ClassCastException. Ids whose body ends in Unit are only run for their side effects.
     */
    override fun invoke(): Any? {
        return when (id) {
            // The container view is the parent, and the final true attaches the inflated layout to
            // it.
            0 -> BindingInflater.inflate(
                LayoutInflater.from(first as Context),
                LauncherLayout.all_apps_container,
                second as AllAppsContainerView,
                true
            ) as AllAppsLayoutBindingBase
            1 -> parametersOf((first as () -> Any?).invoke(), second as StateFlow<*>)
            2 -> {
                val parcelable = second as Parcelable
                (first as (Parcelable) -> Any?).invoke(parcelable)
                Unit
            }
            3 -> {
                (first as IndexSetter).setIndex(0)
                (second as () -> Any?).invoke()
                Unit
            }
            4 -> {
                // The history size is logged before the shown flag is flipped.
                Timber.tag("CalculatorScreen")
                    .d(StringConcat.withPrefix((first as CalculatorState).history.toList().size, "History size when clicked: "))
                val shown = second as MutableStateHolder
                shown.value = !(shown.value as Boolean)
                Unit
            }
            5 -> listOf((first as TypeQualifier) to (second as KClass<*>))
            6 -> {
                (first as () -> Any?).invoke()
                (second as () -> Any?).invoke()
                Unit
            }
            7 -> {
                // Passes the negation of the value second currently reports, so each call toggles
                // it.
                val toggled = !((second as () -> Any?).invoke() as Boolean)
                (first as (Boolean) -> Any?).invoke(toggled)
                Unit
            }
            8 -> {
                (first as (CpaOffer) -> Any?).invoke(second as CpaOffer)
                Unit
            }
            9 -> EetNewsFollowingActivity.handleItem(first as EetNewsFollowingActivity, second as FollowingItem)
            // Adds one row while a page is loading. For example, 20 items and a loading state give
            // 21.
            10 -> (first as List<*>).size +
                (if ((second as MutableStateHolder).value as PagingState is PagingLoading) 1 else 0)
            11 -> {
                (first as (NewsAction) -> Any?).invoke(second as NewsAction)
                Unit
            }
            12 -> {
                val value = (second as MutableStateHolder).value as PagingState
                // States other than loading or loaded count as an empty list, so they also trigger
                // loading the next page.
                val empty: Any = emptyList<Any?>()
                var items: Any? = null
                if (value is PagingLoading) {
                    items = value.items
                } else if (value is PagingLoaded) {
                    items = value.items
                }
                // Paging stops requesting pages once 100 or more items are held.
                if (((items ?: empty) as List<*>).size < 100) {
                    (first as EetNewsSourceActivity).viewModel.loadNextPage()
                }
                Unit
            }
            13 -> {
                (first as (Rating) -> Any?).invoke(second as Rating)
                Unit
            }
            14 -> EnumSerializer.a(first as EnumSerializer<*>, second as String)
            15 -> {
                val activityClass = GamesLauncherActivity::class
                val context = first as Context
                val intent: Intent = Intent(context, activityClass.java)
                // The start_from extra is derived from the simple class name of the calling
                // context.
                intent.putExtra(
                    "start_from",
                    context.javaClass.simpleName.removePrefix("Eet").removeSuffix("Activity")
                        .removeSuffix("Fragment").removeSuffix("Screen").snakeCase
                )
                context.startActivity(intent)
                // The callback is optional and runs only after startActivity has returned.
                val callback = second as (() -> Any?)?
                if (callback != null) {
                    callback.invoke()
                }
                Unit
            }
            16 -> JsonNamesMapKt.a(first as SerialDescriptor, second as Json)
            17 -> JsonNamesMapKt.b(first as SerialDescriptor, second as JsonNamingStrategy)
            18 -> {
                (first as StringHandler).invoke(second as String)
                Unit
            }
            19 -> {
                (first as ComponentHandler).invoke(second as ComponentName)
                Unit
            }
            20 -> ObjectSerializer.b(first as String, second as ObjectSerializer<*>)
            21 -> {
                val panel = first as WorkspacePanel
                val prefs = PrefsProvider.get(panel.context)
                // The preference is written before the page content is set again, and content is
                // set only when the page already has a compose view.
                prefs.put("workspace_emergency_slider_enabled", false)
                val page = second as PositiveOne
                val composeView: ComposeView? = page.composeView
                if (composeView != null) {
                    PositiveOne.setContent(composeView, ThemedContext(panel.context, false), page, page.contentState)
                }
                Unit
            }
            22 -> PremiumBannerView.createContent(first as Context, second as PremiumBannerView)
            23 -> {
                val binding = first as ColorPickerBinding
                val colors = second as QrColors
                // Both bars get id 26 with the same binding and colors; the background one is a
                // DispatchingFunction1 and the foreground one a DispatchingListener.
                val backgroundListener = DispatchingFunction1(26, binding, colors)
                val backgroundBars: ColorBarsViewGroup = binding.backgroundBars
                backgroundBars.setListener(backgroundListener)
                backgroundBars.setState(colors.background)
                val foregroundListener = DispatchingListener(26, binding, colors)
                val foregroundBars: ColorBarsViewGroup = binding.foregroundBars
                foregroundBars.setListener(foregroundListener)
                foregroundBars.setState(colors.foreground)
                val backgroundColor = colors.background.color
                val preview: ShapeableImageView = binding.preview
                preview.setBackgroundColor(backgroundColor)
                preview.setImageTintList(ColorStateList.valueOf(colors.foreground.color))
                Unit
            }
            24 -> parametersOf(first as Device, second as StateFlow<*>)
            25 -> {
                // Applies the default filter option, then sets the holder to false.
                val option = FilterOption.DEFAULT
                (first as (FilterOption) -> Any?).invoke(option)
                (second as MutableStateHolder).value = false
                Unit
            }
            26 -> {
                // True only when first equals the current value read from second's k.
                val value = (second as sh.calvin.reorderable.h).k.value
                (first as String) == value
            }
            27 -> SealedClassSerializer.c(first as String, second as SealedClassSerializer<*>)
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
