package model;

import values.ValueModel;

public abstract class ValueSource {
    public boolean hasValue() {
        // A value is present exactly when resolve() returns non-null.
        return resolve() != null;
    }

    public abstract String describe();
    public abstract ValueModel resolve();

}
