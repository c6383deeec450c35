/*
 * Turns an XML string into an instance of the given class with XStream, limiting deserialization
 * to an allow-list built on each call.
 */
package phyt.android.com.phyt.net.converter;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.Map;

public class XStreamParser {
  public static <T> T parse(String st, Class<T> c) {
    XStream xstream = new XStream(new DomDriver());
    // Start from no permitted types, then allow null, primitives, the target class, String, any
    // Collection or Map type and the target's package, e.g.
    // phyt.android.com.phyt.entity.UpdateBean allows "phyt.android.com.phyt.entity.*".
    xstream.addPermission(NoTypePermission.NONE);
    xstream.addPermission(NullPermission.NULL);
    xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
    xstream.allowTypes(new Class[] {c, String.class});
    xstream.allowTypeHierarchy(Collection.class);
    xstream.allowTypeHierarchy(Map.class);
    String name = c.getName();
    int dot = name.lastIndexOf('.');
    // A class with no package has no dot (lastIndexOf gives -1), so no wildcard is added.
    if (dot > 0) {
      xstream.allowTypesByWildcard(new String[] {name.substring(0, dot) + ".*"});
    }
    // Reads the class's XStream annotations so its aliases match the XML element names.
    xstream.processAnnotations(c);
    return (T)xstream.fromXML(st);
  }
}
