package api;

/**
 * Request holder for the ATMs and branches (GET_POINTS_OF_INTEREST). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class PointsOfInterestRequest extends ApiServiceFactory {

}
