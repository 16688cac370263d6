/*
 * Holds the Apollo object type descriptor for the schema's User type.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.ObjectType

public class User {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "User").build()
  }
}
