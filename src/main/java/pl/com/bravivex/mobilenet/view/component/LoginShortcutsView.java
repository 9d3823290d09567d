/*
 * Shows or hides a shortcuts panel on the login screen with a fade plus an integer value
 * animation. animateShortcuts measures free space from the login layout and sizes the panel to fit
 * between the content and the login button. It then runs a 300 ms ValueAnimator between a
 * guideline offset and that content height, sending updates to ShortcutsAnimatorListener and the
 * fade's end to LoginShortcutsBinder. loginBinding, shortcutsBinding and loginActivity are public
 * fields the constructor does not set, so they must be assigned before animateShortcuts runs.
 */
package pl.com.bravivex.mobilenet.view.component;

import network.DateUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.LoginActivityBindings;
import app.databinding.PinPadFieldsBinding;
import app.login.pin.LoginShortcutsBinder;
import app.login.support.AnimationEndListener;
import app.login.support.ShortcutsIntents;
import app.login.support.ViewUtils;
import app.util.AppUtils;

import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsAnimatorListener;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

public class LoginShortcutsView extends ConstraintLayout
{
  public LoginActivityBindings loginBinding;
  public PinPadFieldsBinding shortcutsBinding;
  /**
   * Set to the requested state as soon as the animation starts, not when it ends.
   */
  public boolean shortcutsVisible = false;
  public LoginActivity loginActivity;

  public static final int DEFAULT_VALUE = 0;


  public LoginShortcutsView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Works inversely to the panel: showing the panel hides the shortcuts container, and hiding the
   * panel brings the container back with a fade-in.
   */
  private void setShortcutsVisibility(boolean show)
  {
    if (show)
    {
      loginBinding.shortcutsContainer.setVisibility(View.GONE);
    } else
    {
      loginBinding.shortcutsContainer.setVisibility(View.VISIBLE);
      loginBinding.shortcutsContainer.setAnimation(AppUtils.createFadeIn());
    }
  }

  public final void animateShortcuts(boolean show)
  {
    // The target height is the screen height minus the top of the profile chooser, the activity's
    // single profile height and dpToPx(14). Example: 2000 - 300 - 200 - 42 = 1458 when dpToPx
    // returns 42.
    final int clientScreenHeight = loginBinding.drawerLayout.getHeight();

    final int headerPadding  = ViewUtils.getAbsoluteTop(loginBinding.profileChooserLayout);
    int contentHeight = clientScreenHeight - headerPadding;
    contentHeight -= loginActivity.singleProfileHeight;
    int height = (int) DateUtils.dpToPx(loginActivity, 14);
    contentHeight -= height;

    // True when the container has no rows or its first row has no children; this flag selects the
    // guideline offset used as the collapsed value.
    boolean noVisibleShortcuts = loginBinding.shortcutsContainer.getChildCount() == 0
            || ShortcutsIntents.getChildLayout(loginBinding.shortcutsContainer, 0).getChildCount() < 1; //no shortcuts or an empty first row
    int startAnimationValue = ViewUtils.computeGuidelineOffset(loginActivity, loginBinding.shortcutsGuideline, noVisibleShortcuts);

    final int endAnimationValue = contentHeight;

    final int buttonsPos = ViewUtils.getAbsoluteTop(loginBinding.loginButton) - (int) DateUtils.dpToPx(loginActivity, 5);

    final PinPadFieldsBinding animateShortcutsBinding = shortcutsBinding;

    int buttonsPadding = loginBinding.loginContentLayout.getPaddingTop();
    int footerPadding = loginBinding.availableFunds.getPaddingTop();

    // fit the shortcuts panel between the content and the buttons
    ViewGroup.LayoutParams layoutParams = animateShortcutsBinding.pinPadLayout.getLayoutParams();
    // Example: with end value 1458, screen height 2000, buttonsPos 1700 and paddings 20 and 10,
    // the panel height is 1458 - 300 - 20 - 10 = 1128.
    layoutParams.height = endAnimationValue - (clientScreenHeight - buttonsPos) - buttonsPadding - footerPadding;
    animateShortcutsBinding.pinPadLayout.setLayoutParams(layoutParams);

    if (show)
    {
      // Made visible before animating in; when hiding, visibility is left unchanged here.
      shortcutsBinding.pinPadLayout.setVisibility(View.VISIBLE);
    }

    Animation fadeAnimation;

    if (show)
    {
      fadeAnimation = AppUtils.createFadeInWithDuration(300);
    } else
    {
      fadeAnimation = AppUtils.createFadeOut();
    }
    // Keeps the fade's final alpha after it ends, so a faded-out panel stays transparent.
    fadeAnimation.setFillAfter(true);

    ValueAnimator valueAnimator;

    if (show)
    {
      valueAnimator = ValueAnimator.ofInt(startAnimationValue, endAnimationValue).setDuration(300);
    } else
    {
      // Hiding runs the same range backwards, from the content height down to the guideline
      // offset.
      valueAnimator = ValueAnimator.ofInt(endAnimationValue, startAnimationValue).setDuration(300);
    }

    valueAnimator.addUpdateListener(new ShortcutsAnimatorListener(this, 1));

    LoginShortcutsBinder animationListener = new LoginShortcutsBinder(this, show);
    fadeAnimation.setAnimationListener(new AnimationEndListener(animationListener));

    // The container swap and the flag change happen before either animation starts.
    setShortcutsVisibility(show);
    shortcutsVisible = show;

    valueAnimator.start();
    shortcutsBinding.pinPadLayout.startAnimation(fadeAnimation);
  }
}
