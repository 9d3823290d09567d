/*
 * Lazy provider whose constructor stores an argument and a kind code, and whose get() picks one of
 * three factory calls by that code, casting the stored argument to the type that factory takes.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class g_2 implements Provider {
    /**
     * Chooses the factory in get(): 0, 1, or anything else.
     */
    public final int a;
    public final Object b;

    public g_2(Object argument, int kind) {
        this.a = kind;
        this.b = argument;
    }

    @Override
    public final Object get() {
        int kind = this.a;
        Object argument = this.b;
        switch (kind) {
            case 0:
                return ComponentDiscovery.a((String) argument);
            case 1:
                return ComponentRuntime.Builder.a((ComponentRegistrar) argument);
            default:
                // Every kind other than 0 and 1 lands here, negatives included, so the argument
                // must then be a FirebaseApp.
                return FirebaseInstallations.a((FirebaseApp) argument);
        }
    }
}
