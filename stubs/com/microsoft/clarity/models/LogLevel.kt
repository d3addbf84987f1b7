// Stand-in for Microsoft Clarity's LogLevel (see com.microsoft.clarity.Clarity).
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
