/*
 * Creates a new platform builder for reading Health Connect records, passing the given record
 * class straight to its constructor.
 */
package healthrecords;

public abstract class ReadRecordsRequestBuilders {
    public static android.health.connect.ReadRecordsRequestUsingFilters.Builder createReadRecordsRequestBuilder(Class recordClass) {
        return new android.health.connect.ReadRecordsRequestUsingFilters.Builder(recordClass);
    }
}
