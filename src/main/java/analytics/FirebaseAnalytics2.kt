/*
 * Forwards analytics to Firebase Analytics through wrapAnalytics, adapting names and values before
 * each call.
 */
package analytics

import app.account2.newUserWrapper
import app.analytics.wrapAnalytics
import app.graphql.fragment.MeFields
import dev.gitlive.firebase.Firebase
import paging.Casing
import paging.convertCase

class FirebaseAnalytics2 : Analytics {

    override fun setUserProperty(property: String, value: String) {
        // The firebaseInstallationId property is skipped, and every other key is sent in snake
        // case.
        if (property != "firebaseInstallationId") {
            Firebase.wrapAnalytics().setUserProperty(property.convertCase(Casing.SNAKE), value)
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Ids longer than 40 characters keep only their first 40, and props with null values are
        // dropped.
        Firebase.wrapAnalytics().logEvent(
            event.id.take(40),
            event.props.mapNotNull { (key, value) -> value?.let { key to it }}.toMap(),
        )
    }

    override fun identify(user: MeFields?) {
        // A null user or id does nothing, leaving the previous user id in place.
        user?.id?.toString()?.uppercase()?.let { userId ->
            Firebase.wrapAnalytics().setUserId(userId)
            Firebase.newUserWrapper().removeUser(userId)
        }
    }
}
