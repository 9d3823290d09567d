package app.transition;

/**
 * The screen-change animation a started activity plays, passed in the "transition_extra_key"
 * extra. BaseActivity switches on the ordinal: 1 slides in to the right, 2 slides in to the left,
 * 3 fades; DEFAULT keeps the system animation.
 */
public enum TransitionType {
    DEFAULT,
    TO_RIGHT,
    TO_LEFT,
    FADE_OUT
}
