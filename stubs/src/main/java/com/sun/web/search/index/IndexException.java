/*
 * Stand-in for the web server's search engine (com.sun.web.search): a search index that cannot be
 * created, opened or removed.
 */
package com.sun.web.search.index;

public class IndexException extends Exception {
    public IndexException(String message) {
        super(message);
    }
}
