/*
 * Extends the basic user fields with optional profile details; one decode fills both the inherited
 * and the new properties.
 */
package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class UserBrief : UserBasic() {
    /**
     * Nullable with null defaults, so absent keys decode as null.
     */
    var name: String? = null
        private set
    var sex: String? = null
        private set
    var website: String? = null
        private set
    @SerialName("birth_on")
    var birthOn: String? = null
        private set
    @SerialName("full_years")
    var fullYears: Int? = null
        private set
    var locale: String? = null
        private set
}
