package app.view.compat;

/** A fade; mode 1 fades in, 2 fades out. */
public class OrderedTransition {
    public final int mode;

    public OrderedTransition(int mode) {
        this.mode = mode;
    }
}
