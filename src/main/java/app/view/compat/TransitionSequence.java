/*
 * On construction, sets ordering 1 and then adds OrderedTransition(2), a DefaultTransition and
 * OrderedTransition(1), in that order, through chained addTransition calls.
 */
package app.view.compat;

public class TransitionSequence extends FieldNames {
    public TransitionSequence() {
        buildChain();
    }

    public final void buildChain() {
        setOrdering(1);
        addTransition(new OrderedTransition(2)).addTransition(new DefaultTransition()).addTransition(new OrderedTransition(1));
    }
}
