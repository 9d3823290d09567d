package xml.serializer;

import serial.ObjectTriple;

import text.html.escape.Escapers;
import text.html.escape.TextTranslator;

import xmlevents.Attribute;
import xmlevents.EndElement;
import xmlevents.NamespaceEnd;
import xmlevents.StartElement;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Renders events as tab-indented XML. A start tag is left unclosed (tagOpen) until the next event,
 * so an element with nothing inside can be written self-closing.
 */
public final class XmlWriter implements XmlEventHandler {
	public final NamespaceContext namespaces = new NamespaceContext();
	public final StringBuilder out = new StringBuilder();
	public int depth = 0;
	public boolean tagOpen;

	/**
	 * The declaration is written once here, so out always begins with it.
	 */
	public XmlWriter() {
		this.out.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
	}

	@Override
	public final void startElement(StartElement startElement) {
		// Closes the previous start tag, which was left open in case it would have no children.
		if (this.tagOpen) {
			this.out.append(">\n");
		}
		// Indents by the depth before the increment, so the root sits at column 0 and each child
		// one tab further in.
		int i = this.depth;
		this.depth = i + 1;
		for (int _idx = 0; _idx < i; _idx++) {
			this.out.append("\t");
		}
		this.out.append('<');
		if (startElement.namespace != null) {
			String prefix = this.namespaces.findPrefix(startElement.namespace);
			StringBuilder sb = this.out;
			// With no bound prefix, the namespace URI itself is written in the prefix position.
			if (prefix == null) {
				prefix = startElement.namespace;
			}
			sb.append(prefix);
			this.out.append(":");
		}
		this.out.append(startElement.name);
		ArrayList<NamespaceContext.Mapping> pendingMappings = this.namespaces.pendingMappings;
		// Pending mappings are copied and then cleared, so each xmlns declaration appears on
		// exactly one start tag: the first one after addPrefixMapping.
		List list = (pendingMappings.isEmpty() ? Collections.emptyList() : new ArrayList());
		if (!pendingMappings.isEmpty()) {
			list.addAll(pendingMappings);
			pendingMappings.clear();
		}
		if (!list.isEmpty()) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				NamespaceContext.Mapping mapping = (NamespaceContext.Mapping) it.next();
				this.out.append(" xmlns:");
				this.out.append(mapping.prefix);
				this.out.append("=\"");
				this.out.append(mapping.uri);
				this.out.append("\"");
			}
		}
		// Set before the attributes are appended, because they still go inside this open tag.
		this.tagOpen = true;
		for (Attribute attribute : startElement.attributes.entries) {
			this.out.append(" ");
			String prefix2 = this.namespaces.findPrefix(attribute.namespace);
			if (prefix2 == null) {
				prefix2 = attribute.namespace;
			}
			// An attribute with no namespace, or with an empty prefix, is written unprefixed.
			if (prefix2 != null && !prefix2.isEmpty()) {
				this.out.append(prefix2);
				this.out.append(':');
			}
			String str = attribute.value;
			TextTranslator translator = Escapers.ATTRIBUTE_ESCAPER;
			if (str != null) {
				// Escapes the value code point by code point; unchanged code points are copied as they are.
				try {
					// Twice the length only presizes the buffer; it grows if escaping needs more
					// room.
					StringWriter stringWriter = new StringWriter(str.length() * 2);
					int length = str.length();
					for (int translateCodepoint = 0; translateCodepoint < length;) {
						// The translator reports code points consumed, not chars. Each one is
						// stepped over with charCount so surrogate pairs advance by two.
						int consumed = translator.translate(str, translateCodepoint, stringWriter);
						if (consumed != 0) {
							for (int i2 = 0; i2 < consumed; i2++) {
								translateCodepoint += Character.charCount(Character.codePointAt(str, translateCodepoint));
							}
						} else {
							char[] chars = Character.toChars(Character.codePointAt(str, translateCodepoint));
							stringWriter.write(chars);
							translateCodepoint += chars.length;
						}
					}
					str = stringWriter.toString();
				} catch (IOException e) {
					// Rethrown unchecked because the handler methods declare no checked
					// exceptions.
					throw new RuntimeException(e);
				}
			}
			StringBuilder sb2 = this.out;
			sb2.append(attribute.name);
			sb2.append('=');
			sb2.append('\"');
			sb2.append(str);
			sb2.append('\"');
		}
	}

	@Override
	public final void removePrefixMapping(NamespaceEnd namespaceEnd) {
		NamespaceContext namespaceContext = this.namespaces;
		NamespaceContext.Mapping mapping = new NamespaceContext.Mapping(namespaceEnd.prefix, namespaceEnd.uri);
		// Matches by value through Mapping.equals and removes only the first equal entry in each
		// list.
		namespaceContext.mappings.remove(mapping);
		namespaceContext.pendingMappings.remove(mapping);
	}

	@Override
	public final void addPrefixMapping(ObjectTriple prefixMapping) {
		NamespaceContext namespaceContext = this.namespaces;
		// The triple's second element is the prefix and its third is the URI; the first is not
		// read.
		NamespaceContext.Mapping mapping = new NamespaceContext.Mapping((String) prefixMapping.second, (String) prefixMapping.third);
		namespaceContext.mappings.add(mapping);
		namespaceContext.pendingMappings.add(mapping);
	}

	@Override
	public final void endElement(EndElement endElement) {
		// Decremented before indenting so the closing tag lines up with its start tag.
		int i = this.depth - 1;
		this.depth = i;
		// Nothing was written since the start tag, so the element is closed in place instead of
		// getting a separate end tag.
		if (this.tagOpen) {
			this.out.append(" />\n");
		} else {
			for (int _idx = 0; _idx < i; _idx++) {
				this.out.append("\t");
			}
			this.out.append("</");
			if (endElement.namespace != null) {
				String prefix = this.namespaces.findPrefix(endElement.namespace);
				StringBuilder sb = this.out;
				if (prefix == null) {
					prefix = endElement.namespace;
				}
				sb.append(prefix);
				this.out.append(":");
			}
			this.out.append(endElement.name);
			this.out.append(">\n");
		}
		// Cleared so the next startElement does not emit another '>'.
		this.tagOpen = false;
	}
}
