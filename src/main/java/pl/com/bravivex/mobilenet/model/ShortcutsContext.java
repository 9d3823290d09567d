/*
 * Callbacks Shortcuts uses to pass profile parameters and tapped shortcuts to the host screen,
 * read the expand multiplier, and adjust layout on expand.
 */
package pl.com.bravivex.mobilenet.model;

import app.transition.ShortcutType;

import pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters.UserParameters;

@Deprecated
public interface ShortcutsContext {
    void disableElementOnExpand();

    double getScreenMultiplier();

    void setLoginShortcutsLayoutConstraints();

    void setSelectedProfileUserParameters(UserParameters userParameters);

    void shortcutClickedAction(ShortcutType shortcutType);
}
