// Stand-in for Microsoft Clarity's ClarityConfig (see Clarity).
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(val projectId: String, val userId: String?, val logLevel: LogLevel)
