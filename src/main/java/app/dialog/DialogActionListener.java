/*
 * Dialog click handler whose kind picks one of two actions from two untyped arguments: kind 0
 * treats them as a LoginActivity and a Runnable, records preference 21 and runs the Runnable; any
 * other kind treats the second as a Context and opens the app's store listing, falling back to a
 * web page when no app handles the market link.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import logging.Logger;
import app.util.AppPreferences;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final Object first;
    public final Object second;
    public final int kind;

    public DialogActionListener(final int kind, final Object first, final Object second) {

        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        switch (this.kind) {

            case 0:
                final LoginActivity loginActivity = (LoginActivity) this.first;
                final Runnable runnable = (Runnable) this.second;

                dialog.dismiss();

                // The preference is written before the callback runs, so code started by the
                // callback already sees preference 21 as "true".
                AppPreferences.writePreference(21, String.valueOf(true), loginActivity);

                runnable.run();
                break;

            default:
                final Context context = (Context) this.second;

                final String packageName = context.getPackageName();

                final Uri uri = Uri.parse("market://details?id=" + packageName);

                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent
                        .FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {

                    context.startActivity(intent);

                } catch (final ActivityNotFoundException exception) {

                    // Without an app for the market scheme, the same listing is opened through its
                    // web address instead.
                    Logger.error(RateAppDialog.class.getName(), exception);

                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }

                dialog.dismiss();
                break;
        }
    }
}
