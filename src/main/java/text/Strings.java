package text;

/**
 * Message text helpers.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * The text followed by the value's string form, e.g. "Unsupported field: " and a field.
     */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
