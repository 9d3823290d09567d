/*
 * When an animation ends, gives the dashboard fragment's shortcuts panel a white background with a
 * shadow. The fragment must still have a context at that moment, because the drawable is loaded
 * through it.
 */
package dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.content.ContextCompat;

import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.DashboardFragment;
import pl.psbank.psbankpl.R;

public final class ShadowAnimatorListener extends AnimatorListenerAdapter {
    public final DashboardFragment fragment;

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.binding.shortcutsPanel.setBackground(ContextCompat.getDrawable(fragment.getContext(),
                R.drawable.background_white_shape_with_shadow));
    }

    public ShadowAnimatorListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
