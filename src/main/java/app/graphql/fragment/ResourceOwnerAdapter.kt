package app.graphql.fragment

import app.apollo.uuidAdapter
import app.graphql.fragment.BuddyRequestFields.Owner
import java.util.UUID

/**
 * Adapter for mapping [app.graphql.fragment.BuddyRequestFields.Owner] between JSON and Kotlin values.
 */
public object ResourceOwnerAdapter : K4.a_2<Owner> {
  public val responseNames: List<String> = listOf(
    "__typename",
    "id",
  )

  override public fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): Owner {
    var _typename: String? = null
    var _id: UUID? = null
    // userFields has no entry in responseNames. After the loop it is filled from the whole object
    // rather than by key.
    var userFields: UserFields? = null
    while (true) {
      when (reader.e2(responseNames)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The same object is read again to fill in the UserFields fragment
    reader.X()
    userFields = UserProfileAdapter2.a(reader, customScalarAdapters)
    val __typename = _typename ?: K4.f_2.a(reader, "__typename")
    val id = _id ?: K4.f_2.a(reader, "id")
    return Owner(__typename, id, userFields)
  }

  override public fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    `value`: Owner,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("id")
    uuidAdapter.b(writer, customScalarAdapters, value.id)
    // No field name is written before this call, so the fragment's fields land in the same object
    // as __typename and id.
    UserProfileAdapter2.b(writer, customScalarAdapters, value.userFields)
  }
}
