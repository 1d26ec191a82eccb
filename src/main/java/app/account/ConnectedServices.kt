package app.account

import app.graphql.fragment.MeFields

/** The outside services a profile has connected, as the home menu offers them. */
data class ConnectedServices(val garmin: Boolean, val healthConnect: Boolean)

/** Health Connect counts as connected once reading from it is on; the API has no Garmin connection. */
val MeFields.connectedServices: ConnectedServices
    get() = ConnectedServices(garmin = false, healthConnect = healthConnectReadEnabled)
