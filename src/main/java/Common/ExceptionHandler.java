package Common;

/**
 * Callback for an exception raised elsewhere; each implementation decides how to react.
 */
public interface ExceptionHandler {
    /**
     * Handles an exception which was thrown at some point.
     *
     * @param rse the exception that was thrown.
     */
    void handleException(Exception rse);
}
