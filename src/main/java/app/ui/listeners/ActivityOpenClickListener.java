/*
 * Opens a target screen on click unless an UnsavedChangesGuard reports unsaved changes. In that
 * case it shows a ConfirmDialog with the same target, request code and fragment tag instead of
 * navigating.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import app.dialog.ConfirmDialog;
import guard.UnsavedChangesGuard;
import intents.IntentBuilder;

public final class ActivityOpenClickListener implements View.OnClickListener {

    public final UnsavedChangesGuard fragmentNav;
    public final Activity activity;
    public final Class targetClass;
    public final int requestCode;
    public final String fragmentTag;

    public ActivityOpenClickListener(final UnsavedChangesGuard fragmentNav, final Activity activity, final Class targetClass, final int requestCode, String fragmentTag) {
        this.fragmentNav = fragmentNav;
        this.activity = activity;
        this.targetClass = targetClass;
        this.requestCode = requestCode;
        this.fragmentTag = fragmentTag;
    }

    @Override
    public void onClick(View view) {
        final Activity activity = this.activity;
        // The guard is asked on every click, not at construction, so changes made after the
        // listener was attached are counted.
        if (this.fragmentNav.hasUnsavedChanges()) {
            new ConfirmDialog(activity, this.targetClass, this.requestCode, this.fragmentTag).show();
        }
        else {
            IntentBuilder intentBuilder = new IntentBuilder(activity, this.targetClass);
            intentBuilder.prepare();
            // The request code travels under the "fragmentToLoad" extra; fragmentTag is used only
            // on the dialog path.
            intentBuilder.putExtra(this.requestCode, "fragmentToLoad");
            intentBuilder.start();
        }
    }
}
