package com.ralvolia.feature.remote

import com.ralvolia.feature.remote.data.repositories.RemoteDeviceRepository
import com.ralvolia.feature.remote.domain.services.decorators.DeviceConnectionDecorator
import com.ralvolia.feature.remote.presentation.screens.apps.DeviceAppsViewModel
import easy.launcher.DeviceRepository
import easy.launcher.DeviceViewModel
import easy.launcher.remoteUserData
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin definitions of the TV remote, as ContentModuleBlock 2 and DependencyFactory 26 to 29 make
 * them (until those selectors compile), plus the remote screens' host view model.
 */
@JvmField
val remoteModule = module {
    viewModel { params -> DeviceViewModel(get(), params.get(), params.get()) }
    viewModel { params -> DeviceAppsViewModel(get(), params.get(), params.get()) }
    single { RemoteDeviceRepository(androidContext().remoteUserData) } bind DeviceRepository::class
    factory { params -> DeviceConnectionDecorator(params.get(), params.get()) }
    viewModel { RemoteViewModel(androidContext(), get()) }
}
