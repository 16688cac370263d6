/*
 * A manga's publisher, by id and name, as shown on its page.
 */
package org.cyvolor.shikiapp.models.ui

data class Publisher(val id: String, val title: String)
