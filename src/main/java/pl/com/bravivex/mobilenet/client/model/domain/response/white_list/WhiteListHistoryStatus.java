/*
 * Enumerates three outcomes of a white-list check recorded for a past transfer, each carrying a
 * fixed Polish description read back through getDescription.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response.white_list;

import java.io.Serializable;

public enum WhiteListHistoryStatus implements Serializable {
    ON_WHITE_LIST("Rachunek odbiorcy znajdował się w wykazie podatników VAT na dzień zlecenia przelewu"),
    NOT_ON_WHITE_LIST("Brak rachunku odbiorcy w wykazie podatników VAT na dzień zlecenia przelewu"),
    NO_INFORMATION("Brak informacji o wyniku sprawdzenia wykazu podatników VAT");;

    /**
     * Set only by the constructor; unlike WhiteListStatus, this enum offers no lookup from
     * description.
     */
    private String description;

    private WhiteListHistoryStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
