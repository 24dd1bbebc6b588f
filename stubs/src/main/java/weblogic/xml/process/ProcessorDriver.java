/*
 * Stand-in for the application server's ProcessorDriver (the server can't be had): a JAXP SAX walk
 * that calls the processor's preProc on each start tag and postProc on each end tag. DTDs are only
 * ever read from the classpath: the public id given here maps to the local DTD resource, and every
 * other external entity is resolved to an empty source, so nothing is fetched from the network.
 * The parse validates only when asked to and the local DTD resource is present.
 */
package weblogic.xml.process;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ProcessorDriver {
    private final InProcessor processor;
    private final String publicId;
    private final String dtdResource;
    private final boolean validating;

    public ProcessorDriver(InProcessor processor, String publicId, String dtdResource, boolean validating) {
        this.processor = processor;
        this.publicId = publicId;
        this.dtdResource = dtdResource;
        this.validating = validating;
    }

    public void process(String uri) throws IOException, XMLParsingException, XMLProcessingException {
        process(new InputSource(uri));
    }

    public void process(File file) throws IOException, XMLParsingException, XMLProcessingException {
        InputStream in = new FileInputStream(file);
        try {
            InputSource src = new InputSource(in);
            src.setSystemId(file.toURI().toString());
            process(src);
        } finally {
            in.close();
        }
    }

    public void process(Reader reader) throws IOException, XMLParsingException, XMLProcessingException {
        process(new InputSource(reader));
    }

    public void process(InputStream in) throws IOException, XMLParsingException, XMLProcessingException {
        process(new InputSource(in));
    }

    public void process(InputSource in) throws IOException, XMLParsingException, XMLProcessingException {
        final URL dtd = dtdResource == null ? null : ProcessorDriver.class.getResource(dtdResource);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(false);
        factory.setValidating(validating && dtd != null);
        try {
            SAXParser parser = factory.newSAXParser();
            parser.parse(in, new Walker(dtd));
        } catch (SAXParseException e) {
            throw new XMLParsingException("line " + e.getLineNumber() + ", column " + e.getColumnNumber()
                + ": " + e.getMessage(), e);
        } catch (SAXException e) {
            Exception cause = e.getException();
            throw new XMLProcessingException(e.getMessage(), cause != null ? cause : e);
        } catch (ParserConfigurationException e) {
            throw new XMLParsingException(e.getMessage(), e);
        }
    }

    private final class Walker extends DefaultHandler {
        private final URL dtd;
        private ProcessingContext current;

        Walker(URL dtd) {
            this.dtd = dtd;
        }

        public InputSource resolveEntity(String pubId, String systemId) throws IOException {
            if (dtd != null && publicId != null && publicId.equals(pubId)) {
                InputSource src = new InputSource(dtd.openStream());
                src.setSystemId(dtd.toString());
                return src;
            }
            // anything else (another DTD, a network address) resolves to nothing
            return new InputSource(new StringReader(""));
        }

        public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException {
            current = new ProcessingContext(current, qName);
            processor.preProc(current);
        }

        public void characters(char[] ch, int start, int length) {
            if (current != null) {
                current.appendText(ch, start, length);
            }
        }

        public void endElement(String uri, String localName, String qName) throws SAXException {
            processor.postProc(current);
            current = current.getParent();
        }

        public void error(SAXParseException e) throws SAXException {
            throw e;
        }
    }
}
