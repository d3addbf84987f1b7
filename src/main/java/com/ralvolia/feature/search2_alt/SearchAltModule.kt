package com.ralvolia.feature.search2_alt

import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import easy.launcher.ContentConfig
import easy.launcher.ManageTopicsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions of the alternate search screen: its search and content view models, the
 * topics screen's view model and the content's topics.
 */
@JvmField
val searchAltModule = module {
    single { ContentConfig() }
    // SearchViewModel(androidApplication(), get()) joins once AppFeatureSource (ProxyInvoker) builds
    viewModel { ContentViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    viewModel { ManageTopicsViewModel(get()) }
}
