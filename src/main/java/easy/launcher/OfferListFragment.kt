/*
 * Lists offers from the activity-scoped explore view model as tappable text rows inside a scroll
 * view. Each subclass picks which offers to show through select. Every successful state rebuilds
 * the rows. A tap reports the view, the offer and its row index to the activity, but only when the
 * activity listens for offer clicks.
 */
package easy.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.fragment.explore.ExploreViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * A page of the offers list: the offers [select] takes from the explore content, one row each; a
 * tap goes to the activity's offer click.
 */
abstract class OfferListFragment : androidx.fragment.app.Fragment() {
    private val viewModel: ExploreViewModel by activityViewModel()

    abstract fun select(content: ExploreContent): List<CpaOffer>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Observing with the view's lifecycle ties updates to this view. Any state other than
        // success leaves the current rows as they are.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val content = (state as? SuccessState)?.data ?: return@observe
            // The rows are cleared first, so each new state replaces the list instead of adding to
            // it.
            rows.removeAllViews()
            select(content).forEachIndexed { position, offer ->
                rows.addView(TextView(inflater.context).apply {
                    text = offer.appName
                    setPadding(48, 32, 48, 32)
                    setOnClickListener { (activity as? CpaOfferClickListener)?.onOfferClicked(it, offer, position) }
                })
            }
        }
        return ScrollView(inflater.context).apply { addView(rows) }
    }
}
