/*
 * Declares the ISO8601Date scalar, carried in Kotlin as a plain String.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.CustomScalarType

public class ISO8601Date {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ISO8601Date", "kotlin.String")
  }
}
