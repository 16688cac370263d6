package org.cyvolor.shikiapp.utils.extensions

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import kotlin.reflect.KClass
import org.cyvolor.shikiapp.utils.navigation.Screen

/** Whether this entry's destination (or a graph holding it) is the route class. */
fun NavBackStackEntry?.isCurrentRoute(route: KClass<*>): Boolean =
    this?.destination?.hierarchy?.any { it.hasRoute(route) } == true

/** Switches tabs: one entry per tab, each tab's back stack saved and restored. */
fun NavHostController.toBottomBarItem(screen: Screen) = navigate(screen) {
    // Popping to the start destination with saveState stops the back stack from growing on every
    // tab switch.
    popUpTo(graph.findStartDestination().id) { saveState = true }
    // Reselecting the current tab does not push a second copy.
    launchSingleTop = true
    // Brings back the back stack saved when this tab was last left.
    restoreState = true
}
