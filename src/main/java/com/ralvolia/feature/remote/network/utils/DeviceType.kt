package com.ralvolia.feature.remote.network.utils

/** The TV platforms that discovery recognises (see fetchDeviceInfo). */
enum class DeviceType { Roku, Samsung, LG, Vizio, Android }
