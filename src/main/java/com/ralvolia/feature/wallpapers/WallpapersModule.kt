package com.ralvolia.feature.wallpapers

import com.ralvolia.feature.wallpapers.ui.WallpapersViewModel
import com.ralvolia.feature.wallpapers.util.WallpaperFetcher
import easy.launcher.WallpaperApi
import easy.launcher.news.retrofit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions of the wallpapers while the selectors wait (MultiLambda 6 with AppModuleFactory
 * 6-8): the catalogue API, the downloader and the grid's view model. The system property
 * wallpapers.api.host (such as http://127.0.0.1:8080/) points the catalogue at a server.
 */
@JvmField
val wallpapersModule = module {
    single {
        retrofit(System.getProperty("wallpapers.api.host") ?: "https://launcher.app.example/api/v1/wallpapers/")
            .create(WallpaperApi::class.java)
    }
    single { WallpaperFetcher(getOrNull<OkHttpClient>() ?: OkHttpClient()) }
    viewModel { WallpapersViewModel(androidApplication(), get(), get()) }
}
