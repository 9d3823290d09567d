/*
 * Defines the fixed catalogue of operations a mobile client can request, each pairing a wire
 * identifier with a human-readable Polish description and three boolean requirement flags. Each
 * constant's constructor arguments fill final fields that are never reassigned, so every constant
 * is immutable. The static of method turns an incoming identifier string back into its constant by
 * scanning all constants, and throws MissingParameterException when nothing matches. Callers then
 * read the flags through the boolean getters; the enum only records the flags and does not act on
 * them itself.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

import parsing.MissingParameterException;

public enum Operation {
    /**
     * Arguments are positional, in the order value, description, regulationCheckingRequired,
     * pinCheckRequired, tokenRequired. Swapping two booleans compiles silently but changes what
     * callers see for that operation, so check the order against the constructor when adding or
     * editing a constant.
     */
    ADD_DEVICE("addDevice", "Dodawanie nowego urzadzenia", false, false, false),
    PAIR_PROFILE("pairProfile", "Parowanie nowego profilu", false, false, false),
    PAIRING_PREPARE_PERSONAL_DATA("pairingPreparePersonalData", "Przygotowanie danych personalnych do trzeciego kroku parowania", false, false, false),
    CHECK_CREDENTIALS("checkCredentials", "Sprawdzenie danych do parowania", false, false, false),
    /**
     * The flags need not match across related operations. GET_AUTHORIZATION requires a token,
     * while GET_AUTHORIZATIONS on the next line requires none of the three.
     */
    GET_AUTHORIZATION("getAuthorization", "Pobieranie autoryzacji", false, false, true),
    GET_AUTHORIZATIONS("getAuthorizations", "Pobieranie listy autoryzacji", false, false, false),
    GET_ALL_AUTHORIZATIONS_NUMBER("getAllAuthorizationsNumber", "Pobranie sumy liczby autoryzacji dla wszystkich profilów na urządzeniu", false, false, false),
    GET_AUTHORIZATIONS_HISTORY("getAuthorizationsHistory", "Pobieranie listy autoryzacji historycznych z offsetem", false, false, true),
    CHANGE_AUTHORIZATION_STATE("changeAuthorizationState", "Potwierdzenie/odrzucenie operacji", false, false, true),
    /**
     * In the constants declared here, every operation with pinCheckRequired set also has
     * tokenRequired set. DELETE_PROFILE, CHECK_PIN and APPROVE_REGULATION are the ones that need a
     * PIN without the regulation check.
     */
    DELETE_PROFILE("deleteProfile", "Usuwanie profilu", false, true, true),
    UPDATE_FCM("updateFcm", "Aktualizacja kodu FCM", false, false, false),
    LOGIN("login", "Sprawdzanie poprawności logowania", false, false, false),
    CHECK_PIN("checkPin", "Sprawdzanie poprawności PINu", false, true, true),
    CHANGE_PIN("changePin", "Zmiana PINu", true, true, true),
    GET_BLUEMEDIA_REGULATION_URL("getBluemediaRegulationUrl", "Pobranie URL dla regulaminu Bluemedii", true, false, true),
    GET_ACCOUNTS("getAccounts", "Pobranie listy rachunków", true, false, true),
    GET_ACCOUNTS_FOR_DOMESTIC("getAccountsForDomestic", "Pobranie listy rachunków, z których użytkownik może wykonać przelew krajowy", true, false, true),
    GET_SENDER_ACCOUNTS_FOR_OWN_TRANSFER("getSenderAccountsForOwnTransfer", "Pobranie listy rachunków, z których użytkownik może wykonać przelew własny", true, false, true),
    GET_RECIPIENT_ACCOUNTS_FOR_OWN_TRANSFER("getRecipientAccountsForOwnTransfer", "Pobranie listy rachunków odbiorcy do wykonania przelewu własnego", true, false, true),
    GET_ACCOUNTS_FOR_TAX_TRANSFER("getAccountsForTaxTransfer", "Pobranie listy rachunków, z których użytkownik może wykonać przelew do urzędu skarbowego", true, false, true),
    GET_FORM_CODES_FOR_TAX_TRANSFER("getFormCodesForTaxTransfer", "Pobieranie symboli formularzy płatności obowiązujących w przekazanym w żądaniu dniu", false, false, true),
    GET_OFFICES_FOR_TAX_TRANSFER("getOfficesForTaxTransfer", "Pobieranie Urzędów Skarbowych dla przesłanego Symbolu Formularza Płatności", false, false, true),
    /**
     * The wire value differs from the constant name here. of("getRecipientsForTaxTransfer")
     * returns GET_TAX_INDIVIDUAL_ACCOUNTS, and the string "getTaxIndividualAccounts" matches
     * nothing and throws. Lookups must use the value, not a form derived from the constant name.
     */
    GET_TAX_INDIVIDUAL_ACCOUNTS("getRecipientsForTaxTransfer", "Pobieranie Indywidualnych Rachunków Podatkowych klienta", false, false, true),
    GET_ACCOUNTS_FOR_TOP_UP("getAccountsForTopUp", "Pobranie listy rachunków, z których użytkownik może wykonać doładowanie telefonu", true, false, true),
    /**
     * This and the other VAT-transfer constants carry the token EvneLin in their wire value, for
     * example "validateEvneLin" and "getRecipientsForEvneLin". Only those exact strings resolve
     * through of.
     */
    GET_SENDER_ACCOUNTS_FOR_VAT_TRANSFER("getSenderAccountsForEvneLin", "Pobranie listy rachunków, z których użytkownik może wykonać przelew faktura VAT", true, false, true),
    GET_SENDER_ACCOUNTS_FOR_VAT_TRANSMISSION("getSenderAccountsForVatTransmission", "Pobranie listy rachunków, z których użytkownik może wykonać przelew przekazanie VAT", true, false, true),
    GET_ACCOUNTS_TO_SET_UP_INVESTMENT("getAccountsToSetUpInvestment", "Pobranie listy rachunków, z których użytkownik może założyć lokatę", true, false, true),
    GET_RECIPIENT_ACCOUNTS_FOR_VAT_TRANSMISSION("getRecipientAccountsForVatTransmission", "Pobranie listy rachunków, na które użytkownik może wykonać przelew przekazanie VAT", true, false, true),
    GET_ACCOUNT_WITH_VAT("getAccountWithVat", "Pobranie rachunku z rachunkiem vat", true, false, true),
    GET_ACCOUNT("getAccount", "Pobranie szczegółów rachunku", true, false, true),
    GET_TRANSACTIONS_DONE("getTransactionsDone", "Pobranie listy operacji wykonanych", true, false, true),
    GET_TRANSACTION_DETAIL("getTransactionDetail", "Pobranie szczegółów pojedyncznej operacji", true, false, true),
    GET_AVAILABLE_TRANSFER_TYPES("getAvailableTransferTypes", "Pobranie listy dostępnych typów przelewów", true, false, true),
    GET_AVAILABLE_FAST_PAYMENTS_TYPES("getAvailableFastPaymentsTypes", "Pobranie listy dostępnych typów szybkich płatności", true, false, true),
    GET_RECIPIENTS_FOR_DOMESTIC("getRecipientsForDomestic", "Pobranie listy odbiorców dla przelewu krajowego", true, false, true),
    VALIDATE_DOMESTIC_TRANSFER("validateDomesticTransfer", "Walidacja przelewu krajowego", true, false, true),
    PERFORM_DOMESTIC_TRANSFER("performDomesticTransfer", "Wykonanie przelewu krajowego", true, true, true),
    VALIDATE_OWN_TRANSFER("validateOwnTransfer", "Walidacja przelewu własnego", true, false, true),
    PERFORM_OWN_TRANSFER("performOwnTransfer", "Wykonanie przelewu własnego", true, false, true),
    GET_OPERATORS("getOperators", "Pobranie listy operatorów dla doładowania telefonu", true, false, true),
    VALIDATE_TOP_UP_TRANSFER("validateTopUpTransfer", "Walidacja doładowania telefonu", true, false, true),
    PERFORM_TOP_UP_TRANSFER("performTopUpTransfer", "Wykonanie doładowania telefonu", true, true, true),
    VALIDATE_VAT_TRANSMISSION_TRANSFER("validateVatTransmissionTransfer", "Walidacja przelewu przekazanie VAT", true, false, true),
    PERFORM_VAT_TRANSMISSION_TRANSFER("performVatTransmissionTransfer", "Wykonanie przelewu przekazanie VAT", true, false, true),
    VALIDATE_VAT_TRANSFER("validateEvneLin", "Walidacja przelewu faktura VAT", true, false, true),
    PERFORM_VAT_TRANSFER("performEvneLin", "Wykonanie przelewu faktura VAT", true, true, true),
    GET_HOLDS("getHolds", "Pobranie listy blokad", true, false, true),
    GET_HOLDS_SUMMARY("getHoldsSummary", "Pobranie sumy blokad", true, false, true),
    GET_CARDS("getCards", "Pobranie listy kart", true, false, true),
    GET_CARD("getCard", "Pobranie szczegółów karty", true, false, true),
    GET_INVESTMENTS("getInvestments", "Pobranie listy lokat", true, false, true),
    GET_INVESTMENT("getInvestment", "Pobranie szczegółów lokaty", true, false, true),
    GET_INVESTMENT_PRODUCTS("getInvestmentProducts", "Pobranie listy lokat do założenia", true, false, true),
    GET_CREDITS("getCredits", "Pobranie listy kredytow", true, false, true),
    GET_CREDIT("getCredit", "Pobranie szczegółów kredytu", true, false, true),
    GET_DASHBOARD("getDashboard", "Pobranie ekranu start", true, false, true),
    INIT_DASHBOARD("initDashboard", "Inicjacja ekranu start", true, false, true),
    GET_REGULATIONS_TO_APPROVE("getRegulationsToApprove", "Pobranie listy regulaminów do zatwierdzenia", false, false, false),
    APPROVE_REGULATION("approveRegulation", "Zatwierdzenie regulaminu", false, true, true),
    GET_USER_INFO("getUserInfo", "Pobranie informacji o użytkowniku", true, false, true),
    GET_ACCOUNTS_FOR_BLIK("getAccountsForBlik", "Pobranie listy rachunków dla blika", true, false, true),
    GET_DEBIT_ACCOUNTS_FOR_BLIK_P2P("getDebitAccountsForBlikP2P", "Pobranie listy rachunków płatnika BLIK P2P", true, false, true),
    GET_DEBIT_ACCOUNTS_FOR_BLIK_P2PR("getDebitAccountsForBlikP2PR", "Pobranie listy rachunków płatnika BLIK P2PR", true, false, true),
    GET_CREDIT_ACCOUNTS_FOR_BLIK_P2PR("getCreditAccountsForBlikP2PR", "Pobranie listy rachunków proszącego BLIK P2PR", true, false, true),
    GET_BLIK_REGULATION_URL("getBlikRegulationUrl", "Pobranie URL dla regulaminu BLIK", true, false, true),
    VALIDATE_BLIK_REGISTRATION("validateBlikRegistration", "Walidacja rejestracji konta w usłudze blik", true, false, true),
    PERFORM_BLIK_REGISTRATION("performBlikRegistration", "Rejestracja konta w usłudze blik", true, true, true),
    UNREGISTER_BLIK("unregisterBlik", "Wyrejestrowanie konta z usługi blik", true, true, true),
    GET_BLIK_APPLICATION_INFO("getBlikApplicationInfo", "Pobranie informacji o koncie mobilnym w usłudze blik", true, false, true),
    GET_BLIK_LIMITS("getBlikLimits", "Pobranie limitów blik", true, false, true),
    GET_NOTICES("getNotices", "Pobranie listy powiadomień", true, false, true),
    GET_NOTICE("getNotice", "Pobranie szczegółów powiadomienia", true, false, true),
    VALIDATE_BLIK_ACCOUNT_DATA("validateBlikAccountData", "Walidacja danych konta blik", true, false, true),
    PERFORM_BLIK_ACCOUNT_DATA_UPDATE("performBlikAccountUpdate", "Aktualizacja danych konta blik", true, true, true),
    VALIDATE_BLIK_PHONE_NUMBER_ALIAS_REGISTRATION("validateBlikPhoneNumberAliasRegistration", "Walidacja danych do rejestracji aliasu telefonicznego", true, false, true),
    PERFORM_BLIK_PHONE_NUMBER_ALIAS_REGISTRATION("performBlikPhoneNumberAliasRegistration", "Rejestrowanie aliasu telefonicznego", true, true, true),
    UNREGISTER_BLIK_PHONE_NUMBER_ALIAS("unregisterBlikPhoneNumberAlias", "Wyrejestrowywanie aliasu telefonicznego", true, true, true),
    GET_P2PR_BLOCKED_REQUESTERS("getP2PRBlockedRequesters", "Pobranie listy zablokowanych nadawców próśb o przelew", true, false, true),
    UPDATE_P2PR_ENABLED("updateP2PREnabled", "Aktualizacja stanu włączenia prośby o przelew", true, false, true),
    DELETE_P2PR_BLOCKED_REQUESTER("deleteP2PRBlockedRequester", "Usunięcie nadawcy prośby o przelew z listy zablokowanych nadawców", true, false, true),
    GET_T6_CODE("getT6Code", "Pobranie kodu T6", true, false, true),
    CANCEL_T6_CODE("cancelT6Code", "Anulowanie kodu T6", true, false, true),
    VERIFY_PHONE_NUMBER_LIST_IF_MSISDN_ALIASES("verifyPhoneNumberListIfMsisdnAliases", "Weryfikacja listy numerów telefonu, czy można na nie wysłać przelew na telefon/prośbę o przelew", true, false, true),
    VERIFY_PHONE_NUMBER_IF_MSISDN_ALIAS("verifyPhoneNumberIfMsisdnAlias", "Weryfikacja pojedynczego numeru telefonu, czy można na niego wysłać przelew na telefon/prośbę o przelew", true, false, true),
    VALIDATE_P2P_TRANSFER("validateP2PTransfer", "Walidacja przelewu P2P", true, false, true),
    PERFORM_P2P_TRANSFER("performP2PTransfer", "Wykonanie przelewu P2P", true, true, true),
    GET_P2PR_TRANSACTION_REQUESTS("getP2PRTransactionRequests", "Pobranie próśb o przelew", true, false, true),
    GET_P2PR_TRANSACTION_REQUEST("getP2PRTransactionRequest", "Pobranie pojedynczej prośby o przelew", true, false, true),
    VALIDATE_NEW_P2PR_TRANSACTION_DATA("validateNewP2PRTransactionData", "Walidacja danych nowej prośby o przelew", true, false, true),
    VALIDATE_ACCEPT_P2PR_TRANSACTION_DATA("validateAcceptP2PRTransactionData", "Walidacja danych akceptacji prośby o przelew", true, false, true),
    CREATE_P2PR_TRANSACTION_REQUEST("createP2PRTransactionRequest", "Utworzenie nowej prośby o przelew", true, false, true),
    PERFORM_P2PR_USER_ACTION("performP2PRUserAction", "Zatwierdzenie/anulowanie/odrzucenie prośby o transakcję", true, false, true),
    /**
     * LOGOUT needs a token but neither the regulation check nor the PIN check.
     */
    LOGOUT("logout", "Wylogowanie z aplikacji mobilnej", false, false, true),
    GET_APPLICATION_SETTINGS("getApplicationSettings", "Pobranie parametrów aplikacji dla użytkowników", false, false, false),
    UPDATE_AVAILABLE_FUNDS_PERCENT_SETTINGS("updateAvailableFundsPercentSettings", "Aktualizacja ustawień procenta dostępnych środków użytkownika", false, false, true),
    GET_AVAILABLE_FUNDS_PERCENT_SETTINGS("getAvailableFundsPercentSettings", "Pobranie ustawień procenta dostępnych środków użytkownika", false, false, true),
    GET_ACCOUNTS_FOR_AVAILABLE_FUNDS_SETTINGS("getAccountsForAvailableFundsSettings", "Pobranie rachunków dla ustawień procenta wolnych środków na ekranie logowania", true, false, true),
    GET_POINTS_OF_INTEREST("getPointsOfInterest", "Pobranie informacji o bankomatach/oddziałach", false, false, false),
    GET_APP_VERSION("getAppVersion", "Sprawdzenie najnowszej wersji aplikacji mobilnej dla banku", false, false, false),
    RESTRICT_CARD("restrictCard", "Zastrzeżenie karty", true, true, true),
    ACTIVATE_CARD("activateCard", "Aktywacja karty", true, true, true),
    GET_CARD_LIMITS("getCardLimits", "Pobranie limitów kartowych", true, false, true),
    GET_RECIPIENTS_FOR_VAT_TRANSFER("getRecipientsForEvneLin", "Pobranie listy odbiorców dla faktury VAT", true, false, true),
    GET_NOVELTIES("getNovelties", "Pobieranie nowych funkcjonalności", false, false, false),
    DOWNLOAD_FILE("downloadFile", "Pobranie pliku", false, false, true),
    GET_ACCOUNTS_FOR_BLIK_ALIAS("getAccountsForBlikAlias", "Pobranie listy rachunków uznawalnych dla BLIK", true, false, true),
    GET_PERMISSIONS_FOR_ACCOUNT("getPermissionsForAccount", "Pobranie listy uprawnień dla rachunku", true, false, true),
    ACCEPT_P2PR("acceptP2PR", "Akceptacja Prośby o przelew", true, true, true),
    GET_BLIK_ACTIVE_AUTH_ID("getBlikActiveAuthId", "Sprawdzenie stanu autoryzacji BLIK", false, false, true),
    VALIDATE_INVESTMENT_PROPOSAL("validateInvestmentProposal", "Walidacja złożenia wniosku o założenie lokaty", true, false, true),
    PERFORM_INVESTMENT_PROPOSAL("performInvestmentProposal", "Wykonanie złożenia wniosku o lokatę", true, true, true),
    PERFORM_INVESTMENT_TERMINATION("performInvestmentTermination", "Zerwanie lokaty", true, true, true),
    GET_TAX_FAST_PAYMENTS("getTaxFastPayments", "Pobranie szybkich przelewów dla przelewu do urzędu skarbowego", false, false, true),
    VALIDATE_TAX_TRANSFER("validateTaxTransfer", "Walidacja przelewu do urzędu skarbowego", true, false, true),
    /**
     * The semicolon ends the constant list. A new constant goes before it, with a comma after the
     * previous entry, and needs a value not used by any other constant, because of returns the
     * first match.
     */
    PERFORM_TAX_TRANSFER("performTaxTransfer", "Wykonanie przelewu do urzędu skarbowego", true, true, true);

    /**
     * Identifier compared by of against incoming strings; it is distinct from name(), which
     * returns the Java constant name.
     */
    private final String value;
    /**
     * Polish display text. It is never consulted by of, so editing it does not affect lookup.
     */
    private final String description;
    /**
     * Set when the operation is marked as needing the regulation check; exposed through
     * isRegulationCheckingRequired.
     */
    private final boolean regulationCheckingRequired;
    /**
     * Set when the operation is marked as needing a PIN check; exposed through isPinCheckRequired.
     */
    private final boolean pinCheckRequired;
    /**
     * Set when the operation is marked as needing a token; exposed through isTokenRequired.
     */
    private final boolean tokenRequired;

    /**
     * Runs once per constant when the enum class initialises and copies each argument unchanged
     * into its final field.
     */
    Operation(String value, String description, boolean regulationCheckingRequired, boolean pinCheckRequired, boolean tokenRequired) {
        this.value = value;
        this.description = description;
        this.regulationCheckingRequired = regulationCheckingRequired;
        this.pinCheckRequired = pinCheckRequired;
        this.tokenRequired = tokenRequired;
    }

    /**
     * Resolves a wire identifier to its constant by exact, case-sensitive comparison with each
     * constant's value. For example, "checkPin" returns CHECK_PIN, while "CheckPin", "check_pin"
     * or "CHECK_PIN" throw. Any string that matches no value is reported as
     * MissingParameterException, and so is null.
     */
    public static Operation of(String v) throws MissingParameterException {

        // values() returns a fresh array in declaration order on every call, so each lookup is a
        // linear scan over all constants. If two constants ever shared a value, the one declared
        // first would always win.
        for (Operation operation : Operation.values()) {
            // equals is called on the stored value, never on v, so a null argument does not throw
            // NullPointerException here. It simply matches nothing and ends in the exception
            // below.
            if (operation.getValue().equals(v)) {
                return operation;
            }
        }
        // Reached only after every constant has been compared. The offending string, possibly
        // null, is passed to the exception so the caller can report which identifier was unknown.
        throw new MissingParameterException(v);
    }

    /**
     * Returns the Polish description given in the constant's declaration.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the identifier that of matches against. of(op.getValue()) gives back op for every
     * constant, because all values declared here are distinct.
     */
    public String getValue() {
        return value;
    }


    /**
     * True for the operations declared with the fourth constructor argument set, for example
     * CHANGE_PIN and PERFORM_DOMESTIC_TRANSFER. It is false for VALIDATE_DOMESTIC_TRANSFER, even
     * though that operation belongs to the same transfer.
     */
    public boolean isPinCheckRequired() {
        return pinCheckRequired;
    }

    /**
     * True for the operations declared with the third constructor argument set, for example
     * GET_ACCOUNTS. It is false for the pairing and login entries at the top of the list.
     */
    public boolean isRegulationCheckingRequired() {
        return regulationCheckingRequired;
    }

    /**
     * True for the operations declared with the last constructor argument set. Among the others
     * are the pairing steps, LOGIN, GET_APPLICATION_SETTINGS and GET_APP_VERSION.
     */
    public boolean isTokenRequired() {
        return tokenRequired;
    }
}
