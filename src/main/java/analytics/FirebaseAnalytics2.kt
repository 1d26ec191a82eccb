package analytics

import app.graphql.fragment.MeFields
import paging.Casing
import paging.convertCase

class FirebaseAnalytics2 : Analytics {

    override fun setUserProperty(property: String, value: String) {
        // This property is never forwarded to this service.
        if (property != "firebaseInstallationId") {
            s9.b_2.b(r9.a_2.a).c(property.convertCase(Casing.SNAKE), value)
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Ids longer than 40 characters are cut, so two ids sharing their first 40 characters are
        // sent as one.
        s9.b_2.b(r9.a_2.a).a(
            event.id.take(40),
            event.props.mapNotNull { (key, value) -> value?.let { key to it }}.toMap(),
        )
    }

    override fun identify(user: MeFields?) {
        // A null user or id does nothing here.
        user?.id?.toString()?.uppercase()?.let { userId ->
            s9.b_2.b(r9.a_2.a).b(userId)
            t9.a_2.a(r9.a_2.a).a(userId)
        }
    }
}
