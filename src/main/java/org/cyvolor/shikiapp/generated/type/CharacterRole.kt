/*
 * Holds the Apollo object type descriptor for the schema's CharacterRole type.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.ObjectType

public class CharacterRole {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "CharacterRole").build()
  }
}
