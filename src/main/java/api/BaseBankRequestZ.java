/*
 * Declares a final class that contributes nothing beyond ApiServiceFactory itself.
 */
package api;

public final class BaseBankRequestZ extends ApiServiceFactory {

}
