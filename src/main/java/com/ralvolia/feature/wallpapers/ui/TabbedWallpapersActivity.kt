/*
 * Lists wallpapers in a three-column grid, filtered by the selected category tab. onCreate sets up
 * the grid, a scroll listener that asks the view model for the next page at the bottom, and a tab
 * listener. It then collects the view model's state: each emission adds tabs for new categories
 * and refreshes the grid through showCategory. A tapped cell launches the preview through the
 * preview launcher, and the result goes to MultiCallback. Each bound cell downloads its thumbnail
 * with the injected fetcher.
 */
package com.ralvolia.feature.wallpapers.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvolia.feature.wallpapers.data.model.Wallpaper
import com.ralvolia.feature.wallpapers.util.WallpaperFetcher
import easy.launcher.BaseActivity
import easy.launcher.DispatchingFunction0
import easy.launcher.MultiCallback
import easy.launcher.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The wallpapers: a tab for each category of the catalogue and a grid of its wallpapers, more
 * pages loaded as the grid reaches its end. A tapped wallpaper opens its preview, which sets it;
 * the grid then tells so (MultiCallback 15).
 */
class TabbedWallpapersActivity : BaseActivity() {

    val viewModel: WallpapersViewModel by viewModel()
    private val fetcher: WallpaperFetcher by inject()

    private lateinit var tabs: TabLayout
    private val adapter = GridAdapter()
    /**
     * This is a field initializer because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    private val preview = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        MultiCallback(this, 15) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpapers)
        tabs = findViewById(R.id.wallpaper_tabs)
        val grid = findViewById<RecyclerView>(R.id.wallpaper_grid)
        grid.layoutManager = GridLayoutManager(this, 3)
        grid.adapter = adapter
        grid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the grid cannot move further down, so this
                // fires on every scroll event at the end. Repeated calls rely on loadNextPage's
                // own loading and page-count guard.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadNextPage()
            }
        })
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showCategory()
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                val categories = state.wallpapers.orEmpty().map { (it as Wallpaper).category }.distinct()
                // Categories keep the order in which they are first seen, so only those past the
                // current tab count are new. For example, tabs A and B with categories A, B and C
                // add only C. The first tab added becomes selected, which calls showCategory
                // through the listener.
                categories.drop(tabs.tabCount).forEach { tabs.addTab(tabs.newTab().setText(it)) }
                showCategory()
            }
        }
        // The first page is requested here; later pages come from the scroll listener.
        viewModel.loadNextPage()
    }

    /** The grid shows the wallpapers of the selected tab's category. */
    private fun showCategory() {
        // With no tab selected the position is -1, so the tab and the category are null, no
        // wallpaper matches, and the grid is emptied.
        val category = tabs.getTabAt(tabs.selectedTabPosition)?.text?.toString()
        adapter.show(viewModel.state.value.wallpapers.orEmpty().map { it as Wallpaper }.filter { it.category == category })
    }

    private inner class GridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var wallpapers: List<Wallpaper> = emptyList()
            private set

        fun show(list: List<Wallpaper>) {
            wallpapers = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = wallpapers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.wallpaper_thumbnail_height))
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(R.color.wallpaper_thumbnail_placeholder)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val wallpaper = wallpapers[position]
            val image = holder.itemView as ImageView
            // Without this, a recycled cell would show the previous wallpaper's thumbnail until
            // the new one arrives.
            image.setImageDrawable(null)
            // The tag records which wallpaper the cell now shows. If a cell bound to id 4 is
            // rebound to id 9 before the thumbnail for 4 arrives, the check below sees 9 and drops
            // the stale image.
            image.tag = wallpaper.id
            image.contentDescription = wallpaper.category
            // DispatchingFunction0's ids end at 28; its default branch hands the wallpaper on.
            image.setOnClickListener {
                DispatchingFunction0(29, { w: Wallpaper -> preview.launch(WallpaperPreviewActivity.intent(this@TabbedWallpapersActivity, w)) }, wallpaper).invoke()
            }
            // This runs in the activity's scope, so rebinding the cell does not cancel the
            // download.
            lifecycleScope.launch {
                try {
                    val thumbnail = fetcher.fetch(wallpaper.thumbnailUrl)
                    if (image.tag == wallpaper.id) image.setImageBitmap(thumbnail)
                } catch (e: Exception) {
                    // A failed thumbnail is only logged; the cell keeps its placeholder background
                    // colour.
                    Timber.w(e, "Wallpaper thumbnail failed")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun viewModelOf(activity: TabbedWallpapersActivity): WallpapersViewModel = activity.viewModel
    }
}
