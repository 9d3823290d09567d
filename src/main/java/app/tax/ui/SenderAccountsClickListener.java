/*
 * Opens the sender account list for a result. It passes the currently selected account under
 * "accountChosen" so the list can mark it. The chosen account returns through the activity's
 * accountLauncher callback.
 */
package app.tax.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxSenderAccountsActivity;

public final class SenderAccountsClickListener extends DebouncedClickListener {
    public final TransferTaxActivity activity;

    public SenderAccountsClickListener(TransferTaxActivity activity, long minIntervalMs) {
        super(minIntervalMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        TransferTaxActivity activity = this.activity;
        AccountWithVat chosenAccount = activity.selectedAccount;
        Intent intent = new Intent(activity, TransferTaxSenderAccountsActivity.class);
        List flags = new ArrayList<>();
        boolean isActivity = activity instanceof Activity;
        // A null selectedAccount is put as a null extra, so the list opens with nothing marked.
        intent.putExtra("accountChosen", chosenAccount);
        // This is the only flag added, so the isEmpty check always passes and the mask equals
        // FLAG_ACTIVITY_NO_ANIMATION.
        flags.add(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!flags.isEmpty()) {
            int combinedFlags = 0;
            for (Integer flag : (List<Integer>) flags) {
                combinedFlags |= flag.intValue();
            }
            // setFlags overwrites any flags already on the intent.
            intent.setFlags(combinedFlags);
        }
        Intent launchIntent = new Intent(intent);
        // A copy of the prepared intent is launched.
        activity.accountLauncher.launch(launchIntent);
    }
}
