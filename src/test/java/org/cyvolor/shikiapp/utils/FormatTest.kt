/*
 * Checks the formatting helpers: season text for TV dates, score and date text, the watch status
 * string for a rate's type, and which club section each ClubMenu value shows.
 */
package org.cyvolor.shikiapp.utils

import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.states.ClubState
import org.cyvolor.shikiapp.models.states.showContent
import org.cyvolor.shikiapp.models.states.showImages
import org.cyvolor.shikiapp.models.states.showMembers
import org.cyvolor.shikiapp.utils.ResourceText.StaticString
import org.cyvolor.shikiapp.utils.ResourceText.StringResource
import org.cyvolor.shikiapp.utils.enums.ClubMenu
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.junit.Assert.assertEquals
import org.junit.Test

class FormatTest {
    @Test
    fun seasonOnlyForTvWithFullDate() {
        // A full date for a TV title gives a season with its year; April falls in spring and
        // January in winter.
        assertEquals(StringResource(R.string.season_spring, listOf(2023)), getSeason("2023-04-05", "TV"))
        // The kind is compared regardless of case.
        assertEquals(StringResource(R.string.season_winter, listOf(2024)), getSeason("2024-01-10", "tv"))
        // Other kinds, or a bare year, give just the year; null gives empty text.
        assertEquals(StaticString("2023"), getSeason("2023-04-05", "movie"))
        assertEquals(StaticString("2019"), getSeason(2019, "tv"))
        assertEquals(StaticString(""), getSeason(null, "tv"))
    }

    @Test
    fun scoreAndDateText() {
        // A missing or zero score shows as a dash, and a whole score drops its ".0".
        assertEquals("-", null.convertScore())
        assertEquals("-", 0.0.convertScore())
        assertEquals("8.75", 8.75.convertScore())
        assertEquals("8", 8.0.convertScore())
        // The long form writes the Russian month name; the short form cuts a timestamp down to its
        // date.
        assertEquals("5 апреля 2023", "2023-04-05".convertDate(short = false))
        assertEquals("05.04.2023", "2023-04-05T10:00:00+03:00".convertDate(short = true))
        assertEquals("", null.convertDate(short = false))
    }

    @Test
    fun watchStatusTitlePerType() {
        // The same status reads as watching for anime and as reading for manga, matched regardless
        // of case; an unknown status falls back to planned.
        assertEquals(R.string.watch_watching, getWatchStatus("watching", LinkedType.ANIME))
        assertEquals(R.string.watch_reading, "WATCHING".getWatchStatus(LinkedType.MANGA))
        assertEquals(R.string.watch_planned, getWatchStatus("unknown", LinkedType.ANIME))
    }

    @Test
    fun clubMenuOpensOneSection() {
        val sections = { menu: ClubMenu? ->
            ClubState(menu = menu).run { listOf(showMembers, showContent, showImages) }
        }
        // Each menu value shows exactly one section, and null shows none.
        assertEquals(listOf(true, false, false), sections(ClubMenu.MEMBERS))
        assertEquals(listOf(false, true, false), sections(ClubMenu.RANOBE))
        assertEquals(listOf(false, false, true), sections(ClubMenu.IMAGES))
        assertEquals(listOf(false, false, false), sections(null))
    }
}
