/*
 * Shows the details of one account transaction. onCreate reads an item id from the launching
 * intent, loadDetails sends it with the session profile through a ResponseTask, and showDetails
 * builds the screen from the returned response. showDetails fills the sender and recipient panels
 * according to whether the transaction is a debit or a credit. It collects the other labelled
 * values into the ordered details map and hands that map to TransactionDetails, which builds the
 * rows. The response values it stores in fields are read later by ShortcutCallbacks, which either
 * downloads a confirmation (with a storage permission round trip through
 * onRequestPermissionsResult) or opens a transfer screen prefilled from the transaction.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.transfer_details;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static app.transition.TransitionType.TO_LEFT;
import static pl.com.bravivex.mobilenet.client.model.domain.response.white_list.WhiteListHistoryStatus.NOT_ON_WHITE_LIST;
import static pl.com.bravivex.mobilenet.client.model.domain.response.white_list.WhiteListHistoryStatus.ON_WHITE_LIST;
import static pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionCategory.CREDIT;
import static pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionCategory.DEBIT;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.FontRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

import app.transition.FieldLabel;
import app.transition.ShortcutType;

import app.input.AmountFormatter;

import java.util.Objects;

import java.util.LinkedHashMap;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.base.Bank;
import pl.com.bravivex.mobilenet.client.model.domain.base.SenderRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetTransactionDetailResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.white_list.WhiteListHistoryStatus;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionCategory;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionType;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.blik.BlikT6AdditionalData;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.recharge.TransactionInfoRecharge;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.technical.TransactionInfoTechnical;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.us.TransactionInfoTax;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.vat.TransactionInfoSp;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.zus.SocialSecurityPayor;
import pl.com.bravivex.mobilenet.client.model.domain.transaction.zus.TransactionInfoZUS;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.TransactionDetails;
import pl.com.bravivex.mobilenet.model.dto.RepeatableTransferDTO;
import pl.com.bravivex.mobilenet.model.file.DownloadData;
import pl.com.bravivex.mobilenet.model.file.DownloadRequest;
import pl.com.bravivex.mobilenet.model.file.DownloadType;
import pl.com.bravivex.mobilenet.model.parameter.DownloadParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetTransactionDetailsParameters;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsContext;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsTransactionDetailAdapter;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsTransactionDetails;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.psbank.psbankpl.R;

import app.util.AppUtils;
import app.util.SessionStore;

import app.login.support.ShortcutsIntents;
import app.login.support.ViewUtils;

import app.task.ResponseTask;

import app.util2.TextUtils2;

/**
 * Its public fields are empty until showDetails runs. After that, ShortcutCallbacks reads them, so
 * a shortcut can only act on a transaction whose response has already been shown.
 */
public class TransactionDetailsActivity extends LogoutBaseActivity {

    /**
     * Insertion order is the order of the rows on screen. Removing a key and putting it again
     * moves it to the end, and putting an existing key keeps its place but replaces its value.
     */
    public final LinkedHashMap<FieldLabel, String> details = new LinkedHashMap<>();
    /**
     * The same id is used twice: loadDetails uses it to request the details, and
     * downloadConfirmation uses it to request the confirmation document.
     */
    public String itemId;
    public GetTransactionDetailResponse response;
    public TransactionCategory category;
    public SenderRecipient sender, recipient;
    public TransactionInfo baseInfo;
    public TransactionInfoTechnical technicalInfo;
    public BlikT6AdditionalData blikAdditionalData;
    public TransactionType transactionType;
    /**
     * Holds the three availability flags that the shortcuts adapter uses to decide which shortcut
     * buttons exist.
     */
    public ShortcutsTransactionDetails shortcutsDetails;
    /**
     * The white-list line is filled only for debits whose status is ON_WHITE_LIST or
     * NOT_ON_WHITE_LIST.
     */
    public WhiteListHistoryStatus whiteListStatus;
    /**
     * Assigned only after setContentView in showDetails, because findViewById returns nothing
     * before the layout is inflated.
     */
    public LinearLayout loadingBackground;

    /**
     * The launching intent must carry a string extra named item_id. This method sets no content
     * view; the screen's layout is inflated only when showDetails receives the response.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getIntent().getExtras().getString("item_id");
        loadDetails();
    }

    /**
     * Requests the details of itemId; the answer comes back to showDetails.
     */
    public final void loadDetails() {
        // The dialog shown here is hidden in showDetails, and again in onDestroy if the activity
        // closes first.
        showProgressDialog();
        final ResponseTask responseTask = new ResponseTask(this);
        // profile is not declared in this class, so it comes from the superclass.
        final GetTransactionDetailsParameters detailsParameters = GetTransactionDetailsParameters.builder()
                .extendedProfile(profile)
                .itemId(itemId)
                .build();
        // The call hands the request to the task and returns without waiting for the answer.
        responseTask.execute(detailsParameters);
    }

    /**
     * The order of steps matters. setContentView must come before any findViewById, and category
     * must be assigned before the first setDetailText call, because setDetailText reads category
     * to decide how to style the name views.
     */
    public final void showDetails(final GetTransactionDetailResponse response) {
        hideProgress();
        setContentView(R.layout.activity_transaction_details);
        setupBackButton(R.string.title_details);

        this.response = response;
        baseInfo = response.getBaseInfo();

        category = baseInfo.getTransactionCategory();
        transactionType = baseInfo.getType();

        sender = baseInfo.getSender();
        recipient = baseInfo.getRecipient();
        technicalInfo = response.getTechnicalInfo();
        blikAdditionalData = response.getBlikT6AdditionalData();
        whiteListStatus = response.getWhiteListHistoryStatus();
        // Combines the confirmation flag from the base info with the repeat and reply flags from
        // the technical info. ShortcutsTransactionDetailAdapter later decides from these flags
        // which shortcuts to offer.
        shortcutsDetails = ShortcutsTransactionDetails.builder()
                .confirmationAvailable(baseInfo.isConfirmationAvailable())
                .executeAgainAvailable(technicalInfo.isExecuteAgainAvailable())
                .replyAvailable(technicalInfo.isReplyAvailable())
                .build();;

        final ViewGroup layout = findViewById(R.id.transaction_data_content);
        final Context context = getApplicationContext();

        // The sender counts as empty only when both the joined first two name lines and the
        // account number are blank. For example, a null name-address gives "" and, with an account
        // number of "", the sender panel is hidden.
        boolean emptyAccount = TextUtils2.isBlank(Objects.nonNull(sender.getNameAddress()) ? joinNameLines(sender.getNameAddress().getValue()) : "") &&
                TextUtils2.isBlank(sender.getAccountNumber());

        // card operations never show the recipient account
        boolean emptyToAccount = true;

        // For every other transaction type, the recipient panel counts as empty only if the
        // account number, bank name, bank address and first two name lines are all blank.
        if (transactionType != TransactionType.CARD_OPERATION)
            emptyToAccount = TextUtils2.isBlank(recipient.getAccountNumber()) && TextUtils2.isBlank(bankNameOf(recipient)) &&
                TextUtils2.isBlank(bankAddressOf(recipient)) && TextUtils2.isBlank(Objects.nonNull(recipient.getNameAddress()) ? joinNameLines(recipient.getNameAddress().getValue()) : "");

        // The sender panel and the shared divider are hidden together.
        if(emptyAccount){
            final LinearLayout senderLayoutRef = findViewById(R.id.account_layout);
            final View senderDividerRef = findViewById(R.id.sender_recipient_divider);
            senderLayoutRef.setVisibility(View.GONE);
            senderDividerRef.setVisibility(View.GONE);
        }

        // Both empty checks hide the same divider, so it disappears when either side is empty,
        // unless the BLIK blocks below make it visible again.
        if (emptyToAccount)
        {
                final LinearLayout toAccountLayoutRef = findViewById(R.id.to_account_layout);
                final View senderRecipientDividerRef = findViewById(R.id.sender_recipient_divider);
                toAccountLayoutRef.setVisibility(View.GONE);
                senderRecipientDividerRef.setVisibility(View.GONE);
        }

        // On a debit, the sender side shows only the number and name, and the recipient side also
        // gets bank details. The credit branch mirrors this, placing the bank details on the
        // sender side instead.
        if (category == DEBIT) {
            setDetailText(R.id.from_account_number, AmountFormatter.formatAccountNumber(sender.getAccountNumber()));
            setDetailText(R.id.from_account_name, Objects.nonNull(sender.getNameAddress()) ? joinNameLines(sender.getNameAddress().getValue()) : "");
            setDetailText(R.id.to_account_number, AmountFormatter.formatAccountNumber(recipient.getAccountNumber()));
            setDetailText(R.id.to_account_bank_name, bankNameOf(recipient));

            // BIC, bank address and country are written only when the bank has a BIC/SWIFT code.
            // Otherwise this method does not touch those three views.
            if (Objects.nonNull(recipient.getBank()) && Objects.nonNull(recipient.getBank().getBicOrSwift())) {
                Bank bank = recipient.getBank();
                setDetailText(R.id.to_account_bank_bic, bank.getBicOrSwift());
                setDetailText(R.id.to_account_bank_address, bankAddressOf(recipient));
                setDetailText(R.id.to_account_country, bank.getCountryCode());
            }
            setDetailText(R.id.to_account_name, Objects.nonNull(recipient.getNameAddress()) ? joinNameLines(recipient.getNameAddress().getValue()) : "");
            setDetailText(R.id.to_account_address, extraAddressOf(recipient));

            // For any other status, white_list_info is not set here.
            final boolean isWhiteListInformationVisible = whiteListStatus.equals(ON_WHITE_LIST) || whiteListStatus.equals(NOT_ON_WHITE_LIST);
            if (isWhiteListInformationVisible)
                setDetailText(R.id.white_list_info, whiteListStatus.getDescription());
        } else if (category == CREDIT) {
            setDetailText(R.id.from_account_number, AmountFormatter.formatAccountNumber(sender.getAccountNumber()));
            setDetailText(R.id.from_account_bank_name, bankNameOf(sender));
            if (Objects.nonNull(sender.getBank()) && Objects.nonNull(sender.getBank().getBicOrSwift())) {
                Bank bank = sender.getBank();
                setDetailText(R.id.from_account_bank_bic, bank.getBicOrSwift());
                setDetailText(R.id.from_account_bank_address, bankAddressOf(sender));
                setDetailText(R.id.from_account_country, bank.getCountryCode());
            }
            setDetailText(R.id.from_account_name, Objects.nonNull(sender.getNameAddress()) ? joinNameLines(sender.getNameAddress().getValue()) : "");
            setDetailText(R.id.from_account_address, extraAddressOf(sender));

            setDetailText(R.id.to_account_number, AmountFormatter.formatAccountNumber(recipient.getAccountNumber()));
            setDetailText(R.id.to_account_name, Objects.nonNull(recipient.getNameAddress()) ? joinNameLines(recipient.getNameAddress().getValue()) : "");
        }

        // TYPE is inserted first, so it stays the first row.
        details.put(FieldLabel.TYPE, baseInfo.getTransactionType());
        // Whitespace is stripped from each part before joining. For example, shift "12 34",
        // collective "5" and document "6 7" give "1234 / 5 / 67". The whole reference is empty
        // when the shift number is empty, even if the other two parts are not.
        final String shiftNumber = technicalInfo.getShiftNumber().replaceAll("\\s", "");
        final String collectiveNumber = technicalInfo.getCollectiveNumber().replaceAll("\\s", "");
        final String documentNumber = technicalInfo.getDocumentNumber().replaceAll("\\s", "");
        details.put(FieldLabel.REF_NR, TransactionDetails
                .isNotEmpty(shiftNumber) ?
                shiftNumber + " / " +
                        collectiveNumber + " / " +
                        documentNumber
                : "");

        // TITLE is put first so that the split-payment, tax, social-security and BLIK blocks below
        // can remove it and show their own rows instead.
        details.put(FieldLabel.TITLE, baseInfo.getDescription());
        // For a split payment, the title row is replaced by tax id, invoice number, tax amount and
        // description rows, in that order.
        if (Objects.nonNull(response.getTransactionInfoSp())) {
            TransactionInfoSp transactionInfoSp = response.getTransactionInfoSp();
            details.remove(FieldLabel.TITLE);
            details.put(FieldLabel.SP_NIP_PESEL, transactionInfoSp.getSpTaxIdentificationNumber());
            details.put(FieldLabel.SP_INVOICE_NUMBER, transactionInfoSp.getSpInvoiceNumber());
            // The tax amount is shown formatted and followed by the transaction currency. It is ""
            // when the amount is null.
            details.put(FieldLabel.SP_TAX_AMOUNT, Objects.nonNull(response.getTransactionInfoSp()) && Objects.nonNull(response.getTransactionInfoSp().getSpTaxAmount()) ?
                            AmountFormatter.formatAmount(response.getTransactionInfoSp().getSpTaxAmount().toString()) + " " + baseInfo.getCurrency() : "");
            details.put(FieldLabel.SP_DESCRIPTION, transactionInfoSp.getSpDescription());
        }

        // The tax period row comes from getPeriod, which reads response.getUsInfo again, so it is
        // only valid inside this non-null branch.
        if (Objects.nonNull(response.getUsInfo())) {
            final TransactionInfoTax usInfo = response.getUsInfo();
            details.remove(FieldLabel.TITLE);
            details.put(FieldLabel.US_PAYOR_ID, usInfo.getPayorInfo().getPayorId());
            details.put(FieldLabel.US_PERIOD, getPeriod());
            details.put(FieldLabel.US_FORM_CODE, usInfo.getFormCode());
            details.put(FieldLabel.US_OBLIGATION_ID, usInfo.getObligationId());
        }

        if (Objects.nonNull(response.getZusInfo())) {
            final TransactionInfoZUS zusInfo = response.getZusInfo();
            final SocialSecurityPayor payerInfo = zusInfo.getPayerInfo();
            details.remove(FieldLabel.TITLE);
            details.put(FieldLabel.ZUS_CONTRIBUTION_TYPE, zusInfo.getContributionType());
            details.put(FieldLabel.ZUS_CONTRIBUTION_ID, zusInfo.getContributionId());
            details.put(FieldLabel.ZUS_CONTRIBUTION_PERIOD, zusInfo.getContributionPeriod());
            details.put(FieldLabel.ZUS_PAYMENT_TYPE_ID, zusInfo.getPaymentTypeId());
            details.put(FieldLabel.ZUS_OBLIGATION_ID, zusInfo.getObligationId());
            final int payorIdTypeRes;
            // Maps the additional payor id type to a string resource. Any type other than the four
            // listed falls back to other_id.
            switch (payerInfo.getAdditionalPayorIdType()) {
                case P:
                    payorIdTypeRes = R.string.pesel;
                    break;
                case R:
                    payorIdTypeRes = R.string.regon;
                    break;
                case _1:
                    payorIdTypeRes = R.string.dowod;
                    break;
                case _2:
                    payorIdTypeRes = R.string.passport;
                    break;
                default:
                    payorIdTypeRes = R.string.other_id;
                    break;
            }
            // The label is resolved now through getResources, so the row holds text rather than a
            // resource id.
            details.put(FieldLabel.ZUS_ADDITIONAL_PAYOR_ID_TYPE, getResources().getString(payorIdTypeRes));
            details.put(FieldLabel.ZUS_ADDITIONAL_PAYOR_ID, payerInfo.getAdditionalPayorId());
            details.put(FieldLabel.ZUS_NIP, payerInfo.getNip());
        }

        if (response.getRechargeInfo() != null) {
            final TransactionInfoRecharge rechargeInfo = response.getRechargeInfo();
            details.put(FieldLabel.RECHARGE_OPERATOR, rechargeInfo.getOperator());
            // PhoneNumberUtils formats the stored number for the PL region, and "+48 " is prefixed
            // to the result.
            details.put(FieldLabel.RECHARGE_PHONE_NUMBER, "+48 " + PhoneNumberUtils.formatNumber(rechargeInfo.getPhoneNumber(), "PL"));
        }

        // For a BLIK debit, the recipient panel is hidden and the merchant-to block is shown with
        // the recipient's name and address. Setting the divider to VISIBLE afterwards overrides
        // any earlier GONE from the empty-account checks.
        if (blikAdditionalData != null && category == DEBIT) {
            final LinearLayout senderLayoutRef = findViewById(R.id.to_account_layout);
            final View senderDividerRef = findViewById(R.id.sender_recipient_divider);
            senderLayoutRef.setVisibility(View.GONE);
            senderDividerRef.setVisibility(View.GONE);

            setDetailText(R.id.merchant_to_name, Objects.nonNull(recipient.getNameAddress()) ? joinNameLines(recipient.getNameAddress().getValue()) : "");
            setDetailText(R.id.merchant_to_address, extraAddressOf(recipient));

            final LinearLayout merchantToNameLayoutRef = findViewById(R.id.merchant_to_name_layout);
            final View merchantToDividerRef = findViewById(R.id.sender_recipient_divider);
            merchantToNameLayoutRef.setVisibility(View.VISIBLE);
            merchantToDividerRef.setVisibility(View.VISIBLE);
        }else if (blikAdditionalData != null && category == CREDIT) {
            final LinearLayout senderLayoutRef = findViewById(R.id.account_layout);
            final View senderDividerRef = findViewById(R.id.sender_recipient_divider);
            senderLayoutRef.setVisibility(View.GONE);
            senderDividerRef.setVisibility(View.GONE);

            setDetailText(R.id.merchant_from_name, Objects.nonNull(sender.getNameAddress()) ? joinNameLines(sender.getNameAddress().getValue()) : "");
            setDetailText(R.id.merchant_from_address, extraAddressOf(sender));

            final LinearLayout merchantToNameLayoutRef = findViewById(R.id.merchant_from_name_layout);
            final View merchantToDividerRef = findViewById(R.id.sender_recipient_divider);
            merchantToNameLayoutRef.setVisibility(View.VISIBLE);
            merchantToDividerRef.setVisibility(View.VISIBLE);
        }

        // BLIK transactions show their description, merchant web address and transaction id
        // instead of the reference number and title. The new rows are appended after any rows
        // already in the map.
        if (blikAdditionalData != null) {
            details.remove(FieldLabel.REF_NR);
            details.remove(FieldLabel.TITLE);
            details.put(FieldLabel.BLIK_TRANSACTION_DESCRIPTION, blikAdditionalData.getTransactionGoodsDescription());
            details.put(FieldLabel.BLIK_MERCHANT_WEB_ADDRESS, blikAdditionalData.getMerchantWebAddress());
            details.put(FieldLabel.BLIK_TRANSACTION_ID, blikAdditionalData.getTxRef());
        }

        // The additional text row appears only for transactions without BLIK data.
        if (Objects.isNull(blikAdditionalData))
            details.put(FieldLabel.ADDITIONAL_TEXT, technicalInfo.getContent());

        // Dates and amount are inserted last, so they end the list unless their keys were already
        // present. A debit amount gets a leading "-". For example, amount "100.00" in PLN on a
        // debit becomes "-" plus the formatted amount plus " PLN".
        details.put(FieldLabel.TRADE_DATE, baseInfo.getTradeDate());
        details.put(FieldLabel.BOOKING_DATE, baseInfo.getBookingDate());
        details.put(FieldLabel.TRANSACTION_AMOUNT, (category == DEBIT ? "-" : "") + AmountFormatter.formatAmount(baseInfo.getAmount()) + " " + baseInfo.getCurrency());

        // The rows are built once from the map at this point, so entries put into details after
        // this line would not appear.
        final View detailsLayout = new TransactionDetails(context, details).getContentLayout();
        layout.addView(detailsLayout);

        // When the booking date is empty, a centred warning text is added below the rows. Its
        // font, size and colour match the detail text.
        if (!TransactionDetails.isNotEmpty(baseInfo.getBookingDate())) {
            final LinearLayout linearLayout = new LinearLayout(this);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.empty_booking_date_margin_top), 0, 0);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setGravity(Gravity.CENTER);

            TextView warningTextView = new TextView(this);
            Typeface typeface = ResourcesCompat.getFont(this, R.font.poppins);
            warningTextView.setTypeface(typeface);
            // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            warningTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.transaction_details_text_size));
            warningTextView.setText(getResources().getString(R.string.empty_booking_date));
            warningTextView.setTextColor(ContextCompat.getColor(this, R.color.black_000000));
            linearLayout.addView(warningTextView);
            layout.addView(linearLayout);
        }

        loadingBackground = findViewById(R.id.transaction_details_loading_background);
        final LinearLayout backgroundFade = findViewById(R.id.background_fade);
        final ConstraintLayout shortcutsLayoutRef = findViewById(R.id.shortcuts_layout);

        // The adapter receives the callbacks, the real display size, the fade background, the
        // shortcuts layout, the availability flags and the transaction type.
        final ShortcutCallbacks shortcutCallbacks = new ShortcutCallbacks();
        final Point currentRealDisplaySize = ViewUtils.getRealDisplaySize(this);
        final ShortcutsTransactionDetailAdapter shortcutsTransactionDetailAdapter = new ShortcutsTransactionDetailAdapter(this, shortcutCallbacks,
                currentRealDisplaySize, backgroundFade, shortcutsLayoutRef, shortcutsDetails, transactionType);

        final boolean isAnyShortcutAvailable = shortcutsTransactionDetailAdapter.isAnyShortcutAvailable();
        // The shortcuts layout is made visible only when the adapter reports at least one
        // shortcut. Otherwise its visibility stays as the layout defines it.
        if (isAnyShortcutAvailable) {
            shortcutsLayoutRef.setVisibility(View.VISIBLE);
            final LinearLayout shortcutsContainer = findViewById(R.id.shortcuts_container);
            shortcutsContainer.addView(shortcutsTransactionDetailAdapter.getShortcutsContainer());
        }
    }

    /**
     * Joins year, period type and period id, adding each only when it is non-null, with a space
     * after the first two. For example, year 7, type "M" and id "03" give "7 M 03". A year alone
     * gives "7 " with a trailing space, and all nulls give "". Callers must ensure getUsInfo is
     * non-null.
     */
    private String getPeriod() {
        final TransactionInfoTax usInfo = response.getUsInfo();
        final StringBuilder periodSB = new StringBuilder();

        final Integer year = usInfo.getYear();
        final String periodType = usInfo.getPeriodType();
        final String periodId = usInfo.getPeriodId();

        if (year != null)
            periodSB.append(year).append(" ");

        if (periodType != null)
            periodSB.append(periodType).append(" ");

        if (periodId != null)
            periodSB.append(periodId);

        return periodSB.toString();
    }

    /**
     * Sets the text and then restyles only the name views. The other party's name (to/merchant-to
     * on a debit, from/merchant-from on a credit) becomes bold, larger and fully opaque. The
     * own-account name uses the regular font at 0.4 alpha. category must already be set, because
     * for any other category no restyling happens.
     */
    public final void setDetailText(@IdRes int resId, String value) {
        final TextView textView = findViewById(resId);
        textView.setText(value);

        if (category == DEBIT) {
            if (resId == R.id.from_account_name) {
                applyTextStyle(R.font.poppins, textView, getResources().getDimension(R.dimen.transaction_details_text_size), .4f);
            }

            if (resId == R.id.to_account_name || resId == R.id.merchant_to_name) {
                applyTextStyle(R.font.poppins_bold, textView, getResources().getDimension(R.dimen.transaction_details_account_name_text_size), 1f);
            }
        } else if (category == CREDIT) {
            if (resId == R.id.from_account_name || resId == R.id.merchant_from_name) {
                applyTextStyle(R.font.poppins_bold, textView, getResources().getDimension(R.dimen.transaction_details_account_name_text_size), 1f);
            }

            if (resId == R.id.to_account_name) {
                applyTextStyle(R.font.poppins, textView, getResources().getDimension(R.dimen.transaction_details_text_size), .4f);
            }
        }

        // Blank values hide the view entirely, which is why the panels collapse for missing bank
        // or address data.
        textView.setVisibility(TextUtils2.isNotBlank(value) ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the first two non-blank bank address lines, joined by joinNameLines, or "" when the
     * party has no bank.
     */
    public static String bankAddressOf(SenderRecipient sr) {
        return sr.getBank() != null ? joinNameLines(sr.getBank().getAddress()) : "";
    }

    /**
     * Only the entries at index 2 and 3 of the name-address list are used, each trimmed and
     * followed by a space. For example, ["A", "B", "Street 1", "City"] gives "Street 1 City ". A
     * list shorter than three entries, a null list or a null name-address all give "".
     */
    public static String extraAddressOf(SenderRecipient sr) {
        String address = "";

        if (sr.getNameAddress() != null) {
            final List<String> lines = sr.getNameAddress().getValue();
            final StringBuilder addressSB = new StringBuilder();
            if (lines != null) {
                // the third and fourth lines hold the address
                for (int i = 2; i < Math.min(4, lines.size()); i++) {
                    String line = lines.get(i);
                    if (TextUtils2.isNotBlank(line)) {
                        addressSB.append(line.trim());
                        addressSB.append(" ");
                    }
                }
                address = addressSB.toString();
            }
        }

        return address;
    }

    /**
     * Returns "" when the party has no bank; otherwise it returns whatever the bank object holds
     * as its name.
     */
    public static String bankNameOf(SenderRecipient sr) {
        return sr.getBank() != null ? sr.getBank().getName() : "";
    }

    /**
     * Takes at most the first two entries, skips blank ones, trims the rest and appends a space
     * after each. For example, [" North ", "Shop", "Street 1"] gives "North Shop ". A null or
     * empty list gives "".
     */
    public static String joinNameLines(final List<String> lines) {

        StringBuilder name = new StringBuilder();
        final int n = Math.min(2, lines == null ? 0 : lines.size());
        if (lines != null) for (int i = 0; i < n; i++) {
            String line = lines.get(i);
            if (TextUtils2.isNotBlank(line)) {
                name.append(line.trim());
                name.append(" ");
            }
        }

        return name.toString();
    }

    /**
     * Callers pass sizes from getDimension, which are already in pixels, hence COMPLEX_UNIT_PX.
     * The alpha fades the whole view, not just its text colour.
     */
    public final void applyTextStyle(@FontRes int fontId, TextView textView, float textSize, float textAlpha) {
        final Typeface typeface = ResourcesCompat.getFont(this, fontId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTypeface(typeface);
        textView.setAlpha(textAlpha);
    }

    /**
     * The profile is loaded from SessionStore here rather than taken from the inherited field. The
     * id is wrapped in three layers: DownloadData, then a DownloadRequest of type
     * TRANSACTION_CONFIRMATION, then DownloadParameters.
     */
    public final void downloadConfirmation(String itemId) {
        final ExtendedProfile extendedProfile = SessionStore.loadProfile(this);
        final DownloadData downloadData = DownloadData.builder()
                .transactionId(itemId)
                .build();

        final DownloadRequest downloadRequest = DownloadRequest.builder()
                .downloadData(downloadData)
                .downloadType(DownloadType.TRANSACTION_CONFIRMATION)
                .build();

        final DownloadParameters downloadParameters = DownloadParameters.builder()
                .extendedProfile(extendedProfile)
                .request(downloadRequest)
                .build();

        // The runnable receives 2, this activity and the parameters. It is started on a new
        // thread, so this method returns on the calling thread without waiting for it.
        final Runnable background = new androidx.work.impl.constraints.trackers.a_2(2, this, downloadParameters);
        new Thread(background).start();
    }

    /**
     * Request code 555 must match the code used in ShortcutCallbacks when asking for storage
     * permissions. An empty grantResults array is ignored, so no download or message follows.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 555 && grantResults.length != 0) {
            // On Android 10 (Q) and newer, the result counts as granted whatever the user chose.
            // On older versions both permissions must be granted for the download to run;
            // otherwise the missing-permission message is shown.
            boolean grantCheck = grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

            if (grantCheck)
                downloadConfirmation(itemId);
            else
                showInfo(getString(R.string.missing_read_write_external_storage_permission_toast_text), false);
        }
    }

    /**
     * Implements ShortcutsContext for the shortcuts adapter. It answers the adapter's view lookups
     * from this activity's layout and handles clicks using the transaction fields set by
     * showDetails.
     */
    public final class ShortcutCallbacks implements ShortcutsContext {
        @Override
        public final void shortcutClickedAction(ShortcutType shortcutType) {
            // The case values are ordinals of ShortcutType, so they depend on the enum's
            // declaration order. Reordering the enum would send clicks to a different branch, and
            // any other ordinal is ignored.
            switch (shortcutType.ordinal()) {
                // download the transaction confirmation
                case 11:
                    final String itemId = TransactionDetailsActivity.this.itemId;
                    // Either storage permission alone is enough to start the download without
                    // asking.
                    final boolean permissionGranted =
                            ContextCompat.checkSelfPermission(TransactionDetailsActivity.this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(TransactionDetailsActivity.this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (permissionGranted) {
                        downloadConfirmation(itemId);
                    } else {
                        final String[] newPermissions = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
                        // The result arrives in onRequestPermissionsResult, which checks for this
                        // same 555 code before downloading.
                        ActivityCompat.requestPermissions(TransactionDetailsActivity.this, newPermissions, 555);
                    }
                    break;

                // execute the same transfer again
                case 12:
                    Intent replyTransfer;
                    // VAT transfers and phone top-ups open their own transfer screens, and every
                    // other transaction type opens the domestic transfer screen.
                    switch (transactionType) {
                        case VAT_TRANSFER:
                            replyTransfer = new Intent(TransactionDetailsActivity.this, TransferVatActivity.class);
                            break;
                        case PHONE_TOP_UP:
                            replyTransfer = new Intent(TransactionDetailsActivity.this, TransferTopUpActivity.class);
                            break;
                        default:
                            replyTransfer = new Intent(TransactionDetailsActivity.this, TransferDomesticActivity.class);
                    }
                    replyTransfer.putExtra("transition_extra_key", TO_LEFT);

                    // The new transfer keeps the original direction: same title, recipient account
                    // and name, paying account and parsed amount. Recharge info is always present
                    // but holds empty strings when the transaction had none. Split-payment info is
                    // passed through as-is and may be null.
                    final RepeatableTransferDTO dto =
                            RepeatableTransferDTO.builder()
                                    .title(baseInfo.getDescription())
                                    .recipientAccountNumber(recipient.getAccountNumber())
                                    .showRecipientsButton(false)
                                    .recipientName(Objects.nonNull(recipient.getNameAddress()) ? joinNameLines(recipient.getNameAddress().getValue()) : "")
                                    .senderAccountNumber(sender.getAccountNumber())
                                    .amount(AppUtils.parseAmount(baseInfo.getAmount()))
                                    .rechargeInfo(TransactionInfoRecharge.builder()
                                            .phoneNumber(Objects.nonNull(response.getRechargeInfo()) ? response.getRechargeInfo().getPhoneNumber() : "")
                                            .operator(Objects.nonNull(response.getRechargeInfo()) ? response.getRechargeInfo().getOperator() : "")
                                            .build())
                                    .splitPaymentInfo(response.getTransactionInfoSp())
                                    .build();
                    replyTransfer.putExtra("repeatableTransferDTO", dto);
                    TransactionDetailsActivity.this.startActivity(replyTransfer);
                    break;
                // reply to the sender
                case 13:
                    // The intent is built by ShortcutsIntents from the shortcut type rather than
                    // chosen here.
                    Intent shortcutIntent = ShortcutsIntents.createShortcutIntent(shortcutType, null, TransactionDetailsActivity.this);

                    // The parties are swapped for a reply. The original sender becomes the
                    // recipient, and the original recipient's account becomes the paying account.
                    // Title and amount are copied unchanged, and no recharge or split-payment data
                    // is carried.
                    final RepeatableTransferDTO shortcutRepeatableDTO
                            = RepeatableTransferDTO.builder()
                            .title(baseInfo.getDescription())
                            .recipientAccountNumber(sender.getAccountNumber())
                            .showRecipientsButton(false)
                            .recipientName(Objects.nonNull(sender.getNameAddress()) ? joinNameLines(sender.getNameAddress().getValue()) : "")
                            .senderAccountNumber(recipient.getAccountNumber())
                            .amount(AppUtils.parseAmount(baseInfo.getAmount()))
                            .build();
                    shortcutIntent.putExtra("repeatableTransferDTO", shortcutRepeatableDTO);
                    TransactionDetailsActivity.this.startActivity(shortcutIntent);
                    break;
                default:
                    break;
            }
        }

        /**
         * Gives the adapter the guideline in this activity's layout that the shortcuts are
         * positioned against.
         */
        @Override
        public final Guideline getGuideline() {
            return findViewById(R.id.guideline_shortcuts);
        }

        @Override
        public final void setLoginShortcutsLayoutConstraints() {

        }

        /**
         * Returns the scrolling details view as the whole content the adapter works with.
         */
        @Override
        public final ViewGroup getWholeContentLayout() {
            return findViewById(R.id.details_scroll);
        }

        @Override
        public final ImageButton getHideIcon() {
            return findViewById(R.id.hide_icon);

        }

        @Override
        public final double getScreenMultiplier() {
            return 1.9;
        }
    }

    /**
     * Closes the activity with finish() instead of calling the superclass handler.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Hiding the progress first means a dialog opened by loadDetails does not outlive the activity
     * when it is destroyed before the response arrives.
     */
    @Override
    public final void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
