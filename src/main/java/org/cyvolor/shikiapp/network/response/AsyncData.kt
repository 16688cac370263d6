package org.cyvolor.shikiapp.network.response

/** A value inside a loaded model that is being (re)loaded on its own, e.g. a favourite flag. */
sealed interface AsyncData<out T> {
    /** The data when loaded, else null. */
    val value: T?

    data object Loading : AsyncData<Nothing> {
        // Loading never holds a value, so value is always null here.
        override val value: Nothing? get() = null
    }

    /**
     * value is data itself, which may be null when T is nullable.
     */
    data class Success<out T>(val data: T) : AsyncData<T> {
        override val value: T get() = data
    }
}
