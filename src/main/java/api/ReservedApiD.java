/*
 * Declares an empty final ApiServiceFactory subclass that adds no members.
 */
package api;

public final class ReservedApiD extends ApiServiceFactory {

}
