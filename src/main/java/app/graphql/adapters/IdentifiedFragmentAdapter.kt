package app.graphql.adapters

import app.graphql.FetchLibraryQuery
import app.graphql.fragment.LessonFieldsAdapter
import app.apollo.UuidAdapters
import java.util.UUID

/**
 * A lesson node: __typename and id are read here, and the remaining fields come through
 * LessonFieldsAdapter.
 */
object IdentifiedFragmentAdapter : K4.a_2<FetchLibraryQuery.Node> {
  val fieldNames = listOf("__typename", "id")

  override fun a(
          reader: O4.f_2,
          customScalarAdapters: K4.A_2
  ): FetchLibraryQuery.Node {
    var __typename: String? = null
    var id: UUID? = null
    while (true) {
      when (reader.e2(fieldNames)) {
        0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.X()
    // This runs before the null checks below, so the fragment is read even when __typename or id
    // is absent.
    val _data = LessonFieldsAdapter.fromJson(reader, customScalarAdapters)
    return FetchLibraryQuery.Node(
            __typename = __typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            lessonFields = _data
    )
  }

  override fun b(
          writer: O4.g_2,
          customScalarAdapters: K4.A_2,
          value: FetchLibraryQuery.Node
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

    // No key precedes this call, so the fragment's fields go into the same object after id rather
    // than being nested.
    LessonFieldsAdapter.toJson(writer, customScalarAdapters, value.lessonFields)
  }
}
