/*
 * Declares an empty final class that relies on ApiServiceFactory for everything.
 */
package api;

public final class BaseBankRequestS extends ApiServiceFactory {

}
