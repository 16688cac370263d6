package org.cyvolor.shikiapp.network.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory store of the last answer and ETag for each request key.
 */
object CacheManager {
    /**
     * Concurrent requests may write at once. Entries are never removed for the life of the
     * process.
     */
    private val entries = ConcurrentHashMap<String, CacheEntry<*>>()

    /**
     * The caller's T must match what was stored under the key; otherwise the cast fails only where
     * the data is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): CacheEntry<T>? = entries[key] as CacheEntry<T>?

    fun put(key: String, entry: CacheEntry<*>) {
        entries[key] = entry
    }
}
