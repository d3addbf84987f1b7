package com.ralvolia.core.attribution

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Koin definition of the install attribution as DefinitionLambda 6 makes it (created at start),
 * while that selector class waits.
 */
@JvmField
val attributionModule = module {
    single(createdAtStart = true) { Attribution(androidApplication()) }
}
