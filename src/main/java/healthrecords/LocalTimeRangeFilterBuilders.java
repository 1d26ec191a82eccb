/*
 * Creates a new platform builder for Health Connect local time range filters.
 */
package healthrecords;

public abstract class LocalTimeRangeFilterBuilders {
    public static android.health.connect.LocalTimeRangeFilter.Builder createLocalTimeRangeFilterBuilder() {
        return new android.health.connect.LocalTimeRangeFilter.Builder();
    }
}
