package app.json.types;

import java.util.ArrayList;

import com.fasterxml.jackson.databind.cfg.MapperConfig;
import app.serial.meta.TypeBindings;
import databind.ActionHandlers;
import databind.ActivityTask;
import databind.ValueModel;
import introspect.AnnotatedClass;

/**
 * Component called when we need to find subtypes, relative to a declared type.
 */
public abstract class SubtypeCollector {
    /**
     * All three return a raw ArrayList, so the element type is not checked at compile time.
     */
    public abstract ArrayList collectPropertyTypes(ActionHandlers handlers, TypeBindings bindings, ValueModel base);

    public abstract ArrayList collectFieldTypes(ActivityTask handlers, TypeBindings bindings, ValueModel base);

    /**
     * Works from an annotated class and config rather than from a value model.
     */
    public abstract ArrayList collectSubtypes(AnnotatedClass type, MapperConfig cfg);
}
