package org.cyvolor.shikiapp.network.client

import coil3.intercept.Interceptor
import coil3.request.ImageRequest
import coil3.request.ImageResult

object ImageInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val data = request.data

        // Only string data starting with "/" is treated as a site-relative path and prefixed with
        // the site host; absolute URLs and non-string data pass through unchanged.
        return if (data is String && data.startsWith("/")) {
            val newData = "https://shikimori.one$data"
            chain.withRequest(request.newBuilder().data(newData).build()).proceed()
        } else {
            chain.proceed()
        }
    }
}
