/*
 * Checked exception whose message is the given detail behind a fixed Polish prefix saying JSON
 * conversion failed.
 */
package parsing;

import text.Strings;

public final class JsonConversionException extends Exception {
    public JsonConversionException(String message) {
        super(Strings.concat("Konwersja JSON nie powiodła się ", message));
    }
}
