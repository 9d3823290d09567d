/*
 * Contract for a callable element in the style of Kotlin reflection, exposing modifiers,
 * visibility, parameters, return type and type parameters. call takes positional arguments and
 * callBy takes a map of arguments.
 */
package reflection;

import java.util.List;
import java.util.Map;

public interface Invocable<R> extends kotlin.reflect.KAnnotatedElement {
    boolean isAbstract();

    List<Object> getParameters();

    Visibility getVisibility();

    boolean isFinal();

    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    kotlin.reflect.KType getReturnType();

    List<Object> getTypeParameters();

    boolean isOpen();

    boolean isSuspend();
}
