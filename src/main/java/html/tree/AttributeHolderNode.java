/*
 * Stores a leaf node's value in one field that starts as a plain string and is promoted on demand
 * to an Attributes map, with the old string kept under the node's own name. Reads through
 * hasAttribute, getAttribute and getAttributes promote first, while getValueFor and getNodeValue
 * answer from the plain string when no promotion has happened. The node has no children and takes
 * its owner text from its parent.
 */
package html.tree;

import app.sync.Normalizer;

import java.util.List;

public abstract class AttributeHolderNode extends Node2 {
    // Holds either the plain node value or, once attributes are needed, an Attributes instance.
    public Object value;

    public final String getNodeValue() {
        return getValueFor(nodeName());
    }

    @Override
    public final Node2 getSelf() {
        return this;
    }

    public final AttributeHolderNode setAttribute(String str, String str2) {
        // A "#doctype" key on an unpromoted node replaces the plain value directly instead of
        // forcing promotion.
        if (!(this.value instanceof Attributes) && str.equals("#doctype")) {
            this.value = str2;
        } else {
            ensureAttributes();
            Document document = ownerDocument();
            if (document == null || document.parser == null) {
                new v2.HtmlTreeBuilder();
                new v2.Parser();
            }
            String key = Normalizer.normalize(str.trim());
            Attributes attributes = getAttributes();
            int index = attributes.indexOfKey(key);
            // An existing key keeps its slot: its value is replaced, and its stored key is
            // rewritten only when it differs from the normalized key.
            if (index != -1) {
                attributes.values[index] = str2;
                if (!attributes.keys[index].equals(key)) {
                    attributes.keys[index] = key;
                }
            } else {
                attributes.add(str2, key);
            }
        }
        return this;
    }

    public final void ensureAttributes() {
        Object obj = this.value;
        if (obj instanceof Attributes) {
            return;
        }
        Attributes attributes = new Attributes();
        this.value = attributes;
        // The value must be null, a String or Attributes, and any other object fails this cast; a
        // null value promotes to a fresh Attributes with nothing copied.
        if (obj != null) {
            attributes.put(nodeName(), (String) obj);
        }
    }

    @Override
    public final boolean hasAttributes() {
        return this.value instanceof Attributes;
    }

    @Override
    public final boolean hasAttribute(String str) {
        ensureAttributes();
        return super.hasAttribute(str);
    }

    @Override
    public final String getAttribute(String str) {
        ensureAttributes();
        return super.getAttribute(str);
    }

    @Override
    public final Attributes getAttributes() {
        ensureAttributes();
        return (Attributes) this.value;
    }

    @Override
    public final List<Node2> getChildNodes() {
        return Node2.EMPTY_NODES;
    }

    @Override
    public final int siblingIndex() {
        return 0;
    }

    @Override
    public final String getOwnerText() {
        Node2 parent = this.parentNode;
        return parent != null ? parent.getOwnerText() : "";
    }

    @Override
    public final Node2 cloneNode(Node2 node) {
        AttributeHolderNode attributeHolderNode = (AttributeHolderNode) super.cloneNode(node);
        Object obj = this.value;
        if (obj instanceof Attributes) {
            attributeHolderNode.value = ((Attributes) obj).clone();
        }
        return attributeHolderNode;
    }

    @Override
    public final String getValueFor(String str) {
        // Before promotion only the node's own name matches: with value "x", asking for nodeName()
        // gives "x" and any other key gives "".
        return !(this.value instanceof Attributes) ? nodeName().equals(str) ? (String) this.value : "" : super.getValueFor(str);
    }
}
