/*
 * Declares a final class with ApiServiceFactory's behavior and no additions.
 */
package api;

public final class BaseBankRequestW extends ApiServiceFactory {

}
