/*
 * Declares a final ApiServiceFactory subclass that keeps only the inherited behavior.
 */
package api;

public final class BaseBankRequestL extends ApiServiceFactory {

}
