/*
 * Click handler on the about screen that starts PrivacyPolicyActivity.
 */
package hamburger;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.hamburger.AboutActivity;
import pl.com.bravivex.mobilenet.view.activity.hamburger.PrivacyPolicyActivity;

public final class PrivacyPolicyClickAction extends DebouncedClickListener {

	public final AboutActivity activity;

	public PrivacyPolicyClickAction(final AboutActivity activity) {
		// Unlike the sibling actions, the block time is fixed at 75 instead of being passed in, so
		// callers cannot change it.
		super(75);
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
		Intent privacyPolicyIntent = new Intent(activity, PrivacyPolicyActivity.class);
		activity.startActivity(privacyPolicyIntent);
	}

}
