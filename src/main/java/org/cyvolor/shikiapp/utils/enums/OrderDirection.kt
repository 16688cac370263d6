/*
 * Two sort directions, ascending or descending, with no labels attached.
 */
package org.cyvolor.shikiapp.utils.enums

enum class OrderDirection { ASCENDING, DESCENDING }
