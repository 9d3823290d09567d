package validation;

public abstract class Validator {

    /**
     * Set by each subclass constructor; describes why validate returned false.
     */
    public String errorMessage;

    /**
     * Metoda weryfikująca wartość pola
     */
    public abstract boolean validate(final String value);

}
