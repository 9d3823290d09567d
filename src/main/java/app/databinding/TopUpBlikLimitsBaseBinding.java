/*
 * Stores twelve views in final public fields, each set from one constructor argument. The
 * superclass receives obj as the binding component and 0 tracked observable fields. Callers use
 * these fields instead of finding views by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TopUpBlikLimitsBaseBinding extends ViewDataBinding {

    /**
     * Set from the first view argument, topUpBlikSecondaryButton.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    /**
     * headerLayout, limitsLayout, footerLayout and buttonLayout are arguments 4, 6, 7 and 9, all
     * LinearLayout, so swapping any of them still compiles.
     */
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final EditText amountEditText;
    @NonNull
    public final LinearLayout limitsLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Argument 11, a ConstraintLayout like contentLayout at argument 2, so these two positions
     * type-check against each other.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * Set from the last argument, topUpBlikActionButton. Both button parameters are Button, so
     * either one is accepted in the other's position.
     */
    @NonNull
    public final Button secondaryButton;

    public TopUpBlikLimitsBaseBinding(Object obj, View view, Button topUpBlikSecondaryButton, ConstraintLayout contentLayout, ImageView iconImage, LinearLayout headerLayout, EditText amountEditText, LinearLayout limitsLayout, LinearLayout footerLayout, TextView titleText, LinearLayout buttonLayout, RecyclerView topUpBlikRecyclerView, ConstraintLayout topUpBlikContainerLayout, Button topUpBlikActionButton) {
        super(obj, view, 0);
        this.actionButton = topUpBlikSecondaryButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.amountEditText = amountEditText;
        this.limitsLayout = limitsLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
        this.recyclerView = topUpBlikRecyclerView;
        this.containerLayout = topUpBlikContainerLayout;
        this.secondaryButton = topUpBlikActionButton;
    }
}
