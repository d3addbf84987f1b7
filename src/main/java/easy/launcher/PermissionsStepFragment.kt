package easy.launcher

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.core.analytics.AnalyticsLogger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import easy.launcher.welcome.WelcomeWizardActivity

class PermissionsStepFragment : WelcomePageFragment<WelcomePageStepsListBinding>(), StepListener {

    private val adapter = ChooserCallbackHolder(this, 9)

    private var pendingPermissions: MutableList<DecodeResult>? = null
    private var isRequesting: Boolean = false
    private var lastRequestTime: Long = 0L
    private var isDone: Boolean = false

    private val permissionLauncher = registerForActivityResult(IntentResultContract()) { requestNextPermission() }
    private var pendingChangedPosition: Int = RecyclerView.NO_POSITION

    override fun getTitleRes(): Int = StringRes.welcome_page_app_permissions_title
    override fun getSubtitleRes(): Int = StringRes.welcome_page_app_permissions_subtitle

    override fun createBinding(inflater: LayoutInflater, container: FrameLayout): WelcomePageStepsListBinding =
        WelcomePageStepsListBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@PermissionsStepFragment.viewLifecycleOwner
            adapter = this@PermissionsStepFragment.adapter
        }

    fun requestNextPermission() {
        if (adapter.items.all { item -> item.hasPermission(requireActivity()) }) {
            (getHostActivity() as WelcomeWizardActivity).advanceToNextPage()
        } else {
            val item = pendingPermissions?.removeLastOrNull()

            if (item != null) {
                lastRequestTime = System.currentTimeMillis()
                // The item's adapter index serves as the request code.
                item.permissionLauncher.invoke(requireActivity(), item.permissions, adapter.items.indexOf(item))
            } else if (pendingPermissions != null) {
                super.advance()
            }
        }
    }

    override fun advance() {
        if (isDone) {
            super.advance()
        } else {
            // Reversed so that removeLastOrNull hands out items in display order, e.g.
            // notifications first on API 33 and above.
            pendingPermissions = adapter.items.reversed().toMutableList()
            requestNextPermission()
        }
    }

    override fun onItemClick(item: ListItem, position: Int) {
        item as DecodeResult
        // A granted item is only rebound, refreshing its row.
        if (!item.hasPermission(requireActivity())) {
            val analytics = AnalyticsLogger.getInstance()
            val params = defaultEventParams(analytics)
            params["permission"] = item.permissions.joinToString { it.substringAfterLast('.') }
            analytics.logEvent("permission_prompted", params)
            item.permissionLauncher(requireActivity(), item.permissions, position)
        } else {
            adapter.notifyItemChanged(position)
        }
    }

    override fun onMoreInfoClick(item: ListItem, position: Int) {
        item as DecodeResult
        val analytics = AnalyticsLogger.getInstance()
        val params = LinkedHashMap<String, Any>()
        params["target"] = "more_info"
        params["permission"] = item.permissions.joinToString { it.substringAfterLast('.') }
        analytics.logEvent("tap", params)

        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(item.title)
            .setMessage(item.description)
            .setPositiveButton(android.R.string.ok) { _, _ ->  }
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Location counts as granted once coarse access is held. Usage access cannot be granted
        // from a dialog, so its launcher opens the settings screen and records the row for a
        // refresh in onResume.
        val items = mutableListOf(
            DecodeResult(drawableId = UiIcons.ic_outline_location_on_24, title = getString(StringRes.permission_disclaimer_location_title), subtitle = getString(StringRes.recommended), description = getString(StringRes.permission_disclaimer_location_description), permissions = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), isGranted = { activity ->
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }, permissionLauncher = { activity, permissions, requestCode ->
                ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
            }),
            DecodeResult(drawableId = UiIcons.ic_outline_apps_24, title = getString(StringRes.permission_disclaimer_usage_stats_title), subtitle = getString(StringRes.recommended), description = getString(StringRes.permission_disclaimer_usage_stats_description), permissions = listOf(Manifest.permission.PACKAGE_USAGE_STATS), isGranted = { activity -> activity.capabilities.hasUsageStatsPermission() }, permissionLauncher = { activity, _, position ->
                ActivityCompat.requestPermissions(activity, listOf(Manifest.permission.PACKAGE_USAGE_STATS).toTypedArray(), 0)
                val intent = Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                startActivity(intent)
                pendingChangedPosition = position
            }),
        )

        // Notification permission is requested at runtime only from API 33, and that item goes
        // first in the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            items.add(0, DecodeResult(drawableId = UiIcons.ic_outline_notifications_24, title = getString(StringRes.permission_disclaimer_notifications_title), subtitle = getString(StringRes.recommended), description = getString(StringRes.permission_disclaimer_notifications_description), permissions = listOf(Manifest.permission.POST_NOTIFICATIONS), isGranted = { activity ->
                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            }, permissionLauncher = { activity, permissions, requestCode ->
                ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
            }))
        }
        adapter.submit(items)
    }

    override fun onResume() {
        super.onResume()

        // Rebinds the row that may have changed in settings, then continues the queue. Returning
        // from a settings screen or permission dialog resumes this fragment.
        if (pendingChangedPosition != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(pendingChangedPosition)
            pendingChangedPosition = RecyclerView.NO_POSITION
        }
        isRequesting = false
        requestNextPermission()
    }
}
