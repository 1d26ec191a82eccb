package app.view.compat;

/** A change of bounds, moving and resizing views to their new layout. */
public class DefaultTransition {
}
