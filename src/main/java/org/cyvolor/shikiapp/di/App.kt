package org.cyvolor.shikiapp.di

import android.app.Application
import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.network.ktor3.KtorNetworkFetcherFactory
import okio.Path.Companion.toOkioPath
import org.cyvolor.shikiapp.network.client.ImageInterceptor
import org.cyvolor.shikiapp.network.client.Network

class App : Application(), SingletonImageLoader.Factory {
    override fun onCreate() {
        super.onCreate()
        // This must run before anything reads the global preferences; the image loader and the
        // activity both read it.
        preferences = AppPreferences(this)
    }

    // Images go through the app's client; site-relative paths get the server, and the disk cache
    // takes the size set in the settings
    override fun newImageLoader(context: Context): ImageLoader = ImageLoader.Builder(context)
        .components {
            add(ImageInterceptor)
            add(KtorNetworkFetcherFactory(Network.client))
        }
        .diskCache {
            DiskCache.Builder()
                .directory(cacheDir.resolve("images").toOkioPath())
                .maxSizeBytes(preferences.app.getInt(AppPreferences.CACHE, 16) * 1024L * 1024L)
                .build()
        }
        .build()
}
