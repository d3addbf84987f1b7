package com.ralvolia.feature.remote.network.discovery

/** Where discovery sends its M-SEARCH requests: the SSDP multicast group unless set otherwise. */
object SsdpSettings {
    @Volatile
    var address: String = "239.255.255.250"

    @Volatile
    var port: Int = 1900
}
