package com.ralvolia.feature.remote.domain.models

/** How often an app was launched on the TVs with these UDNs. */
data class AppOpen(
    val appIds: List<String>,
    val udns: List<String>,
    val count: Int = 1,
)
