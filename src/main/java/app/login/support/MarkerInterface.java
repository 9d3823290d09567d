package app.login.support;

/**
 * Marker type of the object held by {@link DecimalSeparatorWatcher}.
 */
public interface MarkerInterface {
}
