/*
 * Abstract data-binding holder that stores thirteen final view references for a settings layout:
 * LinearLayout row containers, their description TextViews, plain View separators, a ScrollView
 * and a loading-background LinearLayout. A concrete subclass looks the views up and passes them to
 * the single constructor. The constructor stores each one and hands the binding component and root
 * on to ViewDataBinding. Nothing is observed or bound here; callers read the public fields
 * directly to show, hide or fill rows.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BlikSettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blikAccountLayout;

  @NonNull
  public final TextView blikAccountDescription;

  @NonNull
  public final LinearLayout blikLimitsLayout;

  @NonNull
  public final LinearLayout blikP2pSettingsLayout;

  @NonNull
  public final TextView blikP2pSettingsDescription;

  @NonNull
  public final View blikP2pSettingsSeparator;

  @NonNull
  public final LinearLayout blikP2prRequestsLayout;

  @NonNull
  public final TextView blikP2prSettingsDescription;

  @NonNull
  public final View blikP2prSettingsSeparator;

  @NonNull
  public final LinearLayout blikRegistrationLoadingBackground;

  @NonNull
  public final LinearLayout blikSettingsComponentsContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout blikTurnOffLayout;

  /**
   * Arguments are matched by position, and many share a type, so a subclass that swaps two
   * LinearLayout or TextView arguments still compiles but wires the wrong view to a field.
   */
  public BlikSettingsBaseBinding(Object _bindingComponent, View _root,
        LinearLayout blikAccountLayout, TextView blikAccountDescription, LinearLayout blikLimitsLayout,
        LinearLayout blikP2pSettingsLayout, TextView blikP2pSettingsDescription,
        View blikP2pSettingsSeparator, LinearLayout blikP2prRequestsLayout,
        TextView blikP2prSettingsDescription, View blikP2prSettingsSeparator,
        LinearLayout blikRegistrationLoadingBackground, LinearLayout blikSettingsComponentsContainer,
        ScrollView scrollView, LinearLayout blikTurnOffLayout) {
    // The trailing 0 makes ViewDataBinding allocate no local field slots, so nothing in this
    // binding is observed.
    super(_bindingComponent, _root, 0);
    this.blikAccountLayout = blikAccountLayout;
    this.blikAccountDescription = blikAccountDescription;
    this.blikLimitsLayout = blikLimitsLayout;
    this.blikP2pSettingsLayout = blikP2pSettingsLayout;
    this.blikP2pSettingsDescription = blikP2pSettingsDescription;
    this.blikP2pSettingsSeparator = blikP2pSettingsSeparator;
    this.blikP2prRequestsLayout = blikP2prRequestsLayout;
    this.blikP2prSettingsDescription = blikP2prSettingsDescription;
    this.blikP2prSettingsSeparator = blikP2prSettingsSeparator;
    this.blikRegistrationLoadingBackground = blikRegistrationLoadingBackground;
    this.blikSettingsComponentsContainer = blikSettingsComponentsContainer;
    this.scrollView = scrollView;
    this.blikTurnOffLayout = blikTurnOffLayout;
  }
}
