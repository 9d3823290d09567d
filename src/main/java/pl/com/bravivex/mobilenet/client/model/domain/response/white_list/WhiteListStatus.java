/*
 * Lists four white-list check results, each tied to an English description, and maps a description
 * string back to its constant.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response.white_list;

import java.io.Serializable;

public enum WhiteListStatus implements Serializable {
    ON_WHITE_LIST("Is on white list"),
    NOT_ON_WHITE_LIST("Is not on white list"),
    CHECK_NOT_POSSIBLE("Checking white list is not possible"),
    CHECK_NOT_WANTED("Checking white list was not wanted");

    private String description;

    private WhiteListStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Linear scan with exact, case-sensitive matching; for example "Is on white list" yields
     * ON_WHITE_LIST, while unknown text or null returns null rather than throwing.
     */
    public static WhiteListStatus getWhiteListStatus(String description) {
        for (WhiteListStatus status: WhiteListStatus.values()) {
            if(status.getDescription().equals(description)){
                return status;
            }
        }
        return null;
    }
}
