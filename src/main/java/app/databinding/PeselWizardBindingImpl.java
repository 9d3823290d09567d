/*
 * Concrete binding for the wizard layout, which includes one nested input layout. Construction
 * maps 6 slots, casts the include to FrameGridBinding, clears the tags of the views it needs and
 * registers the include as contained. The lifecycle and rebind methods then forward to peselInput,
 * and mDirtyFlags is guarded by a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.psbank.psbankpl.R;

public final class PeselWizardBindingImpl extends PeselWizardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Uses six slots. The pesel_input layout is included within slot 1 (rootLayout), and its
    // binding goes to slot 3, where it is cast as FrameGridBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"pesel_input"},
            new int[] {3},
            new int[] {R.layout.pesel_input});
    // Slots 2, 4 and 5 come from ids; slots 0, 1 and 3 are the root, the container and the
    // include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wizard, 2);
    sViewsWithIds.put(R.id.button_layout, 4);
    sViewsWithIds.put(R.id.pesel_input_button, 5);
  }

  public PeselWizardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PeselWizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (FrameGridBinding) bindings[3]
            , (android.widget.Button) bindings[5]
            );
    // rootLayout and the root have no id entry, so their tags are cleared once captured.
    this.rootLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Must follow super, which assigns peselInput; it routes the include's changes to local field
    // 0.
    setContainedBinding(this.peselInput);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks a full rebind, and the include is invalidated separately because its flags
        // are its own.
        mDirtyFlags = 0x2L;
    }
    peselInput.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work only in the include still counts as pending here.
    if (peselInput.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the include the same lifecycle owner as its parent.
    peselInput.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // local field 0 is the included PESEL input binding
        case 0 :
            // Only field id 0 from the include sets bit 0; any other id returns false.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // After the flags are cleared, only the include has bindings to run.
    executeBindingsOn(peselInput);
  }
  // bit 0: included binding changed, bit 1: full rebind pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
