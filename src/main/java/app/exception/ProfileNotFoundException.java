package app.exception;

/**
 * The server no longer knows the profile (its device binding was removed).
 */
public class ProfileNotFoundException extends Exception {

    public final String profileId;

    public ProfileNotFoundException(String profileId) {
        super("Profile not found: " + profileId);
        this.profileId = profileId;
    }
}
