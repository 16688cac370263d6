package org.cyvolor.shikiapp.network.client

import coil3.intercept.Interceptor
import coil3.request.ImageResult
import org.cyvolor.shikiapp.utils.SERVER_URL

object ImageInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val data = request.data

        // Only string data starting with "/" is treated as a site-relative path and prefixed with
        // the server setting; absolute URLs and non-string data pass through unchanged.
        return if (data is String && data.startsWith("/")) {
            chain.withRequest(request.newBuilder().data("$SERVER_URL$data").build()).proceed()
        } else {
            chain.proceed()
        }
    }
}
