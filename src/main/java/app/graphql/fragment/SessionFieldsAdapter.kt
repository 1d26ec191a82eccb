package app.graphql.fragment

/**
 * Adapter for mapping [app.graphql.fragment.SessionFields] between JSON and Kotlin values.
 */
public object SessionFieldsAdapter : K4.a_2<SessionFields> {
  /**
   * A name's position here is the branch index in the read loop. Changing the order means
   * renumbering those branches.
   */
  public val responseNames: List<String> = listOf(
    "__typename",
    "accessToken",
    "accessTokenExpiresIn",
    "refreshToken",
  )

  override public fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): SessionFields {
    var _typename: String? = null
    var _accessToken: String? = null
    var _accessTokenExpiresIn: Int? = null
    var _refreshToken: String? = null
    while (true) {
      when (reader.e2(responseNames)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _accessToken = K4.b_2.a.a(reader, customScalarAdapters)
        // Only accessTokenExpiresIn goes through K4.b_2.b. The writer uses the same adapter for
        // it.
        2 -> _accessTokenExpiresIn = K4.b_2.b.a(reader, customScalarAdapters)
        3 -> _refreshToken = K4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All four fields are required. The elvis makes each value non-null before SessionFields is
    // built.
    val __typename = _typename ?: K4.f_2.a(reader, "__typename")
    val accessToken = _accessToken ?: K4.f_2.a(reader, "accessToken")
    val accessTokenExpiresIn = _accessTokenExpiresIn ?: K4.f_2.a(reader, "accessTokenExpiresIn")
    val refreshToken = _refreshToken ?: K4.f_2.a(reader, "refreshToken")
    return SessionFields(__typename, accessToken, accessTokenExpiresIn, refreshToken)
  }

  override public fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    `value`: SessionFields,
  ) {
    // Fields are written in responseNames order and with the same adapters as the reader, so the
    // output reads back field for field.
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("accessToken")
    K4.b_2.a.b(writer, customScalarAdapters, value.accessToken)
    writer.a0("accessTokenExpiresIn")
    K4.b_2.b.b(writer, customScalarAdapters, value.accessTokenExpiresIn)
    writer.a0("refreshToken")
    K4.b_2.a.b(writer, customScalarAdapters, value.refreshToken)
  }
}
