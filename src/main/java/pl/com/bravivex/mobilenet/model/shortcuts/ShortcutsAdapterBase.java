/*
 * Base for shortcut adapters: it owns a ShortcutsCore created from the given activity and views.
 * Subclasses register their shortcuts in putShortcuts, and build then asks the core to lay them
 * out.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.app.Activity;
import android.graphics.Point;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ShortcutsAdapterBase {

    protected final ShortcutsCore shortcutsCore;

    public ShortcutsAdapterBase(Activity activity, ShortcutsContext context,
                                Point startShortcutLayoutPoint,
                                LinearLayout shortcutsContainer,
                                ConstraintLayout shortcutsLayout) {
        this.shortcutsCore =
                new ShortcutsCore(activity, context, startShortcutLayoutPoint,
                        shortcutsContainer, shortcutsLayout);
    }

    /**
     * Order matters: shortcuts must be in the core before buildShortcuts runs. A subclass that
     * calls build from its constructor must set its own fields first.
     */
    public void build() {
        putShortcuts();
        shortcutsCore.buildShortcuts();
    }

    public void clearShortcuts() {
        shortcutsCore.clearShortcutsIfExist();
    }

    public LinearLayout getShortcutsContainer() {
        return shortcutsCore.getShortcutsContainer();
    }

    public abstract void putShortcuts();

}
