// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// view XML needs no DTD; a DTD it names is read from the DTD base when one is set, else skipped.
package com.sun.enterprise.tools.guiframework.view;

import java.io.StringReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ViewXMLEntityResolver implements EntityResolver {
    public ViewXMLEntityResolver() {
    }

    public InputSource resolveEntity(String publicId, String systemId) {
        String base = ViewDescriptorManager.getInstance().getDTDURLBase();
        if (base != null && systemId != null) {
            return new InputSource(base + systemId.substring(systemId.lastIndexOf('/') + 1));
        }
        return new InputSource(new StringReader(""));
    }
}
