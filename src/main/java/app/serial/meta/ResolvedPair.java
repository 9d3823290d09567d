/*
 * Pairs an accessor with an AnnotationConfig.Value and exposes them through the generic fields
 * info and value, which are cast to the type parameters A and M.
 */
package app.serial.meta;

import annotation.AnnotationConfig;

public final class ResolvedPair<A extends AnnotatedMember, M> {
    public final A info;
    public final M value;

    public ResolvedPair(AnnotatedAccessor accessor, AnnotationConfig.Value config) {
        this.info = (A) accessor;
        this.value = (M) config;
    }
}
