/*
 * Maps one-character client type codes to Polish category labels. getClientType scans in
 * declaration order for an exact match and returns null when nothing matches, including for null
 * input.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

public enum ClientType {

	NIEOKRESLONY("0", "Nieokreślony"),
	PRZEDSIEBIORSTWA_SPOLKI("1", "Przedsiębiorstwa/spółki"),
	ZAKLADY_UBEZPIECZENIOWE("2", "Zakłady ubezpieczeniowe"),
	ROLNICY("3", "Rolnicy indywidualni"),
	PRZEDSIEBIORCY("4", "Przedsięb. indywidualni"),
	OSOBA_PRYWATNA("5", "Osoby prywatna"),
	INNE_PODMIOTY("6", "Inne podm. niefinansowe"),
	PODMIOTY_FINANSOWE("7", "Podmioty finasowe"),
	JEDNOSTKI_BUDZETOWE("8", "Jednostki budżetowe"),
	INST_NIEKOMERCYJNE("9", "Inst.niekomerc./gosp.dom"),
	FUNDUSZE_I_FUNDACJE("A", "Fundusze i fundacje"),
	PRZEDS_PANSTWOWE("B", "Przedsięb. państwowe"),
	/**
	 * The code is a single space, so input that was trimmed before lookup will not match this
	 * constant.
	 */
	BRAK_TYPU(" ", "Brak typu");

	private String typ;
	private String nazwa;

	ClientType(String typ, String nazwa) {
		this.typ = typ;
		this.nazwa = nazwa;
	}

	public static ClientType getClientType(String typ) {
		for (ClientType clientType : ClientType.values()) {
			if (clientType.getTyp().equals(typ)) {
				return clientType;
			}
		}
		return null;
	}

	public String getNazwa() {
		return nazwa;
	}

	public String getTyp() {
		return typ;
	}
}
