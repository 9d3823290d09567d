/*
 * Debounced click handler that opens the requester account picker with no animation. It passes the
 * current selectedAccount, which is null until an account has been shown.
 */
package app.ui.blik;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRRequesterAccountActivity;

public final class OpenRequesterAccountClickListener extends DebouncedClickListener {

    public final CreateP2PRFragment fragment;

    public OpenRequesterAccountClickListener(CreateP2PRFragment fragment, long debounceInterval) {
        super(debounceInterval);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        Intent intent = new Intent(fragment.requireActivity(), BlikP2PRRequesterAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("accountChosen", fragment.selectedAccount);
        // Request code 39 routes the chosen AccountWithVat to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 39);
    }
}
