/*
 * One object stands in for a map-click, color-pick, preference-change and bottom-navigation
 * listener, casting first and second to whatever each callback needs. For color picks, kind 9
 * updates a ColorBarsViewGroup and notifies its listener, while every other kind reseeds a
 * ColorSeekBar. Navigation selection only handles kind 17, where it swaps the offers screen's
 * fragment and reshapes its app bar. The explore offset listener field is the only state kept
 * between calls. Map clicks and preference changes never look at kind.
 */
package easy.launcher

import android.graphics.Color
import android.view.MenuItem
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationBarView
import com.rtugeek.android.colorseekbar.ColorSeekBar

import easy.launcher.allapps.hiddenapps.HiddenAppsSettingsActivity
import easy.launcher.cpa.ui.EetCpaOffersListActivity
import easy.launcher.cpa.ui.fragment.explore.ExploreFragment
import easy.launcher.cpa.ui.fragment.tlc.CategoryAppsFragment
import easy.launcher.qrscanner.util.ChooseOnMapActivity
import easy.launcher.qrscanner.view.ColorBarsViewGroup

/** 多个回调接口的共用实现：kind 选择具体行为，first 与 second 为捕获的参数 */
@Suppress("UNCHECKED_CAST")
class ListenerDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : GoogleMap.OnMapClickListener, ColorPickedCallback, Preference.OnPreferenceChangeListener,
    NavigationBarView.OnItemSelectedListener {

    /**
     * Holds the offset listener added for the explore tab, so a later explore selection removes it
     * before adding a fresh one and the app bar never gets two of them from here.
     */
    private var exploreOffsetListener: ExploreOffsetListener? = null

    override fun onColorPicked(color: Int) {
        when (kind) {
            9 -> {
                // A pick of -1 is ignored, leaving the group's current selection and listener
                // untouched.
                if (color != -1) {
                    val bars = second as ColorPickerBinding
                    // Only the color changes: the progress of the two bound bars is carried into
                    // the new selection unchanged.
                    val selection = ColorSelection(color, bars.mboundView1.progress, bars.mboundView2.progress)
                    val group = first as ColorBarsViewGroup
                    group.selection = selection
                    group.listener?.onSelectionChanged(selection)
                }
            }
            else -> {
                // Seeds run from Color.WHITE through the picked color to Color.BLACK. When the pick already
                // equals Color.BLACK it is not added twice, so that pick gives two seeds and any
                // other gives three.
                val colors = if (color == Color.BLACK) intArrayOf(Color.WHITE, color) else intArrayOf(Color.WHITE, color, Color.BLACK)
                val bar = first as ColorSeekBar
                bar.setColorSeeds(colors)
                // Assigning maxProgress to itself runs the setter again after new seeds; a bar not
                // yet laid out skips this.
                if (bar.isLaidOut) {
                    bar.maxProgress = bar.maxProgress
                }
            }
        }
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Only a switch being turned on opens the dialog; any other value is accepted without a
        // dialog, since true is returned in every case.
        if (newValue == true) {
            val fragment = first as HiddenAppsSettingsActivity.HiddenAppsSettingsFragment
            // A dialog kept from an earlier change is dismissed first, so one password dialog at
            // most is shown and held in passwordDialog.
            fragment.passwordDialog?.dismiss()
            val dialog = PasswordDialog()
            dialog.arguments = bundleOf("mode" to 0)
            // Cancelling switches the password off again; confirming stores the password.
            dialog.cancelAction = TaskInvoker(second as SwitchPreferenceCompat, 8)
            dialog.confirmAction = ActionFunction(dialog, 6)
            dialog.show(fragment.childFragmentManager, "HiddenAppsPasswordDialog")
            fragment.passwordDialog = dialog
        }
        return true
    }

    override fun onMapClick(position: LatLng) {
        val activity = first as ChooseOnMapActivity
        // Removing the old marker first leaves exactly one marker, at the last clicked position;
        // invalidateOptionsMenu then makes the activity rebuild its menu.
        activity.marker?.remove()
        val options = MarkerOptions()
        options.position(position)
        activity.marker = (second as GoogleMap).addMarker(options)
        activity.invalidateOptionsMenu()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any kind other than 17 throws IllegalArgumentException.
        when (kind) {
            17 -> {
                val activity = first as EetCpaOffersListActivity
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                val binding = second as CpaOffersBinding
                val containerId = binding.container.id
                val itemId = item.itemId
                val fragment: Fragment
                // Example: choosing item_games gives a CategoryAppsFragment with app_category_name
                // "Game"; any item id not matched here falls back to ExploreFragment.
                if (itemId == R.id.item_apps) {
                    fragment = CategoryAppsFragment()
                    fragment.arguments = bundleOf("app_category_name" to "App")
                } else if (itemId == R.id.item_games) {
                    fragment = CategoryAppsFragment()
                    fragment.arguments = bundleOf("app_category_name" to "Game")
                } else if (itemId == R.id.item_top_rated) {
                    fragment = TopRatedFragment()
                } else {
                    fragment = ExploreFragment()
                }
                val appBar: AppBarLayout = binding.appBar
                // The explore tab hides the up button and expands the app bar. Every other tab
                // collapses the bar, hides the explore header and shows the item title with an up
                // button. Both setExpanded calls skip animation.
                if (fragment is ExploreFragment) {
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    exploreOffsetListener?.let { appBar.removeOnOffsetChangedListener(it) }
                    val offsetListener = ExploreOffsetListener(binding, activity)
                    exploreOffsetListener = offsetListener
                    appBar.addOnOffsetChangedListener(offsetListener)
                    appBar.setExpanded(true, false)
                } else {
                    binding.collapsingToolbar.setTitleEnabled(false)
                    activity.supportActionBar?.setTitle(item.title)
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    binding.exploreHeader.visibility = View.GONE
                    appBar.setExpanded(false, false)
                }
                // The fragment replace is committed only after the app bar is set up, replacing
                // whatever fragment the container holds.
                transaction.replace(containerId, fragment, null)
                transaction.commit()
                return true
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
