/*
 * Declares abstract hooks for transforming names. Two of them take an OperatorCheckListener along
 * with the string, and one takes the string alone; SerializableBase is an empty Serializable base
 * class.
 */
package app.serial.meta;

import java.io.Serializable;

public abstract class NameTransformer {
    public abstract String transformName(OperatorCheckListener operatorCheckListener, String str);

    public abstract String transformProperty(OperatorCheckListener operatorCheckListener, String str);

    public abstract String transformString(String str);

    public static abstract class SerializableBase implements Serializable {
    }
}
