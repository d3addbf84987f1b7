/*
 * Navigator registered as "navigation"; both a and k_3 build a new NavigationGraph bound to this
 * navigator.
 */
package easy.launcher

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavigatorProvider
import androidx.navigation.g

@NavigatorName("navigation")
public class NavGraphNavigator(
        provider: NavigatorProvider
) : g(provider) {

    override fun a(): NavDestination = NavigationGraph(this)

    override fun k_3(): NavGraph = NavigationGraph(this)
}
