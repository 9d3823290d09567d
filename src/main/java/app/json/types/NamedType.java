/*
 * Pairs a class with an optional name as a key whose equality needs the same Class object and
 * equal names; the hash is fixed in the constructor.
 */
package app.json.types;

import java.util.Objects;

import java.io.Serializable;

public final class NamedType implements Serializable {
    public final int hash;

    public final Class<?> type;
    public String name;

    public NamedType(Class<?> type0, String name0) {
        this.type = type0;
        int hash = 0;
        if (null != name0){
            hash = name0.hashCode();
        }

        // Adds the name's hash, or 0 for a null name, to the hash of the class name.
        int hash1 = hash + type.getName().hashCode();
        this.hash = hash1;
        // Empty names become null only after hashing, so hasName and toString treat them as
        // absent.
        if (name0 == null || name0.isEmpty()) {
            name0 = null;
        }

        this.name = name0;
    }

    public NamedType() {
        // Throwing null raises a NullPointerException, so this constructor never yields an
        // instance.
        throw null;
    }

    public final String toString() {
        StringBuilder sb1 = new StringBuilder("[NamedType, class ").append(this.type.getName()).append(", name: ");
        String name1 = this.name == null ? "null" : "'" + this.name + "'";

        StringBuilder sb2 = sb1.append(name1).append("]");

        return sb2.toString();

    }

    public final boolean hasName() {
        return name != null;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o == null) {
            return false;
        } else if (!o.getClass().equals(NamedType.class)) {
            return false;
        } else {
            NamedType other = (NamedType)o;
            return type == other.type && Objects.equals(this.name, other.name);
        }
    }

    public final int hashCode() {
        return this.hash;
    }
}
