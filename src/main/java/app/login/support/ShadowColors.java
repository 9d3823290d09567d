package app.login.support;

/**
 * Shadow colours of list rows.
 */
public final class ShadowColors {

    private ShadowColors() {
    }

    /**
     * The colour with its alpha replaced: 0.6 gives 60 % opacity.
     */
    public static int withAlpha(float alpha, int color) {
        return (Math.round(alpha * 255) << 24) | (color & 0x00FFFFFF);
    }
}
