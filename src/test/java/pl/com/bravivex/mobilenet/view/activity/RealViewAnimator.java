package pl.com.bravivex.mobilenet.view.activity;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * A ViewAnimator (the login screen's TextSwitcher) as Android runs it. Robolectric's shadow counts the shown child on its
 * own and leaves Android's at the first, so a TextSwitcher writes each text into its second view while it shows its
 * views in turn: the login screen's funds figure came out blank. This one leaves every method to Android's code
 * (robolectric.properties names it for the tests and the start command's host).
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
