/*
 * Gives each account type a one-letter key and a Polish description; of() finds a type by its key.
 */
package pl.com.bravivex.mobilenet.client.model.domain.base;

public enum AccountType {
    CURRENT("B", "Bieżący"),
    SAVING("O", "Oszczędnościowy"),
    CURRENCY("W", "Walutowy"),
    VAT("V", "VAT"),
    CREDIT("K", "Kredytowy"),
    INVESTMENT("L", "Lokata"),
    TERM("T", "Terminowy");

    private String key;
    private String description;

    /**
     * Scans values() in declaration order and compares with equals, so matching is case-sensitive:
     * "V" gives VAT, while "v", an unknown key or null reaches the IllegalStateException.
     */
    public static AccountType of(String key) {
        AccountType[] types = values();
        for (AccountType type : types) {
            if (type.getKey().equals(key)) {
                return type;
            }
        }
        throw new IllegalStateException("Nieznany typ rachunku: " + key);
    }

    AccountType(String key, String description) {
        this.key = key;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }
}
