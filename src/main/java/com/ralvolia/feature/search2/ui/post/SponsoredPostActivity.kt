/*
 * Reads the post from the intent and shows its title at once in a one-column RecyclerView. When
 * SponsoredPostViewModel's content flow emits, the title row is replaced by the content's title
 * and body. Koin creates the view model with the post as its parameter. The toolbar item opens a
 * bottom sheet of three options; each option's index goes, as a SponsoredMenuOption, to
 * SwitchLambda 9, which also holds the loaded content.
 */
package com.ralvolia.feature.search2.ui.post

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostContent
import easy.launcher.BaseActivity
import easy.launcher.R
import easy.launcher.SponsoredMenuOption
import easy.launcher.SponsoredPostBinding
import easy.launcher.SuccessState
import easy.launcher.SwitchLambda
import easy.launcher.dp
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows one sponsored post (the "post" extra): its title, then its content once loaded; its menu
 * sends the user's reaction or opens the post's permalink.
 */
class SponsoredPostActivity : BaseActivity() {

    /**
     * Creating the view model reads post, so the first access needs the "post" extra in the
     * intent.
     */
    val viewModel: SponsoredPostViewModel by viewModel { parametersOf(post) }

    private val post: SponsoredPost by lazy {
        // The !! throws if the extra is missing or is not a SponsoredPost. That happens at the
        // first read of post, when onCreate submits the title.
        IntentCompat.getParcelableExtra(intent, "post", SponsoredPost::class.java)!!
    }

    private val texts = TextsAdapter()

    /**
     * concatAdapter() returns this same instance, the one the RecyclerView shows.
     */
    private val adapter = ConcatAdapter(texts)

    /**
     * This stays null until onCreate has bound the layout and set up the list.
     */
    var binding: SponsoredPostBinding? = null

    fun concatAdapter(): ConcatAdapter = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SponsoredPostBinding>(this, R.layout.sponsored_post)
        // This lets the layout's bindings observe data with this activity's lifecycle.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        this.binding = binding

        // The title from the intent shows before any content has loaded.
        texts.submit(listOf(post.title))
        // The collection is cancelled with lifecycleScope when the activity is destroyed; it keeps
        // running while the activity is stopped.
        lifecycleScope.launch {
            // The StateFlow emits its current value first, null at the start, so only the title
            // shows. Once content arrives, the first row is its title, falling back to the post's
            // title, and a second row holds the body if it is not null.
            viewModel.content.collect { content ->
                texts.submit(listOfNotNull(content?.title ?: post.title, content?.body))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 1 is the only one onOptionsItemSelected handles, and it always shows in the
        // toolbar.
        menu.add(0, 1, 1, R.string.action_more).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item, the up button included, takes the default path.
        if (item.itemId != 1) return super.onOptionsItemSelected(item)
        // The sheet acts on the post's content (its reactions and permalink): before it has
        // arrived the menu does nothing.
        viewModel.content.value?.let { showMenu(it) }
        // The click counts as handled even while the content is still null.
        return true
    }

    /** The post's menu in a bottom sheet; SwitchLambda 9 handles the chosen option. */
    private fun showMenu(content: SponsoredPostContent) {
        val dialog = BottomSheetDialog(this)
        // One handler serves all three options. It holds the dialog, this activity and the content
        // wrapped in SuccessState.
        val onOption = SwitchLambda(dialog, 9, SuccessState(content), this)
        val options = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Each label's list index becomes its option id: 0 is interested, 1 is not interested, and
        // 2 opens the post.
        listOf(
            R.string.feature_search2_post_interested,
            R.string.feature_search2_post_not_interested,
            R.string.feature_search2_post_open,
        ).forEachIndexed { id, label ->
            options.addView(TextView(this).apply {
                setText(label)
                setPadding(16.dp, 16.dp, 16.dp, 16.dp)
                // Each click hands a SponsoredMenuOption built from the row's index to the
                // handler; this code does not close the sheet.
                setOnClickListener { onOption(SponsoredMenuOption(id)) }
            })
        }
        dialog.setContentView(options)
        dialog.show()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like Back, so it passes through the back dispatcher's callbacks.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** One text row per string. */
    private class TextsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var texts: List<String> = emptyList()

        /**
         * The list is replaced whole and every row is rebound. Each submit here passes one or two
         * strings.
         */
        fun submit(newTexts: List<String>) {
            texts = newTexts
            notifyDataSetChanged()
        }

        override fun getItemCount() = texts.size

        /**
         * Rows are plain TextViews built in code, which is why onBindViewHolder can cast itemView
         * to TextView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16.dp, 8.dp, 16.dp, 8.dp) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = texts[position]
        }
    }

    companion object {
        /** The app bar's state before the content scrolls. */
        const val INITIAL_STATE = 0
    }
}
