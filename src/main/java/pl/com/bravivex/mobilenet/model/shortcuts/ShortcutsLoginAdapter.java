/*
 * Registers login-screen shortcuts in the shared ShortcutsCore from the selected profile's user
 * parameters. The constructor stores the parameters and context before calling the inherited
 * build(). putShortcuts hands the parameters to the context, then adds transfer-type and
 * fast-payment shortcuts unless a TM_FAILURE state is present. It adds BLIK-related shortcuts
 * unless a BLIK failure is reported. The order of additions does not affect display order, because
 * the core sorts by type id.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.app.Activity;
import android.graphics.Point;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.constants.BooleanConstants;
import app.transition.ShortcutType;
import app.util.UserParametersHelper;

import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationStatus;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.TransferTypeEnum;
import pl.com.bravivex.mobilenet.client.model.domain.response.ConnectionServicesState;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.BlikParameters;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.P2PParameters;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.P2PRParameters;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.TransferParameters;
import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.com.bravivex.mobilenet.model.Shortcuts;

public class ShortcutsLoginAdapter extends ShortcutsAdapterBase {

    private final UserParameters userParameters;
    private final LoginShortcutsContext shortcutsContext;

    public ShortcutsLoginAdapter(Activity activity, LoginShortcutsContext shortcutsContext, UserParameters userParameters,
                                 Point displaySize, LinearLayout backgroundFade, ConstraintLayout shortcutsLayout) {
        super(activity, shortcutsContext, displaySize, backgroundFade, shortcutsLayout);
        this.userParameters = userParameters;
        this.shortcutsContext = shortcutsContext;
        build();
    }

    @Override
    public void putShortcuts() {
        // Identity comparison, so only the shared empty instance is skipped, not an equal but
        // separate object.
        if (userParameters == Shortcuts.EMPTY_USER_PARAMETERS) {
            return;
        }
        // Everything below, including passing the parameters to the context, is gated on
        // BooleanConstants.DEFAULT_VALUE.
        if (BooleanConstants.DEFAULT_VALUE) {
            shortcutsContext.setSelectedProfileUserParameters(this.userParameters);
            if (!this.userParameters.getConnectionServicesStates().contains(ConnectionServicesState.TM_FAILURE)) {
                TransferParameters transferParameters = this.userParameters.getTransferParameters();
                List<TransferTypeEnum> availableTransferTypes = transferParameters.getAvailableTransferTypes();
                addAvailableTransferTypesShortcuts(availableTransferTypes);
                addFastPaymentShortcut(transferParameters);
            }
            if (!UserParametersHelper.hasBlikFailure(this.userParameters)) {
                final BlikParameters blikParameters = this.userParameters.getBlikParameters();
                final P2PParameters p2PParameters = blikParameters.getP2PParameters();
                final P2PRParameters p2PRParameters = blikParameters.getP2PRParameters();
                addBlikShortcut(blikParameters);
                addP2PShortcut(blikParameters, p2PParameters);
                addP2PRShortcut(blikParameters, p2PRParameters);
            }
        }
    }

    private void addAvailableTransferTypesShortcuts(List<TransferTypeEnum> availableTransferTypes) {
        // Each transfer type is mapped to a shortcut type, and one that maps to
        // ShortcutType.DEFAULT is dropped by addShortcut.
        for (TransferTypeEnum transferType : availableTransferTypes) {
            addTransfersShortcutTypeIfAvailable(transferType);
        }
    }

    /**
     * Both options require BLIK to be available, so at most one is added: ACTIVE status picks
     * BLIK_T6, and any other status, including null, picks BLIK_REGISTRATION.
     */
    private void addBlikShortcut(BlikParameters blikParameters) {
        if (shouldAddBlikT6Shortcut(blikParameters)) {
            this.shortcutsCore.addShortcut(ShortcutType.BLIK_T6);
        } else if (shouldAddBlikRegistrationShortcut(blikParameters)) {
            this.shortcutsCore.addShortcut(ShortcutType.BLIK_REGISTRATION);
        }
    }

    private void addFastPaymentShortcut(TransferParameters transferParameters) {
        if (shouldAddFastPaymentShortcut(transferParameters)) {
            this.shortcutsCore.addShortcut(ShortcutType.FAST_PAYMENT);
        }
    }

    /**
     * Shares the BLIK_T6 condition, so P2PR appears only alongside BLIK_T6 and only when its own
     * parameters report it available.
     */
    private void addP2PRShortcut(BlikParameters blikParameters, P2PRParameters p2PRParameters) {
        if (shouldAddBlikT6Shortcut(blikParameters) && p2PRParameters.isAvailable()) {
            this.shortcutsCore.addShortcut(ShortcutType.P2PR);
        }
    }

    /**
     * Like P2PR, P2P depends on the BLIK_T6 condition plus its own availability flag.
     */
    private void addP2PShortcut(BlikParameters blikParameters, P2PParameters p2PParameters) {
        if (shouldAddBlikT6Shortcut(blikParameters) && p2PParameters.isAvailable()) {
            this.shortcutsCore.addShortcut(ShortcutType.P2P);
        }
    }

    private void addTransfersShortcutTypeIfAvailable(TransferTypeEnum transferType) {
        ShortcutType shortcutType = ShortcutType.fromTransferType(transferType);
        this.shortcutsCore.addShortcut(shortcutType);
    }

    private boolean shouldAddBlikRegistrationShortcut(BlikParameters blikParameters) {
        return blikParameters.isBlikAvailable() && !BlikApplicationStatus.ACTIVE.equals(blikParameters.getBlikApplicationStatus());
    }

    private boolean shouldAddBlikT6Shortcut(BlikParameters blikParameters) {
        return blikParameters.isBlikAvailable() && BlikApplicationStatus.ACTIVE.equals(blikParameters.getBlikApplicationStatus());
    }

    private boolean shouldAddFastPaymentShortcut(TransferParameters transferParameters) {
        return transferParameters.isFastPaymentAvailable();
    }

    /**
     * Context for the login screen, which additionally receives the profile's parameters before
     * any shortcut is added.
     */
    public interface LoginShortcutsContext extends ShortcutsContext {
        void setSelectedProfileUserParameters(UserParameters userParameter);
    }
}
