package com.valdaza.list.tmobile.themes;

import android.util.Log;

import com.valdaza.download.util.DownloadUtils;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the XML theme feed: one theme element per result.
 */
public class XMLfunctions {

	/**
	 * The body text at the URL, or null when it cannot be read.
	 */
	public static String getXML(String url) {
		return DownloadUtils.getContent(url);
	}

	/**
	 * Text that does not parse gives an empty document, which holds no results.
	 */
	public static Document XMLfromString(String xml) {
		DocumentBuilder builder;
		try {
			builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		try {
			return builder.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			Log.e("XMLfunctions", "Feed does not parse", e);
			return builder.newDocument();
		}
	}

	public static int numResults(Document doc) {
		return doc.getElementsByTagName("theme").getLength();
	}

	/**
	 * The text of the first child element with that name, or "" when there is none.
	 */
	public static String getValue(Element item, String name) {
		NodeList nodes = item.getElementsByTagName(name);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}
}
