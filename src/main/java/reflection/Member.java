/*
 * Marker type that joins the Kotlin declaration-container and annotated-element interfaces and
 * adds no members.
 */
package reflection;

public interface Member<T> extends kotlin.reflect.KDeclarationContainer, kotlin.reflect.KAnnotatedElement {
}
