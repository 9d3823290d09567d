package app.presenter;

import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingChooseProfileNameActivity;

import app.util.DebouncedClickListener;

/**
 * Presenter of the button click in {@link PairingChooseProfileNameActivity}.
 */
public final class PairingChooseProfileNameClickListener extends DebouncedClickListener {

    public final PairingChooseProfileNameActivity activity;

    /**
     * Tworzy nowy obiekt <code>PairingChooseProfileNameClickListener</code>.
     *
     * @param activity         Aktywność z ekranu.
     * @param debounceTimeInMs The debounce time
     */
    public PairingChooseProfileNameClickListener(final PairingChooseProfileNameActivity activity,
                                                 final long debounceTimeInMs) {
        super(debounceTimeInMs);
        this.activity = activity;
    }

    /**
     * This is the same submit path as Enter in PairingChooseProfileNameKeyListener, so the button
     * and the keyboard behave alike.
     */
    @Override
    public void onDebouncedClick(View v) {
        this.activity.submitProfileName();
    }

}
