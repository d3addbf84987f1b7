/*
 * Counts an app open: the first entry that shares an app id and a udn with the arguments gets its
 * count raised by one; otherwise a new entry is added.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity
import com.ralvolia.feature.remote.domain.models.AppOpen

internal suspend fun UserDataEntity.updateAppOpens(udns: List<String>, appIds: List<String>): UserDataEntity {
    var found = false
    // The local list shadows the appOpens property, so the edits act on this new list, which the
    // copy returns.
    val appOpens = mutableListOf<AppOpen>().apply {
        addAll(appOpens)
    }
    appOpens.forEachIndexed { index, appOpen ->
        if (!found && appOpen.appIds.any { appIds.contains(it) } && appOpen.udns.any { udns.contains(it) }) {
            found = true
            appOpens[index] = appOpen.copy(count = appOpen.count + 1)
        } else if (!found && appOpen.appIds.any { appIds.contains(it) } && udns.any { appOpen.udns.contains(it) }) {
            found = true
            appOpens[index] = appOpen.copy(count = appOpen.count + 1)
        }
    }
    if (!found) {
        appOpens.add(AppOpen(appIds = appIds, udns = udns))
    }
    return copy(appOpens = appOpens)
}
