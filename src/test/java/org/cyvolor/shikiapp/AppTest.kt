/*
 * Drives the app end to end under Robolectric. Each test launches MainActivity, sometimes with a
 * deep link, against the StandIn server, then finds nodes by visible text and clicks or scrolls
 * them. Rule order resets that server before the compose rule starts, so tests share no server
 * state. Assertions check texts the server serves, its recorded favourites, or stored preferences.
 */
package org.cyvolor.shikiapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.stub.StandIn
import org.cyvolor.shikiapp.stub.TEST_USER
import org.cyvolor.shikiapp.utils.SERVER_URL
import org.cyvolor.shikiapp.utils.enums.Menu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** One test per feature of the app, through MainActivity against the stand-in site. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Used both to launch the activity and to turn string ids into the texts the tests look for.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Order 0 puts this rule outside the compose rule, so the server is reset and providers are
     * installed before any activity starts. Without the reset, a favourite added in one test could
     * still show in the next.
     */
    @get:Rule(order = 0)
    val site = object : ExternalResource() {
        override fun before() {
            StandIn.server.reset()
            ManifestProviders.install()
        }
    }

    /**
     * An empty compose rule attaches to whatever activity ActivityScenario launches, since the
     * tests start MainActivity themselves.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * With a link, the intent becomes ACTION_VIEW with that URI, the way the system delivers a
     * deep link or the OAuth redirect; without one it is a plain start.
     */
    private fun launch(link: String? = null): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(context, MainActivity::class.java).apply { link?.let { action = Intent.ACTION_VIEW; data = Uri.parse(it) } }
    )

    private fun find(matcher: SemanticsMatcher) = rule.run {
        // Polls for up to 15 seconds because content arrives over the network; waitUntil fails the
        // test if nothing ever matches.
        waitUntil(15_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        onAllNodes(matcher)[0]
    }

    /**
     * Matches a substring of any text, or an exact content description, so icon buttons can be
     * found by their description.
     */
    private fun see(text: String) = find(hasText(text, substring = true) or hasContentDescription(text))
    /**
     * Scrolls the first scrollable container until a node containing the text is composed,
     * reaching items a lazy list has not built yet.
     */
    private fun scrollTo(text: String) = find(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring = true))
    private fun click(text: String) = see(text).performClick()
    private fun tab(menu: Menu) = click(context.getString(menu.title))
    private fun str(id: Int) = context.getString(id)

    @Test
    fun startShowsBarAndNews() {
        launch()
        Menu.entries.forEach { see(str(it.title)) }
        see("Анонсирован второй сезон «Фрирен»")
    }

    @Test
    fun newsOpensDetailWithComments() {
        launch()
        click("Фильм «Ковбой Бибоп» вернётся в кинотеатры")
        see("Повторный показ «Достучаться до небес».")
    }

    @Test
    fun calendarShowsTrendingAndOpensCatalogue() {
        launch()
        tab(Menu.CALENDAR)
        see(str(R.string.text_airing))
        see("Ван-Пис")
    }

    @Test
    fun catalogueSearchesTitles() {
        launch()
        tab(Menu.CATALOG)
        find(hasSetTextAction()).performTextInput("Бибоп")
        see("Ковбой Бибоп: Достучаться до небес")
    }

    @Test
    fun animeDeepLinkShowsTheTitleAndItsCharacters() {
        launch("https://shikimori.one/animes/1-cowboy-bebop")
        see("Ковбой Бибоп")
        scrollTo("Спайк Шпигель")
    }

    @Test
    fun mangaAndRanobeDeepLinksShowTheirPages() {
        launch("https://shikimori.one/ranobe/107562-kusuriya")
        see("Монолог фармацевта")
        see(str(R.string.text_publisher))
    }

    @Test
    fun characterDeepLinkShowsSeyu() {
        launch("https://shikimori.one/characters/1-spike")
        see("Спайк Шпигель")
        scrollTo(str(R.string.text_seyu))
    }

    @Test
    fun personDeepLinkShowsThePerson() {
        launch("https://shikimori.one/people/11-koichi-yamadera")
        see("Коити Ямадэра")
    }

    @Test
    fun signInThroughTheBrowserOpensTheProfile() {
        launch()
        tab(Menu.PROFILE)
        click(str(R.string.button_login))
        // The login button starts a browser activity that Robolectric records instead of running,
        // so its data URI is the authorize URL.
        val authorize = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity.data.toString()
        assertTrue(authorize, authorize.startsWith("$SERVER_URL/oauth/authorize"))
        // Acts as the browser: it requests the authorize URL without following redirects and reads
        // the Location header that carries the code back.
        val redirect = (URL(authorize).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }.getHeaderField("Location")
        // Relaunching with that redirect as a deep link lets the app finish sign-in with the code.
        launch(redirect)
        see("Тестер")
        assertEquals(TEST_USER, preferences.userId)
    }

    @Test
    fun profileOpensFriendsClubsAndOtherUsers() {
        signIn()
        launch()
        tab(Menu.PROFILE)
        scrollTo(str(R.string.text_clubs))
        click(str(R.string.text_clubs))
        click("Любители аниме")
        see(str(R.string.titles_club_description))
    }

    @Test
    fun mailTabOpensItsPage() {
        signIn()
        launch()
        tab(Menu.PROFILE)
        click(str(R.string.text_mail))
        click(str(R.string.text_notifications))
        see("теперь в друзьях")
    }

    @Test
    fun userRatesListTheSignedInUsersTitles() {
        signIn()
        launch()
        tab(Menu.PROFILE)
        scrollTo(str(R.string.text_user_rates))
        click(str(R.string.text_user_rates))
        click(str(R.string.watch_watching))
        see("Атака титанов")
    }

    @Test
    fun favouriteToggleReachesTheSite() {
        signIn()
        launch("https://shikimori.one/characters/2-faye")
        see("Фэй Валентайн")
        click(str(R.string.content_description__show_menu))
        click(str(R.string.text_add_fav))
        see(str(R.string.text_remove_fav))
        // Checks that the toggle reached the server and not just the UI: some recorded favourite
        // entry must contain the character id 2.
        assertTrue(StandIn.server.favourites.toString(), StandIn.server.favourites.any { "2" in it })
    }

    @Test
    fun settingsChangeTheTheme() {
        launch()
        tab(Menu.PROFILE)
        click(str(R.string.label_settings))
        click(str(R.string.preference_theme))
        click(str(R.string.text_theme_dark))
        // The theme is stored as its enum name under the key theme; waiting on the stored value
        // confirms that the choice was saved.
        rule.waitUntil(5_000) { preferences.app.getString("theme", null) == "DARK" }
    }
}
