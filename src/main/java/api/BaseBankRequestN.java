/*
 * Declares a final class adding no fields or methods to ApiServiceFactory.
 */
package api;

public final class BaseBankRequestN extends ApiServiceFactory {

}
