package pl.com.bravivex.mobilenet.view.list;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import app.list.ProfileItemClickListener;
import app.view.handlers.AnimationUpdateListener;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;

/**
 * The profile chooser of the login screen. Collapsed, it is one row high and shows the current
 * profile; expanded, it grows to show every row of its adapter (the profiles and the entry that
 * opens pairing). Row clicks go to ProfileItemClickListener.
 */
public class ProfileListView extends ListView {

    public LoginActivity loginActivity;
    /** The view below the list; it is hidden while the list is expanded over it. */
    public View bottomView;
    public boolean expanded;

    public ProfileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new ProfileItemClickListener(this));
    }

    /**
     * Animates the height to one row (collapsed) or to all rows of the adapter (expanded), each
     * row loginActivity.singleProfileHeight high.
     */
    public void setExpanded(boolean expand) {
        this.expanded = expand;
        int rows = expand && getAdapter() != null ? getAdapter().getCount() : 1;
        ValueAnimator animator = ValueAnimator.ofInt(getHeight(), rows * loginActivity.singleProfileHeight);
        animator.addUpdateListener(new AnimationUpdateListener(this, 1));
        animator.start();
        if (bottomView != null) {
            bottomView.setVisibility(expand ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
