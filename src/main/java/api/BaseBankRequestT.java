/*
 * Defines a final class carrying only ApiServiceFactory's inherited fields and methods.
 */
package api;

public final class BaseBankRequestT extends ApiServiceFactory {

}
