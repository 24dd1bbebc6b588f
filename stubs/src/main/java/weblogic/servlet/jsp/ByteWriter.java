// Stand-in for the application server type weblogic.servlet.jsp.ByteWriter: a page writer that also takes text
// already encoded to bytes.

package weblogic.servlet.jsp;

import java.io.IOException;

public interface ByteWriter {
  void write(byte[] bytes, String text) throws IOException;
}
