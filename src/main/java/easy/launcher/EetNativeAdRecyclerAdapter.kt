package easy.launcher

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.ralvolia.core.ads.nativead.source.NativeAdSource
import com.ralvolia.core.ads.view.EetNativeAdSize

/**
 * Shows a content adapter's rows and, once a native ad has loaded, the ad in an [adLayoutRes]
 * container after them. loadAds asks the ad module for one ad of [size] from [adUnitId] (the
 * medium native unit when null) when the list is attached, unless [maxAds] allows none.
 */
class EetNativeAdRecyclerAdapter(
    private val adLayoutRes: Int,
    content: RecyclerView.Adapter<*>? = null,
    private val size: EetNativeAdSize = EetNativeAdSize.MEDIUM,
    private val adUnitId: String? = null,
    private val screenName: String? = null,
    private val maxAds: Int = 1,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The explore list's ad slots (ExploreSupplier): ads of [size] from [adUnitId] over [content]
     * on the screen [screenName], at most [maxAds]; the one ad asked for follows the content, so
     * [adsRatio] (rows between ads) never comes into play.
     */
    constructor(
        activity: Activity,
        content: RecyclerView.Adapter<*>,
        size: EetNativeAdSize,
        adUnitId: String,
        screenName: String,
        maxAds: Int,
        @Suppress("UNUSED_PARAMETER") adsRatio: Int,
    ) : this(R.layout.grid_native_ad_container, content, size, adUnitId, screenName, maxAds) {
        context = activity
    }

    @Suppress("UNCHECKED_CAST")
    private val content = content as RecyclerView.Adapter<RecyclerView.ViewHolder>?

    /** Maps this adapter's positions to the content's rows. */
    @JvmField
    val positions = Positions()

    private var source: NativeAdSource? = null
    private var ad: NativeAd? = null
    private var loadRequested = false
    private var context: Context? = null

    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
    }

    init {
        this.content?.registerAdapterDataObserver(observer)
    }

    inner class Positions {
        /** The content row at [position], or -1 for the ad row. */
        fun toItemIndex(position: Int): Int = if (contains(position)) position else -1

        fun contains(position: Int): Boolean = position >= 0 && position < contentCount()
    }

    private fun contentCount(): Int = content?.itemCount ?: 0

    fun loadAds() {
        loadRequested = true
        val context = context ?: return
        if (source != null || maxAds < 1 || !Ads.canShow(context)) return
        val request = NativeAdRequest(screenName ?: ActivityNavigator.getScreenName(context as? Activity ?: return), size,
            adUnitId ?: context.getString(R.string.admob_native))
        source = NativeAdSource(request).also { source ->
            source.load(context) { loaded ->
                ad = loaded
                notifyItemInserted(contentCount())
            }
        }
    }

    fun destroy() {
        content?.unregisterAdapterDataObserver(observer)
        source?.destroy()
        source = null
        ad = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
        if (loadRequested) loadAds()
    }

    override fun getItemCount(): Int = contentCount() + if (ad != null) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (positions.contains(position)) content!!.getItemViewType(position) else adLayoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == adLayoutRes) {
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(adLayoutRes, parent, false)) {}
        } else {
            content!!.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (positions.contains(position)) content!!.onBindViewHolder(holder, position)
    }
}
