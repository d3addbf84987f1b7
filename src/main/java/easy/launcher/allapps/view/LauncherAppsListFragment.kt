/*
 * Shows the installed apps from the activity-wide AllAppsViewModel, as a list or, with the grid
 * setting, as a grid. The appsState observer drives the progress bar, gives each loaded list to
 * the adapter and shows a toast on error. One receiver, registered from onCreate to onDestroy,
 * reloads the list on package changes and redraws it on the theme broadcast. The picker dialog
 * calls onSectionPicked back to scroll the list. An app tap launches the app, and the launch is
 * counted only after a successful start.
 */
package easy.launcher.allapps.view

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.ralvolia.feature.mru.repository.MruRepository
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import easy.launcher.AllAppsBinding
import easy.launcher.AllAppsBindingImpl
import easy.launcher.AllAppsViewModel
import easy.launcher.ErrorState
import easy.launcher.InstalledApp
import easy.launcher.LetterClickHost
import easy.launcher.LoadingState
import easy.launcher.PermissionChecker
import easy.launcher.R
import easy.launcher.SectionSmoothScroller
import easy.launcher.SuccessState
import easy.launcher.workspacePreferences
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The app list of the all-apps page: apps by label under letter headings, a letter index at the
 * side and a section picker behind each heading. A tap starts the app and counts the launch for
 * the most-used row.
 */
class LauncherAppsListFragment : Fragment(), LetterClickHost {
    /**
     * Exists only between onCreateView and onDestroyView; callbacks reach it through null checks,
     * so those that run without a view do nothing.
     */
    var binding: AllAppsBinding? = null
    val viewModel: AllAppsViewModel by activityViewModel()
    /**
     * Lives with the fragment, not its view, so a recreated view gets the adapter back with its
     * items; the first callback launches an app and the second opens the section picker.
     */
    val appsAdapter = AllAppsAdapter({ view, app -> startApp(view, app) }, { onLetterClick() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AllAppsBindingImpl.inflate(inflater, container, false)
        this.binding = binding
        binding.setAdapter(appsAdapter)
        binding.fastScrollerView.setupWithRecyclerView(binding.recyclerView) { position ->
            appsAdapter.items.getOrNull(position)?.let { FastScrollItemIndicator.Text(it.section) }
        }
        binding.fastScrollerThumb.setupWithFastScroller(binding.fastScrollerView)
        return binding.root
    }

    /**
     * Installed, removed or changed apps refresh the list; the themed-icons setting
     * (THEME_CHANGED, sent by the settings) draws the icons again.
     */
    private val changesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "${context.packageName}.intent.action.THEME_CHANGED") {
                appsAdapter.notifyDataSetChanged()
            } else {
                viewModel.refreshAllApps()
            }
        }
    }

    /**
     * The receiver is registered with the fragment, not its view, so the list stays current while
     * the view is gone; onDestroy unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val packages = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_CHANGED)
            // Package broadcasts carry a package: URI, and a filter without this scheme would
            // match none of them.
            addDataScheme("package")
        }
        ContextCompat.registerReceiver(context, changesReceiver, packages, ContextCompat.RECEIVER_NOT_EXPORTED)
        val theme = IntentFilter("${context.packageName}.intent.action.THEME_CHANGED")
        // The same receiver gets a second filter here, and the single unregisterReceiver call in
        // onDestroy removes both.
        ContextCompat.registerReceiver(context, changesReceiver, theme, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(changesReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The grid setting shows the apps in the most-used row's columns, as cells of icon and
        // name, each heading on a row of its own.
        if (workspacePreferences().get("all_apps_grid_enabled", false)) {
            val span = resources.getInteger(R.integer.mru_widget_grid_span)
            appsAdapter.grid = true
            binding?.recyclerView?.layoutManager = GridLayoutManager(requireContext(), span).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Apps take one cell and every other item takes the whole row: with a span of
                    // 4, a heading followed by six apps fills one row, then a row of four and a
                    // row of two.
                    override fun getSpanSize(position: Int) = if (appsAdapter.items[position] is InstalledApp) 1 else span
                }
            }
        }
        // Tied to the view's lifecycle, so a recreated view starts observing again and receives
        // the latest state at once.
        viewModel.appsState.observe(viewLifecycleOwner) { state ->
            binding?.progressBar?.visibility = if (state is LoadingState<*>) View.VISIBLE else View.GONE
            // Only success replaces the items; loading and error leave the last list in place.
            if (state is SuccessState<*>) {
                @Suppress("UNCHECKED_CAST")
                appsAdapter.submitApps(state.data as List<InstalledApp>)
            } else if (state is ErrorState<*>) {
                PermissionChecker.showToast(requireActivity(), R.string.toast_an_error_occurred)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Opens the section picker with the list's letters. */
    override fun onLetterClick() {
        // Keeps letters in first-appearance order: sections A, A, B, C, C give A, B, C.
        val sections = appsAdapter.items.map { it.section }.distinct().toTypedArray()
        AllAppsSectionPickerDialog().apply { arguments = bundleOf("sections" to sections) }
            .show(childFragmentManager, "AllAppsSectionPicker")
    }

    /** Closes the picker and scrolls to the heading of the picked section. */
    fun onSectionPicked(selectedSection: String) {
        (childFragmentManager.findFragmentByTag("AllAppsSectionPicker") as? AllAppsSectionPickerDialog)?.dismissAllowingStateLoss()
        val index = appsAdapter.items.indexOfFirst { entry -> entry.section == selectedSection }
        if (index >= 0) {
            // GridLayoutManager extends LinearLayoutManager, so the grid also passes this cast;
            // without a view there is nothing to scroll.
            val manager = binding?.recyclerView?.layoutManager as? LinearLayoutManager ?: return
            manager.startSmoothScroll(SectionSmoothScroller(requireActivity(), LinearSmoothScroller.SNAP_TO_START).apply { targetPosition = index })
        }
    }

    private fun startApp(view: View, app: InstalledApp) {
        val component = ComponentName(app.activityInfo.packageName, app.activityInfo.name)
        // The flags start the app in its own task and reset an existing one if needed.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        if (PermissionChecker.startActivitySafely(view.context, intent).isSuccess) {
            val repository = get<MruRepository>()
            // Only a successful start is counted; the count runs in the fragment's lifecycle scope
            // and stops if the fragment is destroyed first.
            lifecycleScope.launch { repository.insertOrIncrement(component) }
        }
    }
}
