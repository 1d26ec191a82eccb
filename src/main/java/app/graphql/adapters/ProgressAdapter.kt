/*
 * Converts the me object of FetchMeQuery between JSON and FetchMeQuery.Me in two passes over the
 * same object. The first pass reads the type name, the id and four lists, with each element
 * handled by its own adapter. The reader is then rewound, and UserAdapter2 reads the MeFields
 * fragment from the start of the object. Rewinding needs a buffered reader, which MeAdapter
 * supplies through obj(true). toJson mirrors this: it writes the six listed fields, then lets
 * UserAdapter2 append the fragment's fields into the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchMeQuery
import app.graphql.fragment.MeFields
import app.graphql.fragment.UserAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads the current user with the progress lists, then the MeFields fragment from the same
 * object after a rewind.
 */
object ProgressAdapter : Adapter<FetchMeQuery.Me> {
  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchMeQuery.Me {
    var maybe_typename: String? = null
    var maybe_chartData: List<FetchMeQuery.ChartDatum>? = null
    var maybe_lastWeekRecords: List<FetchMeQuery.LastWeekRecord>? = null
    var maybe_phases: List<FetchMeQuery.Phase>? = null
    var maybe_providers: List<FetchMeQuery.Provider>? = null
    var maybe_id: java.util.UUID? = null
    var maybe_meFields: MeFields? = null
    // Keys outside RESPONSE_NAMES are not stored here; after the rewind, the fragment adapter sees
    // the whole object again, including those keys.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> maybe_typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> maybe_chartData = TypenameFragmentAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        2 -> maybe_lastWeekRecords = ThreadRefAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        // phases is the only list read through nullable(); the other three lists are required
        // below.
        3 -> maybe_phases = UserNodeAdapter2.obj(true).list().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> maybe_providers = IdentifiedEntityAdapter2.obj(true).list().fromJson(reader,
            customScalarAdapters)
        5 -> maybe_id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    // This read starts from the rewound position, so it must come after the loop. Its result is
    // kept as returned, without a missingField check.
    maybe_meFields = UserAdapter2.fromJson(reader, customScalarAdapters)
    // missingField never returns, so each check either fails the parse or lets the value be
    // treated as non-null. phases and meFields are not among the checked fields.
    val __typename = maybe_typename
    if(__typename == null) {
      missingField(reader, "__typename")
    }
    val chartData = maybe_chartData
    if(chartData == null) {
      missingField(reader, "chartData")
    }
    val lastWeekRecords = maybe_lastWeekRecords
    if(lastWeekRecords == null) {
      missingField(reader, "lastWeekRecords")
    }
    val providers = maybe_providers
    if(providers == null) {
      missingField(reader, "providers")
    }
    val id = maybe_id
    if(id == null) {
      missingField(reader, "id")
    }
    return FetchMeQuery.Me(
      __typename = __typename,
      chartData = chartData,
      lastWeekRecords = lastWeekRecords,
      phases = maybe_phases,
      providers = providers,
      id = id,
      meFields = maybe_meFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchMeQuery.Me
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("chartData")
    TypenameFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.chartData)
    writer.name("lastWeekRecords")
    ThreadRefAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.lastWeekRecords)
    writer.name("phases")
    UserNodeAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters,
        value.phases)
    writer.name("providers")
    IdentifiedEntityAdapter2.obj(true).list().toJson(writer, customScalarAdapters,
        value.providers)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // No name is written before this call, so the fragment's fields go straight into the current
    // object, after id.
    UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
  }

  /**
   * Each name's index is its branch number in fromJson; for example, providers is 4 and id is 5.
   */
  val RESPONSE_NAMES = listOf("__typename", "chartData", "lastWeekRecords", "phases", "providers",
      "id")
}
