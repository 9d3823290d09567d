/*
 * Opens the payer account picker from the accept screen on a debounced tap. It passes the current
 * payerAccount as the "accountChosen" extra and starts the picker without a transition animation.
 * The choice returns through the activity's result handling under request code 42.
 */
package app.ui.blik;

import android.content.Intent;
import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRPayerAccountActivity;

import app.util.DebouncedClickListener;

public final class PayerAccountClickListener extends DebouncedClickListener {

    public final BlikAcceptP2PRActivity activity;

    @Override
    public final void onDebouncedClick(final View v) {
        final Intent intent = new Intent(activity, BlikP2PRPayerAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("accountChosen", activity.payerAccount);
        // The activity's result handling has to recognise this same request code, 42, to pick up
        // the chosen account.
        activity.startActivityForResult(intent, 42);
    }


    public PayerAccountClickListener(final BlikAcceptP2PRActivity activity, final long interval) {
        super(interval);
        this.activity = activity;
    }
}
