package app.graphql.fragment

import K4.A_2
import K4.a_2
import O4.g_2
import Xa.q_2
import app.apollo.UuidAdapter
import java.util.UUID

internal object LatestRecordAdapter : a_2<UserFields.LatestRecord> {
  override fun a(reader: O4.f_2, customScalarAdapters: A_2): UserFields.LatestRecord {
    // Fields start null because keys may arrive in any order.
    var __typename: String? = null
    var id: UUID? = null
    var weight: Double? = null
    var localDate: q_2? = null

    // Any index other than 0..3 ends reading
    while(true) {
      when(reader.e2(RESPONSE_NAMES)) {
        0 ->__typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 ->id = UuidAdapter.a(reader, customScalarAdapters)
        2 ->weight = K4.b_2.c.a(reader, customScalarAdapters)
        3 ->localDate = I4.b_2.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any field still null is handed by name to K4.f_2.a instead.
    return UserFields.LatestRecord(
             __typename = __typename ?: K4.f_2.a(reader, "__typename"),
             id = id ?: K4.f_2.a(reader, "id"),
             weight = weight ?: K4.f_2.a(reader, "weight"),
             localDate = localDate ?: K4.f_2.a(reader, "localDate"),
           )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: A_2,
    value: UserFields.LatestRecord,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.`__typename`)

    writer.a0("id")
    UuidAdapter.b(writer, customScalarAdapters, value.`id`)

    writer.a0("weight")
    K4.b_2.c.b(writer, customScalarAdapters, value.`weight`)

    writer.a0("localDate")
    I4.b_2.d(writer, customScalarAdapters, value.`localDate`)
  }

  /**
   * Order must match the when branches, since reader.e2 returns a position in this list; b writes
   * keys in this order too.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename", 
    "id", 
    "weight", 
    "localDate", 
  )
}
