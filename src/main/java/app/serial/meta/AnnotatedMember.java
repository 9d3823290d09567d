/*
 * Declares the abstract view of an annotated member: its reflective element, annotation lookup,
 * name, raw class and resolved Jackson type, and a check against several annotation classes. Each
 * subclass must also supply its own equality, hashing and text form.
 */
package app.serial.meta;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

import com.fasterxml.jackson.databind.JavaType;

public abstract class AnnotatedMember {
    public abstract AnnotatedElement getAnnotated();

    public abstract <A extends Annotation> A getAnnotation(Class<A> cls);

    public abstract String getName();

    public abstract Class<?> getRawType();

    public abstract JavaType getType();

    public abstract boolean hasAnnotations(Class<? extends Annotation>[] clsArr);

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
