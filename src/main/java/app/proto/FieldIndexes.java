package app.proto;

import kotlinx.serialization.UnknownFieldException;

/**
 * Abstract, so it cannot be instantiated directly; it only holds a static helper.
 */
public abstract class FieldIndexes {
    // Always throws; the Void return type lets callers use it where a value is expected.
    public static final Void unknownField(int i) {
        // The message carries the index, so the failing index shows up in the error.
        throw new UnknownFieldException(i);
    }
}
