package com.sun.web.admin.configlib;

import java.io.FileOutputStream;
import java.io.IOException;

import org.netbeans.modules.schema2beans.XMLUtil;
import org.w3c.dom.Document;

/**
 * Writes a configuration document (server.xml, sun-web.xml) kept by the config beans, indented
 * as the beans write it themselves.
 */
public class DOMWriter
{
    private final Document document;

    public DOMWriter(Document document)
    {
        this.document = document;
    }

    public void write(FileOutputStream out) throws IOException
    {
        XMLUtil.reindent(document, "  ");
        new XMLUtil.DOMWriter().write(out, document);
    }
}
