/*
 * Rebuilds tab-indented XML text in out from tag events, starting with a UTF-8 declaration. A
 * start element writes "<", the name, the pending xmlns declarations and the attributes, but
 * leaves the tag open. The next start closes that tag with ">", while an end that follows directly
 * writes " />" instead of a closing tag. depth counts open elements and sets the indentation. A
 * namespace binding added just before an element starts is declared on that element. Bindings
 * removed at their end stop giving prefixes to later elements.
 */
package xml.serializer;

import net.dongliu.apk.parser.struct.xml.XmlNamespaceStartTag;

import org.apache.commons.text.StringEscapeUtils;
import org.apache.commons.text.translate.CharSequenceTranslator;

import net.dongliu.apk.parser.struct.xml.Attribute;
import net.dongliu.apk.parser.struct.xml.XmlNodeEndTag;
import net.dongliu.apk.parser.struct.xml.XmlNamespaceEndTag;
import net.dongliu.apk.parser.struct.xml.XmlNodeStartTag;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class XmlWriter implements XmlEventHandler {
	public final NamespaceContext namespaces = new NamespaceContext();
	public final StringBuilder out = new StringBuilder();
	/**
	 * Number of elements started and not yet ended.
	 */
	public int depth = 0;
	/**
	 * True while the last start tag still lacks its closing ">", so the next event decides how it
	 * ends.
	 */
	public boolean tagOpen;

	public XmlWriter() {
		this.out.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
	}

	@Override
	public final void startElement(XmlNodeStartTag startElement) {
		// A child is starting, so the parent's open start tag is closed first.
		if (this.tagOpen) {
			this.out.append(">\n");
		}
		// Indentation uses the depth before the increment: the root gets no tab, its children get
		// one.
		int i = this.depth;
		this.depth = i + 1;
		for (int _idx = 0; _idx < i; _idx++) {
			this.out.append("\t");
		}
		this.out.append('<');
		// With no bound prefix, the namespace URI itself is written before the colon; for example,
		// namespace "urn:x" and name "a" give "<urn:x:a".
		if (startElement.getNamespace() != null) {
			String prefix = this.namespaces.findPrefix(startElement.getNamespace());
			StringBuilder sb = this.out;
			if (prefix == null) {
				prefix = startElement.getNamespace();
			}
			sb.append(prefix);
			this.out.append(":");
		}
		this.out.append(startElement.getName());
		ArrayList<NamespaceContext.Mapping> pendingMappings = this.namespaces.pendingMappings;
		// Pending bindings are copied and then cleared, so each declaration is written once, on
		// the first element started after it was added.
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
		this.tagOpen = true;
		for (Attribute attribute : startElement.getAttributes().values()) {
			this.out.append(" ");
			// Attribute prefix: the bound prefix, or else the raw namespace. A null or empty
			// result writes no prefix.
			String prefix2 = this.namespaces.findPrefix(attribute.getNamespace());
			if (prefix2 == null) {
				prefix2 = attribute.getNamespace();
			}
			if (prefix2 != null && !prefix2.isEmpty()) {
				this.out.append(prefix2);
				this.out.append(':');
			}
			String str = attribute.getValue();
			// ESCAPE_XML10 replaces characters such as &, <, > and quotes with entities; for
			// example, a&b becomes a&amp;b.
			CharSequenceTranslator translator = StringEscapeUtils.ESCAPE_XML10;
			if (str != null) {
				// Escapes the value code point by code point; unchanged code points are copied as they are.
				try {
					StringWriter stringWriter = new StringWriter(str.length() * 2);
					int length = str.length();
					for (int translateCodepoint = 0; translateCodepoint < length;) {
						// translate returns how many code points it consumed. The index advances
						// by each code point's char count, so a surrogate pair moves it by two.
						int consumed = translator.translate(str, translateCodepoint, stringWriter);
						if (consumed != 0) {
							for (int i2 = 0; i2 < consumed; i2++) {
								translateCodepoint += Character.charCount(Character.codePointAt(str, translateCodepoint));
							}
						} else {
							// Zero consumed means nothing was escaped, so the code point is copied
							// whole, one or two chars.
							char[] chars = Character.toChars(Character.codePointAt(str, translateCodepoint));
							stringWriter.write(chars);
							translateCodepoint += chars.length;
						}
					}
					str = stringWriter.toString();
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
			StringBuilder sb2 = this.out;
			sb2.append(attribute.getName());
			sb2.append('=');
			sb2.append('\"');
			// A null value is appended as the text "null".
			sb2.append(str);
			sb2.append('\"');
		}
	}

	@Override
	public final void removePrefixMapping(XmlNamespaceEndTag namespaceEnd) {
		NamespaceContext namespaceContext = this.namespaces;
		NamespaceContext.Mapping mapping = new NamespaceContext.Mapping(namespaceEnd.getPrefix(), namespaceEnd.getUri());
		// Removal drops the first equal binding from both lists, including one that ended before
		// any element declared it.
		namespaceContext.mappings.remove(mapping);
		namespaceContext.pendingMappings.remove(mapping);
	}

	@Override
	public final void addPrefixMapping(XmlNamespaceStartTag prefixMapping) {
		NamespaceContext namespaceContext = this.namespaces;
		NamespaceContext.Mapping mapping = new NamespaceContext.Mapping(prefixMapping.getPrefix(), prefixMapping.getUri());
		namespaceContext.mappings.add(mapping);
		namespaceContext.pendingMappings.add(mapping);
	}

	@Override
	public final void endElement(XmlNodeEndTag endElement) {
		// Depth goes down before indenting, so a closing tag lines up with its start tag.
		int i = this.depth - 1;
		this.depth = i;
		// No child started since this start tag, so it self-closes; an element with no children
		// becomes "<a />".
		if (this.tagOpen) {
			this.out.append(" />\n");
		} else {
			for (int _idx = 0; _idx < i; _idx++) {
				this.out.append("\t");
			}
			this.out.append("</");
			if (endElement.getNamespace() != null) {
				String prefix = this.namespaces.findPrefix(endElement.getNamespace());
				StringBuilder sb = this.out;
				if (prefix == null) {
					prefix = endElement.getNamespace();
				}
				sb.append(prefix);
				this.out.append(":");
			}
			this.out.append(endElement.getName());
			this.out.append(">\n");
		}
		// Once any element ends, the parent's start tag is already closed, so the parent's end
		// writes a full closing tag.
		this.tagOpen = false;
	}
}
