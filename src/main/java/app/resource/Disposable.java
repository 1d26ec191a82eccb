package app.resource;

public interface Disposable extends AutoCloseable {
    /**
     * close() from AutoCloseable gets no default here, so implementations must supply it too.
     */
    void dispose();

    // Default behaviour shared by implementations: release by disposing.
    abstract class DefaultImpls {
        public static void disposeOf(Disposable disposable) {
            disposable.dispose();
        }
    }
}
