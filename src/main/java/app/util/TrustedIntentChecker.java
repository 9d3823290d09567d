package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import logging.Logger;

/**
 * Klasa sprawdza czy podana intencja jest godna zaufania.
 */
public final class TrustedIntentChecker {

    /**
     * Sprawdza czy intencja wskazuje na podana klase w pakiecie aplikacji (lub, gdy nie da sie
     * jej rozwiazac, czy aplikacja ma oczekiwany pakiet) oraz czy nie nadaje uprawnien
     * do odczytu ani zapisu URI. Intencja niezaufana jest logowana.
     *
     * @param context    Kontekst dokonujacy wywolania
     * @param className  Nazwa klasy docelowej
     * @param intent     Obiekt intencji
     * @return           {@code true}, jesli intencja jest zaufana
     */
    public static boolean isTrustedIntent(Context context,
                                          String className,
                                          @Nullable Intent intent) {
        // Holds the trust result. A null intent is untrusted and gets logged.
        boolean external = intent != null;
        if (external) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            // If the intent resolves to no activity, only this app's package name is checked.
            // Otherwise both package and class must match exactly, and className must not be null.
            external = (componentName == null)
                    ? "pl.psbank.psbankpl".equals(context.getPackageName())
                    : "pl.psbank.psbankpl".equals(componentName.getPackageName()) &&
                    className.equals(componentName.getClassName());
        }
        if (external) {
            int flags = intent.getFlags();
            // A read or write URI grant flag makes the intent untrusted.
            external = !(((flags & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) ||
                    ((flags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0));
        }
        if (!external) {
            // Only untrusted intents are logged, with a new exception for a stack trace.
            Logger.error(TrustedIntentChecker.class.getName(),
                    new RuntimeException("Intent is not trusted"));
        }
        return external;
    }
}
