package app.login.support;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.robolectric.RuntimeEnvironment;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.psbank.psbankpl.R;
import validation.FieldValidator;
import validation.ValidationData;

/** Shared steps of the form rule tests: a form's layout bound by the app's own binding, the app's messages. */
public final class FormRules {

    private FormRules() {
    }

    /** Inflates a form's layout through DataBindingUtil, so that the app's own binding class binds it. */
    public static <T extends ViewDataBinding> T bind(int layout) {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(BSMobileNet.context, R.style.AppTheme));
        return DataBindingUtil.inflate(inflater, layout, null, false);
    }

    public static String message(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The field's rules run as the form runs them: "" when they pass, else the message in its error view. */
    public static String check(ValidationData data, TextView error) {
        return FieldValidator.validate(data) ? "" : error.getText().toString();
    }

    public static String repeat(char c, int n) {
        return new String(new char[n]).replace('\0', c);
    }
}
