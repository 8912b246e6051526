package unnamed;

/**
 * no-op logging hook.
 */
public final class DebugLogger {
    /**
     * The body is empty, so every message is discarded.
     */
    public static void log(String message) {
    }
}
