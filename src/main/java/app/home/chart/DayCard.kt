/*
 * Holds what one day's card shows: the date, the user's own record and photos, buddies' record
 * fields, the target weight, and whether the card can be deleted or is still loading.
 */
package app.home.chart

import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.RecordPhotoFields as PrivatePhotoFields
import app.graphql.fragment.RecordFields
import app.core.Weight
import kotlinx.datetime.LocalDate

data class DayCard(
    val date: LocalDate,
    val record: RecordFields?,
    val buddiesRecordFields: BuddiesRecordFields?,
    val targetWeight: Weight?,
    val privatePrivatePhotos: List<PrivatePhotoFields>,
    val isCardDeletable: Boolean,
    val isLoading: Boolean
) {
    /**
     * This is null when buddiesRecordFields is null.
     */
    val buddies = buddiesRecordFields?.photos

    /**
     * This counts only the user's private photos, not the buddies' photos.
     */
    val hasPhotos: Boolean
        get() {
            return privatePrivatePhotos.isNotEmpty()
        }
}
