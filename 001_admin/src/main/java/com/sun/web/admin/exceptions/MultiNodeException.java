/*
 * Gathers the outcome of an operation run on several nodes: callers record each success with
 * addSuccessNode and each failure with addError, then read the lists back. With no errors,
 * getMessage is AdminException's own message; otherwise it is one "node: message" line per
 * exception.
 */
package com.sun.web.admin.exceptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The outcome of an operation carried out on several nodes: the nodes where it succeeded and,
 * for each node where it failed, the exceptions it raised there.
 */
public class MultiNodeException extends AdminException {

    private final ArrayList<String> _successNodes = new ArrayList<String>();
    /**
     * Nodes keep the order of their first error, and a node that fails again gets the new
     * exception appended.
     */
    private final LinkedHashMap<String, ArrayList<Exception>> _errors =
        new LinkedHashMap<String, ArrayList<Exception>>();

    public MultiNodeException() {
    }

    public MultiNodeException(String keyOrText) {
        super(keyOrText);
    }

    public void addSuccessNode(String node) {
        _successNodes.add(node);
    }

    public void addError(String node, AdminException e) {
        ArrayList<Exception> list = _errors.get(node);
        if (list == null) {
            list = new ArrayList<Exception>();
            _errors.put(node, list);
        }
        list.add(e);
    }

    public ArrayList getSuccessNodes() {
        return _successNodes;
    }

    public ArrayList getExceptionNodes() {
        return new ArrayList<String>(_errors.keySet());
    }

    public int getExceptionNodeCount() {
        return _errors.size();
    }

    public ArrayList getExceptionDetailsForNode(String node) {
        ArrayList<Exception> list = _errors.get(node);
        // An unknown node gives an empty list, never null.
        return (list == null) ? new ArrayList<Exception>() : list;
    }

    public String getMessage() {
        if (_errors.isEmpty()) {
            return super.getMessage();
        }
        StringBuilder sb = new StringBuilder();
        for (String node : _errors.keySet()) {
            for (Exception e : _errors.get(node)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                // For example, two failures on node a and one on b give three lines: a, a, b.
                sb.append(node).append(": ").append(e.getMessage());
            }
        }
        return sb.toString();
    }
}
