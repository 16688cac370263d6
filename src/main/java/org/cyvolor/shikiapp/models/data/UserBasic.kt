/*
 * Decodes basic user fields from JSON; the defaults fill in any key that the input omits.
 */
package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class UserBasic {
    var id: Long = 0
        private set
    val nickname: String = ""
    val avatar: String = ""
    val image: UserImage = UserImage()
    /**
     * Serialized under the snake_case key shown rather than the property name.
     */
    @SerialName("last_online_at")
    var lastOnlineAt: String? = null
        private set
    var url: String? = null
        private set
}
