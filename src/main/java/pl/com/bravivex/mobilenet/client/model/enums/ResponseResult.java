/*
 * Lists the outcome codes a service response can report, each paired with a Polish user-facing
 * message. Codes arrive as the constant name. of() scans values() comparing name() and throws
 * MissingParameterException when nothing matches. getResponseResult() wraps that lookup for an
 * error response body and turns the exception into null. toString() is overridden to return the
 * message, so logging or string concatenation shows the message, not the code.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;

public enum ResponseResult {
	PIN_OK("Poprawny kod PIN"),
	BAD_PIN("Niepoprawny kod PIN"),
	CREDENTIALS_OK("Kod inicjujący jest zgodny"),
	PREV_PASSWORD_STILL_VALID("Poprzedni kod inicjujący jeszcze nie wygasł"),
	TOO_MANY_BAD_PIN_PROFILE_DELETE("Przekroczona liczba prób podania poprawnego kodu PIN: profil został usunięty"),
	INITIAL_CODE_EXPIRED("Kod inicjujący utracił ważność"),
	INCORRECT_LOGIN_OR_INITIAL_CODE("Niepoprawny login lub kod inicjujący"),
	INCORRECT_CREDENTIALS("Błędne dane uwierzytelniające"),
	DEVICE_ALREADY_PAIRED("Klient posiada już sparowane urządzenie"),
	INITIAL_CODE_NOT_FOUND("Nie odnaleziono kodu inicjującego"),
	PROFILE_NOT_FOUND("Nie odnaleziono profilu"),
	PROFILE_HAS_BEEN_SAVED("Profil został pomyślnie zapisany"),
	FAIL_TO_PAIR_PROFILE("Błąd podczas parowania profilu"),
	DELETE_PROFILE_SUCCESS("Usuwanie profilu zostało pomyślnie zakończone"),
	DEVICE_PUBLIC_KEY_NOT_FOUND("Nie odnaleziono klucza publicznego urządzenia"),
	MOBILENET_PRIVATE_KEY_NOT_FOUND("Nie odnaleziono klucza prywatnego banku"),
	MOBILENET_PUBLIC_KEY_NOT_FOUND("Nie odnaleziono klucza publicznego banku"),
	FCM_AUTHORIZATION_KEY_NOT_FOUND("Nie odnaleziono klucza autoryzacyjnego FCM"),
	FCM_UPDATE_SUCCESS("Zaktualizowano FCM token"),
	FCM_UPDATE_FAILED("Nie udało się zaktualizować FCM tokena"),
	CHANGE_AUTH_STATE_OK("Zmiana stanu autoryzacji została pomyślnie zakończona."),
	CHANGE_AUTH_STATE_DECLINED("Zmiana stanu autoryzacji została odrzucona."),
	CHANGE_AUTH_STATE_ERROR("Operacja zakończona niepowodzeniem"),
	AUTH_NOT_FOUND("Nie odnaleziono autoryzacji dla podanych parametrów"),
	LATEST_APPLICATION_VERSION_NOT_FOUND("Nie odnaleziono informacji o najnowszej wersji aplikacji"),
	UNSUPPORTED_APPLICATION_VERSION("Nieobsługiwana wersja aplikacji"),
	BANK_DETAILS_NOT_FOUND("Nie odnaleziono informacji o banku"),
	MOBILENET_URL_NOT_FOUND("Nie odnaleziono adresu URL usługi MobileNet"),
	MOBILENET_IS_OFFLINE("Usługa MobileNet jest wyłączona"),
	MOBILENET_SERVICE_ERROR("Wystąpił problem z działaniem usługi MobileNet"),
	DBTS_IS_OFFLINE("Usługa DBTS jest wyłączona"),
	WRONG_INPUT("Parametry wejściowe sa nieprawidłowe"),
	OPERATION_TO_CHECK("Operacja do sprawdzenia w bankowości elektronicznej"),
	TRANSFERMANAGER_4XX_ERROR("Pobranie obiektu z usługi TM nie powiodło się"),
	TRANSFERMANAGER_5XX_ERROR("Wystąpił problem z działaniem usługi TM"),
	TRANSFERMANAGER_FAIL("Próba pobrania obiektu z usługi TM nie powiodła się"),
	TRANSFERMANAGER_SERVICE_UNAVAILABLE("Usługa TM jest chwilowo niedostępna"),
	PDFIZER_FAIL("Próba pobrania obiektu z usługi Pdfizer nie powiodła się"),
	BAD_REPORT_REQUEST("Zapytanie o raport jest niepoprawne."),
	REGULATION_APPROVED("Regulamin został\u00a0zatwierdzony"),
	REGULATION_NOT_APPROVED("Wymagane regulaminy nie są zatwierdzone"),
	OPERATION_NOT_ALLOWED("Operacja nie jest możliwa do wykonania"),
	PIN_CHANGED("Zaktualizowano kod pin"),
	SESSION_TIMEOUT("Upłynął czas sesji"),
	BLIKNET_ERROR("Wystąpił problem z działaniem usługi BlikNet"),
	BLIKNET_FAIL("Próba pobrania obiektu z usługi BlikNet nie powiodła się"),
	NOTICE_NOT_FOUND("Nie odnaleziono powiadomienia dla podanych parametrów"),
	BLIK_PROFILE_NOT_FOUND("Nie odnaleziono profilu blik"),
	BLIK_PROFILE_HAS_BEEN_UNREGISTERED("Profil blik został pomyślnie wyrejestrowany"),
	BLIK_ALIAS_REGISTERED("Alias blik został zarejestrowany"),
	BLIK_ALIAS_UNREGISTERED("Alias blik został wyrejestrowany"),
	BLIK_VALIDATION_FAILED("Walidacja danych o aplikacji BLIK nie powiodła się"),
	BLIK_CODE_CANCELED("Anulowano kod blik"),
	P2PR_ENABLED_UPDATE_SUCCESS("Parametr p2prEnabled został zaktualizowany"),
	P2PR_DELETE_BLOCKED_REQUESTER_SUCCESS("Nadawca prośby o przelew został usunięty z listy zablokowanych nadawców"),
	MOBILENET_REQUEST_PROCESSING_ERROR("Wystąpił błąd podczas przetwarzania zapytania"),
	INVALID_TOKEN("Niepoprawny token"),
	LOGOUT_SUCCESS("Poprawnie wylogowano z aplikacji mobilnej"),
	SETTINGS_NOT_FOUND("Nie znaleziono ustawień dla użytkownika"),
	LOGIN_BLOCKED("Zablokowana możliwość logowania użytkownika"),
	AVAILABLE_FUNDS_PERCENT_SETTINGS_NOT_SET("Brak ustawień procentu dostępnych środków"),
	AVAILABLE_FUNDS_PERCENT_SETTINGS_INVALID_MAX_VALUE("Wartość maksymalna musi być większa od zera"),
	UPDATE_AVAILABLE_FUNDS_PERCENT_SETTINGS_SUCCESS("Ustawienia procentu dostępnych środków zaktualizowano pomyślnie"),
	AUTHORIZATION_TIMEOUT("Upłynął czas na potwierdzenie autoryzacji"),
	CARD_RESTRICT_SUCCESS("Zastrzeżono kartę"),
	CARD_RESTRICT_FAILED("Nie udało się zastrzec karty"),
	CARD_ACTIVATION_SUCCESS("Aktywowano kartę"),
	CARD_ACTIVATION_FAILED("Nie udało się aktywować karty"),
	CARD_MEDIATOR_ERROR("Wystąpił problem z działaniem usługi Card Mediator"),
	/**
	 * The limit constants from here through DAILY_BLIK_INTERNET_LIMIT_EXCEEDED are matched by of()
	 * only by exact constant name. A code spelled in lower case, or given as the message text,
	 * will throw.
	 */
	LIMIT_EXCEEDED("Limit przekroczony"),
	SYSTEM_LIMIT_EXCEEDED("Przekroczony limit w systemie dla jednorazowej operacji"),
	TRANSACTION_LIMIT_EXCEEDED("Przekroczony limit użytkownika dla jednorazowej operacji"),
	DAILY_LIMIT_EXCEEDED("Przekroczony limit dzienny dla loginu"),
	MONTHLY_LIMIT_EXCEEDED("Przekroczony limit miesięczny dla loginu"),
	DAILY_ACCOUNT_LIMIT_EXCEEDED("Przekroczony limit dzienny dla rachunku"),
	MONTHLY_ACCOUNT_LIMIT_EXCEEDED("Przekroczony limit miesięczny dla rachunku"),
	TRANSACTION_MOBILE_LIMIT_EXCEEDED("Przekroczony limit użytkownika dla jednorazowej operacji mobilnej"),
	DAILY_MOBILE_LIMIT_EXCEEDED("Przekroczony limit dzienny płatności mobilnych dla loginu"),
	MONTHLY_MOBILE_LIMIT_EXCEEDED("Przekroczony limit miesięczny płatności mobilnych dla loginu"),
	DAILY_BLIK_CASH_LIMIT_EXCEEDED("Przekroczony limit dzienny wypłat BLIK z bankomatu"),
	DAILY_BLIK_NON_CASH_LIMIT_EXCEEDED("Przekroczony limit dzienny płatności BLIK w sklepie"),
	DAILY_BLIK_INTERNET_LIMIT_EXCEEDED("Przekroczony limit dzienny płatności BLIK w internecie"),
	INSUFFICIENT_FUNDS("Niewystarczające środki"),
	USER_DECLINED("Odrzucona przez użytkownika"),
	ISSUER_DECLINED("Odrzucona przez operatora"),
	TAS_DECLINED("Odrzucona przez PSP"),
	SEC_DECLINED("Odmowa z powodów bezpieczeństwa"),
	/**
	 * SYSTEM_ERROR and GENERAL_ERROR share the same message, so a message cannot be mapped back to
	 * a single constant; only the name is unique.
	 */
	SYSTEM_ERROR("Błąd systemu"),
	GENERAL_ERROR("Błąd systemu"),
	TIMEOUT("Przekroczony czas"),
	USER_TIMEOUT("Przekroczony czas potwierdzenia"),
	TX_NOTFOUND("Brak transakcji o podanym identyfikatorze"),
	RET_LATE("Zwrot do transakcji otrzymany po czasie"),
	RET_AMT_EXCEEDED("Suma zwrotów przekracza kwotę dopuszczalną dla danej transakcji oryginalnej"),
	ALIAS_DECLINED("Wydawca odmawia realizacji Transakcji z przesłanym Aliasem ze względu bezpieczeństwa"),
	TFR_LATE("Rozrachunek poza systemem PSP"),
	BAD_IBAN("Błędny numer rachunku"),
	TFR_NOT_POSSIBLE("Transfer niemożliwy"),
	AM_TIMEOUT("Brak odpowiedzi od aplikacji mobilnej"),
	/**
	 * The lone semicolon after the trailing comma ends the constant list. New constants can be
	 * appended above it without editing the previous line.
	 */
	;

	/**
	 * Takes the response string from the error body and resolves it through of(). For example, a
	 * body whose response is "BAD_PIN" yields BAD_PIN, while "bad_pin" or any unknown text makes
	 * of() throw and the catch returns null. Callers must therefore null-check the result rather
	 * than expect an exception. A null response string also yields null, since no name() equals
	 * null.
	 */
	public static ResponseResult getResponseResult(app.http.ErrorResponse<ResponseInfo> errorResponse) {
		try {
			return ResponseResult.of(errorResponse.body.getResponse());
		} catch (parsing.MissingParameterException e) {
			return null;
		}
	}

	/**
	 * Holds the Polish message shown to users; of() does not compare against it.
	 */
	private final String key;
	ResponseResult(String key) {
		this.key = key;
	}

	/**
	 * Compares exactly and case-sensitively with name(), as valueOf() does. Any miss, null
	 * included, throws the checked MissingParameterException carrying the input text, which
	 * callers must catch or declare.
	 */
	public static ResponseResult of(String s) throws parsing.MissingParameterException {
		for (ResponseResult r : values()) {
			if (r.name().equals(s)) {
				return r;
			}
		}
		throw new parsing.MissingParameterException(s);
	}

	/**
	 * Returns the same message text as toString().
	 */
	public String getKey() {
		return this.key;
	}

	/**
	 * Returns the message instead of the constant name. Use name() wherever the code itself is
	 * needed, for example to feed back into of().
	 */
	@Override
	public String toString() {
		return key;
	}
}
