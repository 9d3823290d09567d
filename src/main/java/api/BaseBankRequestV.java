/*
 * Defines a final class whose body is empty beyond ApiServiceFactory.
 */
package api;

public final class BaseBankRequestV extends ApiServiceFactory {

}
