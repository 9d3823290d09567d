package androidx.core.widget;

import app.task.BlikActivityTask;
import app.util.AppUtils;

import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikSelectBankAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActionActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.investment.InvestmentActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpOperatorsActivity;

/**
 * Runs one of several actions on b, chosen by a. b must be of the type the case expects.
 */
public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    /**
     * The target is passed first and the case second.
     */
    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 3: {
                // The BLIK code screen's periodic task (every 10 s on its executor): asks whether a
                // shop has used the shown code. The task is started on the UI thread.
                BlikCodeActivity activity = (BlikCodeActivity) this.b;
                BaseParameters parameters = BaseParameters.builder().extendedProfile(activity.profile).build();
                activity.runOnUiThread(() -> new BlikActivityTask(activity).execute(parameters));
                return;
            }
            case 4:
                ((BlikSelectBankAccountsActivity) this.b).finish();
                return;
            case 5:
                AppUtils.scrollToBottomAnimator(((CardActionActivity) this.b).binding.cardActionScrollView).start();
                return;
            case 6:
                AppUtils.scrollToBottomAnimator(((InvestmentActivity) this.b).binding.scrollView).start();
                return;
            case 7:
                ((LoginScreenAdjustmentAccountsActivity) this.b).finish();
                return;
            case 8:
                // Brings the errors just shown into view.
                AppUtils.scrollToBottomAnimator(((TransferDomesticActivity) this.b).binding.scrollView).start();
                return;
            case 9:
                AppUtils.scrollToBottomAnimator(((TransferDomesticConfirmationActivity) this.b).binding.scrollContainer).start();
                return;
            default:
                ((TransferTopUpOperatorsActivity) this.b).finish();
                return;
        }
    }
}
