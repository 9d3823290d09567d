/*
 * Callbacks for parsed binary XML events: element starts and ends, and namespace prefix bindings
 * beginning and ending, carried as apk-parser tag objects.
 */
package xml.serializer;

import net.dongliu.apk.parser.struct.xml.XmlNamespaceStartTag;

import net.dongliu.apk.parser.struct.xml.XmlNodeEndTag;
import net.dongliu.apk.parser.struct.xml.XmlNamespaceEndTag;
import net.dongliu.apk.parser.struct.xml.XmlNodeStartTag;

public interface XmlEventHandler {
	void startElement(XmlNodeStartTag startElement);

	void addPrefixMapping(XmlNamespaceStartTag prefixMapping);

	void removePrefixMapping(XmlNamespaceEndTag namespaceEnd);

	void endElement(XmlNodeEndTag endElement);
}
