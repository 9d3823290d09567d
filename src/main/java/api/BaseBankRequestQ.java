/*
 * Defines a final subclass of ApiServiceFactory with nothing of its own.
 */
package api;

public final class BaseBankRequestQ extends ApiServiceFactory {

}
