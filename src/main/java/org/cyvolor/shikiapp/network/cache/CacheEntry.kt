/*
 * Pairs a cached answer with the ETag it came with, if any.
 */
package org.cyvolor.shikiapp.network.cache

data class CacheEntry<T>(val data: T, val etag: String?)
