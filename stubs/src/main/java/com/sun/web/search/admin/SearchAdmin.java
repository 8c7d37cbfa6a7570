/*
 * Stand-in for the web server's search engine tool that the admin server runs as lib/searchadmin
 * to add documents to a search collection, remove them, or index them again:
 *   searchadmin adddocs|removedocs|reindexcoll -instance https-<config> -vs <virtual server>
 *       -collection <name> [-pattern <glob>] [-enc <charset>] [-recursive true|false] [-user <u>]
 * It finds the collection in the instance's config/server.xml under the instance root (system
 * property com.sun.web.instanceRoot, which the launcher sets) and keeps a copy of each added
 * document in the collection's index directory (its path), under the document's path relative to
 * the collection's document root. A pattern matches that relative path or the file name. Errors go
 * to standard error, with exit status 1.
 */
package com.sun.web.search.admin;

import com.sun.web.search.index.IndexDirectory;
import com.sun.web.search.util.Util;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SearchAdmin {

    public static void main(String[] args) {
        try {
            run(args);
        } catch (Exception e) {
            System.err.println("searchadmin: " + e.getMessage());
            System.exit(1);
        }
    }

    static void run(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<String, String>();
        for (int i = 1; i + 1 < args.length; i += 2) {
            opts.put(args[i], args[i + 1]);
        }
        String command = args.length > 0 ? args[0] : "";
        File configDir = new File(System.getProperty("com.sun.web.instanceRoot"),
                                  opts.get("-instance") + "/config");
        Element collection = findCollection(new File(configDir, "server.xml"),
                                            opts.get("-vs"), opts.get("-collection"));
        Path docRoot = configDir.toPath().resolve(text(collection, "document-root")).normalize();
        Path index = configDir.toPath().resolve(text(collection, "path")).normalize();
        new IndexDirectory(index.toString(), true);
        String enc = opts.get("-enc");
        if (enc != null && !Util.isValidEncoding(enc)) {
            throw new IllegalArgumentException("unsupported encoding " + enc);
        }
        if (command.equals("adddocs")) {
            boolean recursive = Boolean.parseBoolean(opts.get("-recursive"));
            PathMatcher m = matcher(opts.get("-pattern"));
            for (Path rel : files(docRoot, recursive ? Integer.MAX_VALUE : 1)) {
                if (!docRoot.resolve(rel).startsWith(index) && matches(m, rel)) {
                    copy(docRoot.resolve(rel), index.resolve(rel));
                }
            }
        } else if (command.equals("removedocs")) {
            PathMatcher m = matcher(opts.get("-pattern"));
            for (Path rel : files(index, Integer.MAX_VALUE)) {
                if (matches(m, rel)) {
                    Files.delete(index.resolve(rel));
                }
            }
        } else if (command.equals("reindexcoll")) {
            for (Path rel : files(index, Integer.MAX_VALUE)) {
                if (Files.isRegularFile(docRoot.resolve(rel))) {
                    copy(docRoot.resolve(rel), index.resolve(rel));
                } else {
                    Files.delete(index.resolve(rel));
                }
            }
        } else {
            throw new IllegalArgumentException("unknown command " + command);
        }
    }

    private static Element findCollection(File serverXml, String vs, String name)
            throws Exception {
        Element server = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(serverXml).getDocumentElement();
        for (Element v : children(server, "virtual-server")) {
            if (text(v, "name").equals(vs)) {
                for (Element c : children(v, "search-collection")) {
                    if (text(c, "name").equals(name)) {
                        return c;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no search collection " + name + " in virtual server "
                                           + vs + " of " + serverXml);
    }

    private static List<Element> children(Element parent, String tag) {
        NodeList nodes = parent.getChildNodes();
        java.util.ArrayList<Element> found = new java.util.ArrayList<Element>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n instanceof Element && n.getNodeName().equals(tag)) {
                found.add((Element) n);
            }
        }
        return found;
    }

    private static String text(Element parent, String tag) {
        List<Element> found = children(parent, tag);
        return found.isEmpty() ? "" : found.get(0).getTextContent().trim();
    }

    private static PathMatcher matcher(String pattern) {
        return FileSystems.getDefault().getPathMatcher("glob:" + (pattern == null ? "*" : pattern));
    }

    private static boolean matches(PathMatcher m, Path rel) {
        return m.matches(rel) || m.matches(rel.getFileName());
    }

    /** The regular files under dir, down to depth, relative to dir. */
    private static List<Path> files(Path dir, int depth) throws IOException {
        try (Stream<Path> s = Files.walk(dir, depth)) {
            return s.filter(Files::isRegularFile).map(dir::relativize)
                .collect(Collectors.toList());
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
