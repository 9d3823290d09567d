/*
 * Collects the readable text of a node tree into a StringBuilder, appending text nodes through
 * Element2.appendText and inserting single spaces where block structure separates words. Once the
 * builder has content, a space goes before a block element or br, and after a block element
 * followed by text or a non-formatAsBlock element; existing trailing whitespace is never doubled,
 * so <p>a</p>b gets a space between a and b.
 */
package html.tree;

import x2.TreeVisitor;

public final class TextAccumulator implements TreeVisitor {
    public final StringBuilder builder;

    public TextAccumulator(StringBuilder stringBuilder) {
        this.builder = stringBuilder;
    }

    @Override
    public final void onNodeHead(Node2 node, int depth) {
        StringBuilder sb = this.builder;
        if (node instanceof TextNode) {
            Element2.appendText(sb, (TextNode) node);
        } else if (node instanceof Element2) {
            Element2 element = (Element2) node;
            if (sb.length() > 0 && (element.tag.block || element.tagName().equals("br")) && !TextNode.endsWithWhitespace(sb)) {
                sb.append(' ');
            }
        }
    }

    @Override
    public final void onNodeTail(Node2 node, int depth) {
        if (node instanceof Element2) {
            Element2 element = (Element2) node;
            Node2 next = node.nextSibling();
            if (element.tag.block && (next instanceof TextNode || next instanceof Element2 && !((Element2) next).tag.formatAsBlock)) {
                StringBuilder sb = this.builder;
                if (!TextNode.endsWithWhitespace(sb)) {
                    sb.append(' ');
                }
            }
        }
    }
}
