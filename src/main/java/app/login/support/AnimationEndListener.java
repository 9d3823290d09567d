/*
 * Adapts an Android animation listener so that each end of an animation runs one ActionCallback,
 * while start and repeat events are ignored.
 */
package app.login.support;

import android.view.animation.Animation;

import app.login.pin.LoginShortcutsBinder;

/** Executes a callback once the animation ends. */
public final class AnimationEndListener implements Animation.AnimationListener {

    public final ActionCallback callback;

    public AnimationEndListener(LoginShortcutsBinder shortcutsBinder) {
        // The binder is stored as the callback, so LoginShortcutsBinder must implement
        // ActionCallback.
        this.callback = shortcutsBinder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Nothing.
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs on every end event, so a repeating animation that ends again would run the callback
        // again.
        callback.execute();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Nothing.
    }
}
