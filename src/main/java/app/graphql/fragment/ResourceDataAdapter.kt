package app.graphql.fragment

import api.graphql.Code
import app.apollo.uuidAdapter
import app.graphql.adapters2.CodeScalarAdapter
import java.util.UUID

/**
 * Adapter for mapping [app.graphql.fragment.BuddyRequestFields] between JSON and Kotlin values.
 */
public object ResourceDataAdapter : K4.a_2<BuddyRequestFields> {
  /**
   * Each name's position in this list is the index matched by the read loop below. Reordering or
   * inserting a name means renumbering those branches too.
   */
  public val responseNames: List<String> = listOf(
    "__typename",
    "id",
    "createdAt",
    "updatedAt",
    "status",
    "owner",
  )

  override public fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): BuddyRequestFields {
    var _typename: String? = null
    var _id: UUID? = null
    var _createdAt: Xa.n_2? = null
    var _updatedAt: Xa.n_2? = null
    var _status: Code? = null
    var _owner: BuddyRequestFields.Owner? = null
    while (true) {
      when (reader.e2(responseNames)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.a(reader, customScalarAdapters)
        2 -> _createdAt = I4.a_2.a(reader, customScalarAdapters)
        3 -> _updatedAt = I4.a_2.a(reader, customScalarAdapters)
        4 -> _status = K4.b_2.b(CodeScalarAdapter).a(reader, customScalarAdapters)
        // Owner is read through ResourceOwnerAdapter wrapped with the flag true. The writer uses
        // the same wrapping so both directions agree.
        5 -> _owner = K4.b_2.c(ResourceOwnerAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = _typename ?: K4.f_2.a(reader, "__typename")
    val id = _id ?: K4.f_2.a(reader, "id")
    val createdAt = _createdAt ?: K4.f_2.a(reader, "createdAt")
    val updatedAt = _updatedAt ?: K4.f_2.a(reader, "updatedAt")
    // status is the only field with no fallback, so if it is absent or null the model gets null.
    val status = _status
    val owner = _owner ?: K4.f_2.a(reader, "owner")
    return BuddyRequestFields(__typename, id, createdAt, updatedAt, status, owner)
  }

  override public fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    `value`: BuddyRequestFields,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.a0("id")
    uuidAdapter.b(writer, customScalarAdapters, value.id)
    writer.a0("createdAt")
    I4.a_2.b(writer, customScalarAdapters, value.createdAt)
    writer.a0("updatedAt")
    I4.a_2.b(writer, customScalarAdapters, value.updatedAt)
    writer.a0("status")
    K4.b_2.b(CodeScalarAdapter).b(writer, customScalarAdapters, value.status)
    writer.a0("owner")
    K4.b_2.c(ResourceOwnerAdapter, true).b(writer, customScalarAdapters, value.owner)
  }
}
