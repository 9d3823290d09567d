/*
 * Sets the shortcuts view's height from a guideline offset that depends on whether the shortcuts
 * container holds any items. It then requests a new layout and gives the view the pin pad binding,
 * the activity and its binding.
 */
package app.login.support;

import android.widget.LinearLayout;

import app.databinding.LoginActivityBindings;

import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.component.LoginShortcutsView;

public final class ShortcutsRefresher {

  public static void refreshShortcutsHeight(final LoginActivity activity) {
    LoginActivityBindings binding = activity.binding;
    LinearLayout shortcutsContainer = binding.shortcutsContainer;
    // Empty means either no child at all or a first group with no children.
    boolean containerEmpty = shortcutsContainer.getChildCount() == 0
        || ShortcutsIntents.getChildLayout(shortcutsContainer, 0).getChildCount() < 1;
    binding.shortcutsView.getLayoutParams().height =
        ViewUtils.computeGuidelineOffset(activity, binding.shortcutsGuideline, containerEmpty);
    LoginShortcutsView shortcutsView = binding.shortcutsView;
    // The height was changed in place on the existing params, which has no effect until
    // requestLayout runs.
    shortcutsView.requestLayout();
    shortcutsView.shortcutsBinding = binding.pinPad;
    shortcutsView.loginActivity = activity;
    shortcutsView.loginBinding = activity.binding;
  }
}
