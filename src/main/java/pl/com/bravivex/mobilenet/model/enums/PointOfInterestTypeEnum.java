/*
 * Pairs each point-of-interest type with a lowercase key and a float marker color, and of()
 * resolves a key to its constant, falling back to OTHER.
 */
package pl.com.bravivex.mobilenet.model.enums;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum PointOfInterestTypeEnum {
    ATM("atm", 0.0f),
    BRANCH("branch", 30.0f),
    OTHER("other", 240.0f);

    @Getter
    private final String type;

    @Getter
    private final float markerColor;

    public static PointOfInterestTypeEnum of(String type) {
        for (PointOfInterestTypeEnum poite : values()) {
            // The input is lowercased before comparing, so "Branch" matches BRANCH while "kiosk"
            // falls through to OTHER; a null argument throws NullPointerException here.
            if (poite.getType().equals(type.toLowerCase())) {

                return poite;
            }
        }
        return OTHER;
    }
}
