package guard;

/**
 * A settings screen that asks before it is left with changes not yet saved.
 */
public interface UnsavedChangesGuard {

    /**
     * True when the shown settings differ from the saved ones.
     */
    boolean hasUnsavedChanges();
}
