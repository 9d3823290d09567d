package xml.serializer;

import serial.ObjectTriple;

import xmlevents.EndElement;
import xmlevents.NamespaceEnd;
import xmlevents.StartElement;

/**
 * Receives element and namespace-scope events in document order.
 */
public interface XmlEventHandler {
	void startElement(StartElement startElement);

	void addPrefixMapping(ObjectTriple prefixMapping);

	void removePrefixMapping(NamespaceEnd namespaceEnd);

	void endElement(EndElement endElement);
}
