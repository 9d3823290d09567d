/*
 * Opens NavigationActivity with a Bundle of extras from the caller. The only constructor sets
 * shouldFinish to true, so every click also finishes the current screen.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;

public final class NavigationLaunchClickListener implements View.OnClickListener {

    public final Context context;
    public final Bundle extras;
    public final boolean shouldFinish;

    /**
     * Tworzenie listenera otwierającego NavigationActivity z podanymi extras
     * @param context kontekst, z którego otwierana jest aktywność
     * @param extras dane przekazywane do aktywności
     */
    public NavigationLaunchClickListener(Context context, Bundle extras) {
        this.context = context;
        this.extras = extras;
        // Fixed to true; no constructor lets a caller keep the current screen open.
        this.shouldFinish = true;
    }

    @Override
    public void onClick(View view) {
        // The builder creates the intent, which then receives every entry of extras through
        // putExtras before the activity is started.
        IntentBuilder intentBuilder = new IntentBuilder(this.context, NavigationActivity.class);
        intentBuilder.prepare();
        ((Intent) intentBuilder.intent).putExtras(this.extras);
        intentBuilder.prepare();
        if (this.shouldFinish) {
            intentBuilder.finishCurrent();
        }
        intentBuilder.start();
    }
}
