/*
 * Runs the tax-transfer form. It builds the sender account, tax period, identifier and recipient
 * fields, and wires each field to a listener or picker. It then starts two background requests:
 * one for a sender account to preselect, and one built from BaseParameters. Results from pickers
 * and child screens return through the registered result launchers and the public callbacks here.
 * These write into the shared fields (selectedAccount, formCode, taxOffice, taxPeriod,
 * selectedFastPaymentsType) and the binding, and most of them end by re-running
 * formValidator.validate to decide whether submit is enabled. A server reply either opens the
 * confirmation screen or spreads its errors over the matching fields.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.tax;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.IntegerRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import adapters.BillingCycleAdapter;
import adapters.IdentifierTypeAdapter;

import app.input.AmountFormatter;

import payments.FastPaymentsView;

import app.ui.listeners.ActivityActionClickListener;
import app.ui.listeners.ScreenActionClickListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;

import app.databinding.OwnTransferBaseBinding;

import validation.DateFormats;

import app.sync.AccountFormatter;

import dashboard.TouchListener;

import identifier.TaxIdentifierController;

import java.time.LocalDate;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.ui.blik.ActivityFocusListener;
import app.ui.blik.ActivityTouchListener;


import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.FastPaymentsType;
import pl.com.bravivex.mobilenet.client.model.domain.response.TaxTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.TaxParameters;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.BillingCycle;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.IdentifierType;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TaxPeriod;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.TaxOffice;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.model.dto.TaxTransferConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.psbank.psbankpl.R;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.individual_account.IndividualAccount;

import app.util2.TextUtils2;

import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.UuidPreferences;
import app.login.support.ViewUtils;

import app.task.ApiResponseTask;
import app.task.TaxAccountLookupTask;

import app.tax.ui.DatePickerClickListener;
import app.tax.ui.FocusClearTouchListener;
import app.tax.ui.FormCodesClickListener;
import app.tax.ui.HalfYearPickerClickListener;
import taxform.IdentifierTypeSelectedListener;
import app.tax.ui.MonthYearPickerClickListener;
import taxform.OperationDateClickListener;
import app.tax.ui.PeriodPickerClickListener;
import app.tax.ui.QuarterYearPickerClickListener;
import app.tax.ui.RecipientModeClickListener;
import app.tax.ui.SenderAccountsClickListener;
import app.tax.ui.SubmitTaxTransferClickListener;
import app.tax.ui.TaxDateUtils;
import taxform.TaxPeriodSelectedListener;
import app.tax.ui.YearPickerClickListener;

import app.util.UserParametersHelper;

import tax.transfer.validation.TaxTransferFormValidator;

public class TransferTaxActivity extends FastPaymentsView
{

	/**
	 * Shared with formValidator and identifierController, which both take it in onCreate; it is
	 * null until onCreate has run.
	 */
	public OwnTransferBaseBinding binding;

    public TaxTransferFormValidator formValidator;

    public TaxIdentifierController identifierController;

	public static final int DEFAULT_REQUEST_CODE = 0x0;

    /**
     * Set only by showAccount, and only for an account that has a number; it stays null until then
     * and is passed into the confirmation DTO.
     */
    public AccountWithVat selectedAccount;

	/**
	 * Read by every validate call and by getPeriodNeeded when the confirmation DTO is built; it
	 * starts as an empty FormCode, never null.
	 */
	public FormCode formCode = new FormCode();

	/**
	 * Null means the recipient account is typed by hand; a non-null office means its account
	 * number filled the field and locked it, see onTaxOfficeSelected.
	 */
	public TaxOffice taxOffice = null;

	/**
	 * Final, so a period choice never replaces the object; setTaxPeriod rewrites it in place
	 * through setValues.
	 */
	public final TaxPeriod taxPeriod = new TaxPeriod();

	public boolean hasTaxIdentifier = false;

    public boolean hasDateSelected = false;

    /**
     * Starts as today's date in onCreate, matching the text written into operationDateEditText.
     */
    public LocalDate selectedDate;

    /**
     * Replaced by a copy in onFastPaymentTypesLoaded; its size decides whether the fast payment
     * button stays clickable after a type is chosen.
     */
    public ArrayList<FastPaymentsType> fastPaymentsTypes = new ArrayList<>();

    /**
     * Null until onFastPaymentTypeSelected stores a choice.
     */
    public FastPaymentsType selectedFastPaymentsType;

    /**
     * Description of the chosen fast payment type, rendered as HTML by setFormDescription; empty
     * until a type is chosen.
     */
    public String description = "";

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The binding must exist before the validator and identifier controller are built, since
		// both take it in their constructors.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_tax);

        formValidator = new TaxTransferFormValidator(binding);
        identifierController = new TaxIdentifierController(binding);

		setupBackButton(R.string.title_transfer_tax);

        LocalDate currentDate = LocalDate.now();

        // The operation date defaults to today in DateFormats.dateFormatter form, and selectedDate
        // keeps the same day as a LocalDate.
        binding.operationDateEditText.setText(currentDate.format(DateFormats.dateFormatter));

        this.selectedDate = currentDate;

        List<String> billingCycleComboBoxValues = new ArrayList<>();

        // Index 0 of the spinner is a prompt entry, so the billing cycles start at index 1; the
        // identifier spinner uses the same layout, which is why resetting it selects 0.
        billingCycleComboBoxValues.add(getString(R.string.tax_identifier_type_select));
        billingCycleComboBoxValues.addAll(BillingCycle.getBillingCycleValues().stream()
                .map(BillingCycle::getDescription)
                .collect(Collectors.toList()));

        // List.remove(Object) drops the first entry equal to the NONE description, so that cycle
        // is never offered.
        billingCycleComboBoxValues.remove(BillingCycle.NONE.getDescription());

        BillingCycleAdapter billingCycleSpinnerAdapter = new BillingCycleAdapter(
                this, billingCycleComboBoxValues);

        binding.taxPeriodSpinner.setAdapter(billingCycleSpinnerAdapter);
        binding.taxPeriodSpinner.setOnTouchListener(new ActivityTouchListener(this, 3));

        List<String> taxIdentifierTypesComboValues = new ArrayList<>();

        taxIdentifierTypesComboValues.add(getString(R.string.tax_identifier_type_select));
        // Only the visible identifier types are listed, each shown by its resource key after the
        // prompt entry.
        taxIdentifierTypesComboValues.addAll(IdentifierType.getVisibleValues().stream()
                .map(IdentifierType::getResourceKey)
                .collect(Collectors.toList()));

        IdentifierTypeAdapter identifierTypeAdapter = new IdentifierTypeAdapter(
                this, taxIdentifierTypesComboValues);

        binding.identifierTypeSpinner.setAdapter(identifierTypeAdapter);
        binding.identifierTypeSpinner.setOnTouchListener(new TouchListener(this, 1));

        ViewUtils.addMaxLinesWatcher(binding.recipientNameEditText);
        ViewUtils.addNewlineRemovalWatcher(binding.recipientNameEditText);
        AmountFormatter.applyAmountFilter(binding.amountEditText);

        // The form starts cleared and submit starts disabled; only a later passing validate call
        // enables it.
        formValidator.clearForm();

        ViewUtils.setButtonEnabled(binding.submitButton, false);

		binding.scrollView.setOnTouchListener(new FocusClearTouchListener(this, 0));

		// Every debounced click listener in this method is given the same
		// debounce_long_block_time_ms value from resources.
		OperationDateClickListener operationDateClickListener =
                new OperationDateClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

		binding.operationDateEditText.setOnClickListener(operationDateClickListener);

        DatePickerClickListener datePickerClickListener =
                new DatePickerClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

        binding.taxPeriodEditText.setOnClickListener(datePickerClickListener);

		// click listeners
        PeriodPickerClickListener periodPickerClickListener =
                new PeriodPickerClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

        // taxPeriodEditText2 to taxPeriodEditText6 each open a different picker;
        // onMonthDecadePicked writes its result back into taxPeriodEditText2.
        binding.taxPeriodEditText2.setOnClickListener(periodPickerClickListener);

        MonthYearPickerClickListener monthYearPickerClickListener =
                new MonthYearPickerClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

        binding.taxPeriodEditText3.setOnClickListener(monthYearPickerClickListener);

        QuarterYearPickerClickListener quarterYearPickerClickListener =
                new QuarterYearPickerClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

        binding.taxPeriodEditText4.setOnClickListener(quarterYearPickerClickListener);

        HalfYearPickerClickListener halfYearPickerClickListener =
                new HalfYearPickerClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

        binding.taxPeriodEditText5.setOnClickListener(halfYearPickerClickListener);

        YearPickerClickListener yearPickerClickListener =
                new YearPickerClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

        binding.taxPeriodEditText6.setOnClickListener(yearPickerClickListener);

		ActivityFocusListener activityFocusListener = new ActivityFocusListener(this, 4);

	    // One focus listener instance is shared by all six input fields.
	    binding.operationDateEditText.setOnFocusChangeListener(activityFocusListener);
	    binding.recipientAccountEditText.setOnFocusChangeListener(activityFocusListener);
	    binding.recipientNameEditText.setOnFocusChangeListener(activityFocusListener);
	    binding.taxIdentifierEditText.setOnFocusChangeListener(activityFocusListener);
	    binding.obligationIdEditText.setOnFocusChangeListener(activityFocusListener);
        binding.amountEditText.setOnFocusChangeListener(activityFocusListener);

        IdentifierTypeSelectedListener identifierTypeSelectedListener = new IdentifierTypeSelectedListener(this);

        binding.identifierTypeSpinner.setOnItemSelectedListener(identifierTypeSelectedListener);

        TaxPeriodSelectedListener taxPeriodSelectedListener = new TaxPeriodSelectedListener(this);

        binding.taxPeriodSpinner.setOnItemSelectedListener(taxPeriodSelectedListener);

        SenderAccountsClickListener senderAccountsClickListener =
                new SenderAccountsClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

        binding.senderAccountsLayout.setOnClickListener(senderAccountsClickListener);

        FormCodesClickListener formCodesClickListener =
                new FormCodesClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

        binding.formCodeLayout.setOnClickListener(formCodesClickListener);

        RecipientModeClickListener recipientModeClickListener =
                new RecipientModeClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms));

        binding.recipientModeLayout.setOnClickListener(recipientModeClickListener);

        binding.standardTransferButton.setOnClickListener(new ScreenActionClickListener(this, 6));
        binding.fastPaymentButton.setOnClickListener(new ActivityActionClickListener(this, 5));

		com.google.firebase.crashlytics.a_2 activityTextChangeCallback = new com.google.firebase.crashlytics.a_2(this, 9);
		// One text watcher instance is attached to all six inputs, so an edit in any of them runs
		// the same callback.
		CallbackTextWatcher callbackTextWatcher = new CallbackTextWatcher(activityTextChangeCallback);

	    binding.recipientAccountEditText.addTextChangedListener(callbackTextWatcher);
	    binding.recipientNameEditText.addTextChangedListener(callbackTextWatcher);
	    binding.obligationIdEditText.addTextChangedListener(callbackTextWatcher);
	    binding.amountEditText.addTextChangedListener(callbackTextWatcher);
	    binding.operationDateEditText.addTextChangedListener(callbackTextWatcher);
	    binding.taxIdentifierEditText.addTextChangedListener(callbackTextWatcher);

	    binding.submitButton.setOnClickListener(new SubmitTaxTransferClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

		// Loading is shown before the two requests below are started.
		onLoadingChanged(true);

		// Requests page 1 with one entry per page, so a single account is asked for as the default
		// sender.
		GetSpecificAccountsParameters accountParameters = GetSpecificAccountsParameters.builder()
		        .extendedProfile(profile)
		        .pageInfo(PageRequestInfo.builder().pageId(String.valueOf(1)).perPage(1).build())
			    .build();

        TaxAccountLookupTask task = new TaxAccountLookupTask(this);

	    task.execute(accountParameters);

		BaseParameters baseParameters = BaseParameters.builder().extendedProfile(profile).build();

        ApiResponseTask taxFormTask = new ApiResponseTask(this);

        taxFormTask.execute(baseParameters);
	}

	@Override
	public final void onLoadingChanged(boolean loading)
	{
		// The inline progress layout and the progress dialog are always switched together.
		if (loading)
		{
			binding.progressLayout.setVisibility(View.VISIBLE);
			showProgressDialog();
		}
		else
		{
            binding.progressLayout.setVisibility(View.GONE);
			dismissProgressDialog();
		}
	}

    @Override
    public final void onFastPaymentTypesLoaded(List<FastPaymentsType> fastPaymentsTypes)
    {
        // A copy is kept, so later changes to the caller's list do not change the count used in
        // onFastPaymentTypeSelected.
        this.fastPaymentsTypes = new ArrayList<>(fastPaymentsTypes);

        // The fast payments layout is only ever made visible here; an empty list leaves its
        // visibility as it was.
        if (!this.fastPaymentsTypes.isEmpty())
        {
            binding.fastPaymentsLayout.setVisibility(View.VISIBLE);
        }

        // Both buttons are reset to standard mode: standard looks selected and is not clickable,
        // while fast payment is outlined and clickable.
        selectStandardTransferButton();
        deselectFastPaymentButton();
    }

    public final void deselectFastPaymentButton()
    {
        binding.fastPaymentButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.fastPaymentButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_shape_border_only_with_gray_background));
        binding.fastPaymentButton.setClickable(true);

    }

    /**
     * Not clickable while selected, so tapping the active mode does nothing.
     */
    public final void selectStandardTransferButton()
    {
        binding.standardTransferButton.setTextColor(ContextCompat.getColor(this, R.color.white_FFFFFF));
        binding.standardTransferButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_shape_solid));
        binding.standardTransferButton.setClickable(false);
    }

    /**
     * Switches the screen to fast payment mode: it stores the selection and its description, swaps
     * the two button styles, then clears the form and revalidates it.
     */
    public final void onFastPaymentTypeSelected(FastPaymentsType fastPaymentsType)
    {
        this.selectedFastPaymentsType = fastPaymentsType;
        description = fastPaymentsType.getDescription();

        binding.standardTransferButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.standardTransferButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_shape_border_only_with_gray_background));
        binding.standardTransferButton.setClickable(true);

        binding.fastPaymentButton.setTextColor(ContextCompat.getColor(this, R.color.white_FFFFFF));
        binding.fastPaymentButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_shape_solid));

        // the fast payment button stays clickable only when there is another type to choose
        boolean hasMultipleTypes = fastPaymentsTypes.size() > 1;
        binding.fastPaymentButton.setClickable(hasMultipleTypes);

        // The type's description is shown as HTML with tappable links.
        setFormDescription(View.VISIBLE, description);

        // An earlier operation date error is removed with the rest of the form state, and
        // validation then decides the submit button.
        binding.operationDateEditText.setError(null);
        binding.operationDateError.setVisibility(View.GONE);

        formValidator.clearForm();

        ViewUtils.setButtonEnabled(binding.submitButton, formValidator.validate(formCode, false));
    }

    public final void onTaxTransferResponseReceived(final TaxTransferResponse taxTransferResponse)
    {
    	// Only a reply that is both validate-only and valid moves on to confirmation; every other
    	// reply takes the error branch.
    	if (taxTransferResponse.isValidateOnlyStatus() && taxTransferResponse.isValid())
    	{
			TaxTransferConfirmationDisplayDTO displayDTO = TaxTransferConfirmationDisplayDTO.of(taxTransferResponse, selectedAccount, this.formCode.getPeriodNeeded());

            // The UUID from the reply is saved to UuidPreferences before the confirmation screen
            // is started.
            UuidPreferences uuidPreferences = UuidPreferences.getInstance(getApplicationContext());

            uuidPreferences.saveUuid(taxTransferResponse.getUuid());

            Intent intent = new Intent(TransferTaxActivity.this, TaxTransferConfirmationActivity.class);

	        // The DTO travels under the key taxTransferConfirmationDisplayDto, which the receiving
	        // activity has to read by that same name.
	        intent.putExtra("taxTransferConfirmationDisplayDto", displayDTO);

	        startActivity(intent);

    	}
    	else
    	{
    		List<ErrorMessage> errorMessages = taxTransferResponse.getErrors();

            // The validator's views are the same binding it got in onCreate. Each input gets the
            // full error list together with its own error view, and generalErrorsText gets the
            // list without one.
            OwnTransferBaseBinding components = formValidator.views;

            components.operationDateEditText.showErrors(errorMessages, components.operationDateError);
            components.recipientAccountEditText.showErrors(errorMessages, components.recipientAccountNumberError);
            components.recipientNameEditText.showErrors(errorMessages, components.recipientNameError);
            components.taxIdentifierEditText.showErrors(errorMessages, components.taxIdentifierError);
            components.obligationIdEditText.showErrors(errorMessages, components.obligationIdentificationError);
            components.amountEditText.showErrors(errorMessages, components.amountError);

            components.generalErrorsText.showErrors(errorMessages);

	        // Posted to the scroll view's queue, so it runs after the current pass, once the error
	        // views have been updated.
	        binding.scrollView.post(new androidx.room.ObjectActionRunnable(this, 4));
    	}
    }

	public final void showAccount(AccountWithVat account)
	{
        // An account without a number is ignored, and the previous selection and display stay as
        // they were.
        if (account.getCommonAccount().getAccountNumber() == null)
        {
            return;
        }

        selectedAccount = account;

		AccountBaseInfo commonAccount = account.getCommonAccount();

		binding.senderAccountNameText.setText(commonAccount.getAccountName());

        f_2.f(commonAccount, binding.senderAccountNumberText);

		binding.senderAccountBalanceText.setText(AccountFormatter.formatBalance(commonAccount));
		binding.senderAccountCurrencyText.setText(commonAccount.getCurrency());

		AccountBaseInfo vatAccount = account.getVatAccount();

		// With no VAT account the VAT block is hidden; otherwise it shows the name, number and
		// balance, but no currency as the main account does.
		if (vatAccount == null)
		{
			binding.vatAccountLayout.setVisibility(View.GONE);
		}
		else
		{
			binding.vatAccountLayout.setVisibility(View.VISIBLE);
			binding.vatAccountNameText.setText(vatAccount.getAccountName());

            f_2.f(vatAccount, binding.vatAccountNumberText);

			binding.vatAccountBalanceText.setText(AccountFormatter.formatBalance(vatAccount));
		}
	}

	public final void applyIdentifierFromNumber(String taxObligationId)
	{
		Objects.requireNonNull(taxObligationId);

		TreeMap monthNames = TaxDateUtils.monthNames;

		// All whitespace is stripped first, so a number formatted with spaces still matches.
		String obligationNumber = taxObligationId.replaceAll("\\s", "");

		// A match needs exactly 26 digits: two free digits, a fixed run of 11 digits, one digit
		// from 1 to 3 at index 13, then 12 more digits.
		boolean valid = obligationNumber.matches("[0-9]{2}10100071222[1-3]{1}[0-9]{12}");

        // A matching number supplies the identifier, so manual identifier input is disabled; any
        // other number enables it and returns without touching the fields.
        identifierController.setIdentifierEnabled(!valid);

		if (!valid)
		{
			return;
		}

		// the digit after the fixed prefix tells the identifier type: 1 is PESEL, 2 is NIP
		switch (obligationNumber.charAt(13))
		{
			case '1':
				// For a 26-digit number the bounds are 14 and 25 here, and 14 and 24 for type 2,
				// so type 2 drops one more trailing digit.
				binding.taxIdentifierEditText.setText(TextUtils2.substring(obligationNumber, obligationNumber.length() - 12, obligationNumber.length() - 1));
				binding.identifierTypeSpinner.setSelection(TaxDateUtils.identifierTypeCode(IdentifierType.PESEL));
				break;
			case '2':
				binding.taxIdentifierEditText.setText(TextUtils2.substring(obligationNumber, obligationNumber.length() - 12, obligationNumber.length() - 2));
				binding.identifierTypeSpinner.setSelection(TaxDateUtils.identifierTypeCode(IdentifierType.NIP));
				break;
			// Type 3 and any other digit reset the spinner to its prompt entry and clear the
			// identifier, leaving it for the user to fill in, as it is disabled above.
			case '3':
			default:
                OwnTransferBaseBinding viewComponents = (OwnTransferBaseBinding) identifierController.binding;

				viewComponents.identifierTypeSpinner.setSelection(0);
				viewComponents.taxIdentifierEditText.setText("");
				break;
		}
	}

	/**
	 * An individual tax account (micro-account) becomes the recipient account. Its number also
	 * carries the payer identifier, which applyIdentifierFromNumber takes over.
	 */
	public final void onIndividualAccountSelected(IndividualAccount account)
	{
		// A null account or null number, as from a result without the extra, changes nothing.
		if (account == null || account.getAccountNumber() == null)
		{
			return;
		}

		binding.recipientAccountEditText.setText(AmountFormatter.formatAccountNumber(account.getAccountNumber()));

		if (account.getNameAddress() != null && account.getNameAddress().getValue() != null)
		{
			// The name and address values are joined with newlines into the multi-line recipient
			// name field.
			binding.recipientNameEditText.setText(String.join("\n", account.getNameAddress().getValue()));
		}

		applyIdentifierFromNumber(account.getAccountNumber());

		// Revalidated last, after applyIdentifierFromNumber has filled or reset the identifier
		// fields.
		ViewUtils.setButtonEnabled(binding.submitButton, formValidator.validate(formCode, false));
	}

	/**
	 * A null office drops the office choice and brings back manual entry; a non-null office fills
	 * and locks the recipient account and fills the name from the office.
	 */
	public final void onTaxOfficeSelected(TaxOffice taxOffice)
	{
		boolean noOffice = taxOffice == null;

		if (noOffice)
		{
			// The account text is cleared only when an office had filled it; a hand-typed number
			// stays when no office was set before.
			binding.recipientAccountEditText.setText((this.taxOffice == null) ? binding.recipientAccountEditText.getText() : "");
			this.taxOffice = null;
            binding.recipientAccountEditText.setBackground(ContextCompat.getDrawable(binding.recipientAccountEditText.getContext(), R.drawable.action_form_edit_text_bg));
            binding.recipientAccountEditText.setEnabled(true);

			// The identifier stays editable only while its field is empty.
			boolean noTaxIdentifier = Objects.requireNonNull(binding.taxIdentifierEditText.getText()).toString().isEmpty();

            identifierController.setIdentifierEnabled(noTaxIdentifier);
		}
		else
		{
			this.taxOffice = taxOffice;

			String accountNumber = taxOffice.getAccountNumber();

			binding.recipientAccountEditText.setText(AmountFormatter.formatAccountNumber(accountNumber));
            binding.recipientAccountEditText.setBackground(ContextCompat.getDrawable(binding.recipientAccountEditText.getContext(), R.drawable.action_form_edit_text_disabled_bg));
            binding.recipientAccountEditText.setEnabled(false);

			TextView textView = binding.recipientNameEditText;

			// Blank name and address parts are skipped, so no empty lines appear; for example,
			// name1 and address1 alone give two lines.
			StringJoiner joiner = new StringJoiner("\n");

			if (TextUtils2.isNotBlank(this.taxOffice.getName1()))
			{
				joiner.add(this.taxOffice.getName1());
			}

			if (TextUtils2.isNotBlank(this.taxOffice.getName2()))
			{
				joiner.add(this.taxOffice.getName2());
			}

			if (TextUtils2.isNotBlank(this.taxOffice.getAddress1()))
			{
				joiner.add(this.taxOffice.getAddress1());
			}

			if (TextUtils2.isNotBlank(this.taxOffice.getAddress2()))
			{
				joiner.add(this.taxOffice.getAddress2());
			}

			textView.setText(joiner.toString());

			OwnTransferBaseBinding viewComponents = (OwnTransferBaseBinding) identifierController.binding;

			// Choosing an office resets the identifier type and value and unlocks them for new
			// input.
			viewComponents.identifierTypeSpinner.setSelection(0);
			viewComponents.taxIdentifierEditText.setText("");

            identifierController.setIdentifierEnabled(true);
		}

        // In both branches the identifier spinner is then set from the stored user tax parameters,
        // which overrides the reset above; with no tax parameters, identifierTypeCode receives
        // null.
        TaxParameters taxParameters = UserParametersHelper.loadUserParameters(getApplicationContext()).getUserParameters().getTaxParameters();

        IdentifierType identifierType;

        if (Objects.isNull(taxParameters))
        {
            identifierType = null;
        }
        else
        {
            identifierType = taxParameters.getType();
        }

		binding.identifierTypeSpinner.setSelection(TaxDateUtils.identifierTypeCode(identifierType));

        // This call passes true, where the other validate calls in this class pass false.
        ViewUtils.setButtonEnabled(binding.submitButton, formValidator.validate(formCode, true));

	}

	/**
	 * visibility is a View visibility constant such as VISIBLE; LinkMovementMethod makes the links
	 * in the HTML text tappable.
	 */
	public final void setFormDescription(@IntegerRes int visibility, String formDescription)
	{
		binding.fastPaymentDetails.setVisibility(visibility);
		binding.fastPaymentInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.fastPaymentInfoText.setText(ViewUtils.fromHtml(formDescription));
	}

    @Override
    public final void onBackPressed()
    {
        // Back closes the screen through finish() directly.
        finish();
    }

	/**
	 * Stores a decade-of-month period and shows it in taxPeriodEditText2 as
	 * TaxPeriod.toTaxPeriodText formats it.
	 */
	public final void onMonthDecadePicked(int selectedMonthDecade, int selectedMonth, int selectedYear)
	{
		setTaxPeriod(BillingCycle.MONTH_DECADE, selectedMonthDecade, selectedMonth, selectedYear);

		binding.taxPeriodEditText2.setText(taxPeriod.toTaxPeriodText());
	}

	/**
	 * Rewrites the shared taxPeriod in place and revalidates, so the submit button follows the new
	 * period.
	 */
	public final void setTaxPeriod(BillingCycle billingCycle, Integer periodReminder, Integer month, Integer year)
	{
		taxPeriod.setValues(billingCycle, periodReminder, month, year);

		ViewUtils.setButtonEnabled(binding.submitButton, formValidator.validate(formCode, false));
	}

    @Override
    public final void bindAccount(AccountWithVat result) {

        // Delegates to showAccount, which ignores an account without a number.
        showAccount(result);

    }

    /**
     * The result launchers are field initializers, so they are registered while the activity is
     * being constructed, before it starts, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> accountLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new androidx.core.view.a_2(this, 15));


    public final ActivityResultLauncher<Intent> taxOfficeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new c(this, 13));


    public final ActivityResultLauncher<Intent> individualAccountLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK with data is handled; a missing extra gives null, which
                // onIndividualAccountSelected ignores.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    onIndividualAccountSelected((IndividualAccount) result.getData().getSerializableExtra("selected_individual_tax_account"));
                }
            });


    public final ActivityResultLauncher<Intent> formCodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new e_2(this, 13));


    public final ActivityResultLauncher<Intent> fastPaymentsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new m_2(this, 12));

}
