package com.ralvolia.feature.search2_alt

import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchCache
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import easy.launcher.ContentConfig
import easy.launcher.ManageTopicsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions of the alternate search screen: its view model (the query's results), its
 * cache, its content view model with the content's topics, and the topics screen's view model.
 */
@JvmField
val searchAltModule = module {
    single { ContentConfig() }
    single { SearchCache() }
    viewModel { SearchViewModel(androidApplication(), get()) }
    viewModel { ContentViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    viewModel { ManageTopicsViewModel(get()) }
}
