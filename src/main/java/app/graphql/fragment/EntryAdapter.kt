/*
 * Turns one record object of a response into BuddiesRecordFields and writes it back under the same
 * fourteen names. fromJson fills one nullable local per name, then decides which fields are
 * required; nested objects and lists go through other adapters wrapped by obj, list and nullable.
 * NodeRefAdapter calls fromJson after rewinding its reader, so this adapter also reads that
 * object's __typename and id. toJson writes names only and relies on its caller to open and close
 * the object.
 */
package app.graphql.fragment

import app.apollo.DateAdapter
import app.apollo.LocalDateAdapter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Instant
import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

object EntryAdapter : Adapter<BuddiesRecordFields> {
  /**
   * The order of this list fixes the branch indexes in fromJson; a new field needs a name here and
   * a branch with its position, for example a fifteenth name is matched as 14.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt", "localDate", "weight", "targetDiff", "caption", "user", "myReaction", "reactionsSummary", "comments", "commentsCount", "photos")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordFields {
    var __typename: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var localDate: LocalDate? = null
    var weight: Double? = null
    var targetDiff: Double? = null
    var caption: String? = null
    var user: BuddiesRecordFields.User? = null
    var myReaction: BuddiesRecordFields.MyReaction? = null
    var reactionsSummary: List<BuddiesRecordFields.ReactionsSummary>? = null
    var comments: List<BuddiesRecordFields.Comment>? = null
    var commentsCount: Int? = null
    var photos: List<BuddiesRecordFields.Photo>? = null
    // Fields are matched by their position in RESPONSE_NAMES, not by their order in the JSON; if a
    // name appears twice, the later value overwrites the earlier one.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        4 -> localDate = LocalDateAdapter.fromJson(reader, customScalarAdapters)
        5 -> weight = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // targetDiff and caption use nullable adapters, so a JSON null stays null and is passed on
        // below without a missingField check.
        6 -> targetDiff = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        7 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested user object before UserFieldsAdapter reads it, so a reader
        // may rewind within it.
        8 -> user = UserFieldsAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // myReaction may be null as a whole; reactionsSummary must be present as a list, which may
        // be empty, and its elements may not be null.
        9 -> myReaction = ReactionFieldsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        10 -> reactionsSummary = ReactionCountAdapter.obj().list().fromJson(reader, customScalarAdapters)
        // ItemRefAdapter rewinds inside each comment to reread it for RecordCommentFields, so each
        // element is buffered; the list itself may be null, its elements may not.
        11 -> comments = ItemRefAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        12 -> commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
        13 -> photos = RecordAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that is still null fails through missingField with that field's name; for
    // example, an object without weight stops here even when every other field was read.
    return BuddiesRecordFields(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      createdAt = createdAt ?: missingField(reader, "createdAt"),
      updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
      localDate = localDate ?: missingField(reader, "localDate"),
      weight = weight ?: missingField(reader, "weight"),
      targetDiff = targetDiff,
      caption = caption,
      user = user ?: missingField(reader, "user"),
      myReaction = myReaction,
      reactionsSummary = reactionsSummary ?: missingField(reader, "reactionsSummary"),
      comments = comments,
      commentsCount = commentsCount ?: missingField(reader, "commentsCount"),
      photos = photos
    )
  }

  /**
   * Writes all fourteen fields in RESPONSE_NAMES order, including nulls for the optional ones,
   * using the same adapter per field as fromJson so the output reads back the same way.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuddiesRecordFields) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("localDate")
    LocalDateAdapter.toJson(writer, customScalarAdapters, value.localDate)
    writer.name("weight")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.weight)
    writer.name("targetDiff")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.targetDiff)
    writer.name("caption")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
    writer.name("user")
    UserFieldsAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
    writer.name("myReaction")
    ReactionFieldsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.myReaction)
    writer.name("reactionsSummary")
    ReactionCountAdapter.obj().list().toJson(writer, customScalarAdapters, value.reactionsSummary)
    writer.name("comments")
    ItemRefAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.comments)
    writer.name("commentsCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)
    writer.name("photos")
    RecordAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.photos)
  }
}
