package api;

/**
 * Base of request holders; it gives access to the shared JSON mapper under its own name.
 */
public abstract class BaseRequest extends ApiServiceFactory {

}
