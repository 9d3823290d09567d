/*
 * Declares an empty final ApiServiceFactory subclass that adds no members.
 */
package api;

public final class ReservedApiG extends ApiServiceFactory {

}
