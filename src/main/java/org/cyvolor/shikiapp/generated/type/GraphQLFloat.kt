/*
 * Declares the schema scalar Float and the Kotlin Double it maps to.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
