package org.cyvolor.shikiapp.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import java.util.Locale

/** The system screen where the user lets the app open the site's links. */
fun Context.appLinksSettings(): Intent = Intent(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS
    else Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
    Uri.parse("package:$packageName")
)

/**
 * Whether the app may open the site's links. Before Android 12 links are not gated; a system that
 * reports no hosts for the app does not gate them either.
 */
fun Context.isDomainVerified(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
    // A missing service or user state leaves hosts null, which counts as allowed below.
    val hosts = getSystemService(DomainVerificationManager::class.java)
        ?.getDomainVerificationUserState(packageName)?.hostToStateMap
    // A host in any state other than NONE, whether verified or selected by the user, counts as
    // allowed.
    return hosts.isNullOrEmpty() || hosts.values.any { it != DomainVerificationUserState.DOMAIN_STATE_NONE }
}

/**
 * A short toast; the string id is resolved by Toast itself.
 */
fun Context.showToast(@StringRes resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

/** A language's own name, capitalised: "Русский". */
fun getDisplayRegionName(locale: Locale): String =
    locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }

/** The languages offered in the settings (tags). */
@Suppress("UNUSED_PARAMETER")
fun getLanguageList(context: Context): List<String> = listOf("ru", "en")

/** A preference value's text: the string [value], or [value] put into the [format] string. */
fun valueToText(value: Int, context: Context, @StringRes format: Int? = null): AnnotatedString =
    AnnotatedString(if (format == null) context.getString(value) else context.getString(format, value))
