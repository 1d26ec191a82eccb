package app.graphql.fragment

import app.apollo.UuidAdapters
import app.graphql.adapters2.SexAdapter
import api.graphql.Sex
import java.util.UUID

object UserProfileAdapter2 : K4.a_2<UserFields> {
  /**
   * Position in this list is the branch number in a's when, from 0 to 20. Adding or reordering a
   * name means shifting every later branch, or values land in the wrong fields.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt",
      "username", "displayName", "avatarUrl", "age", "sex", "height", "bio", "isCreator",
      "isPrivate", "startWeight", "targetWeight", "latestRecord", "planStartDate", "planEndDate",
      "buddiesEnabled", "journeyStartDate", "journeyStartWeight", )

  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): UserFields {
    var __typename: String? = null
    var id: UUID? = null
    var createdAt: Xa.n_2? = null
    var updatedAt: Xa.n_2? = null
    var username: String? = null
    var displayName: String? = null
    var avatarUrl: String? = null
    var age: Int? = null
    var sex: Sex? = null
    var height: Double? = null
    var bio: String? = null
    var isCreator: Boolean? = null
    var isPrivate: Boolean? = null
    var startWeight: Double? = null
    var targetWeight: Double? = null
    var latestRecord: UserFields.LatestRecord? = null
    var planStartDate: String? = null
    var planEndDate: String? = null
    var buddiesEnabled: Boolean? = null
    var journeyStartDate: Xa.q_2? = null
    var journeyStartWeight: Double? = null
    // Reads fields until the reader reports no further known name.
    while (true) {
      // If a name repeats, it is read again and the later value replaces the earlier one.
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        2 -> createdAt = I4.a_2.a.a(reader, customScalarAdapters)
        3 -> updatedAt = I4.a_2.a.a(reader, customScalarAdapters)
        4 -> username = K4.b_2.a.a(reader, customScalarAdapters)
        5 -> displayName = K4.b_2.a.a(reader, customScalarAdapters)
        6 -> avatarUrl = K4.b_2.i.a(reader, customScalarAdapters)
        7 -> age = K4.b_2.b.a(reader, customScalarAdapters)
        8 -> sex = SexAdapter.a(reader, customScalarAdapters)
        // height is read with a different adapter from startWeight, targetWeight and
        // journeyStartWeight. It is also the only one of these required below, so moving a field
        // between the two groups means changing its adapter here and in b.
        9 -> height = K4.b_2.c.a(reader, customScalarAdapters)
        10 -> bio = K4.b_2.i.a(reader, customScalarAdapters)
        11 -> isCreator = K4.b_2.f.a(reader, customScalarAdapters)
        12 -> isPrivate = K4.b_2.f.a(reader, customScalarAdapters)
        13 -> startWeight = K4.b_2.j.a(reader, customScalarAdapters)
        14 -> targetWeight = K4.b_2.j.a(reader, customScalarAdapters)
        15 -> latestRecord =
            K4.b_2.b(K4.b_2.d(LatestRecordAdapter, false)).a(reader,
            customScalarAdapters)
        // planStartDate and planEndDate stay plain strings, unlike journeyStartDate, which is read
        // into Xa.q_2.
        16 -> planStartDate = K4.b_2.i.a(reader, customScalarAdapters)
        17 -> planEndDate = K4.b_2.i.a(reader, customScalarAdapters)
        18 -> buddiesEnabled = K4.b_2.f.a(reader, customScalarAdapters)
        // This uses I4.b_2.a rather than the I4.a_2.a used for the Xa.n_2 timestamps, matching its
        // Xa.q_2 type.
        19 -> journeyStartDate = K4.b_2.b(I4.b_2.a).a(reader,
            customScalarAdapters)
        20 -> journeyStartWeight = K4.b_2.j.a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // K4.f_2.a reports a missing required field and does not return.
    if (__typename == null) {
      K4.f_2.a(reader, "__typename")
    }
    if (id == null) {
      K4.f_2.a(reader, "id")
    }
    if (createdAt == null) {
      K4.f_2.a(reader, "createdAt")
    }
    if (updatedAt == null) {
      K4.f_2.a(reader, "updatedAt")
    }
    if (username == null) {
      K4.f_2.a(reader, "username")
    }
    if (displayName == null) {
      K4.f_2.a(reader, "displayName")
    }
    if (age == null) {
      K4.f_2.a(reader, "age")
    }
    if (sex == null) {
      K4.f_2.a(reader, "sex")
    }
    if (height == null) {
      K4.f_2.a(reader, "height")
    }
    if (isCreator == null) {
      K4.f_2.a(reader, "isCreator")
    }
    if (isPrivate == null) {
      K4.f_2.a(reader, "isPrivate")
    }
    if (buddiesEnabled == null) {
      K4.f_2.a(reader, "buddiesEnabled")
    }
    // Only the twelve fields checked above are guaranteed non-null. avatarUrl, bio, startWeight,
    // targetWeight, latestRecord, planStartDate, planEndDate, journeyStartDate and
    // journeyStartWeight stay null when absent.
    return UserFields(
      __typename = __typename,
      id = id,
      createdAt = createdAt,
      updatedAt = updatedAt,
      username = username,
      displayName = displayName,
      avatarUrl = avatarUrl,
      age = age,
      sex = sex,
      height = height,
      bio = bio,
      isCreator = isCreator,
      isPrivate = isPrivate,
      startWeight = startWeight,
      targetWeight = targetWeight,
      latestRecord = latestRecord,
      planStartDate = planStartDate,
      planEndDate = planEndDate,
      buddiesEnabled = buddiesEnabled,
      journeyStartDate = journeyStartDate,
      journeyStartWeight = journeyStartWeight
    )
  }

  /**
   * Writes all 21 names in RESPONSE_NAMES order, whatever their values. Each field uses the same
   * adapter as its branch in a, so a change to one side must be mirrored in the other.
   */
  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: UserFields,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
    writer.a0("createdAt")
    I4.a_2.a.d(writer, customScalarAdapters, value.createdAt)
    writer.a0("updatedAt")
    I4.a_2.a.d(writer, customScalarAdapters, value.updatedAt)
    writer.a0("username")
    K4.b_2.a.b(writer, customScalarAdapters, value.username)
    writer.a0("displayName")
    K4.b_2.a.b(writer, customScalarAdapters, value.displayName)
    writer.a0("avatarUrl")
    K4.b_2.i.b(writer, customScalarAdapters, value.avatarUrl)
    writer.a0("age")
    K4.b_2.b.b(writer, customScalarAdapters, value.age)
    writer.a0("sex")
    SexAdapter.b(writer, customScalarAdapters, value.sex)
    writer.a0("height")
    K4.b_2.c.b(writer, customScalarAdapters, value.height)
    writer.a0("bio")
    K4.b_2.i.b(writer, customScalarAdapters, value.bio)
    writer.a0("isCreator")
    K4.b_2.f.b(writer, customScalarAdapters, value.isCreator)
    writer.a0("isPrivate")
    K4.b_2.f.b(writer, customScalarAdapters, value.isPrivate)
    writer.a0("startWeight")
    K4.b_2.j.b(writer, customScalarAdapters, value.startWeight)
    writer.a0("targetWeight")
    K4.b_2.j.b(writer, customScalarAdapters, value.targetWeight)
    writer.a0("latestRecord")
    K4.b_2.b(K4.b_2.d(LatestRecordAdapter, false)).b(writer, customScalarAdapters,
        value.latestRecord)
    writer.a0("planStartDate")
    K4.b_2.i.b(writer, customScalarAdapters, value.planStartDate)
    writer.a0("planEndDate")
    K4.b_2.i.b(writer, customScalarAdapters, value.planEndDate)
    writer.a0("buddiesEnabled")
    K4.b_2.f.b(writer, customScalarAdapters, value.buddiesEnabled)
    writer.a0("journeyStartDate")
    K4.b_2.b(I4.b_2.a).b(writer, customScalarAdapters,
        value.journeyStartDate)
    writer.a0("journeyStartWeight")
    K4.b_2.j.b(writer, customScalarAdapters, value.journeyStartWeight)
  }
}
