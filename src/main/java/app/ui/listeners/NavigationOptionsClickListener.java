/*
 * Opens NavigationActivity on the options tab, with NavigationActivity.createIntent building the
 * intent for a fixed item id. The current screen is finished as well when shouldFinish is set.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

public final class NavigationOptionsClickListener implements View.OnClickListener {
    public final Context context;
    public final int navigationItemId;
    public final boolean shouldFinish;

    /**
     * Tworzenie listenera otwierającego zakładkę opcji w NavigationActivity
     * @param context kontekst, z którego otwierana jest aktywność
     */
    public NavigationOptionsClickListener(Context context, boolean shouldFinish) {
        this.context = context;
        // Not a parameter: every instance targets R.id.navigation_options.
        this.navigationItemId = R.id.navigation_options;
        this.shouldFinish = shouldFinish;
    }

    @Override
    public void onClick(View view) {
        IntentBuilder intentBuilder = NavigationActivity.createIntent(this.context, this.navigationItemId);
        intentBuilder.prepare();
        if (shouldFinish) {
            intentBuilder.finishCurrent();
        }
        intentBuilder.start();
    }
}
