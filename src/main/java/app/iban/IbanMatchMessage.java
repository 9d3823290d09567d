/*
 * Holds the ibans_are_matching string, read through the static BSMobileNet.context when each
 * instance is created.
 */
package app.iban;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;

public final class IbanMatchMessage {
    public String message = BSMobileNet.context.getString(R.string.ibans_are_matching);
}
