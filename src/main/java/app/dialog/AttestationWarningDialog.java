/*
 * Shows the attestation warning in the basic dialog layout; proceeding stores preference 21 as
 * "true" and runs the callback, while closing or cancelling ends the login activity's task stack
 * and kills the process.
 */
package app.dialog;

import java.lang.Runnable;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.psbank.psbankpl.R;

public final class AttestationWarningDialog extends BaseDialog {

    public AttestationWarningDialog(final LoginActivity context,
                                    final Runnable callback) {

        super(context, R.layout.basic_dialog, R.id.basic_dialog_text,
                context.getString(R.string.attestation_warning));

        setPositiveButton(R.string.proceed, new DialogActionListener(0, context,
                callback));

        setNegativeButton(R.string.close, new MultiActionClickListener(this,
                context, 0));

        setOnCancelListener(new MultiActionCancelListener(this, context, 0));
    }
}
