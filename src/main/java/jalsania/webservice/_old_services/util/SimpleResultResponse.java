package jalsania.webservice._old_services.util;

/**
 * The {succeeded, message} data of a response that only reports whether the request worked.
 */
public class SimpleResultResponse {

    /**
     * Both fields are set once in the constructor. The message may be null; nothing here checks
     * it.
     */
    private final boolean success;
    private final String message;

    public SimpleResultResponse(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
