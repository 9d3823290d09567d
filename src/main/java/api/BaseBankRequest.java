package api;

/**
 * Base of the request holders whose tasks send JSON parameters written by the shared mapper.
 */
public abstract class BaseBankRequest extends ApiServiceFactory {

}
