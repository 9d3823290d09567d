/*
 * Describes each outcome screen after a transfer, card, investment or settings operation: its
 * message resource, whether it counts as success and, for most constants, the activity and button
 * label used to move on. The chosen constructor fixes navigability: the four-argument form stores
 * a target and button and sets navigable true, while the two-argument form, used by three
 * constants, stores no target, a -1 button and navigable false. All fields except subtitle are
 * final. For example, DOMESTIC_FAILURE holds action_unsuccessful, TransferDomesticActivity,
 * next_transfer_button_label, navigable true and success false.
 */
package app.transition;

import static pl.psbank.psbankpl.R.string.*;

import androidx.annotation.StringRes;

import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProductsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.psbank.psbankpl.R;

public enum TransferResult {

    /**
     * Transfer kinds come in SUCCESS/FAILURE pairs that share the target activity and button and
     * differ only in message and success flag; success shows transfer_successful, failure the
     * generic action_unsuccessful.
     */
    OWN_SUCCESS(transfer_successful, TransferOwnActivity.class, next_transfer_button_label, true),
    OWN_FAILURE(action_unsuccessful, TransferOwnActivity.class, next_transfer_button_label, false),

    DOMESTIC_SUCCESS(transfer_successful, TransferDomesticActivity.class, next_transfer_button_label, true),
    DOMESTIC_FAILURE(action_unsuccessful, TransferDomesticActivity.class, next_transfer_button_label, false),

    PHONE_TOP_UP_SUCCESS(transfer_successful, TransferTopUpActivity.class, next_transfer_button_label, true),
    PHONE_TOP_UP_FAILURE(action_unsuccessful, TransferTopUpActivity.class, next_transfer_button_label, false),

    VAT_SUCCESS(transfer_successful, TransferVatActivity.class, next_transfer_button_label, true),
    VAT_FAILURE(action_unsuccessful, TransferVatActivity.class, next_transfer_button_label, false),

    TAX_SUCCESS(transfer_successful, TransferTaxActivity.class, next_transfer_button_label, true),
    TAX_FAILURE(action_unsuccessful, TransferTaxActivity.class, next_transfer_button_label, false),

    P2P_SUCCESS(transfer_successful, BlikP2PTransferActivity.class, next_transfer_button_label, true),
    P2P_FAILURE(action_unsuccessful, BlikP2PTransferActivity.class, next_transfer_button_label, false),

    /**
     * Creating a request is the one pair with its own success and failure messages; its button,
     * like the accept pair's blik_p2pr, differs from the generic next-transfer label.
     */
    P2PR_CREATE_SUCCESS(blik_p2pr_create_success, BlikP2PRActivity.class, blik_p2pr_next_request, true),
    P2PR_CREATE_FAILURE(blik_p2pr_create_failure, BlikP2PRActivity.class, blik_p2pr_next_request, false),

    P2PR_ACCEPT_SUCCESS(transfer_successful, BlikP2PRActivity.class, blik_p2pr, true),
    P2PR_ACCEPT_FAILURE(action_unsuccessful, BlikP2PRActivity.class, blik_p2pr, false),

    /**
     * All four alias entries carry success true, deactivations included, so the flag reports that
     * the settings change went through rather than which state it reached; the _AND_P2PR_ variants
     * differ only in message.
     */
    BLIK_ALIAS_ACTIVATED(blik_phone_transfers_update_activated_successful, BlikSettingsActivity.class, back_to_settings_blik_button_label, true),
    BLIK_ALIAS_AND_P2PR_ACTIVATED(blik_p2pr_phone_transfers_update_activated_successful, BlikSettingsActivity.class, back_to_settings_blik_button_label, true),
    BLIK_ALIAS_DEACTIVATED(blik_phone_transfers_update_deactivated_successful, BlikSettingsActivity.class, back_to_settings_blik_button_label, true),
    BLIK_ALIAS_AND_P2PR_DEACTIVATED(blik_p2pr_phone_transfers_update_deactivated_successful, BlikSettingsActivity.class, back_to_settings_blik_button_label, true),

    BLIK_REGISTER_SUCCESS(blik_settings_update_successful, BlikSettingsActivity.class, back_to_settings_blik_button_label, true),

    /**
     * Registration outcomes do not share a target: plain registration success returns to
     * BlikSettingsActivity, while this combined success and the registration failure below go to
     * ProfileSettingsActivity.
     */
    BLIK_REGISTER_AND_ALIAS_ACTIVATED_SUCCESS(blik_and_phone_transfers_activated_successfully, ProfileSettingsActivity.class, back_to_settings_blik_button_label, true),

    BLIK_REGISTER_FAILURE(action_unsuccessful, ProfileSettingsActivity.class, back_to_settings_blik_button_label, false),


    BLIK_CHANGE_BANK_ACCOUNT_SUCCESS(blik_bank_account_successful, BlikSettingsActivity.class, back_to_settings_blik_button_label, true),

    /**
     * R.string.action_unsuccessful is the same resource as the statically imported
     * action_unsuccessful used elsewhere; the qualified form changes nothing.
     */
    BLIK_SETTINGS_FAILURE(R.string.action_unsuccessful,BlikSettingsActivity.class, back_to_settings_blik_button_label, false),

    /**
     * Putting the boolean first is what selects the two-argument constructor; the result has no
     * target activity, buttonRes -1 and navigable false, so there is no destination to continue
     * to.
     */
    BLIK_TRANSFER_SUCCESS(true, R.string.transfer_successful),


    /**
     * Every constant from here through BLIK_TRANSFER_DAILY_BLIK_INTERNET_LIMIT_EXCEEDED is a
     * failure routed to BlikCodeActivity with next_blik_code_button_label; they differ only in
     * message, so a new decline reason follows the same four-argument pattern.
     */
    BLIK_TRANSFER_FAILURE(action_unsuccessful, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_INSUFFICIENT_FUNDS(blik_transfer_failure_insufficient_funds,BlikCodeActivity.class, next_blik_code_button_label, false),

    BLIK_TRANSFER_FAILURE_USER_DECLINED(blik_transfer_failure_user_declined, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_ISSUER_DECLINED(blik_transfer_failure_issuer_declined, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_TAS_DECLINED(blik_transfer_failure_tas_declined, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_SEC_DECLINED(blik_transfer_failure_sec_declined, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_BAD_PIN(blik_transfer_failure_bad_pin, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_SYSTEM_ERROR(blik_transfer_failure_system_error, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_GENERAL_ERROR(blik_transfer_failure_general_error, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_TIMEOUT(blik_transfer_failure_timeout, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_USER_TIMEOUT(blik_transfer_failure_user_timeout, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_TX_NOTFOUND(blik_transfer_failure_tx_notfound, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_RET_LATE(blik_transfer_failure_ret_late, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_RET_AMT_EXCEEDED(blik_transfer_failure_ret_amt_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_ALIAS_DECLINED(blik_transfer_failure_alias_declined, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_TFR_LATE(blik_transfer_failure_tfr_late, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_BAD_IBAN(blik_transfer_failure_bad_iban, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_TFR_NOT_POSSIBLE(blik_transfer_failure_tfr_not_possible, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_AM_TIMEOUT(blik_transfer_failure_am_timeout, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_FAILURE_AUTH_STATE_DECLINED(blik_transfer_failure_auth_state_declined, BlikCodeActivity.class, next_blik_code_button_label, false),
    /**
     * Names without FAILURE still carry success false; the name does not decide the flag.
     */
    BLIK_TRANSFER_INSUFFICIENT_FUNDS(blik_transfer_insufficient_funds, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_AUTHORIZATION_TIMEOUT(blik_transfer_authorization_timeout, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_LIMIT_EXCEEDED(blik_transfer_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_SYSTEM_LIMIT_EXCEEDED(blik_transfer_system_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_TRANSACTION_LIMIT_EXCEEDED(blik_transfer_transaction_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_DAILY_LIMIT_EXCEEDED(blik_transfer_daily_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_MONTHLY_LIMIT_EXCEEDED(blik_transfer_monthly_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_DAILY_ACCOUNT_LIMIT_EXCEEDED(blik_transfer_daily_account_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_MONTHLY_ACCOUNT_LIMIT_EXCEEDED(blik_transfer_monthly_account_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_TRANSACTION_MOBILE_LIMIT_EXCEEDED(blik_transfer_transaction_mobile_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_DAILY_MOBILE_LIMIT_EXCEEDED(blik_transfer_daily_mobile_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_MONTHLY_MOBILE_LIMIT_EXCEEDED(blik_transfer_monthly_mobile_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_DAILY_BLIK_CASH_LIMIT_EXCEEDED(blik_transfer_daily_blik_cash_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_DAILY_BLIK_NON_CASH_LIMIT_EXCEEDED(blik_transfer_daily_blik_non_cash_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),
    BLIK_TRANSFER_DAILY_BLIK_INTERNET_LIMIT_EXCEEDED(blik_transfer_daily_blik_internet_limit_exceeded, BlikCodeActivity.class, next_blik_code_button_label, false),


    VAT_TRANSMISSION_SUCCESS(transfer_successful, TransferVatTransmissionActivity.class, next_transfer_button_label, true),
    VAT_TRANSMISSION_FAILURE(action_unsuccessful, TransferVatTransmissionActivity.class, next_transfer_button_label, false),

    /**
     * Card activation and restriction outcomes, success or not, all lead to NavigationActivity
     * with the go_to_wallet button; only message and success flag vary.
     */
    CARD_ACTIVATION_SUCCESS(R.string.card_activation_success, NavigationActivity.class, go_to_wallet, true),
    CARD_ACTIVATION_FAILURE(R.string.card_activation_failure, NavigationActivity.class, go_to_wallet, false),

    CARD_RESTRICTION_SUCCESS(R.string.card_restriction_success, NavigationActivity.class, go_to_wallet, true),
    CARD_RESTRICTION_FAILURE(R.string.card_restriction_failure, NavigationActivity.class, go_to_wallet, false),

    /**
     * Investment application outcomes share InvestmentProductsActivity and the submit-another
     * button whichever way they end.
     */
    INVESTMENT_APPLICATION_SUCCESS(R.string.investment_application_acceptance_success, InvestmentProductsActivity.class, R.string.investment_application_submit_another, true),
    INVESTMENT_APPLICATION_FAILURE(R.string.investment_application_acceptance_failure, InvestmentProductsActivity.class, R.string.investment_application_submit_another, false),

    /**
     * Termination outcomes use the two-argument form, so unlike applications they carry no target;
     * the failure here is also non-navigable, showing that navigable and success are independent.
     */
    INVESTMENT_TERMINATION_SUCCESS(true, R.string.transfer_successful),
    INVESTMENT_TERMINATION_FAILURE(false, R.string.action_unsuccessful);


    /**
     * String resource ID of the main outcome message, set by both constructors.
     */
    @StringRes
    public final int messageRes;

    /**
     * The only mutable field, defaulting to the empty string. Each constant is one shared instance
     * for the whole process, so a value assigned here stays attached to that constant and is seen
     * by every later user until it is assigned again.
     */
    public String subtitle = "";

    /**
     * Activity to continue to; null exactly when navigable is false, so check navigable before
     * using it.
     */
    public final Class<?> targetActivity;

    /**
     * Button label for the continue action; -1 for non-navigable constants, which is not a
     * resource ID and would throw Resources.NotFoundException if resolved.
     */
    @StringRes
    public final int buttonRes;

    /**
     * Set only by the chosen constructor: true for the four-argument form, false for the
     * two-argument form.
     */
    public final boolean navigable;

    /**
     * Whether the operation succeeded, independent of navigable and of the constant's name.
     */
    public final boolean success;

    /**
     * Navigable form: stores all four values and marks the result navigable. Example: OWN_SUCCESS
     * gets transfer_successful, TransferOwnActivity, next_transfer_button_label, success true,
     * navigable true.
     */
    TransferResult(final int messageRes, final Class<?> targetActivity, final int buttonRes, final boolean success) {
        this.messageRes = messageRes;
        this.targetActivity = targetActivity;
        this.buttonRes = buttonRes;
        this.success = success;
        this.navigable = true;
    }

    /**
     * Non-navigable form: fills targetActivity and buttonRes with null and -1 so every final field
     * is still assigned, as Java requires, and sets navigable false.
     */
    TransferResult(final boolean success ,final int messageRes) {
        this.messageRes = messageRes;
        this.targetActivity = null;
        this.buttonRes = -1;
        this.success = success;
        this.navigable = false;
    }

}
