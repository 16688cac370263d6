/*
 * Conditional-GET helpers for Apollo GraphQL and Ktor clients, backed by the shared CacheManager
 * keyed by cacheKey. Each variant looks up the cached entry and sends its ETag so the server can
 * answer 304, in which case the cached data is returned unchanged. A 200 is mapped or decoded,
 * stored together with the response ETag, and returned. Any other status throws. The same key
 * should always be used with the same data type.
 */
package org.cyvolor.shikiapp.utils.extensions

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.get
import com.apollographql.apollo.exception.DefaultApolloException
import com.apollographql.apollo.network.http.HttpInfo

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import org.cyvolor.shikiapp.network.cache.CacheEntry
import org.cyvolor.shikiapp.network.cache.CacheManager

/**
 * The cache stores the result of dataSelector, not the raw query data, so a 304 returns exactly
 * what an earlier 200 returned.
 */
suspend fun <QueryData : Query.Data, MappedData> ApolloClient.requestWithCache(
  cacheKey: String,
  queryBuilder: (String?) -> Query<QueryData>,
  dataSelector: (QueryData) -> MappedData
): MappedData {
  val cachedEntry = CacheManager.get<MappedData>(cacheKey)

  val response = this.query(queryBuilder(cachedEntry?.etag))
    .addHttpHeader(HttpHeaders.IfNoneMatch, cachedEntry?.etag ?: "")
    .execute()
  // HttpInfo is required to read the status, so a response without it fails instead of being
  // treated as fresh.
  val httpInfo =
    response.executionContext[HttpInfo]
      ?: throw DefaultApolloException("No info for key $cacheKey")

  // Example: the cached ETag is sent, the server replies 304, and dataSelector is never called.
  return when (httpInfo.statusCode) {
    HttpStatusCode.NotModified.value -> {
      return (cachedEntry ?: error("304 NotModified, but no cache for ($cacheKey)!")).data
    }

    HttpStatusCode.OK.value -> {
      val data = dataSelector(response.dataOrThrow())
      // A missing ETag is stored as null, so later calls under this key have no validator to send.
      val etag = httpInfo.headers.get(HttpHeaders.ETag)
      CacheManager.put(cacheKey, CacheEntry(data, etag))

      return data
    }

    else -> {
      throw DefaultApolloException("GraphQL call for key $cacheKey error with ${httpInfo.statusCode}")
    }
  }
}

/**
 * A fixed query ignores the cached ETag passed to the builder.
 */
suspend fun <QueryData : Query.Data, MappedData> ApolloClient.requestWithCache(
  cacheKey: String,
  query: Query<QueryData>,
  dataSelector: (QueryData) -> MappedData
): MappedData = requestWithCache(cacheKey, { query }, dataSelector)

/**
 * T is reified so body<T>() can deserialize at the call site.
 */
suspend inline fun <reified T> HttpClient.requestWithCache(
  cacheKey: String,
  url: String,
  noinline block: HttpRequestBuilder.() -> Unit = {}
): T {
  val cachedEntry = CacheManager.get<T>(cacheKey)
  val etag = cachedEntry?.etag

  val response =
    request {
      url(url)
      block()
      // The header is only added when an ETag is cached.
      etag?.let { headers.append(HttpHeaders.IfNoneMatch, it) }
      // The method is set after block, so the request is always a GET.
      method = HttpMethod.Get
    }

  return when (response.status) {
    HttpStatusCode.NotModified -> {
      return (cachedEntry ?: error("304 Not Modified, but no cache for ($cacheKey)!")).data
    }

    HttpStatusCode.OK -> {
      val data: T = response.call.body<T>()

      val newETag = response.headers[HttpHeaders.ETag]
      CacheManager.put(cacheKey, CacheEntry(data, newETag))
      data
    }

    else -> {
      // Any status other than 200 or 304 throws, including other 2xx codes.
      throw ClientRequestException(response, response.bodyAsText())
    }
  }
}

/**
 * The caller must add If-None-Match from the given ETag, or null, for 304 reuse to work.
 */
suspend inline fun <reified T> HttpClient.requestWithCache(
  cacheKey: String,
  noinline requestBlock: suspend (String?) -> HttpResponse
): T {
  val cachedEntry = CacheManager.get<T>(cacheKey)
  val response = requestBlock(cachedEntry?.etag)

  return when (response.status) {
    HttpStatusCode.NotModified -> {
      return (cachedEntry ?: error("304 Not Modified, but no cache for ($cacheKey)!")).data
    }

    HttpStatusCode.OK -> {
      val data = response.call.body<T>()

      val newETag = response.headers[HttpHeaders.ETag]
      CacheManager.put(cacheKey, CacheEntry(data, newETag))
      data
    }

    else -> {
      throw ClientRequestException(response, response.bodyAsText())
    }
  }
}
