package app.blik;

/**
 * A BLIK screen that a task tells when the BLIK service can't be reached or its reply can't be
 * read, so the screen stops its loading and shows that BLIK is unavailable.
 */
public interface BlikAvailabilityListener {

    void showUnavailable();
}
