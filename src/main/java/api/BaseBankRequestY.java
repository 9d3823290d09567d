/*
 * Defines an empty final subclass that reuses ApiServiceFactory as it stands.
 */
package api;

public final class BaseBankRequestY extends ApiServiceFactory {

}
