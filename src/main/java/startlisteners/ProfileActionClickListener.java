package startlisteners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;

/**
 * Starts pairing, which adds a profile, from the screen shown while no profile is paired.
 */
public final class ProfileActionClickListener extends DebouncedClickListener {
    public final Activity activity;

    public ProfileActionClickListener(Activity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.startActivity(new Intent(activity, PairingCodeActivity.class));
    }
}
