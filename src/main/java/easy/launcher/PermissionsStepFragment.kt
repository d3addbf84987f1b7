/*
 * Welcome-wizard page that lists permission rows (notifications on API 33 and later, location,
 * usage access) and asks for the missing ones. onCreate builds the rows and trims them to one row
 * on single-permission pages. advance() queues every ungranted row, and requestNextPermission()
 * pops them one at a time. Each prompt returns through onResume, which redraws a changed row and
 * continues the queue. The page moves on once all rows are granted or every queued prompt has been
 * shown.
 */
package easy.launcher

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import easy.launcher.usage.UsageStatsPermission
import easy.launcher.welcome.UsageStatsCallback
import easy.launcher.welcome.WelcomeWizardActivity

class PermissionsStepFragment : WelcomePageFragment<WelcomePageStepsListBinding>(), StepListener {

    /**
     * Adapter holding the permission rows; its items list is what the grant checks and request
     * codes are taken from.
     */
    internal val adapter = ChooserCallbackHolder<DecodeResult>(this, 9)

    /**
     * Queue of rows still to prompt, consumed from the end. It stays null until advance() runs, so
     * before that requestNextPermission only moves on when everything is granted.
     */
    private var pendingPermissions: MutableList<DecodeResult>? = null
    internal var isRequesting: Boolean = false
    private var lastRequestTime: Long = 0L
    internal var isDone: Boolean = false

    /**
     * Whatever the result, the queue continues with the next permission.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { requestNextPermission() }
    /**
     * Row to redraw on the next onResume; NO_POSITION means there is nothing to redraw.
     */
    internal var pendingChangedPosition: Int = RecyclerView.NO_POSITION

    override fun getTitleRes(): Int = R.string.welcome_page_app_permissions_title
    override fun getSubtitleRes(): Int = R.string.welcome_page_app_permissions_subtitle

    override fun createBinding(inflater: LayoutInflater, container: FrameLayout): WelcomePageStepsListBinding =
        WelcomePageStepsListBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@PermissionsStepFragment.viewLifecycleOwner
            adapter = this@PermissionsStepFragment.adapter
        }

    /**
     * Moves to the next wizard page as soon as every row reports granted, which is also true for
     * an empty list. Otherwise it prompts the next queued row, using its adapter index as the
     * request code. When the queue exists but is empty, it falls back to the base advance, so
     * denied rows don't block the wizard.
     */
    fun requestNextPermission() {
        if (adapter.items.all { item -> item.hasPermission(requireActivity()) }) {
            (getWizardActivity() as WelcomeWizardActivity).advanceToNextPage()
        } else {
            val item = pendingPermissions?.removeLastOrNull()

            if (item != null) {
                lastRequestTime = System.currentTimeMillis()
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
            // Reversing makes removeLastOrNull pop rows top-down. With notifications granted,
            // [notifications, location, usage] becomes [usage, location], so location is asked
            // first.
            pendingPermissions = adapter.items.reversed().filterNot { it.hasPermission(requireActivity()) }.toMutableList()
            requestNextPermission()
        }
    }

    override fun onItemClick(item: ListItem, position: Int) {
        item as DecodeResult
        if (!item.hasPermission(requireActivity())) {
            val analytics = AnalyticsLogger.getAnalytics()
            val params = LinkedHashMap<String, Any?>()
            // Logs only the last dot segment of each permission, comma-separated; for example,
            // android.permission.POST_NOTIFICATIONS becomes POST_NOTIFICATIONS.
            params["permission"] = item.permissions.joinToString { it.substringAfterLast('.') }
            analytics.logEvent("permission_prompted", params)
            item.permissionLauncher(requireActivity(), item.permissions, position)
        } else {
            // A row that is already granted is only redrawn so its displayed state matches.
            adapter.notifyItemChanged(position)
        }
    }

    override fun onMoreInfoClick(item: ListItem, position: Int) {
        item as DecodeResult
        val analytics = AnalyticsLogger.getAnalytics()
        val params = LinkedHashMap<String, Any>()
        params["target"] = "more_info"
        params["permission"] = item.permissions.joinToString { it.substringAfterLast('.') }
        analytics.logEvent("tap", params)

        // The dialog shows just the row's title and description, and OK simply dismisses it.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(item.title)
            .setMessage(item.description)
            .setPositiveButton(android.R.string.ok) { _, _ ->  }
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Location counts as granted once coarse access is held, though both coarse and fine are
        // requested together.
        val items = mutableListOf(
            DecodeResult(drawableId = R.drawable.ic_outline_location_on_24, title = getString(R.string.permission_disclaimer_location_title), subtitle = getString(R.string.recommended), description = getString(R.string.permission_disclaimer_location_description), permissions = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), isGranted = { activity ->
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }, permissionLauncher = { activity, permissions, requestCode ->
                ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
            }),
            DecodeResult(drawableId = R.drawable.ic_outline_apps_24, title = getString(R.string.permission_disclaimer_usage_stats_title), subtitle = getString(R.string.recommended), description = getString(R.string.permission_disclaimer_usage_stats_description), permissions = listOf(Manifest.permission.PACKAGE_USAGE_STATS), isGranted = { activity -> UsageStatsPermission.getInstance(activity).isGranted() }, permissionLauncher = UsageStatsCallback(this)),
        )

        // The notification permission exists only from API 33, so its row is added there and
        // placed first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            items.add(0, DecodeResult(drawableId = R.drawable.ic_outline_notifications_24, title = getString(R.string.permission_disclaimer_notifications_title), subtitle = getString(R.string.recommended), description = getString(R.string.permission_disclaimer_notifications_description), permissions = listOf(Manifest.permission.POST_NOTIFICATIONS), isGranted = { activity ->
                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            }, permissionLauncher = { activity, permissions, requestCode ->
                ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
            }))
        }
        // The variant's one-permission pages keep only their own row: 5 location, 6 notifications,
        // 7 usage access.
        val pagePermission = when (pageType) {
            5 -> Manifest.permission.ACCESS_COARSE_LOCATION
            6 -> Manifest.permission.POST_NOTIFICATIONS
            7 -> Manifest.permission.PACKAGE_USAGE_STATS
            else -> null
        }
        // If the page type removes every row, e.g. page 6 below API 33, the list is empty and the
        // first requestNextPermission moves straight on.
        if (pagePermission != null) items.retainAll { pagePermission in it.permissions }
        adapter.submitList(items)
    }

    override fun onResume() {
        super.onResume()

        // Redraws the row whose grant may have changed while another screen was in front, then
        // clears the marker.
        if (pendingChangedPosition != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(pendingChangedPosition)
            pendingChangedPosition = RecyclerView.NO_POSITION
        }
        isRequesting = false
        // Resuming after a permission dialog or settings screen continues the queue; on the first
        // resume it moves on at once if everything is already granted.
        requestNextPermission()
    }
}
