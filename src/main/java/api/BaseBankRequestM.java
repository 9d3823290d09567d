/*
 * Defines an empty final class whose behavior comes from ApiServiceFactory.
 */
package api;

public final class BaseBankRequestM extends ApiServiceFactory {

}
