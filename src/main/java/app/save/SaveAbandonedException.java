package app.save;

/**
 * Thrown when a save body is abandoned.
 */
public final class SaveAbandonedException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it; the message never varies.
     */
    public SaveAbandonedException() {
        super("Save body abandoned");
    }
}
