/*
 * Defines a final class with no members beyond what ApiServiceFactory provides.
 */
package api;

public final class BaseBankRequestK extends ApiServiceFactory {

}
