package app.collect;

/**
 * A change reported to a ChangeListener. ChangeListener is this type's only user and reads nothing
 * from it.
 */
public final class ChangeEvent {
}
