// Stand-in for the JSP container's resource injector (org.apache.jasper.runtime): the pages read
// it from the servlet context and never call it.
package org.apache.jasper.runtime;

public interface ResourceInjector {
}
