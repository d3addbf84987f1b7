/*
 * Navigator registered as "dialog" that builds DialogDestination objects. d passes each entry, in
 * order, to f on the object from b(). i passes the popped entry to d, then passes each later entry
 * to a.
 */
package easy.launcher

import androidx.navigation.NavDestination

@NavigatorName("dialog")
class DialogNavigator : androidx.navigation.j<NavDestination>() {

    override fun a(): NavDestination {
        return DialogDestination(this, androidx.navigation.compose.b.a)
    }

    override fun d(
        entries: List<androidx.navigation.b>,
        navOptions: androidx.navigation.i?
    ) {
        entries.forEach { entry ->
            b().f(entry)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(
        backStackEntry: androidx.navigation.b,
        keepState: Boolean
    ) {
        b().d(backStackEntry, keepState)
        val entries = b().f.value as Iterable<androidx.navigation.b>
        // If backStackEntry is not in the list, indexOf gives -1, so every entry is passed to a.
        val index = entries.indexOf(backStackEntry)
        entries.forEachIndexed { entryIndex, element ->
            if (entryIndex > index) {
                b().a(element)
            }
        }
    }
}
