/*
 * Abstract binding that keeps final references to a form's views: a ConstraintLayout, a
 * SwipeRefreshLayout, an EditText, a Button, an ImageView and four LinearLayouts. The constructor
 * only stores what it is given and reports zero observed local fields, so the subclass is
 * responsible for finding the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ChoiceFormBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout actionLayout;


    public ChoiceFormBinding(View _root,
                             Button button,
                             EditText input,
                             ImageView icon,
                             LinearLayout root,
                             LinearLayout header,
                             LinearLayout footer,
                             LinearLayout actions,
                             ConstraintLayout layout,
                             SwipeRefreshLayout refreshLayout,
                             Object _bindingComponent) {
        // ViewDataBinding takes the component first and the root second, the reverse of this
        // constructor's parameter order.
        super(_bindingComponent, _root, 0);
        this.rootLayout = layout;
        this.confirmButton = button;
        this.icon =icon;
        this.inputField = input;
        this.refreshLayout = refreshLayout;
        // Parameter names differ from the fields: the LinearLayout named root becomes
        // contentLayout, and the ConstraintLayout named layout becomes rootLayout.
        this.contentLayout = root;
        this.headerLayout = header;
        this.footerLayout = footer;
        this.actionLayout = actions;
    }

    @NonNull
    public final LinearLayout contentLayout;
}
