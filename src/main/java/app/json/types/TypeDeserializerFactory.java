package app.json.types;

import codec.ValueDeserializer;
import codec.ValueFactory;
import codec.ValueSerializer;

import annotation.JsonTypeInfo;

import java.util.ArrayList;

import databind.ActionHandlers;
import databind.ActivityTask;
import databind.ValueModel;

/**
 * Interface that defines API for implementations that can produce
 * type handlers for use with polymorphic types.
 */
public interface TypeDeserializerFactory<T extends TypeDeserializerFactory<T>> {
    /**
     * Subtypes come as a raw ArrayList, so the element type is not checked at compile time.
     */
    ValueDeserializer buildDeserializer(ActivityTask task,
                                        ValueModel container, ArrayList subtypes);

    /**
     * Builds the serializer from the annotation and the given id resolver.
     */
    ValueSerializer buildSerializer(JsonTypeInfo.Annotation annotation,
                                    TypeIdResolver typeIdResolver);

    /**
     * Method called to find serializer for the given class.
     */
    ValueSerializer findDefaultSerializer(Class cls);

    /**
     * Takes the same container and subtype list as buildDeserializer, but with handlers instead of
     * a task.
     */
    ValueFactory buildFactory(ActionHandlers handlers,
                              ValueModel container, ArrayList subtypes);

    Class<?> getRawType();
}
