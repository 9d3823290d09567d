/*
 * Click handler on the about screen that opens the Play services open-source licenses menu.
 */
package hamburger;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.hamburger.AboutActivity;
import pl.psbank.psbankpl.R;

public final class LicenseClickAction extends DebouncedClickListener {
    public final AboutActivity activity;

	public LicenseClickAction(final AboutActivity activity, long blockTimeMs) {
		super(blockTimeMs);
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
		Intent licenseIntent = new Intent(activity, OssLicensesMenuActivity.class);
		// getString is called on the activity, so the title text follows the activity's current
		// locale.
		licenseIntent.putExtra("title", activity.getString(R.string.license));
		activity.startActivity(licenseIntent);
	}
}
