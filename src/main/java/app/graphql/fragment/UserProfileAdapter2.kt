/*
 * Converts a user profile between JSON and UserFields, in both directions. fromJson matches each
 * name against the 21 entries of RESPONSE_NAMES and decodes the value with the adapter fixed for
 * that field. This includes the Sex enum through SexAdapter and the nested latestRecord object
 * through LatestRecordAdapter, and input missing any of the twelve required fields is rejected.
 * toJson writes the same 21 fields back in the same order with the same adapters, so both methods
 * must change together. The plain adapters serve exactly the required fields, and the Nullable
 * variants and nullable() wrappers serve the nine optional ones.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import app.graphql.adapters2.SexAdapter
import api.graphql.Sex
import java.util.UUID
import app.apollo.DateAdapter
import app.apollo.LocalDateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/**
 * Holds no state besides RESPONSE_NAMES; fromJson keeps everything it reads in locals, so a single
 * instance serves every read and write.
 */
object UserProfileAdapter2 : Adapter<UserFields> {
  /**
   * Position in this list is the branch number in fromJson's when, from 0 to 20. Adding or reordering a
   * name means shifting every later branch, or values land in the wrong fields.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt",
      "username", "displayName", "avatarUrl", "age", "sex", "height", "bio", "isCreator",
      "isPrivate", "startWeight", "targetWeight", "latestRecord", "planStartDate", "planEndDate",
      "buddiesEnabled", "journeyStartDate", "journeyStartWeight", )

  /**
   * All 21 locals start as null so the required checks can spot names never seen. A repeated name
   * simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFields {
    var __typename: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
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
    var journeyStartDate: LocalDate? = null
    var journeyStartWeight: Double? = null
    // Reads fields until the reader reports no further known name.
    while (true) {
      // The returned index picks the branch: bio sits at position 10 of RESPONSE_NAMES, so it
      // lands in branch 10. Any result without a numbered branch ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        4 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        // avatarUrl may be absent or null. It has no check below, so UserFields receives null in
        // both cases.
        6 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // age is read as an Int, while height and the three weights are Doubles. Changing its type
        // means changing IntAdapter both here and in toJson.
        7 -> age = IntAdapter.fromJson(reader, customScalarAdapters)
        // sex is decoded into the Sex enum by SexAdapter from app.graphql.adapters2. It is
        // required below, so a missing sex fails the read.
        8 -> sex = SexAdapter.fromJson(reader, customScalarAdapters)
        // height is read with a different adapter from startWeight, targetWeight and
        // journeyStartWeight. It is also the only one of these required below, so moving a field
        // between the two groups means changing its adapter here and in toJson.
        9 -> height = DoubleAdapter.fromJson(reader, customScalarAdapters)
        10 -> bio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> isCreator = BooleanAdapter.fromJson(reader, customScalarAdapters)
        12 -> isPrivate = BooleanAdapter.fromJson(reader, customScalarAdapters)
        13 -> startWeight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        14 -> targetWeight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // latestRecord is a nested object: nullable() lets a JSON null through, and obj() lets
        // LatestRecordAdapter read it inside its own object. It is not required, so its absence
        // leaves it null.
        15 -> latestRecord =
            LatestRecordAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        // planStartDate and planEndDate stay plain strings, unlike journeyStartDate, which is read
        // into LocalDate.
        16 -> planStartDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        17 -> planEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // buddiesEnabled is the last required field in list order, so it is also the last check
        // after the loop.
        18 -> buddiesEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // This uses LocalDateAdapter rather than the DateAdapter used for the Instant timestamps, matching its
        // LocalDate type.
        19 -> journeyStartDate = LocalDateAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        20 -> journeyStartWeight = NullableDoubleAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // missingField reports a missing required field and does not return.
    if (__typename == null) {
      // Checks run in RESPONSE_NAMES order and stop at the first missing field. With username and
      // sex both absent, the error names username.
      missingField(reader, "__typename")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    if (createdAt == null) {
      missingField(reader, "createdAt")
    }
    if (updatedAt == null) {
      missingField(reader, "updatedAt")
    }
    if (username == null) {
      missingField(reader, "username")
    }
    if (displayName == null) {
      missingField(reader, "displayName")
    }
    if (age == null) {
      missingField(reader, "age")
    }
    if (sex == null) {
      missingField(reader, "sex")
    }
    if (height == null) {
      missingField(reader, "height")
    }
    if (isCreator == null) {
      missingField(reader, "isCreator")
    }
    if (isPrivate == null) {
      missingField(reader, "isPrivate")
    }
    if (buddiesEnabled == null) {
      missingField(reader, "buddiesEnabled")
    }
    // Nine of the 21 arguments can be null here: avatarUrl, bio, startWeight, targetWeight,
    // latestRecord, planStartDate, planEndDate, journeyStartDate and journeyStartWeight.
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
   * adapter as its branch in fromJson, so a change to one side must be mirrored in the other.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFields,
  ) {
    // Nothing is skipped for null values. An optional field that was absent on input comes back
    // out as a JSON null under its name, so a round trip does not keep the difference between
    // absent and null.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("avatarUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    writer.name("age")
    IntAdapter.toJson(writer, customScalarAdapters, value.age)
    writer.name("sex")
    SexAdapter.toJson(writer, customScalarAdapters, value.sex)
    writer.name("height")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.height)
    writer.name("bio")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bio)
    writer.name("isCreator")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCreator)
    writer.name("isPrivate")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
    writer.name("startWeight")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.startWeight)
    writer.name("targetWeight")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.targetWeight)
    writer.name("latestRecord")
    // Writes null for a missing latestRecord; otherwise LatestRecordAdapter writes its fields
    // inside an object opened by obj().
    LatestRecordAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.latestRecord)
    writer.name("planStartDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.planStartDate)
    writer.name("planEndDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.planEndDate)
    writer.name("buddiesEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.buddiesEnabled)
    writer.name("journeyStartDate")
    // journeyStartDate goes out through LocalDateAdapter, while the plan dates are written back as
    // the plain strings they were read as.
    LocalDateAdapter.nullable().toJson(writer, customScalarAdapters,
        value.journeyStartDate)
    writer.name("journeyStartWeight")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.journeyStartWeight)
  }
}
