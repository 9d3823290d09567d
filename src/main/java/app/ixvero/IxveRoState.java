/*
 * Reads the stored user parameters once, at construction, and exposes their IxveRo section plus an
 * availability flag.
 */
package app.ixvero;

import android.content.Context;

import app.util.UserParametersHelper;

import java.util.Objects;

import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.IxveRoParameters;

public final class IxveRoState {
    public final boolean ixveRoAvailable;

    public final IxveRoParameters ixveRoParameters;

    public IxveRoState(final Context context) {
        this.ixveRoParameters = UserParametersHelper.loadUserParameters(context).getUserParameters().getIxveRoParameters();

        // Absent parameters give false instead of a NullPointerException.
        ixveRoAvailable = Objects.nonNull(ixveRoParameters) && ixveRoParameters.isIxveRoAvailable();
    }
}
