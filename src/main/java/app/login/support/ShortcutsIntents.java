package app.login.support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.convert.ValueConverter;
import app.http2.AmountValue;
import app.transition.ShortcutType;
import app.transition.TransitionType;
import app.util.AppUtils;

import html.check.TreeUtils;
import html.traversal.TreeVisitor;
import html.tree.TreeNode;

import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;
import pl.psbank.psbankpl.R;

/**
 * Builds shortcut intents, offers view helpers and converts an AmountValue to a Double.
 */
public final class ShortcutsIntents implements ValueConverter {
  public static final int[] indicatorAttrs = new int[]{R.attr.defaultIndicator, R.attr.indicatorMargin, R.attr.indicatorsToShow, R.attr.selectedIndicator};
  public static final int[] cardSliderAttrs = new int[]{R.attr.auto_slide_time, R.attr.cardSlider_baseShadow, R.attr.cardSlider_indicator, R.attr.cardSlider_minShadow, R.attr.cardSlider_otherPagesWidth, R.attr.cardSlider_pageMargin, R.attr.cardSlider_smallAlphaFactor, R.attr.cardSlider_smallScaleFactor};
  public static final int[] orientationAttrs = new int[]{android.R.attr.orientation};
  public static final ShortcutsIntents instance = new ShortcutsIntents();

  public static Intent createShortcutIntent(ShortcutType shortcutType, UserParameters userParameters, FragmentActivity activity) {
    Class destClass = shortcutType.targetClass;
    // Branches on ordinal, so reordering ShortcutType constants changes which shortcut gets which
    // intent. userParameters is read only for case 4.
    switch (shortcutType.ordinal()) {
      case 4:
        boolean fastPaymentAvailable = userParameters.getTransferParameters().isFastPaymentAvailable();
        Intent intent = createBaseIntent(activity, destClass);
        if (fastPaymentAvailable) {
          intent.putExtra("fastPaymentFromShortcuts", true);
        }
        return intent;
      case 12:
      case 13:
        // These two get only the transition extra, without SHOULD_RETURN_TO_NAVIGATION_ACTIVITY.
        Intent transitionIntent = new Intent(activity, destClass);
        transitionIntent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        return transitionIntent;
      default:
        return createBaseIntent(activity, destClass);
    }
  }

  /** Depth-first walk calling enter/exit on every node; copes with the visitor removing or replacing the current node. */
  public static void traverseTree(TreeVisitor visitor, TreeNode root) {
    TreeUtils.validate(root);
    TreeNode node = root;
    int depth = 0;

    while (node != null) {
      // Parent, child count and next sibling are captured before enter, so a detach during enter
      // can be detected and the walk can still move on.
      TreeNode parentNode = node.parent;
      int previousChildCount = parentNode != null ? parentNode.childCount() : 0;
      TreeNode nextNode = node.nextSibling();
      visitor.enter(node, depth);
      if (parentNode != null && node.parent == null) {
        // the visitor detached the node
        if (previousChildCount != parentNode.childCount()) {
          if (nextNode == null) {
            depth--;
            node = parentNode;
            continue;
          }
          node = nextNode;
          continue;
        }
        // the node was replaced in place; continue from its replacement
        node = (TreeNode) parentNode.children().get(node.index);
      }

      // Children are entered before their parent's exit, so exit runs after the whole subtree.
      if (node.childCount() > 0) {
        node = (TreeNode) node.children().get(0);
        depth++;
        continue;
      }

      // Climbs while the node is a last child, exiting each level. depth > 0 stops the climb at
      // the start level.
      while (node.nextSibling() == null && depth > 0) {
        visitor.exit(node, depth);
        node = node.parent;
        depth--;
      }

      visitor.exit(node, depth);
      // Stops after exiting root, so siblings of root are never visited.
      if (node == root) {
        break;
      }

      node = node.nextSibling();
    }
  }

  @Override
  public Object convert(Object value) {
    // Accepts only an AmountValue; any other type fails the cast.
    return Double.valueOf(((AmountValue) value).getValue());
  }

  /**
   * Returns null when there is no view at that index or it is not a LinearLayout.
   */
  public static LinearLayout getChildLayout(LinearLayout layout, int childIndex) {
    View childView = layout.getChildAt(childIndex);
    return childView instanceof LinearLayout ? (LinearLayout) childView : null;
  }

  /**
   * Every base intent requests the left transition and a return to the navigation activity.
   */
  public static Intent createBaseIntent(FragmentActivity fragmentActivity, Class claz) {
    Intent intent = new Intent(fragmentActivity, claz);
    intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
    intent.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", true);
    return intent;
  }

  public static void showShortcutsAnimation(final Activity activity) {
    // Fades in the first group and fades out the second one when it exists.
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
