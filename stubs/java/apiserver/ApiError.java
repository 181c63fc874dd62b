/* Part of the API server stand-in (see ApiServer): a refused call, sent as {"code": code, "msg": message}. */
package apiserver;

public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A refusal with code 0, which the app shows as a message. */
    public ApiError(String message) {
        this(0, message);
    }
}
