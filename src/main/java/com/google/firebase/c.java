package com.google.firebase;

import app.login.support.MarkerInterface;

/**
 * Target handed to DecimalSeparatorWatcher; it carries only its case and does nothing itself.
 */
public final class c implements MarkerInterface {
    public final int a;

    public c(int kind) {
        this.a = kind;
    }
}
