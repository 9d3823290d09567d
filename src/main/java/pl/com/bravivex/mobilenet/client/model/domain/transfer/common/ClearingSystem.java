/*
 * Lists the clearing systems a transfer can use. Each pairs a short-label string resource id with
 * a fixed caption, and several constants share one label id.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.common;

import java.io.Serializable;

import pl.psbank.psbankpl.R;

public enum ClearingSystem implements Serializable {

    ELIXIR(R.string.standard_transfer_short, "Elixir"),
    BLUEMEDIA(R.string.instant_transfer_short, "BlueCash"),
    SORBNET(R.string.empty, "Sorbnet"),
    SRPN(R.string.instant_transfer_short, "Express Elixir"),
    SZYBKI(R.string.empty, "Szybki"),
    PBN(R.string.empty, "PayByNet"),
    PBL(R.string.empty, "PayByLink");

    /**
     * This is an Android string resource id, not text, so it must be resolved through resources
     * before it is shown.
     */
    private final int shortDescriptionId;

    private final String caption;

    ClearingSystem(int shortDescriptionId, String caption) {
        this.shortDescriptionId = shortDescriptionId;
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public int getShortDescriptionId() {
        return shortDescriptionId;
    }
}
