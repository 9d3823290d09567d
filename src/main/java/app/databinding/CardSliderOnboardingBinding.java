package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

import pl.psbank.psbankpl.R;

/**
 * Binding for the card slider onboarding screen. It has no variables and no observed fields, and
 * 0x1 is its only dirty bit.
 */
public final class CardSliderOnboardingBinding extends CardSliderBindingBase
{
  @Nullable
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static
  {
    // Slots 1 to 13 come from these ids; slot 0 is the root, found by its tag.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.rounded_top_view, 2);
    viewIds.put(R.id.viewPager, 3);
    viewIds.put(R.id.indicator, 4);
    viewIds.put(R.id.bottom_buttons_layout, 5);
    viewIds.put(R.id.guideline_auth_detail_cancel, 6);
    viewIds.put(R.id.previous_button, 7);
    viewIds.put(R.id.next_button, 8);
    viewIds.put(R.id.finish_button, 9);
    viewIds.put(R.id.next_button_large, 10);
    viewIds.put(R.id.finish_button_large, 11);
    viewIds.put(R.id.guideline_auth_detail_confirm, 12);
    viewIds.put(R.id.guideline_auth_detail_bottom, 13);
  }

  public CardSliderOnboardingBinding(@NonNull View root0, @Nullable DataBindingComponent bindingComponent0)
  {
    // 14 slots, the root plus 13 ids; there are no included layouts.
    this(bindingComponent0, root0, mapBindings(bindingComponent0, root0, 14, null, viewIds));
  }

  private CardSliderOnboardingBinding(DataBindingComponent bindingComponent0, View root0, Object[] bindings)
  {
    // The casts must match the widget classes used in the layout, including CardSliderIndicator
    // and CardSliderViewPager. Changing a widget in the XML means changing its cast here. Each
    // base field gets the button that the novelty screen gives its action: finishButton goes a
    // page back, nextButton and previousButton close, skipButton and startButton go a page on.
    super(bindingComponent0, root0, (Button) bindings[7], (Button) bindings[11], (CardSliderIndicator) bindings[4], (Button) bindings[9],
        (Button) bindings[10], (Button) bindings[8], (CardSliderViewPager) bindings[3]);
    // views the base class does not keep are still type-checked
    ConstraintLayout bottomButtonsLayout = (ConstraintLayout) bindings[5];
    Guideline bottomGuideline = (Guideline) bindings[13];
    Guideline cancelGuideline = (Guideline) bindings[6];
    Guideline confirmGuideline = (Guideline) bindings[12];
    View roundedTopView = (View) bindings[2];
    View toolbar = (View) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root0);
    // Sets flag 0x1 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if(dirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)
  {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered, so every change is ignored.
    return false;
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
    }
  }

}
