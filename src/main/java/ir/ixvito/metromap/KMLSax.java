/*
 * A SAX handler driven by parse over one input. startElement clears the shared text buffer and
 * opens a new Placemark. characters adds to that buffer, and endElement trims it and stores it on
 * the open Placemark by tag, or adds that Placemark to the list when it closes. The list, and so
 * the returned array, keep file order.
 */
package ir.ixvito.metromap;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the station file (assets/Waypoints2.txt) with SAX: each Placemark element becomes one
 * Placemark, in file order, from its name, number, line, goTime, returnTime and coordinates
 * ("longitude,latitude") children.
 */
public class KMLSax extends DefaultHandler {
	private final ArrayList<Placemark> placemarks = new ArrayList<Placemark>();
	private final StringBuilder text = new StringBuilder();
	private Placemark current;

	public static Placemark[] parse(InputStream in) throws Exception {
		KMLSax handler = new KMLSax();
		SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		return handler.placemarks.toArray(new Placemark[0]);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Clearing on every start keeps a field from taking in text that came before its tag.
		text.setLength(0);
		if (qName.equals("Placemark")) {
			current = new Placemark();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String value = text.toString().trim();
		if (qName.equals("Placemark")) {
			placemarks.add(current);
		} else if (qName.equals("name")) {
			current.setName(value);
		} else if (qName.equals("number")) {
			// Numeric fields go through Integer.parseInt, so a non-numeric value throws
			// NumberFormatException out of parse.
			current.setNumber(Integer.parseInt(value));
		} else if (qName.equals("line")) {
			current.setLine(Integer.parseInt(value));
		} else if (qName.equals("goTime")) {
			current.setGoTime(Integer.parseInt(value));
		} else if (qName.equals("returnTime")) {
			current.setReturnTime(Integer.parseInt(value));
		} else if (qName.equals("coordinates")) {
			current.setCoordinates(value);
		}
	}
}
