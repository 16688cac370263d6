/*
 * Maps each title kind the site reports to its display label and to the LinkedType that picks the
 * screen it opens on.
 */
package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

/** The site's title kinds; names match the GraphQL raw values ignoring case. */
enum class Kind(@StringRes val title: Int, val linkedType: LinkedType) {
    TV(R.string.kind_tv, LinkedType.ANIME),
    MOVIE(R.string.kind_movie, LinkedType.ANIME),
    OVA(R.string.kind_ova, LinkedType.ANIME),
    ONA(R.string.kind_ona, LinkedType.ANIME),
    SPECIAL(R.string.kind_special, LinkedType.ANIME),
    MUSIC(R.string.kind_music, LinkedType.ANIME),
    /**
     * Plain manga and LIGHT_NOVEL reuse the tab labels text_manga and text_ranobe rather than
     * kind_ strings.
     */
    MANGA(R.string.text_manga, LinkedType.MANGA),
    MANHWA(R.string.kind_manhwa, LinkedType.MANGA),
    MANHUA(R.string.kind_manhua, LinkedType.MANGA),
    LIGHT_NOVEL(R.string.text_ranobe, LinkedType.RANOBE),
    NOVEL(R.string.kind_novel, LinkedType.RANOBE),
    /**
     * ONE_SHOT and DOUJIN open as manga, while the two novel kinds count as ranobe.
     */
    ONE_SHOT(R.string.kind_one_shot, LinkedType.MANGA),
    DOUJIN(R.string.kind_doujin, LinkedType.MANGA),
}
