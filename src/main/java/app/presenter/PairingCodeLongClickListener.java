package app.presenter;

import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;

/**
 * Presenter of the long button click in {@link PairingCodeActivity}.
 */
public final class PairingCodeLongClickListener implements View.OnLongClickListener {

    public final PairingCodeActivity activity;

    /**
     * Tworzy nowy obiekt <code>PairingCodeLongClickListener</code>.
     *
     * @param activity Aktywność z ekranu.
     */
    public PairingCodeLongClickListener(final PairingCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true consumes the long press, so the view does not also dispatch a normal click
     * after the paste.
     */
    @Override
    public boolean onLongClick(View v) {
        this.activity.pasteFromClipboard();
        return true;
    }

}
