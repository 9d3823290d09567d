package payments;

import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.permissions.FastPaymentsType;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

/**
 * Base of the transfer forms (domestic, tax, top-up). The fast payment types the bank allows for
 * the profile come back from the request task through onFastPaymentTypesLoaded; loading state and
 * the chosen sender account arrive through BaseActivity's onLoadingChanged and bindAccount.
 */
public abstract class FastPaymentsView extends LogoutBaseActivity {

    /**
     * Receives the fast payment types. Forms that offer no fast payments keep this empty body.
     */
    public void onFastPaymentTypesLoaded(List<FastPaymentsType> fastPaymentsTypes) {
    }
}
