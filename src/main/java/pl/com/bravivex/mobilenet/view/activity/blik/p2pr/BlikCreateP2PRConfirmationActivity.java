/*
 * Shows the summary of a new payment request before it is sent. onCreate reads a
 * CreateP2PRConfirmationDisplayDTO from the intent and fills the payer and requester-account
 * views. The confirm button gets SubmitP2PRClickListener with the long debounce time. showResult
 * then opens the result screen with the create outcome.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2pr;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import base.BlikBaseActivity;
import app.input.AmountFormatter;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import app.databinding.P2prRequestBaseBinding;
import app.transition.TransferResult;
import app.ui.blik.SubmitP2PRClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileCreateP2PRTransactionResponse;
import pl.com.bravivex.mobilenet.model.dto.CreateP2PRConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.psbank.psbankpl.R;

public class BlikCreateP2PRConfirmationActivity extends BlikBaseActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * Read from the intent extras in onCreate; holds null if the intent had no extras.
     */
    public CreateP2PRConfirmationDisplayDTO confirmation;

    public P2prRequestBaseBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_create_p2pr_confirmation_activity);
        setupBackButton(R.string.blik_p2pr);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key is this activity's own canonical class name, not the DTO's, so the starting
            // code must put the DTO under that key.
            confirmation = (CreateP2PRConfirmationDisplayDTO) bundle.getSerializable(BlikCreateP2PRConfirmationActivity.class.getCanonicalName());
        }

        // If no extras were delivered, confirmation is null and this dereference throws.
        binding.payerNameView.setText(confirmation.getPayerName());
        String phoneNumber = confirmation.getPayerPhoneNumber().formatNumberWithPrefix();

        binding.payerPhoneView.setText(phoneNumber);
        binding.requesterAccountNumberView.setText(AmountFormatter.formatAccountNumber(confirmation.getRequesterAccount().getAccountNumber()));
        binding.requesterAccountNameView.setText(confirmation.getRequesterAccount().getAccountName());
        binding.requesterBalanceView.setText(confirmation.getRequesterBalanceWithCurrency());
        binding.descriptionView.setText(confirmation.getDescription());
        binding.amountView.setText(confirmation.getAmountWithCurrency());

        // The confirm button is debounced with the long block time from resources.
        binding.confirmButton.setOnClickListener(new SubmitP2PRClickListener(BlikCreateP2PRConfirmationActivity.this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        // Lays out the description across descriptionView and descriptionMoreView once the text
        // has been set.
        ViewUtils.splitTextIntoLines(binding.descriptionView, binding.descriptionMoreView);
    }

    /**
     * Maps the response's success flag to P2PR_CREATE_SUCCESS or P2PR_CREATE_FAILURE. The third
     * argument comes from shouldReturnToNavigation(), whereas the accept flow passes true.
     */
    public final void showResult(MobileCreateP2PRTransactionResponse response) {
        OperationResultActivity.createResultIntent(
                this,
                response.getSuccess() ? TransferResult.P2PR_CREATE_SUCCESS : TransferResult.P2PR_CREATE_FAILURE
                , shouldReturnToNavigation()
        ).start();
    }
}
