/*
 * Lists the form field categories that ErrorMessage can refer to, covering phone, account, date,
 * amount, tax and identity fields.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.validation;

public enum FieldCategory {

    /**
     * Constants hold no data, so they are matched only by exact name, for example through
     * valueOf("NIP").
     */
    PHONE_NUMBER,

    PHONE_NUMBER_PREFIX,

    SENDER_ACCOUNT_NUMBER,

    RECIPIENT_ACCOUNT_NUMBER,

    RECIPIENT_NAME,

    TRANSFER_EXECUTION_DATE,

    OPERATION_DATE,

    TAX_TRANSFER_PERIOD,

    VAT_TRANSFER_INVOICE_IDENTIFIER,

    VAT_TRANSFER_INFO,

    VAT_TRANSFER_TAX_IDENTIFICATION_NUMBER,

    TRANSFER_TITLE,

    TRANSFER_AMOUNT,

    VAT_TRANSFER_GROSS_AMOUNT,

    VAT_TRANSFER_VAT_AMOUNT,

    VAT_TRANSFER_NET_AMOUNT,

    REJECTION_REASON,

    GENERAL,

    ACCOUNT,

    CAPITALIZATION,

    RENEWABLE,

    AMOUNT,

    TAX_TRANSFER,

    NIP,

    PESEL,

    REGON,

    TAX_TRANSFER_PAYER,

    PASSPORT_NUMBER
}
