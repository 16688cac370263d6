/*
 * Reads the providers declared in the app's own package info and registers each one with
 * Robolectric under its declared authority, so they exist before a test touches them; an app with
 * none gives an empty list.
 */
package org.cyvolor.shikiapp

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric

/** Robolectric creates manifest providers lazily; create them at start as Android does. */
object ManifestProviders {
    @Suppress("UNCHECKED_CAST")
    fun install() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }
}
