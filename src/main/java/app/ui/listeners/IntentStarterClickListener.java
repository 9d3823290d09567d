/*
 * Starts targetClass from the given context on click, adding a TO_RIGHT transition extra when
 * slideTransition is set.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.transition.TransitionType;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

public final class IntentStarterClickListener implements View.OnClickListener {

    public final LogoutBaseActivity activity;
    public final Context context;
    public final Class targetClass;
    public final boolean slideTransition;

    public IntentStarterClickListener(LogoutBaseActivity activity, Context context, Class targetClass, boolean slideTransition) {
        this.activity = activity;
        this.context = context;
        this.targetClass = targetClass;
        this.slideTransition = slideTransition;
    }

    @Override
    public void onClick(View view) {
        final LogoutBaseActivity logoutBaseActivity = this.activity;
        Context context = this.context;
        // The intent is built from context but started by the activity, so both must be supplied.
        Intent intent = new Intent(context, this.targetClass);

        if (this.slideTransition) {
            // Added only when sliding is requested; otherwise the started screen gets no
            // transition_extra_key extra.
            intent.putExtra("transition_extra_key", TransitionType.TO_RIGHT);
        }
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, and setFlags replaces any flags set before.
        intent.setFlags(67108864);
        logoutBaseActivity.startActivity(intent);
    }
}
