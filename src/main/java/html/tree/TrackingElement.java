/*
 * An element that keeps an Elements list named removedNodes; removing a child also drops that node
 * from the list, and each copy goes through shallowCopy and is cast back to TrackingElement.
 */
package html.tree;

import x2.Elements;

public final class TrackingElement extends Element2 {
    public final Elements removedNodes = new Elements();

    public TrackingElement(v2.Tag tag, Attributes attributes) {
        super(tag, null, attributes);
    }

    @Override
    public final Node2 copyNode() {
        return (TrackingElement) super.shallowCopy();
    }

    @Override
    public final Object clone() {
        return (TrackingElement) super.shallowCopy();
    }

    @Override
    public final Element2 shallowCopy() {
        return (TrackingElement) super.shallowCopy();
    }

    @Override
    public final void removeChild(Node2 node) {
        super.removeChild(node);
        this.removedNodes.remove(node);
    }
}
