/*
 * Builds the app's root screen: a scaffold whose bottom bar appears only on the menu's top-level
 * routes, wrapped around a navigation host that maps every typed Screen route to its composable.
 * The bar's visibility lives in LocalBarVisibility, which the effect in Navigation drives from the
 * current back-stack entry. The bar and the host share one NavHostController, so a tap on a bar
 * item and a screen's own navigate call both change the same back stack. Several destinations also
 * accept login or shikimori.one web links as deep links.
 */
package org.cyvolor.shikiapp.utils.navigation

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.navDeepLink
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlin.reflect.KClass
import org.cyvolor.shikiapp.screens.AnimeScreen
import org.cyvolor.shikiapp.screens.CalendarScreen
import org.cyvolor.shikiapp.screens.CatalogScreen
import org.cyvolor.shikiapp.screens.CharacterScreen
import org.cyvolor.shikiapp.screens.ClubScreen
import org.cyvolor.shikiapp.screens.MangaScreen
import org.cyvolor.shikiapp.screens.NewsDetail
import org.cyvolor.shikiapp.screens.NewsScreen
import org.cyvolor.shikiapp.screens.PersonScreen
import org.cyvolor.shikiapp.screens.ProfileScreen
import org.cyvolor.shikiapp.screens.UserRates
import org.cyvolor.shikiapp.screens.UserScreen
import org.cyvolor.shikiapp.utils.enums.Menu
import org.cyvolor.shikiapp.utils.extensions.isCurrentRoute
import org.cyvolor.shikiapp.utils.extensions.toBottomBarItem

/**
 * Root scaffold with the bottom navigation bar and the navigation host.
 *
 * @param navigator [NavHostController].
 */
@Composable
fun Navigation(navigator: NavHostController) {
    // Visibility comes from a composition local, so any composable under the same provider sees
    // the same show or hide state that this effect sets.
    val localBar = LocalBarVisibility.current
    val backStackState by navigator.currentBackStackEntryAsState()

    // Called without keys, so the list of route classes is built once per composition; current
    // entries are matched by class, not by argument values.
    val bottomBarRoutes: List<KClass<out Screen>> = remember {
        Menu.entries.map { it.route::class }
    }

    // Show/hide menu.
    LaunchedEffect(backStackState, localBar) {
        // The effect reruns whenever the back-stack entry changes, so every navigation shows or
        // hides the bar again.
        for (route in bottomBarRoutes) {
            if (backStackState.isCurrentRoute(route)) {
                localBar.show()
                // Returning here skips the hide call below, so the bar is hidden only when no menu
                // route matches.
                return@LaunchedEffect
            }
        }
        localBar.hide()
    }

    Scaffold(
        bottomBar = {
            AnimatedVisibility(
                visible = localBar.isVisible,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // Keyed on the back-stack entry, so a new lambda is made on each navigation and
                // the bar recomputes which item is selected.
                val selected = remember(backStackState) { { route: KClass<*> -> backStackState.isCurrentRoute(route) } }
                // Keyed on the controller, so the click lambda keeps the same identity across
                // recompositions and bar items are not recomposed for it.
                val navigate = remember(navigator) { { screen: Screen -> navigator.toBottomBarItem(screen) } }
                BottomNavigationBar(selected, navigate)
            }
        },
        content = { innerPadding -> AppNavHost(navigator, Modifier.padding(innerPadding)) },
    )
}

/**
 * Navigation host with all app destinations.
 *
 * @param controller [NavHostController].
 * @param modifier [Modifier].
 */
@Composable
private fun AppNavHost(controller: NavHostController, modifier: Modifier) =
    NavHost(
        navController = controller,
        startDestination = Screen.News,
        modifier = modifier.consumeWindowInsets(WindowInsets.systemBars),
    ) {
        // Top-level screens get only the navigate reference; the detail screens below also get
        // popBackStack so they can go back.
        composable<Screen.Catalog> {
            CatalogScreen(controller::navigate)
        }

        composable<Screen.Calendar> {
            CalendarScreen(controller::navigate)
        }

        composable<Screen.News> {
            NewsScreen(controller::navigate)
        }

        // The login link is typed as Screen.Login but opens the Profile destination, with the code
        // query parameter carried in the link's arguments.
        composable<Screen.Profile>(
            deepLinks = listOf(navDeepLink<Screen.Login>(basePath = "*") { uriPattern = "app://login?code={code}" }),
        ) {
            ProfileScreen(controller::navigate)
        }

        // The id placeholder takes the path segment before the first hyphen and ".*" accepts any
        // slug after it; for example, a link to animes/123-some-title gives id 123.
        composable<Screen.Anime>(
            deepLinks = listOf(navDeepLink<Screen.Anime>(basePath = "*") { action = Intent.ACTION_VIEW; uriPattern = "https://shikimori.one/animes/{id}-.*" }),
        ) {
            AnimeScreen(controller::navigate, controller::popBackStack)
        }

        // Both manga and ranobe links open the same Manga destination, each parsing the numeric id
        // in the same way.
        composable<Screen.Manga>(
            deepLinks = listOf(
                navDeepLink<Screen.Manga>(basePath = "*") { action = Intent.ACTION_VIEW; uriPattern = "https://shikimori.one/mangas/{id}-.*" },
                navDeepLink<Screen.Manga>(basePath = "*") { action = Intent.ACTION_VIEW; uriPattern = "https://shikimori.one/ranobe/{id}-.*" },
            ),
        ) {
            MangaScreen(controller::navigate, controller::popBackStack)
        }

        composable<Screen.Character>(
            deepLinks = listOf(navDeepLink<Screen.Character>(basePath = "*") { action = Intent.ACTION_VIEW; uriPattern = "https://shikimori.one/characters/{id}-.*" }),
        ) {
            CharacterScreen(controller::navigate, controller::popBackStack)
        }

        composable<Screen.Person>(
            deepLinks = listOf(navDeepLink<Screen.Person>(basePath = "*") { action = Intent.ACTION_VIEW; uriPattern = "https://shikimori.one/people/{id}-.*" }),
        ) {
            PersonScreen(controller::navigate, controller::popBackStack)
        }

        // The remaining destinations declare no deep links, so they are reached only through
        // navigate calls inside the app.
        composable<Screen.User> {
            UserScreen(controller::navigate, controller::popBackStack)
        }

        composable<Screen.Club> {
            ClubScreen(controller::navigate, controller::popBackStack)
        }

        composable<Screen.NewsDetail> {
            NewsDetail(controller::navigate, controller::popBackStack)
        }

        composable<Screen.UserRates> {
            UserRates(controller::navigate, controller::popBackStack)
        }
    }

/**
 * A bottom navigation bar.
 *
 * @param selected Callback to check whether the route [KClass] is selected, returns [Boolean].
 * @param onClick Called with the [Screen] route of the clicked item.
 */
@Composable
private fun BottomNavigationBar(
    selected: (KClass<*>) -> Boolean,
    onClick: (Screen) -> Unit,
) =
    NavigationBar {
        // Items follow Menu declaration order, and each one is selected when the current entry's
        // class matches its route class.
        Menu.entries.forEach { item ->
            NavigationBarItem(
                selected = selected(item.route::class),
                onClick = remember(onClick, item.ordinal) { { onClick(item.route) } },
                icon = { Icon(painter = painterResource(item.icon), contentDescription = null) },
                label = {
                    Text(
                        text = stringResource(item.title),
                        autoSize = TextAutoSize.StepBased(
                            minFontSize = 1.sp,
                            maxFontSize = LocalTextStyle.current.fontSize,
                            stepSize = 0.1.sp,
                        ),
                        softWrap = false,
                    )
                },
                alwaysShowLabel = false,
            )
        }
    }
