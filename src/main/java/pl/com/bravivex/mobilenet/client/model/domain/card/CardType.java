package pl.com.bravivex.mobilenet.client.model.domain.card;

public enum CardType {
    DEBIT("D", "Debetowa"),
    CREDIT("K", "Kredytowa");

    /**
     * The key passed between screens in the "cardType" extra.
     */
    private final String value;
    private final String description;

    CardType(String value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Exact key match; a null or unknown key gives null, as for the history of an account, which
     * carries no card type.
     */
    public static CardType of(String value) {
        for (CardType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
