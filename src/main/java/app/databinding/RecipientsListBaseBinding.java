/*
 * Abstract binding that stores a LinearLayout, a TextView and a RecyclerView given by a subclass.
 * It passes 0 to ViewDataBinding, so no fields are observed, and callers use the three public
 * references directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecipientsListBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  public RecipientsListBaseBinding(Object _bindingComponent, View _root,
        LinearLayout contentLayout, TextView emptyText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }
}
