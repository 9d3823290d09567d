/*
 * Holds one batch of historical Auth entries and a flag saying whether more exist. The annotation
 * names that flag moreAuths in JSON.
 */
package pl.com.bravivex.mobilenet.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class HistAuthHolder {

    @JsonProperty("moreAuths")
    private boolean isMoreAuths;
    private ArrayList<Auth> auths = new ArrayList<>();

    public HistAuthHolder(ArrayList<Auth> auths, boolean isMoreAuths) {
        this.auths = auths;
        this.isMoreAuths = isMoreAuths;
    }

    /**
     * Leaves the empty list from the field initialiser and false for the flag.
     */
    public HistAuthHolder() {}
}
