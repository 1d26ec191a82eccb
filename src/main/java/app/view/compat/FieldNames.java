package app.view.compat;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of transitions run as one: ordering 0 runs them together, 1 one after another in the
 * order they were added.
 */
public class FieldNames {
    private final List<Object> transitions = new ArrayList<>();
    private int ordering;

    public FieldNames setOrdering(int ordering) {
        this.ordering = ordering;
        return this;
    }

    public FieldNames addTransition(Object transition) {
        transitions.add(transition);
        return this;
    }
}
