/*
 * Maps each kind of detail field shown for accounts, credits, investments, transactions, cards,
 * payments and top-ups to the string resource ID of its label. Each constant stores one resource
 * ID, fixed at class initialisation, and the text is resolved from it later through Android
 * resources, so labels follow the device language. IDs are not unique across constants, so a label
 * cannot be mapped back to a single constant.
 */
package app.transition;

import androidx.annotation.StringRes;

import pl.psbank.psbankpl.R;

public enum FieldLabel {
    NAME(R.string.name),
    CARD_NUMBER(R.string.card_number),
    
    /**
     * Account fields; ACCOUNT_AVAILABLE_BALANCE reuses the available_balance string that
     * CARD_AVAILABLE_FUNDS also uses.
     */
    ACCOUNT_NUMBER(R.string.account_number_title),
    HISTORY(R.string.history_button),
    ACCOUNT_DEPOSIT_INTEREST(R.string.account_deposit),
    ACCOUNT_DEBIT_INTEREST(R.string.account_debit),
    ACCOUNT_INITIAL_DAILY_BALANCE(R.string.account_initial_daily_balance),
    ACCOUNT_BALANCE(R.string.account_balance),
    ACCOUNT_AVAILABLE_BALANCE(R.string.available_balance),
    
    /**
     * Fields for contracts, credits and investments; dates and amounts have separate credit and
     * investment labels even where the field role matches.
     */
    CONTRACT_NUMBER(R.string.contract_number),
    UPDATE_DATE(R.string.investment_update_date),
    CREDIT_CREATION_DATE(R.string.credit_creation_date),
    INVESTMENT_CREATION_DATE(R.string.investment_creation_date),
    CREDIT_MATURITY_DATE(R.string.credit_maturity_date),
    INVESTMENT_MATURITY_DATE(R.string.investment_maturity_date),
    CREDIT_AMOUNT(R.string.cred_amount),
    INVESTMENT_AMOUNT(R.string.investment_amount),
    TRANSACTION_AMOUNT(R.string.transaction_amount),
    INTEREST(R.string.interest),
    INVESTMENT_RENEWABLE(R.string.investment_renewable),
    INVESTMENT_CAPITALIZATION(R.string.investment_capitalization),
    INVESTMENT_TERMINATION(R.string.investment_termination_button),
    DURATION(R.string.duration),
    CREDIT_LAST_REPAYMENT_AMOUNT(R.string.credit_last_repayment_amount),
    CREDIT_LAST_REPAYMENT_DATE(R.string.credit_last_repayment_date),
    CREDIT_AFTER_TERM(R.string.credit_after_term),
    
    CREDIT_BALANCE_AFTER_TERM(R.string.credit_balance_after_term),
    CREDIT_INTEREST_AFTER_TERM(R.string.credit_interest_after_term),
    
    TRADE_DATE(R.string.trans_trade_date),
    BOOKING_DATE(R.string.trans_booking_date),
    TYPE(R.string.trans_type),
    REF_NR(R.string.ref_number),
    BALANCE(R.string.balance),
    POST_BALANCE(R.string.post_trans_balance),
    SENDER_ACCOUNT(R.string.sender_account),
    SENDER_NAME(R.string.sender_name),
    RECIPIENT_ACCOUNT(R.string.recipient_account),
    RECIPIENT_NAME(R.string.recipient_name),
    TITLE(R.string.trans_title),
    ID_TYPE(R.string.trans_id_type),
    PAYER_ID(R.string.payer_id),
    SETTLEMENT_PERIOD(R.string.settlement_period),
    FORM_SYMBOL(R.string.trans_form_symbol),
    COMMITMENT_ID(R.string.commitment_id),
    ADDITIONAL_TEXT(R.string.trans_additional_text),
    ADDITIONAL_INFO(R.string.additional_info),
    STATUS(R.string.status),
    
    CARD_OWNER(R.string.card_owner),
    ON_CARD_DATA(R.string.on_card_data),
    /**
     * Same resource as ACCOUNT_AVAILABLE_BALANCE, so both show identical text, and changing that
     * one string changes both.
     */
    CARD_AVAILABLE_FUNDS(R.string.available_balance),
    LIMIT(R.string.limit),
    LIABILITIES(R.string.liabilities),
    EXPIRATION_DATE(R.string.expiration_date),
    
    /**
     * The US_, ZUS_ and SP_ groups each keep their own label resources, even where a generic
     * transaction label such as PAYER_ID exists.
     */
    US_PAYOR_ID_TYPE(R.string.us_payor_id_type),
    US_PAYOR_ID(R.string.us_payor_id),
    US_PERIOD(R.string.us_period),
    US_FORM_CODE(R.string.us_form_code),
    US_OBLIGATION_ID(R.string.us_obligation_id),
    
    ZUS_CONTRIBUTION_TYPE(R.string.zus_contribution_type),
    ZUS_CONTRIBUTION_ID(R.string.zus_contribution_id),
    /**
     * The resource name here is spelled contrubution; the reference must match the string resource
     * as declared, not the constant name.
     */
    ZUS_CONTRIBUTION_PERIOD(R.string.zus_contrubution_period),
    ZUS_PAYMENT_TYPE_ID(R.string.zus_payment_type_id),
    ZUS_OBLIGATION_ID(R.string.zus_obligation_id),
    ZUS_ADDITIONAL_PAYOR_ID_TYPE(R.string.zus_add_payor_id_type),
    ZUS_ADDITIONAL_PAYOR_ID(R.string.zus_add_payor_id),
    ZUS_NIP(R.string.zus_nip),
    
    SP_NIP_PESEL(R.string.sp_nip_pesel),
    SP_INVOICE_NUMBER(R.string.sp_invoice_number),
    SP_TAX_AMOUNT(R.string.sp_tax_amount),
    SP_DESCRIPTION(R.string.sp_description),
    
    RECHARGE_OPERATOR(R.string.recharge_operator),
    RECHARGE_PHONE_NUMBER(R.string.recharge_phone_number),
    
    TRANS_AMOUNT_IN_ACCOUNT_CURRENCY(R.string.trans_amount_in_account_currency),
    CURRENCY_RATE(R.string.currency_rate),
    
    //BLIK related
    BLIK_TRANSACTION_ID(R.string.blik_transaction_id),
    BLIK_MERCHANT_DATA(R.string.blik_merchant_data),
    BLIK_MERCHANT_WEB_ADDRESS(R.string.blik_merchant_web_address),
    BLIK_TRANSACTION_DESCRIPTION(R.string.blik_transaction_description),
    BLIK_TRANSACTION_DETAILS(R.string.blik_transaction_details);
    
    @StringRes
    public final int labelRes;
    
    /**
     * Enum constructors are implicitly private, so the constant list above is the only place a
     * label ID is assigned.
     */
    FieldLabel(int labelRes) {
        this.labelRes = labelRes;
    }
}
