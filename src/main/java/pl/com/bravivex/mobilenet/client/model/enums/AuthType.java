/*
 * Pairs each authorization type with a short code, which of() matches, and a Polish display name,
 * which getName() returns. AUTHORIZATION is the fallback in two places: of() returns it for any
 * unmatched code, and the annotation makes Jackson pick it for unrecognised values when that
 * feature is enabled. Two static predicates group the BLIK types.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.util.Arrays;

/**
 * Typ autoryzacji
 */
public enum AuthType {

	/**
	 * Takes effect only when the Jackson mapper enables
	 * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; otherwise an unknown value still fails
	 * deserialization.
	 */
	@JsonEnumDefaultValue
	AUTHORIZATION("AUTH", "Autoryzacja"),
	TRANSFER_NORMAL("TRFNOR", "Przelew krajowy"),
	TRANSFER_OWN("TRFOWN", "Przelew własny"),
	TRANSFER_INTERNATIONAL("TRFINT", "Przelew zagraniczny"),
	TRANSFER_US("TRFUS", "Przelew US/Cło"),
	TRANSFER_VAT("TRFVAT", "Przelew VAT"),
	TRANSFER_VAT_OWN("TRFVTO", "Przekazanie VAT"),
	DEFINITION_NORMAL("DEFNOR", "Definicja krajowa"),
	DEFINITION_INTERNATIONAL("DEFINT", "Definicja zagraniczna"),
	DEFINITION_US("DEFUS", "Definicja US/Cło"),
	DEFINITION_VAT("DEFVAT", "Definicja VAT"),
	TRANSFER_FROM_DEF_NORMAL("TFDNOR", "Przelew krajowy z definicji"),
	TRANSFER_FROM_DEF_INTERNATIONAL("TFDINT", "Przelew zagraniczny z definicji"),
	TRANSFER_FROM_DEF_US("TFDUS", "Przelew US/Cło z definicji"),
	TRANSFER_FROM_DEF_VAT("TFDVAT", "Przelew VAT z definicji"),
	PHONE_RELOAD("PHNRLD", "Doładowanie telefonu"),
	PHONE_RELOAD_FROM_DEF("PRFDEF", "Doładowanie telefonu z definicji"),
	INVESTMENT("INVNOR", "Lokata"),
	STANDING_ORDER_NORMAL("STDNOR", "Zlecenie stałe krajowe"),
	STANDING_ORDER_VAT("STDVAT", "Zlecenie stałe VAT"),
	STANDING_ORDER_OWN("STDOWN", "Zlecenie stałe własne"),
	PROPOSAL("PRO", "Wniosek"),
	PROPOSAL_500("PRO500", "Wniosek 500+"),
	PROPOSAL_300("PRO300", "Wniosek 300+"),
	/**
	 * Shares the display name "Wniosek" with PROPOSAL, so getName() cannot tell the two apart.
	 */
	PROPOSAL_EXIMEE("PROEXI", "Wniosek"),
	LIMITS_CARD("LMTCRD", "Limity kart"),
	LIMITS_TRANSACTION("LMTTRN", "Limity transakcyjne"),
	MOBILE("MBL", "Mobilne"),
	NOTIFICATION("INFO", "Powiadomienie"),
	PERSONAL_DATA("PRSNDT", "Dane osobowe"),
	REGULATIONS("REG", "Regulamin"),
	AUTODEALING("AUTDEL", "Autodealing"),
	LOGIN("LOGIN", "Logowanie"),
	TRUSTED_ACCOUNT_NR("TSDACC", "Rachunek zaufany"),
	PSD2CONSENT("PSD2", "Zgody PSD2"),
	/**
	 * This is the only mixed-case code, and of() compares case-sensitively, so "MOJEID" falls back
	 * to AUTHORIZATION.
	 */
	MYIDCONSENT("mojeID", "Zgody mojeID"),
	PROPOSAL_LOAN("PROLOA", "Wniosek o kredyt"),
	PASSWORD_CHANGE("PWDCHG", "Zmiana hasła"),
	ENABLE_SCA("SCAENB", "Włączenie silnego uwierzytelniania"),
	DISABLE_SCA("SCADIS", "Wyłączenie silnego uwierzytelniania"),
	CAF_ACCEPTATION("CAFACC", "Zmiana zgód na zapytania CAF"),
	MESSAGE_ATTACHMENT("MSGATT", "Wiadomość z załącznikami"),
	SCA("SCA", "Silne uwierzytelnienie użytkownika"),
	TRUSTED_DEVICE("TRSTDE", "Dodanie urządzenia zaufanego"),
	BLIK_WEB_PURCHASE("BKWEBP", "Płatność BLIK w internecie"),
	BLIK_WEB_SURCHARGE("BKWEBS", "Płatność BLIK w internecie - dopłata"),
	BLIK_WEB_RETURN("BKWEBR", "Płatność BLIK w internecie - zwrot"),
	BLIK_POS_PURCHASE("BKPOSP", "Płatność BLIK w sklepie"),
	BLIK_POS_SURCHARGE("BKPOSS", "Płatność BLIK w sklepie - dopłata"),
	BLIK_POS_RETURN("BKPOSR", "Płatność BLIK w sklepie - zwrot"),
	BLIK_CASH_ADVANCE("BKPOSA", "Wypłata BLIK w sklepie"),
	BLIK_CASH_WITHDRAWAL("BKATMW", "Wypłata BLIK z bankomatu"),
	BLIK_P2P("BKP2P", "Przelew na telefon"),
	BLIK_P2PR("BKP2PR", "Prośba o przelew"),
	BLIK_GENERAL("BKGNRL", "Transakcja BLIK"),
	CARD_ACTIVATE("ACTCRD", "Aktywacja karty"),
	CARD_RESTRICT("RESCRD", "Zastrzeżenie karty");

	private final String value;
	/**
	 * Display label, separate from the built-in name(), which still returns the constant
	 * identifier such as TRANSFER_NORMAL.
	 */
	private final String name;

	AuthType(String value, String name){
		this.value = value;
		this.name = name;
	}

	/**
	 * Matches eleven BLIK constants, and a null argument yields false. A fresh list is built on
	 * every call.
	 */
	public static boolean isBlikAuthType(AuthType authType){
		return Arrays.asList(BLIK_WEB_PURCHASE, BLIK_WEB_SURCHARGE, BLIK_WEB_RETURN,
						BLIK_POS_PURCHASE, BLIK_POS_SURCHARGE, BLIK_POS_RETURN, BLIK_CASH_ADVANCE,
						BLIK_CASH_WITHDRAWAL, BLIK_P2P, BLIK_P2PR, BLIK_GENERAL).contains(authType);
	}

	/**
	 * A five-element subset of the BLIK types. It includes BLIK_POS_RETURN but not
	 * BLIK_WEB_RETURN, and it has no surcharge, P2P or general type.
	 */
	public static boolean isBlikT6AuthType(AuthType authType) {
		return Arrays.asList(BLIK_POS_PURCHASE, BLIK_POS_RETURN, BLIK_WEB_PURCHASE,
				BLIK_CASH_WITHDRAWAL, BLIK_CASH_ADVANCE).contains(authType);
	}

	// Dla nieznanej wartości zwraca AUTHORIZATION
	public static AuthType of(String authTypeValue) {
		// Looks for an exact, case-sensitive match in declaration order. All codes are distinct,
		// so "PRO" matches PROPOSAL only, never PROPOSAL_500. For example, "BKP2P" returns
		// BLIK_P2P, while "BKP2P " with a trailing space returns AUTHORIZATION.
		for (AuthType authType : values()) {
			if(authType.getValue().equals(authTypeValue)) {
				return authType;
			}
		}
		// Also reached for null, since equals(null) is false, so callers cannot tell an unknown
		// code from "AUTH".
		return AUTHORIZATION;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
