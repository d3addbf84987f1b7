/*
 * Handles one shared click listener whose integer kind picks a branch. Each branch casts host and
 * payload to the types that branch expects, and a mismatch ends in a ClassCastException. Kinds
 * with no branch of their own, such as 1, 3, 5, 7, 14 and 15, fall into the final branch. That
 * branch reads only payload and advances the welcome wizard's current page.
 */
package easy.launcher

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.android.inputmethod.latin.databinding.ActivityImePromoBinding
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.barcode.viewmodel.BarcodeViewModel
import com.ralvolia.core.iap.ui.onShowPremiumBottomSheetDialog
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity
import com.google.android.material.datepicker.MaterialDatePicker
import easy.launcher.ime.promo.ImePromoActivity
import easy.launcher.news.ui.BaseNewsActivity
import easy.launcher.qrscanner.ScannerCreateActivity
import easy.launcher.qrscanner.ScannerResultActivity
import easy.launcher.qrscanner.fragment.main.MainFragment
import easy.launcher.qrscanner.view.ContentDateLayout
import easy.launcher.welcome.WelcomeWizardActivity

/** Click listener that runs one of several handlers, chosen by [kind], on [host] and [payload]. */
class ViewClickListener(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> BaseNewsActivity.handleClick(host as BaseNewsActivity, payload as NewsSource, view)
            2 -> {
                val layout = host as ContentDateLayout
                // The picker is built with input mode 0 and the platform's cancel and ok labels.
                // Confirming a date runs PairCallback(7, layout, context) through
                // PositiveButtonClickAdapter.
                val picker = MaterialDatePicker.Builder.datePicker().setInputMode(0)
                    .setNegativeButtonText(android.R.string.cancel).setPositiveButtonText(android.R.string.ok)
                    .build()
                val context = payload as Context
                val callback = PairCallback(7, layout, context)
                picker.addOnPositiveButtonClickListener(PositiveButtonClickAdapter(callback))
                // Payload must be a FragmentActivity as well as a Context, because the picker is
                // shown on its supportFragmentManager under the tag "date_picker".
                picker.show((context as FragmentActivity).supportFragmentManager, "date_picker")
            }
            4 -> {
                val binding = host as FeedbackDialogBinding
                val text = binding.messageInput.text.toString().trim()
                val dialog = payload as FeedbackDialog
                // A message that is blank after trimming puts an error on the input and leaves the
                // dialog open.
                if (text.isEmpty()) {
                    binding.messageInput.error = dialog.getString(FeedbackStrings.feedback_dialog_error)
                } else {
                    val details = binding.detailInput.text?.toString()?.trim().orEmpty()
                    // Details are appended after a blank line only when they are non-empty after
                    // trimming. For example, "Hi" with details "x" submits "Hi\n\nx", and "Hi"
                    // alone submits "Hi".
                    dialog.submitHandler.submit(dialog.requireActivity(), if (details.isEmpty()) text else "$text\n\n$details")
                    dialog.dismissAllowingStateLoss()
                }
            }
            6 -> {
                val binding = host as ActivityImePromoBinding
                val showVoiceKeyOption = binding.showVoiceKeyOption
                // The checkbox is flipped first, and its new state is then saved under
                // "pref_voice_input_key".
                showVoiceKeyOption.isChecked = !showVoiceKeyOption.isChecked
                PreferenceHelper.from(payload as ImePromoActivity).editor
                    .putBoolean("pref_voice_input_key", binding.showVoiceKeyOption.isChecked).apply()
            }
            8 -> {
                // A null title returns early, so no record is created or saved.
                val title = (host as BaseBindingFragment<*>).title?.trim() ?: return
                val activity = payload as ScannerCreateActivity
                val type = activity.barcodeType
                val barcode = BarcodeRecord(
                    0L, 1, type, title, "QR_CODE",
                    activity.primaryOption.value, activity.secondaryOption.value,
                )
                (activity.viewModelLazy.value as BarcodeViewModel).saveBarcode(barcode)
                    .observe(activity, ObserverAdapter(DispatchLambda(activity, 14), 11))
            }
            9 -> {
                val activity = host as ScannerResultActivity
                val bitmaps: MutableList<Bitmap?> = arrayOf<Bitmap?>(activity.bitmap).toMutableList()
                // The viewer gets a one-element list holding the activity's bitmap, which may be
                // null, and uses the tapped ImageView as its transition view.
                val config = ViewerOptions(bitmaps, MultiCallbackHandler(16)).apply {
                    enabled = false
                    // The same 16 dp value, converted by dpToPx, pads all four sides.
                    val padding = activity.dpToPx(16)
                    paddingPixels = intArrayOf(padding, padding, padding, padding)
                    transitionView = payload as ImageView
                }
                val imageViewer = com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog(activity, config)
                if (bitmaps.isNotEmpty()) {
                    imageViewer.animateOpen = true
                    imageViewer.dialog.show()
                } else {
                    // An empty list only logs a warning under the library name tag, and no viewer
                    // is shown.
                    android.util.Log.w(activity.getString(LibraryStrings.library_name), "Images list cannot be empty! Viewer ignored.")
                }
            }
            10 -> {
                // The cast to a one-argument function is unchecked, so a handler expecting another
                // argument type fails only when it is invoked.
                val lambda = (host as ResultAction).handler as Function1<ScannerResultActivity, *>
                lambda.invoke(payload as ScannerResultActivity)
            }
            11 -> {
                val fragment = host as MainFragment
                // Payload may be null, and it is passed as the container to the premium sheet
                // opened with source "banner_scanner".
                val ctaContainer = payload as View?
                fragment.onShowPremiumBottomSheetDialog(ctaContainer, "banner_scanner")
            }

            12 -> {
                val viewBinding = host as ActivitySearchAltBinding
                // With text present, a click only clears the field. With the field empty, the
                // click moves to the results fragment unless it is already current.
                if (viewBinding.searchEditText.text.length > 0) {
                    viewBinding.searchEditText.text.clear()
                } else {
                    val activity = payload as SearchActivity
                    if (activity.getCurrentFragment() != activity.resultsFragment) {
                        // The layout is reset only when binding2 is non-null, and then
                        // showResultsFragment runs.
                        activity.binding2?.let(activity::resetSearchLayout)
                        activity.showResultsFragment()
                        // The controller picks the insets implementation that matches the running
                        // API level.
                        WindowInsetsControllerCompat(activity.window, activity.window.decorView).show(8)
                    }
                }
            }

            13 -> {
                val adapter = host as SearchSectionsPresenter
                val activity = adapter.activity
                val intent = payload as NewsCategoryItem
                // The tap is logged with the category's id and label before navigation starts.
                Analytics.logger.trackTap(
                    "news_category",
                    mapOf(
                        "item_id" to intent.category.id,
                        "item_category" to intent.category.label,
                    ),
                )
                // A null intent from FeatureIntents.create is dropped by listOfNotNull, leaving an
                // empty array. Otherwise the one intent carries the category id and the current
                // screen name as "start_from".
                activity.startActivities(
                    listOfNotNull(
                        FeatureIntents.create(activity, "headlines")
                            ?.putExtra(
                                "category_id", intent.category.id,
                            )
                            ?.putExtra(
                                "start_from",
                                ActivityNavigator.getScreenName(activity),
                            ),
                    ).toTypedArray(),
                )
            }

            // A Function1 host is invoked with payload, and its result is ignored.
            16 -> (host as Function1<Any?, Unit>).invoke(payload)
            else -> {
                val binding = payload as WelcomeWizardBinding
                val currentFragment =
                    with(WelcomeWizardActivity) { binding.viewPager.getPageFragment() } ?: return
                currentFragment.advance()
            }
        }
    }
}
