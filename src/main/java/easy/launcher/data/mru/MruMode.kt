/*
 * Selects whether the app list ranks by recency or launch count, or is off.
 */
package easy.launcher.data.mru

enum class MruMode {
    MOST_RECENTLY_USED,
    MOST_LAUNCHED,
    DISABLED
}
