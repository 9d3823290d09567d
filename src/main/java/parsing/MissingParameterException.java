/*
 * Checked exception whose message is the given name behind a fixed Polish prefix saying the
 * parameter value was not found.
 */
package parsing;

import text.Strings;

public final class MissingParameterException extends Exception {

    public MissingParameterException(String message) {
        super(Strings.concat("Nie odnaleziono wartosci parametru ", message));
    }

}
