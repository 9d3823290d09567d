/*
 * The four visibility levels returned by Invocable.getVisibility, declared from widest to
 * narrowest.
 */
package reflection;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
}
