/*
 * createShortcutIntent falls back to createBaseIntent for most shortcut types. getChildLayout is
 * how showShortcutsAnimation, ShortcutsRefresher and LoginProfileHelper reach the first group of
 * the shortcuts container. The shared instance acts as a Retrofit Converter.
 */
package app.login.support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import retrofit2.Converter;
import okhttp3.ResponseBody;
import app.transition.ShortcutType;
import app.transition.TransitionType;
import app.util.AppUtils;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.psbank.psbankpl.R;

/**
 * Builds shortcut intents, offers view helpers and converts a ResponseBody to a Double.
 */
public final class ShortcutsIntents implements Converter {
  /**
   * Attribute id arrays; indexes into a TypedArray obtained with one of them follow the array's
   * order.
   */
  public static final int[] indicatorAttrs = new int[]{R.attr.defaultIndicator, R.attr.indicatorMargin, R.attr.indicatorsToShow, R.attr.selectedIndicator};
  public static final int[] cardSliderAttrs = new int[]{R.attr.auto_slide_time, R.attr.cardSlider_baseShadow, R.attr.cardSlider_indicator, R.attr.cardSlider_minShadow, R.attr.cardSlider_otherPagesWidth, R.attr.cardSlider_pageMargin, R.attr.cardSlider_smallAlphaFactor, R.attr.cardSlider_smallScaleFactor};
  public static final int[] orientationAttrs = new int[]{android.R.attr.orientation};
  /**
   * Shared converter object; the class has only static fields, so one instance serves every call.
   */
  public static final ShortcutsIntents instance = new ShortcutsIntents();

  public static Intent createShortcutIntent(ShortcutType shortcutType, UserParameters userParameters, FragmentActivity activity) {
    Class destClass = shortcutType.targetClass;
    // Cases switch on the enum ordinal, so reordering ShortcutType's constants changes which
    // shortcut gets which intent. Ordinals 12 and 13 get the left transition without
    // SHOULD_RETURN_TO_NAVIGATION_ACTIVITY; all other types get the base intent.
    switch (shortcutType.ordinal()) {
      case 4:
        // userParameters is read only for ordinal 4, and the fast-payment extra is added only when
        // it reports availability.
        boolean fastPaymentAvailable = userParameters.getTransferParameters().isFastPaymentAvailable();
        Intent intent = createBaseIntent(activity, destClass);
        if (fastPaymentAvailable) {
          intent.putExtra("fastPaymentFromShortcuts", true);
        }
        return intent;
      case 12:
      case 13:
        Intent transitionIntent = new Intent(activity, destClass);
        transitionIntent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        return transitionIntent;
      default:
        return createBaseIntent(activity, destClass);
    }
  }

  /** Depth-first walk calling head/tail on every node; copes with the visitor removing or replacing the current node. */
  public static void traverseTree(NodeVisitor visitor, Node root) {
    NodeTraversor.traverse(visitor, root);
  }

  /**
   * The whole body text is parsed with Double.valueOf, so "12.5" gives 12.5 and non-numeric text
   * throws NumberFormatException.
   */
  @Override
  public Object convert(Object value) throws java.io.IOException {
    // Accepts only a ResponseBody; any other type fails the cast.
    return Double.valueOf(((ResponseBody) value).string());
  }

  /**
   * Returns null when the child is not a LinearLayout and also for an out-of-range index, since
   * getChildAt returns null there.
   */
  public static LinearLayout getChildLayout(LinearLayout layout, int childIndex) {
    View childView = layout.getChildAt(childIndex);
    return childView instanceof LinearLayout ? (LinearLayout) childView : null;
  }

  public static Intent createBaseIntent(FragmentActivity fragmentActivity, Class claz) {
    Intent intent = new Intent(fragmentActivity, claz);
    intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
    intent.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", true);
    return intent;
  }

  /**
   * Fades in the first layout of the first shortcuts group and fades out the second, if one
   * exists. It does nothing when the container's first child is not a LinearLayout or has no
   * children.
   */
  public static void showShortcutsAnimation(final Activity activity) {
    LinearLayout shortcutsBackground = getChildLayout((LinearLayout) activity.findViewById(R.id.shortcuts_container), 0);
    if (shortcutsBackground != null && shortcutsBackground.getChildCount() > 0) {
      View visibleView = getChildLayout(shortcutsBackground, 0);
      View hiddenView = getChildLayout(shortcutsBackground, 1);
      visibleView.setAnimation(AppUtils.createFadeIn());
      visibleView.setVisibility(View.VISIBLE);
      if (hiddenView != null) {
        hiddenView.setAnimation(AppUtils.createFadeOut());
        hiddenView.setVisibility(View.GONE);
      }
    }
  }
}
