/*
 * Screen that confirms either activating or restricting one payment card. onCreate reads the
 * action and card identifiers from the launching intent's extras, sets the header and button
 * caption for that action, caps the PIN pad height and attaches a CardActionSetupListener with a
 * long debounce time. The operation's result comes back through showOperationResult, which maps it
 * to a TransferResult and opens OperationResultActivity aimed at the wallet tab. The action field
 * must be set from the extras before showOperationResult runs, since its switch depends on it.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.cards.CardActionSetupListener;

import app.databinding.CardActionBinding;

import intents.IntentBuilder;

import app.login.pin.PinLogic;

import app.login.support.ResourceHelper;

import app.transition.TransferResult;

import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public class CardActionActivity extends LogoutBaseActivity {

    /**
     * The two operations this screen can perform; CardActivity passes the chosen value as a
     * Serializable extra under the key "action".
     */
    public enum CardAction {
        ACTIVATION,
        RESTRICT
    }

    public static final int DEFAULT_ACTION_CODE = 0;

    public CardActionBinding binding;
    public CardAction action;
    public String cardNumberToShow;
    public String cardNumber;
    public String accountNumber;
    public PinLogic cardRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activate_or_restrict_card_activity);
        // Without extras all four fields stay null, so neither branch below sets the header or the
        // button caption.
        if (getIntent().getExtras() != null) {
            cardNumberToShow = getIntent().getExtras().getString("cardNumberToShow");
            action = (CardAction) getIntent().getExtras().get("action");
            cardNumber = getIntent().getExtras().getString("cardNumber");
            accountNumber = getIntent().getExtras().getString("accountNumber");
        }
        // Calling equals on the constant means a null action does not throw here.
        if (CardAction.RESTRICT.equals(action)) {
            setupBackButton(R.string.card_restrict_activity_header);
            binding.cardActionButton.setText(R.string.card_restrict_button_caption);
            binding.cardNumberCaption.setText(cardNumberToShow);
        }
        if (CardAction.ACTIVATION.equals(action)) {
            setupBackButton(R.string.card_activate_activity_header);
            binding.cardActionButton.setText(R.string.card_activate_button_caption);
            binding.cardNumberCaption.setText(cardNumberToShow);
        }
        // The cap comes from the raw heightPixels; for example 2000 px gives 2000 - 800 = 1200 px,
        // and the int cast drops any fraction.
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        // Limit the PIN pad to 60% of the screen height
        binding.pinPad.pinPadLayout.setMaxHeight((int) (displayHeight - 0.4 * displayHeight));
        binding.cardActionButton.setOnClickListener(new CardActionSetupListener(
                this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
    }


    @Override
    public final void onBackPressed() {
        this.finish();
        // Called right after finish() so the slide-to-right animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
    }

    public final void showOperationResult(ResponseResult result) {
        hideProgress();
        TransferResult transferResult;
        // Only the success code that matches the action counts as success; any other result, null
        // included, becomes that action's failure, e.g. RESTRICT with CARD_ACTIVATION_SUCCESS
        // gives CARD_RESTRICTION_FAILURE.
        switch (action) {
            case ACTIVATION:
                if (ResponseResult.CARD_ACTIVATION_SUCCESS.equals(result)) {
                    transferResult = TransferResult.CARD_ACTIVATION_SUCCESS;
                } else {
                    transferResult = TransferResult.CARD_ACTIVATION_FAILURE;
                }
                break;
            case RESTRICT:
                if (ResponseResult.CARD_RESTRICT_SUCCESS.equals(result)) {
                    transferResult = TransferResult.CARD_RESTRICTION_SUCCESS;
                } else {
                    transferResult = TransferResult.CARD_RESTRICTION_FAILURE;
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + action);
        }
        // fragmentToLoad names the wallet navigation item for the result screen; it is put on the
        // builder's Intent before start() so it travels with the launch.
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentToLoad", R.id.navigation_wallet);
        IntentBuilder resultIntent = OperationResultActivity.createResultIntent(this, transferResult, false);
        ((Intent) resultIntent.intent).putExtras(bundle);
        resultIntent.start();
    }

}
