/*
 * Abstract source of a Jackson JavaType; hasValue calls resolve on every check and is true only
 * when it returns non-null.
 */
package model;

import com.fasterxml.jackson.databind.JavaType;

public abstract class ValueSource {
    public boolean hasValue() {
        return resolve() != null;
    }

    public abstract String describe();
    public abstract JavaType resolve();

}
