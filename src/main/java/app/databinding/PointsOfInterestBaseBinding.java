/*
 * Abstract binding that stores seven final view references: three SwitchColored toggles, an
 * ImageButton and three LinearLayout containers. A subclass supplies them through one positional
 * constructor. It passes 0 to ViewDataBinding, so it observes no fields, and it holds no state
 * beyond these references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.com.bravivex.mobilenet.view.component.SwitchColored;

public abstract class PointsOfInterestBaseBinding extends ViewDataBinding {
  @NonNull
  public final SwitchColored atmsSwitcher;

  @NonNull
  public final SwitchColored branchesSwitcher;

  @NonNull
  public final LinearLayout filterButtonLayout;

  @NonNull
  public final ImageButton filterImageButton;

  @NonNull
  public final LinearLayout filtersWrapper;

  @NonNull
  public final LinearLayout loadingBackground;

  @NonNull
  public final SwitchColored satelliteSwitcher;

  /**
   * Three arguments share the SwitchColored type and three share LinearLayout, so swapped
   * arguments compile but wire the wrong view.
   */
  public PointsOfInterestBaseBinding(Object _bindingComponent, View _root,
        SwitchColored atmsSwitcher, SwitchColored branchesSwitcher,
        LinearLayout filterButtonLayout, ImageButton filterImageButton,
        LinearLayout filtersWrapper, LinearLayout loadingBackground,
        SwitchColored satelliteSwitcher) {
    super(_bindingComponent, _root, 0);
    this.atmsSwitcher = atmsSwitcher;
    this.branchesSwitcher = branchesSwitcher;
    this.filterButtonLayout = filterButtonLayout;
    this.filterImageButton = filterImageButton;
    this.filtersWrapper = filtersWrapper;
    this.loadingBackground = loadingBackground;
    this.satelliteSwitcher = satelliteSwitcher;
  }
}
