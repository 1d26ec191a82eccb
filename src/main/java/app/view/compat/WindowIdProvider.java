package app.view.compat;

/** Identifies the window a view is attached to; equal for views of the same window. */
public interface WindowIdProvider {
}
