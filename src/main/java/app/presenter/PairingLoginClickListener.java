package app.presenter;

import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingLoginActivity;

import app.util.DebouncedClickListener;

/**
 * Presenter of the button click in {@link PairingLoginActivity}.
 */
public final class PairingLoginClickListener extends DebouncedClickListener {

    public final PairingLoginActivity activity;

    /**
     * Tworzy nowy obiekt <code>PairingLoginClickListener</code>.
     *
     * @param activity         Aktywność z ekranu.
     * @param debounceTimeInMs The debounce time
     */
    public PairingLoginClickListener(final PairingLoginActivity activity, final long debounceTimeInMs) {
        super(debounceTimeInMs);
        this.activity = activity;
    }

    /**
     * This is the same submit path as Enter in PairingLoginKeyListener, so the button and the
     * keyboard behave alike.
     */
    @Override
    public void onDebouncedClick(View v) {
        this.activity.submitLogin();
    }

}
