/*
 * Holds the current extended profile in LiveData, so observers see each value passed to
 * setProfile.
 */
package app.profile2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;

public final class ProfileViewModel extends ViewModel {
    public final MutableLiveData<ExtendedProfile> profileData = new MutableLiveData<>();

    public ExtendedProfile getProfile() {
        return profileData.getValue();
    }

    public ProfileDTO getProfileDto() {
        // Throws NullPointerException until a profile has been set.
        return profileData.getValue().getDto();
    }

    public void setProfile(final ExtendedProfile profile) {
        // LiveData.setValue must run on the main thread.
        profileData.setValue(profile);
    }
}
