/*
 * Hides the dashboard shortcuts panel with a 200 ms fade-out when content scrolls down and shows
 * it again with a 300 ms fade-in when it scrolls up. Nothing happens while the fragment has no
 * shortcuts.
 */
package dashboard;

import android.view.View;

import app.util.AppUtils;

import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.DashboardFragment;

public final class ScrollToggleListener implements View.OnScrollChangeListener {
    public final DashboardFragment fragment;

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!fragment.isShortcutsEmpty()) {
            // The direction comes from comparing the new and old vertical offsets; a purely
            // horizontal scroll leaves both flags false and changes nothing.
            boolean scrollDown = scrollY > oldScrollY;
            boolean scrollUp = scrollY < oldScrollY;
            boolean shortcutsVisible = fragment.binding.shortcutsPanel.getVisibility() == View.VISIBLE;
            if (scrollDown) {
                // Visibility is checked first, so repeated scroll events in the same direction do
                // not restart the animation.
                if (shortcutsVisible) {
                    fragment.binding.shortcutsPanel.setAnimation(AppUtils.createFadeOutWithDuration(200));
                    fragment.binding.shortcutsPanel.setVisibility(View.GONE);
                }

            } else if (scrollUp && !shortcutsVisible) {
                fragment.binding.shortcutsPanel.setAnimation(AppUtils.createFadeInWithDuration(300));
                fragment.binding.shortcutsPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    public ScrollToggleListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
