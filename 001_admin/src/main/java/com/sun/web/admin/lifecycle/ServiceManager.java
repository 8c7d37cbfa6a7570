package com.sun.web.admin.lifecycle;

import com.sun.web.admin.exceptions.AdminException;

/**
 * The operating system service that starts a server instance.
 */
public interface ServiceManager {

    String getServiceName();

    boolean doesServiceExist();

    void createService(boolean automatic) throws AdminException;

    void deleteService() throws AdminException;
}
