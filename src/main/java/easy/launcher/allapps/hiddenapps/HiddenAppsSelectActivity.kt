/*
 * Lists the launchable apps that are not hidden yet as tickable rows and hides the ticked ones.
 * The view model's selectState pairs the installed-app result with the hidden entries, and
 * showState turns it into a spinner, a filtered list, or an error toast that closes the screen.
 * The fab collects the ticked rows' package names, drops duplicates, asks the view model to hide
 * them and finishes.
 */
package easy.launcher.allapps.hiddenapps

import android.os.Bundle
import android.view.View
import easy.launcher.ActivityHiddenAppsSelectBinding
import easy.launcher.BaseActivity
import easy.launcher.ErrorState
import easy.launcher.HiddenAppEntry
import easy.launcher.InstalledApp
import easy.launcher.PermissionChecker
import easy.launcher.R
import easy.launcher.ResultState
import easy.launcher.SelectableAppItem
import easy.launcher.SuccessState
import easy.launcher.ViewModelFactory

/** Picks apps to hide among those not hidden yet. */
class HiddenAppsSelectActivity : BaseActivity() {
    var binding: ActivityHiddenAppsSelectBinding? = null
    /** Kind 0 resolves the HiddenAppsViewModel through Koin. */
    val viewModelLazy: Lazy<Any?> = lazy(ViewModelFactory(this, 0))
    val viewModel: HiddenAppsViewModel
        get() = viewModelLazy.value as HiddenAppsViewModel
    val adapter = HiddenAppsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHiddenAppsSelectBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.adapter = adapter
        binding.fab.setOnClickListener {
            val selected = adapter.items.filterIsInstance<SelectableAppItem>().filter { it.selected }
            // distinct matters because one package can own several launcher activities, and
            // ticking two of them would pass its name twice.
            viewModel.hide(selected.map { it.appInfo.activityInfo.packageName }.distinct())
            finish()
        }
        viewModel.selectState.observe(this) { pair -> showState(pair.first, pair.second) }
    }

    fun showState(state: ResultState<List<InstalledApp>>, hidden: List<HiddenAppEntry>) {
        if (state is SuccessState) {
            binding?.progressView?.visibility = View.GONE
            // Every activity of a hidden package is left out.
            val hiddenPackages = hidden.map { entry -> entry.app.packageName }
            adapter.submitItems(state.data.filter { app ->
                !hiddenPackages.contains(app.activityInfo.componentName.packageName)
            }.map { SelectableAppItem(it) })
        } else if (state is ErrorState) {
            binding?.progressView?.visibility = View.GONE
            PermissionChecker.showToast(this, R.string.toast_an_error_occurred)
            // After an error the toast is shown and the picker closes, so this screen has no
            // retry.
            finish()
        } else {
            // Any other state, such as loading, shows the spinner.
            binding?.progressView?.visibility = View.VISIBLE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
