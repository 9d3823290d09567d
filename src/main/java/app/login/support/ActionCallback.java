package app.login.support;

/** Lightweight zero-argument callback, used by the animation callbacks. */
@FunctionalInterface
public interface ActionCallback {
    /**
     * Takes no arguments. AnimationEndListener invokes it each time an animation ends.
     */
    void execute();
}
