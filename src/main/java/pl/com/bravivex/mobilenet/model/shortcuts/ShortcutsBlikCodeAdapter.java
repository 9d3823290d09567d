/*
 * Shortcut adapter that adds P2P and P2PR shortcuts to its ShortcutsCore, each only when its flag
 * in ShortcutsBlikCode is set, and builds them as soon as it is constructed.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.app.Activity;
import android.graphics.Point;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.transition.ShortcutType;

public class ShortcutsBlikCodeAdapter extends ShortcutsAdapterBase {

    private final ShortcutsBlikCode shortcutsBlikCode;

    public ShortcutsBlikCodeAdapter(Activity activity, ShortcutsContext context,
                                    Point startShortcutLayoutPoint,
                                    LinearLayout shortcutsContainer,
                                    ConstraintLayout shortcutsLayout, ShortcutsBlikCode shortcutsBlikCode) {
        super(activity, context, startShortcutLayoutPoint, shortcutsContainer, shortcutsLayout);
        // Must precede build, because build calls putShortcuts, which reads this field; in the
        // other order the field would still be null.
        this.shortcutsBlikCode = shortcutsBlikCode;
        build();
    }

    private void addP2PRShortcut() {
        if (shortcutsBlikCode.isP2PRAvailable()) {
            shortcutsCore.addShortcut(ShortcutType.P2PR);
        }
    }

    private void addP2PShortcut() {
        if (shortcutsBlikCode.isP2PAvailable()) {
            shortcutsCore.addShortcut(ShortcutType.P2P);
        }
    }

    /**
     * P2P is added before P2PR, so when both flags are set that is their order in the core.
     */
    @Override
    public void putShortcuts() {
        addP2PShortcut();
        addP2PRShortcut();
    }

}
