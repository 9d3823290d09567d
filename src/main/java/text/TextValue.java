/*
 * Immutable holder of one string; toString returns that string unchanged, even when it is null.
 */
package text;

public final class TextValue {

    public final String value;


    public TextValue(String value) {
        this.value = value;
    }


    @Override
    public final String toString() {
        return this.value;
    }

}
