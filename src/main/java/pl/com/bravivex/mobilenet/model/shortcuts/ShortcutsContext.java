/*
 * Hooks the hosting screen supplies to the shortcuts code: the content layout and hide icon that
 * ShortcutsAnimations wires listeners to, plus layout and click callbacks.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Guideline;

import app.transition.ShortcutType;

public interface ShortcutsContext {

    ViewGroup getWholeContentLayout();

    ImageButton getHideIcon();

    Guideline getGuideline();

    void setLoginShortcutsLayoutConstraints();

    void shortcutClickedAction(ShortcutType type);

    double getScreenMultiplier();

}
