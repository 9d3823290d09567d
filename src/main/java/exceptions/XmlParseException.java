package exceptions;

/**
 * An authorization's details could not be read as XML, so its detail views cannot be built.
 */
public class XmlParseException extends Exception {

    public XmlParseException() {
        super("Authorization details are not valid XML");
    }
}
