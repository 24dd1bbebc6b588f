// Stand-in for the application server type weblogic.management.console.catalog.Catalog: the console's text catalog.
// Texts come from a Properties table; a key with no text is shown as the key itself.

package weblogic.management.console.catalog;

import java.text.MessageFormat;
import java.util.Properties;

public class Catalog {
  private final Properties texts;
  private final String charset;

  public Catalog() {
    this(new Properties(), "UTF-8");
  }

  public Catalog(Properties texts, String charset) {
    this.texts = texts;
    this.charset = charset;
  }

  public String getCharset() {
    return charset;
  }

  public String getText(String key) {
    return texts.getProperty(key, key);
  }

  public String getFormattedText(String key, String param) {
    return MessageFormat.format(getText(key), new Object[] {param});
  }
}
