/*
 * Starts NoticesActivity from the given context with a TO_RIGHT slide transition and copies every
 * entry of the supplied map into the intent as an extra.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.transition.TransitionType;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticesActivity;

public final class NoticesExtrasClickListener implements View.OnClickListener {

    public final LogoutBaseActivity activity;
    public final Context context;
    public final Class targetClass;
    public final boolean slideTransition;
    public final Map extras;

    public NoticesExtrasClickListener(LogoutBaseActivity activity, Context context, Map extras) {
        this.activity = activity;
        this.context = context;
        // Target and slide flag are fixed here, so onClick always adds the transition extra and
        // always opens NoticesActivity.
        this.targetClass = NoticesActivity.class;
        this.slideTransition = true;
        this.extras = extras;
    }

    @Override
    public void onClick(View view) {
        LogoutBaseActivity logoutBaseActivity = this.activity;
        Context context = this.context;
        Intent intent = new Intent(context, this.targetClass);

        if (this.slideTransition) {
            intent.putExtra("transition_extra_key", TransitionType.TO_RIGHT);
        }

        Iterator iterator = this.extras.keySet().iterator();
        while (iterator.hasNext()) {
            // Each key must be a String and each value Serializable, or the cast throws
            // ClassCastException at click time. For example, an entry "id" to 7 is put as a
            // Serializable Integer under "id".
            String extraKey = (String) iterator.next();
            intent.putExtra(extraKey, (Serializable) this.extras.get(extraKey));
        }

        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, set after the extras so it replaces any
        // earlier flags.
        intent.setFlags(67108864);
        logoutBaseActivity.startActivity(intent);
    }
}
