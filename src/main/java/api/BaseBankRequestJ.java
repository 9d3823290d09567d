/*
 * Declares a final class that adds nothing to ApiServiceFactory's inherited behavior.
 */
package api;

public final class BaseBankRequestJ extends ApiServiceFactory {

}
