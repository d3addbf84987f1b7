package com.ralvolia.feature.search2_alt

import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import easy.launcher.ContentConfig
import easy.launcher.ManageTopicsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions of the alternate search screen: its content view model with the content's
 * topics, and the topics screen's view model. SearchViewModel joins once AppFeatureSource builds
 * (it waits for ProxyInvoker).
 */
@JvmField
val searchAltModule = module {
    single { ContentConfig() }
    viewModel { ContentViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    viewModel { ManageTopicsViewModel(get()) }
}
