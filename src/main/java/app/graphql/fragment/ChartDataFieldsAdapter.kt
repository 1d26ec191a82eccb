package app.graphql.fragment

/**
 * Adapter for mapping [app.graphql.fragment.ChartDataFields] between JSON and Kotlin values.
 */
public object ChartDataFieldsAdapter : K4.a_2<ChartDataFields> {
  /**
   * A name's position here is the branch index in the read loop. Keep both in the same order.
   */
  public val responseNames: List<String> = listOf(
    "__typename",
    "date",
    "plan",
    "record",
  )

  override public fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): ChartDataFields {
    var _typename: String? = null
    var _date: String? = null
    var _plan: Double? = null
    var _record: Double? = null
    while (true) {
      when (reader.e2(responseNames)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _date = K4.b_2.a.a(reader, customScalarAdapters)
        // Both numbers use K4.b_2.j on read and on write. A change on one side must be mirrored on
        // the other.
        2 -> _plan = K4.b_2.j.a(reader, customScalarAdapters)
        3 -> _record = K4.b_2.j.a(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = _typename ?: K4.f_2.a(reader, "__typename")
    val date = _date ?: K4.f_2.a(reader, "date")
    // plan and record have no fallback, so if either is missing it stays null. Only __typename and
    // date are required.
    val plan = _plan
    val record = _record
    return ChartDataFields(__typename, date, plan, record)
  }

  override public fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    `value`: ChartDataFields,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("date")
    K4.b_2.a.b(writer, customScalarAdapters, value.date)
    writer.a0("plan")
    K4.b_2.j.b(writer, customScalarAdapters, value.plan)
    writer.a0("record")
    K4.b_2.j.b(writer, customScalarAdapters, value.record)
  }
}
