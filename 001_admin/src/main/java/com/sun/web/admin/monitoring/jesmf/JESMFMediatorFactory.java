/*
 * Keeps one JESMFMediator per instance name in a static map, creating it on first request and
 * returning the same object afterwards. The method is synchronized, so concurrent first calls
 * share one mediator.
 */
package com.sun.web.admin.monitoring.jesmf;

import com.sun.web.admin.exceptions.AdminException;

import java.util.HashMap;

public class JESMFMediatorFactory {

    private static HashMap objectMap = new HashMap();

    /**
     * A null name is rejected with AdminException code 16; entries are never removed.
     */
    public static synchronized JESMFMediator getInstance(String instName) throws AdminException {
        if (instName == null) {
            throw new AdminException(16,
                    "monitoring.jesmf.jesmfmediatorfactory.input_param_cannot_be_null");
        }
        if (objectMap.containsKey(instName)) {
            return (JESMFMediator)objectMap.get(instName);
        } else {
            JESMFMediator newMe = new JESMFMediator(instName);
            objectMap.put(instName, newMe);
            return newMe;
        }
    }
}
