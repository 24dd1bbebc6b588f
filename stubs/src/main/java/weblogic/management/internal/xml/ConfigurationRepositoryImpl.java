// Stand-in for the application server type weblogic.management.internal.xml.ConfigurationRepositoryImpl: the
// configuration file (config.xml) held as a DOM document. Elements are MBeans: the tag is the type, the Name
// attribute the name, the other attributes the MBean's attributes.

package weblogic.management.internal.xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

import weblogic.management.configuration.ConfigurationException;
import weblogic.management.internal.WLSParserHandler;

public class ConfigurationRepositoryImpl implements ConfigurationRepository {
  private final File file;
  private Document document;

  public ConfigurationRepositoryImpl(File file) {
    this.file = file;
  }

  public void load() throws IOException, ConfigurationException {
    if (!file.isFile()) throw new FileNotFoundException(file.getPath());
    try {
      document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    } catch (SAXException e) {
      throw new ConfigurationException("cannot parse " + file, e);
    } catch (javax.xml.parsers.ParserConfigurationException e) {
      throw new ConfigurationException(e);
    }
  }

  public void initialize() throws ConfigurationException {
    try {
      document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (javax.xml.parsers.ParserConfigurationException e) {
      throw new ConfigurationException(e);
    }
  }

  public void save() throws ConfigurationException {
    write(file);
  }

  /** Copies the configuration as booted to <file>.booted. */
  public void backup() throws ConfigurationException {
    try {
      if (file.isFile()) {
        Files.copy(file.toPath(), new File(file.getPath() + ".booted").toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
    } catch (IOException e) {
      throw new ConfigurationException(e);
    }
  }

  private void write(File to) throws ConfigurationException {
    try {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.transform(new DOMSource(document), new StreamResult(to));
    } catch (Exception e) {
      throw new ConfigurationException("cannot write " + to, e);
    }
  }

  public ConfigurationNode findMBean(String name, String type) {
    return new Node0(document == null ? null : find(document.getDocumentElement(), name, type));
  }

  // With no type, the element whose tag is name (such as the Security section).
  private static Element find(Element e, String name, String type) {
    if (e == null) return null;
    if (type == null ? e.getTagName().equals(name)
        : e.getTagName().equals(type) && name.equals(e.getAttribute("Name"))) {
      return e;
    }
    NodeList kids = e.getChildNodes();
    for (int i = 0; i < kids.getLength(); i++) {
      if (kids.item(i) instanceof Element) {
        Element found = find((Element) kids.item(i), name, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  public void parseBelow(ConfigurationNode node, Object handler) throws ConfigurationException {
    Element e = ((Node0) node).element;
    if (e == null) return;
    try {
      ContentHandler h = (ContentHandler) handler;
      h.startDocument();
      NodeList kids = e.getChildNodes();
      for (int i = 0; i < kids.getLength(); i++) {
        if (kids.item(i) instanceof Element) walk((Element) kids.item(i), null, h);
      }
      h.endDocument();
    } catch (SAXException se) {
      throw new ConfigurationException(se.getMessage(), se);
    }
  }

  public Object parseThrough(ConfigurationNode node, Object handler) throws ConfigurationException {
    if (document == null) throw new ConfigurationException("configuration not loaded: " + file);
    try {
      ContentHandler h = (ContentHandler) handler;
      h.startDocument();
      walk(document.getDocumentElement(), node == null ? null : ((Node0) node).element, h);
      h.endDocument();
    } catch (SAXException se) {
      throw new ConfigurationException(se.getMessage(), se);
    }
    return handler instanceof WLSParserHandler ? ((WLSParserHandler) handler).getDomainHandle() : null;
  }

  private static void walk(Element e, Element skip, ContentHandler h) throws SAXException {
    if (e == skip) return;
    AttributesImpl atts = new AttributesImpl();
    NamedNodeMap map = e.getAttributes();
    for (int i = 0; i < map.getLength(); i++) {
      Node a = map.item(i);
      atts.addAttribute("", a.getNodeName(), a.getNodeName(), "CDATA", a.getNodeValue());
    }
    h.startElement("", e.getTagName(), e.getTagName(), atts);
    NodeList kids = e.getChildNodes();
    for (int i = 0; i < kids.getLength(); i++) {
      if (kids.item(i) instanceof Element) walk((Element) kids.item(i), skip, h);
    }
    h.endElement("", e.getTagName(), e.getTagName());
  }

  private static final class Node0 implements ConfigurationNode {
    final Element element;

    Node0(Element element) { this.element = element; }

    public boolean exists() { return element != null; }
  }
}
