/*
 * Shows the explore feed as a single RecyclerView backed by a ConcatAdapter from ExploreSupplier.
 * Two lists and two native ad trackers are created lazily. The trackers load ads when each view is
 * created and are destroyed with the fragment. The view model's success state fills the top list
 * with a carousel of explore offers. It fills the lower list with category chips and the selected
 * sample's offers in alternating groups of three. Category and offer clicks go to the host
 * activity when it implements the matching listener, and are handled locally otherwise.
 */
package easy.launcher.cpa.ui.fragment.explore

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.chip.Chip
import easy.launcher.CarouselItem
import easy.launcher.CategoriesItem
import easy.launcher.CategoryClickListener
import easy.launcher.CpaOfferClickListener
import easy.launcher.CpaOfferItem
import easy.launcher.EetNativeAdRecyclerAdapter
import easy.launcher.EntityAdapter
import easy.launcher.ExploreActions
import easy.launcher.ExploreBindingActions
import easy.launcher.ExploreFragmentBinding
import easy.launcher.ExploreItem
import easy.launcher.ExploreItemDecoration
import easy.launcher.ExploreSample
import easy.launcher.ExploreSupplier
import easy.launcher.R
import easy.launcher.SpaceItem
import easy.launcher.SuccessState
import easy.launcher.cpa.data.api.model.CpaCategory
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.EetCpaOfferActivity
import easy.launcher.dpToPx
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExploreFragment : Fragment(), ExploreActions {

    private val viewModel: ExploreViewModel by viewModel()

    // ExploreSupplier makes the lists (0 and 2) and the banner and medium ad slots over them (1, 3).
    @JvmField
    val bannerListAdapter: Lazy<EntityAdapter> = lazy { ExploreSupplier(this, 0).invoke() as EntityAdapter }
    private val topAdapter by bannerListAdapter
    @JvmField
    val bannerAdAdapter: Lazy<EetNativeAdRecyclerAdapter> = lazy { ExploreSupplier(this, 1).invoke() as EetNativeAdRecyclerAdapter }
    private val topAdsTracker by bannerAdAdapter
    @JvmField
    val mediumListAdapter: Lazy<EntityAdapter> = lazy { ExploreSupplier(this, 2).invoke() as EntityAdapter }
    private val offersAdapter by mediumListAdapter
    @JvmField
    val mediumAdAdapter: Lazy<EetNativeAdRecyclerAdapter> = lazy { ExploreSupplier(this, 3).invoke() as EetNativeAdRecyclerAdapter }
    private val offersAdsTracker by mediumAdAdapter
    /**
     * The fragment itself, typed as the binding's action interface and assigned to the layout's
     * actions variable.
     */
    private val listener: ExploreBindingActions by lazy { this }

    /**
     * Holds the most recently inflated binding; null until onCreateView first runs.
     */
    var binding: ExploreFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            ExploreFragmentBinding.inflate(inflater, container, false).apply {
                // Using the view lifecycle stops binding updates once the view is destroyed, even
                // while the fragment itself lives on.
                lifecycleOwner = viewLifecycleOwner

                actions = listener

                // 16dp and 8dp spacings handed to the item decoration.
                val space = dpToPx(16)
                val halfSpace = dpToPx(8)
                // The two ad slots, each over its list, banner first.
                recyclerItems.adapter = ExploreSupplier(this@ExploreFragment, 4).invoke() as ConcatAdapter
                recyclerItems.addItemDecoration(
                    ExploreItemDecoration(this@ExploreFragment, space, halfSpace)
                )
            }

        this.binding = binding

        // Ads are requested on every view creation; the trackers are only destroyed in onDestroy.
        topAdsTracker.loadAds()
        offersAdsTracker.loadAds()

        return binding.root
    }

    override fun onDestroy() {
        topAdsTracker.destroy()
        offersAdsTracker.destroy()
        super.onDestroy()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Inflate with the CPA theme applied on top of the activity context
        return LayoutInflater.from(
            androidx.appcompat.view.ContextThemeWrapper(
                requireActivity(),
                R.style.Theme_EET_Activity_Cpa
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view subscribes again, and LiveData redelivers the latest state, so the
        // sections are resubmitted into the lazily kept adapters.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val d = (state as? SuccessState)?.data
            if (d != null) {
                submitSections(d.explore, d.samples)
            }
        }
    }

    fun submitSections(
        explore: List<CpaOffer>,
        samples: List<ExploreSample>
    ) {
        // An empty list leaves the adapter's previous items in place instead of clearing them.
        if (explore.isNotEmpty()) {
            topAdapter.setItems(
                listOf(
                    CarouselItem(explore, this)
                ) + SpaceItem(dpToPx(0))
            )
        }
        if (samples.isNotEmpty()) {
            // Falls back to the first sample when none is selected; the isNotEmpty check keeps
            // first() from throwing.
            val coolOfferSample: ExploreSample = samples.firstOrNull { it.isSelected } ?: samples.first()
            // Even-indexed groups of three become ExploreItem and odd ones CpaOfferItem; for
            // example, 7 offers split into 3, 3 and 1 become 3 ExploreItem, 3 CpaOfferItem and 1
            // ExploreItem.
            val chunks = coolOfferSample.offers.chunked(3).mapIndexed { index, list ->
                if (index % 2 == 0) {
                    list.map { offer -> ExploreItem(offer) }
                } else {
                    list.map { offer -> CpaOfferItem(offer) }
                }
            }.flatten()
            // The category chips row comes first, ahead of the offers.
            offersAdapter.setItems(
                listOf(
                    CategoriesItem(samples, this)
                ) + chunks + SpaceItem(dpToPx(0))
            )
        }
    }

    override fun onCategorySelected(chip: Chip, category: CpaCategory, position: Int) {
        // An activity listener takes priority; local selection only runs when the host does not
        // implement CategoryClickListener.
        val listener = requireActivity() as? CategoryClickListener
        if (listener != null) {
            listener.onCategorySelected(chip, category, position)
        } else {
            val state = viewModel.uiState.value
            val data = (state as? SuccessState)?.data
            if (data != null) {
                // Marks only samples whose category equals the chosen one. The objects inside the
                // current state are changed in place, so a redelivery of that state keeps the
                // selection.
                data.samples.forEach { sample ->
                    sample.isSelected = sample.category == category
                }
                // Resubmits the top carousel too, since submitSections always handles both
                // sections together.
                submitSections(data.explore, data.samples)
            }
        }
    }

    override fun onOfferClicked(view: View, offer: CpaOffer, position: Int) {
        val listener = requireActivity() as? CpaOfferClickListener
        if (listener != null) {
            listener.onOfferClicked(view, offer, position)
        } else {
            // Builds the same "cpa_offer" intent as EetCpaOffersListActivity, but opens the offer
            // directly with no ad overlay.
            val context = requireActivity()
            context.startActivity(
                Intent(context, EetCpaOfferActivity::class.java)
                    .setData(null)
                    .putExtras(Bundle().apply {
                        putParcelable("cpa_offer", offer)
                    })
            )
        }
    }
}
