/*
 * Small helpers shared by the screens: a section header, a centred spinner for lazy-list rows,
 * URL-parameter encoding, a toast for club join or leave results, and a flow operator pairing each
 * value with its predecessor. For withPrevious, emissions 1, 2, 3 give (1,1), (1,2), (2,3); the
 * null seed of runningFold is dropped by filterNotNull.
 */
package org.cyvolor.shikiapp.screens

import android.content.Context
import androidx.compose.foundation.layout.*
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.ktor.http.encodeURLParameter
import kotlinx.coroutines.flow.*
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.ui.templates.ParagraphTitle
import org.cyvolor.shikiapp.utils.extensions.showToast

@Composable
fun Header(title: String) = ParagraphTitle(title)

@Composable
fun LoadingIndicator() = CircularProgressIndicator()

@Composable
fun LoadingLazy() {
    // Full width plus 16dp padding centres the spinner within a list row.
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { LoadingIndicator() }
}

/**
 * Delegates entirely to Ktor's encodeURLParameter.
 */
fun String.encodeOAuth(): String = encodeURLParameter()

/** [result] holds whether the user is a member now. */
fun clubJoinHandler(context: Context, result: Result<Boolean>) = context.showToast(
    result.fold({ if (it) R.string.text_club_joined else R.string.text_club_left }, { R.string.text_error })
)

/** Each value paired with the one before it (the first with itself). */
internal fun <T> Flow<T>.withPrevious() =
    runningFold<T, Pair<T, T>?>(null) { last, new -> (last?.second ?: new) to new }.filterNotNull()
