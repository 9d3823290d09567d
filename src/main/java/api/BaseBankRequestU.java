/*
 * Declares a final ApiServiceFactory subclass that declares no members of its own.
 */
package api;

public final class BaseBankRequestU extends ApiServiceFactory {

}
