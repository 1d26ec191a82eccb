/*
 * Creates a new platform builder for Health Connect instant-based time range filters.
 */
package healthrecords;

public abstract class TimeInstantRangeFilterBuilders {
    public static android.health.connect.TimeInstantRangeFilter.Builder createTimeInstantRangeFilterBuilder() {
        return new android.health.connect.TimeInstantRangeFilter.Builder();
    }
}
