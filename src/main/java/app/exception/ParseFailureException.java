package app.exception;

/**
 * The bank's reply could not be read as bank details: the bank code is unknown to the server.
 */
public class ParseFailureException extends Exception {

    public ParseFailureException() {
        super("Bank details not found");
    }
}
