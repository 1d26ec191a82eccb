package app.graphql.fragment

import app.apollo.uuidAdapter
import java.util.UUID

/**
 * Adapter for mapping [app.graphql.fragment.ResourceFields] between JSON and Kotlin values.
 */
public object AttachmentAdapter : K4.a_2<ResourceFields> {
  /**
   * A name's position here selects the branch in the read loop below. Keep the list and the branch
   * numbers in the same order.
   */
  public val responseNames: List<String> = listOf(
    "__typename",
    "id",
    "createdAt",
    "updatedAt",
    "url",
  )

  override public fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): ResourceFields {
    var _typename: String? = null
    var _id: UUID? = null
    var _createdAt: Xa.n_2? = null
    var _updatedAt: Xa.n_2? = null
    var _url: String? = null
    while (true) {
      // Any index other than 0 to 4 ends the loop.
      when (reader.e2(responseNames)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.a(reader, customScalarAdapters)
        2 -> _createdAt = I4.a_2.a(reader, customScalarAdapters)
        3 -> _updatedAt = I4.a_2.a(reader, customScalarAdapters)
        4 -> _url = K4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All five fields are required. Each absent value is passed with its response name to
    // K4.f_2.a, so none reaches the constructor as null.
    val __typename = _typename ?: K4.f_2.a(reader, "__typename")
    val id = _id ?: K4.f_2.a(reader, "id")
    val createdAt = _createdAt ?: K4.f_2.a(reader, "createdAt")
    val updatedAt = _updatedAt ?: K4.f_2.a(reader, "updatedAt")
    val url = _url ?: K4.f_2.a(reader, "url")
    return ResourceFields(__typename, id, createdAt, updatedAt, url)
  }

  override public fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    `value`: ResourceFields,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.a0("id")
    uuidAdapter.b(writer, customScalarAdapters, value.id)
    writer.a0("createdAt")
    I4.a_2.b(writer, customScalarAdapters, value.createdAt)
    writer.a0("updatedAt")
    I4.a_2.b(writer, customScalarAdapters, value.updatedAt)
    writer.a0("url")
    K4.b_2.a.b(writer, customScalarAdapters, value.url)
  }
}
