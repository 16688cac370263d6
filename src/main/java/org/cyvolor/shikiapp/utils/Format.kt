package org.cyvolor.shikiapp.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.enums.WatchStatus

private val russian = Locale.forLanguageTag("ru")
private val fullDate = DateTimeFormatter.ofPattern("d MMMM yyyy", russian)
private val shortDate = DateTimeFormatter.ofPattern("dd.MM.yyyy", russian)
/**
 * US symbols keep "." as the separator whatever the device locale. "0.##" drops trailing zeros:
 * 8.50 → "8.5", 8.0 → "8".
 */
private val scoreFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))

/** An ISO date ("2023-04-05", a date-time is cut to its date) as "5 апреля 2023" or "05.04.2023"; null gives "". */
fun Any?.convertDate(short: Boolean): String {
    val text = this?.toString().orEmpty()
    // Only the first 10 characters are parsed, so "2023-04-05T10:00:00Z" gives 5 April 2023. Text
    // that does not parse is returned unchanged.
    val date = runCatching { LocalDate.parse(text.take(10)) }.getOrNull() ?: return text
    return date.format(if (short) shortDate else fullDate)
}

/** A score as "8.75"; none or 0 (no votes) gives "-". */
fun Double?.convertScore(): String = if (this == null || this == 0.0) "-" else scoreFormat.format(this)

fun String?.fromHtml(): AnnotatedString = AnnotatedString.fromHtml(orEmpty())

/**
 * A tv title gets its season and year ("Весна 2023", seasons by quarter); other kinds, or a bare
 * year (Int), get the year; no date gives "".
 */
fun getSeason(date: Any?, kind: String?): ResourceText {
    val text = date?.toString().orEmpty()
    // "2023-04-05" gives year 2023 and month 4. "2023" has no month part, so it shows the year
    // only.
    val year = text.take(4).toIntOrNull() ?: return ResourceText.StaticString("")
    val month = text.drop(5).take(2).toIntOrNull()
    if (month == null || !Kind.TV.name.equals(kind, true)) return ResourceText.StaticString(year.toString())
    // Any month outside 1..9, including an out-of-range one, counts as fall.
    val season = when (month) {
        in 1..3 -> R.string.season_winter
        in 4..6 -> R.string.season_spring
        in 7..9 -> R.string.season_summer
        else -> R.string.season_fall
    }
    return ResourceText.StringResource(season, listOf(year))
}

/** The title of a rate status ("watching" → "Смотрю", or "Читаю" for manga); unknown ones count as planned. */
fun getWatchStatus(status: String, type: LinkedType): Int {
    // The first entry is PLANNED, which is why unknown statuses count as planned.
    val item = WatchStatus.entries.find { it.name.equals(status, true) } ?: WatchStatus.entries.first()
    return if (type == LinkedType.ANIME) item.title else item.mangaTitle
}

/**
 * Without a JVM name this overload would clash with the two-argument function, since both compile
 * to getWatchStatus(String, LinkedType).
 */
@JvmName("watchStatusOf")
fun String.getWatchStatus(type: LinkedType): Int = getWatchStatus(this, type)
