/*
 * Offers one shared default instance, DEFAULT, which is an empty anonymous subclass of
 * Introspector.
 */
package app.serial.meta;

import model.Introspector;

public abstract class DefaultNameTransformer extends Introspector {
    public static final DefaultNameTransformer DEFAULT = new DefaultNameTransformer() {
    };
}
