/*
 * Abstract listener with an empty shared NONE instance and empty Factory interface.
 */
package app.http2;

public abstract class EventListener {

    public static final EventListener NONE = new app.http2.EventListener() {};

    public interface Factory {

    }

}
