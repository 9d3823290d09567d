package menu;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * One tile of a menu grid (BLIK, transfers, options): its title and icon, whether the icon is
 * tinted with the primary colour, the screen it opens and an optional extra passed to that screen.
 */
public class BlikMenuItem {

    public final int title;

    public final int icon;

    public final boolean tintIcon;

    public final Class<?> activityClass;

    public final String extraKey;

    public final Serializable extraValue;

    protected BlikMenuItem(BaseBuilder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.tintIcon = builder.tintIcon;
        this.activityClass = builder.activityClass;
        this.extraKey = builder.extraName;
        this.extraValue = builder.extraValue;
    }

    /**
     * The intent that opens the tile's screen.
     */
    public Intent createIntent(Context context) {
        return new Intent(context, activityClass);
    }

    public static class BaseBuilder {

        public String extraName;

        public Serializable extraValue;

        private int title;

        private int icon;

        private boolean tintIcon;

        private Class<?> activityClass;

        public BaseBuilder title(int title) {
            this.title = title;
            return self();
        }

        public BaseBuilder icon(int icon) {
            this.icon = icon;
            return self();
        }

        public BaseBuilder tintIcon() {
            this.tintIcon = true;
            return self();
        }

        public BaseBuilder activity(Class<?> activityClass) {
            this.activityClass = activityClass;
            return self();
        }

        public BaseBuilder self() {
            return this;
        }

        public BlikMenuItem build() {
            return new BlikMenuItem(this);
        }
    }

    public static class BlikMenuItemBuilder extends BaseBuilder {
    }
}
