package api;

/**
 * Request holder for one notice (GET_NOTICE). The tasks build the encrypted message themselves and send it through
 * the service this factory creates; failures are reported under this class.
 */
public final class NoticeRequest extends ApiServiceFactory {

}
