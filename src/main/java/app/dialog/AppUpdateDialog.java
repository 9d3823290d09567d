/*
 * Non-cancelable update prompt whose message and buttons depend on an AppVersionStatus. A
 * recommended update gets an update button that opens the store, a skip button that dismisses the
 * shown dialog, and a cancel listener that does the same. A necessary app or Google services
 * update gets a single neutral update button handled by MultiActionClickListener2 kind 1.
 * openStore is reached through UpdateDialogListener kind 0.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import logging.Logger;
import pl.com.bravivex.mobilenet.model.enums.AppVersionStatus;
import pl.psbank.psbankpl.R;

public final class AppUpdateDialog extends BaseDialog {

    public static final int defaultKind = 0;
    public final boolean recommended;

    /**
     * Maps each supported status to its message string. Any other status is logged under the
     * context's class name and thrown as IllegalArgumentException, so the constructor fails before
     * any dialog exists.
     */
    private static int getMessageResId(Context context, AppVersionStatus appVersionStatus) {
        switch (appVersionStatus) {
            case NECESSARY:
                return R.string.new_version_update_necessary;
            case RECOMMENDED:
                return R.string.new_version_update_recommended;
            case GOOGLE_SERVICE_NECESSARY:
                return R.string.new_google_services_version_update_necessary;
            default:
                IllegalArgumentException exception = new IllegalArgumentException("Illegal appVersionStatus: " + appVersionStatus);
                Logger.error(context.getClass().getName(), exception);
                throw exception;
        }
    }

    public AppUpdateDialog(Context context, AppVersionStatus version) {
        // The message id must be resolved inside the super call, since super must come first,
        // which is why getMessageResId is static.
        super(context, R.layout.basic_dialog, R.id.basic_dialog_text, context.getString(getMessageResId(context, version)));

        setCancelable(false);
        // Kept as a field so callers can tell the skippable prompt from the mandatory one after
        // construction.
        recommended = version.equals(AppVersionStatus.RECOMMENDED);

        if (recommended) {
            setPositiveButton(R.string.update_button, new UpdateDialogListener(this, 0));
            setNegativeButton(R.string.skip, new BlockedAliasListener(this, context));
            setOnCancelListener(new UpdateCancelListener(this, context));
        } else if (version.equals(AppVersionStatus.NECESSARY) || version.equals(AppVersionStatus.GOOGLE_SERVICE_NECESSARY)) {
            // Only this neutral button is added on this path, which matches the single button that
            // styleSingleButton looks up.
            setNeutralButton(R.string.update_button, new MultiActionClickListener2(this, 1));
        }
    }

    /**
     * Tries the market: scheme first. If no app handles it, the ActivityNotFoundException is
     * logged and the same package id is opened as an https store page instead. That second start
     * is not wrapped in a try.
     */
    public void openStore() {
        final String appPackageName = getContext().getPackageName();
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            Logger.error(AppUpdateDialog.class.getName(), anfe);
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
