/*
 * Maps each request parameter constant to the key string used for it on the wire. Callers must use
 * getKey() to get that text rather than name(), because the two differ: DEVICE_NAME, for example,
 * is "name". The constants carry nothing beyond this fixed string.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

public enum Parameter {
	OPERATION("operation"),
	PUBLIC_KEY("publicKey"),
	DEVICE_NAME("name"),
	LOGIN("login"),
	SYSTEM("system"),
	PASSWORD("password"),
	PERSONAL_PAIRING_DATA("personalPairingData"),
	LOCAL_PROFILE_ID("localProfileId"),
	PROFILE_ID("profileId"),
	AUTH_ID("authId"),
	STATE("state"),
	OFFSET("offset"),
	FCM_TOKEN("fcmToken"),
	/**
	 * IS_PIN_CORRECT and PIN both carry the key "pin", so a key alone cannot tell them apart. Any
	 * lookup from key back to a constant would have to pick one of them.
	 */
	IS_PIN_CORRECT("pin"),
	PLATFORM("platform"),
	ACCOUNT_NUMBER("accountNumber"),
	PAGE_INFO("pageInfo"),
	TRANSACTION_FILTER("transactionFilter"),
	ITEM_ID("itemId"),
	VALIDATE_DOMESTIC("validateDomestic"),
	PERFORM_DOMESTIC("performDomestic"),
	VALIDATE_OWN("validateOwn"),
	PERFORM_OWN("performOwn"),
	VALIDATE_TOP_UP("validateTopUp"),
	PERFORM_TOP_UP("performTopUp"),
	VALIDATE_VAT_TRANSMISSION("validateVatTransmission"),
	PERFORM_VAT_TRANSMISSION("performVatTransmission"),
	/**
	 * Unlike the other validate/perform pairs, the keys here and on the next line do not follow
	 * the constant names. Code that builds or matches keys must read getKey() and not derive the
	 * key from the name.
	 */
	VALIDATE_VAT_TRANSFER("validateEvneLin"),
	PERFORM_VAT_TRANSFER("performEvneLin"),
	CARD_NUMBER("cardNumber"),
	DASHBOARD_ITEM_REQUEST_LIST("dashboardItemRequestList"),
	GET_RECIPIENTS("getRecipients"),
	PIN("pin"),
	NEW_PIN("newPin"),
	REGULATION_ID("regulationId"),
	ATTESTATION("attestation"),
	VALIDATE_BLIK_REGISTRATION("validateBlikRegistration"),
	PERFORM_BLIK_REGISTRATION("performBlikRegistration"),
	VALIDATE_BLIK_ACCOUNT_DATA("validateBlikAccountData"),
	PERFORM_BLIK_ACCOUNT_DATA_UPDATE("performBlikAccountDataUpdate"),
	NOTICE_ID("noticeId"),
	PHONE_NUMBER("phoneNumber"),
	PHONE_NUMBER_AND_PREFIX("phoneNumberAndPrefix"),
	P2PR_ENABLED("p2prEnabled"),
	MSISDN_ALIAS_VERIFICATION("msisdnAliasVerification"),
	MSISDN_ALIAS_VERIFICATION_TYPE("msisdnAliasVerificationType"),
	VALIDATE_BLIK_P2P_TRANSFER("validateBlikP2PTransfer"),
	PERFORM_BLIK_P2P_TRANSFER("performBlikP2PTransfer"),
	PERFORM_BLIK_PHONE_NUMBER_ALIAS_REGISTRATION("performBlikPhoneNumberAliasRegistration"),
	P2PR_TRANSACTION_TYPE("p2prTransactionType"),
	PERFORM_P2PR_USER_ACTION("performP2PRUserAction"),
	CREATE_P2PR_TRANSACTION_REQUEST("createP2PRTransactionRequest"),
	TOKEN("token"),
	USER_VERSION_INFO("userVersionInfo"),
	P2PR_TRANSACTION_ID("p2prTransactionId"),
	ACCEPT_P2PR_TRANSACTION_DATA("acceptP2PRTransactionData"),
	NEW_P2PR_TRANSACTION_DATA("newP2PRTransactionData"),
	AVAILABLE_FUNDS_PERCENT_SETTINGS("availableFundsPercentSettings"),
	PROFILE_IDS("profileIds"),
	GET_NOVELTIES_REQUEST("getNoveltiesRequest"),
	BLOCKED_ALIAS_ID("blockedAliasId"),
	LIST_ACCOUNT_NUMBERS("listAccountNumbers"),
	DOWNLOAD_FILE_PASSWORD("downloadFilePassword"),
	VALIDATE_INVESTMENT_PROPOSAL_REQUEST("validateInvestmentProposalRequest"),
	PERFORM_INVESTMENT_PROPOSAL_REQUEST("performInvestmentProposalRequest"),
	PERFORM_INVESTMENT_TERMINATION_REQUEST("performInvestmentTerminationRequest"),
	TAX_FORM_CODES_REQUEST("taxFormCodesRequest"),
	INVESTMENT_PROPOSAL_CURRENCY("investmentProposalCurrency"),
	TAX_OFFICES_REQUEST("taxOfficesRequest"),
	TAX_TRANSFER_REQUEST("taxTransferRequest");


	private final String key;

	/**
	 * Each constant supplies its key once, at declaration, and the field is final, so the mapping
	 * cannot change at run time.
	 */
	Parameter(final String key) {
		this.key = key;
	}

	/**
	 * Returns the wire key; ACCOUNT_NUMBER, for example, gives "accountNumber". toString() is not
	 * overridden, so printing a constant yields its name, not this key.
	 */
	public String getKey() {
		return key;
	}
}
