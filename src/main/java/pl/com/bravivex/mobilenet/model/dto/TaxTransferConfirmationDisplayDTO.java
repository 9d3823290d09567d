/*
 * Gathers what a tax-transfer confirmation screen shows: the request echoed back by the server,
 * bank data, additional info codes, the sender's account details and whether a tax period should
 * be displayed. The response-based of() rebuilds a TaxTransferRequest from the response parts and
 * derives a SenderDTO from the account pair. It then hands everything to the second of(), which
 * only calls the private constructor. Getters walk into the stored request, bank data and
 * SenderDTO. They turn values into display strings through AccountFormatter, AmountFormatter,
 * DateUtils, TaxPeriod and IdentifierType.
 */
package pl.com.bravivex.mobilenet.model.dto;

import app.sync.AccountFormatter;

import network.DateUtils;

import java.io.Serializable;
import java.util.List;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.response.TaxTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.IdentifierType;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TaxPeriod;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TaxTransferRequest;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.BankData;

public class TaxTransferConfirmationDisplayDTO implements Serializable {

    private final TaxTransferRequest request;
    private final List<String> additionalInfoCodesList;
    private final BankData bankData;
    private final SenderDTO senderDTO;
    private final boolean periodNeeded;


    /**
     * Private, so instances come only from the two of() factories.
     */
    private TaxTransferConfirmationDisplayDTO(TaxTransferRequest request, List<String> additionalInfoCodesList, BankData bankData, SenderDTO senderDTO, boolean periodNeeded) {
        this.request = request;
        this.additionalInfoCodesList = additionalInfoCodesList;
        this.bankData = bankData;
        this.senderDTO = senderDTO;
        this.periodNeeded = periodNeeded;
    }

    /**
     * showVatAccount depends only on whether vat.getVatAccount() is non-null. With a VAT account,
     * its number and formatted balance fill the SenderDTO. Without one, both VAT fields are null
     * and the flag is false. The common account is dereferenced unconditionally, so
     * vat.getCommonAccount() must not be null.
     */
    public static TaxTransferConfirmationDisplayDTO of(TaxTransferResponse response, AccountWithVat vat, boolean periodNeeded) {
        final AccountBaseInfo vatAccount = vat.getVatAccount();
        boolean showVatAccount = vatAccount != null;
        TaxTransferRequest request = TaxTransferRequest.builder()
                .transferSender(response.getTransferSender())
                .transferRecipient(response.getTransferRecipient())
                .transferData(response.getTransferData())
                .taxTransferInfo(response.getTaxTransferInfo())
                .clearingSystem(response.getClearingSystem())
                .build();

        final SenderDTO senderDTO = SenderDTO.builder()
                .senderAccountName(vat.getCommonAccount().getAccountName())
                .senderAccountBalance(AccountFormatter.formatBalance(vat.getCommonAccount()))
                .showVatAccount(showVatAccount)
                .senderVatAccountNumber(showVatAccount ? vatAccount.getAccountNumber() : null)
                .senderVatAccountBalance(showVatAccount ? AccountFormatter.formatBalance(vatAccount) : null)
                .build();

        return of(request, response.getAdditionalInfoCodes(), response.getBankData(), senderDTO, periodNeeded);
    }

    /**
     * Used directly when the caller already has a request and a SenderDTO; no argument is checked
     * or copied.
     */
    public static TaxTransferConfirmationDisplayDTO of(TaxTransferRequest request, List<String> additionalInfoCodesList, BankData bankData, SenderDTO senderDTO, boolean periodNeeded) {
        return new TaxTransferConfirmationDisplayDTO(request, additionalInfoCodesList, bankData, senderDTO, periodNeeded);
    }

    public TaxTransferRequest getRequest() {
        return request;
    }

    public List<String> getAdditionalInfoCodesList() {
        return additionalInfoCodesList;
    }

    public String getBankName() {
        return AccountFormatter.nullToEmpty(bankData.getName());
    }

    public String getClearingSystemCaption() {
        return request.getClearingSystem().getCaption();
    }

    public int getClearingSystemShortDescription() {
        return request.getClearingSystem().getShortDescriptionId();
    }

    /**
     * getFormCode, getObligationId and the tax getters below dereference getTaxTransferInfo()
     * without a check, so a request without tax info throws NullPointerException.
     */
    public String getFormCode() {
        return request.getTaxTransferInfo().getFormCode();
    }

    public String getObligationId() {
        return request.getTaxTransferInfo().getObligationId();
    }

    public String getRecipientAccountName() {
        return AccountFormatter.nullToEmpty(request.getTransferRecipient().getAccountName());
    }

    public String getRecipientAccountNumber() {
        return AccountFormatter.nullToEmpty(request.getTransferRecipient().getAccountNumber());
    }

    public String getSenderAccountBalance() {
        return AccountFormatter.nullToEmpty(senderDTO.getSenderAccountBalance());
    }

    public String getSenderAccountName() {
        return AccountFormatter.nullToEmpty(senderDTO.getSenderAccountName());
    }

    public String getSenderAccountNumber() {
        return AccountFormatter.nullToEmpty(request.getTransferSender().getAccountNumber());
    }
    /**
     * Returned without conversion, so it is null when the confirmation was built without a VAT
     * account.
     */
    public String getSenderVatAccountBalance() {
        return senderDTO.getSenderVatAccountBalance();
    }

    /**
     * The VAT number is null when the DTO was made without a VAT account, and that null is passed
     * to AmountFormatter.formatAccountNumber as is.
     */
    public String getSenderVatAccountNumber() {
        return AmountFormatter.formatAccountNumber(senderDTO.getSenderVatAccountNumber());
    }

    public String getTaxIdentifier() {
        return request.getTaxTransferInfo().getUsPayer().getPayerId();
    }

    /**
     * Looks up the IdentifierType for the payer's id type code and returns that constant's
     * resource key, not display text.
     */
    public String getTaxIdentifierType() {
        return IdentifierType.getByCode(request.getTaxTransferInfo().getUsPayer().getPayerIdType()).getResourceKey();
    }

    /**
     * The value is formatted whatever isPeriodNeeded says; deciding whether to show it is left to
     * the caller.
     */
    public String getTaxPeriod() {
        return TaxPeriod.formatTaxPeriodText(request.getTaxTransferInfo().getPeriodType(),
                request.getTaxTransferInfo().getPeriodId(),
                request.getTaxTransferInfo().getYear());

    }
    /**
     * Joins the formatted amount and the raw currency code with one space. For example, an amount
     * formatted as "100,00" with currency "PLN" gives "100,00 PLN".
     */
    public String getTransferAmountWithCurrency() {
        return AmountFormatter.formatAmount(request.getTransferData().getAmount()) + " " + request.getTransferData().getCurrency();
    }

    public String getTransferExecutionDate() {
        return DateUtils.formatDateLong(AccountFormatter.nullToEmpty(request.getTransferData().getExecutionDate()));
    }

    public boolean isPeriodNeeded() {
        return periodNeeded;
    }

    public boolean isShowVatAccount() {
        return senderDTO.isShowVatAccount();
    }
}
