// Stand-in for the Adjust SDK's log levels (com.adjust.sdk.LogLevel), which no registry here serves.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
