package android.support.v4.media;

import android.widget.TextView;

import app.sync.AccountFormatter;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;

/**
 * The screens' shared step that shows an account's number in its text view.
 */
public final class f_2 {

    private f_2() {
    }

    /**
     * Shows the account's number, formatted as the app shows account numbers, in the view.
     */
    public static void f(AccountBaseInfo account, TextView view) {
        view.setText(AccountFormatter.formatAccountNumber(account));
    }
}
