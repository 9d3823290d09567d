package exception;

/**
 * A Retrofit client could not be set up, e.g. because its URL cannot be parsed.
 */
public class RetrofitException extends Exception {

    public RetrofitException() {
        super("Invalid service URL");
    }
}
