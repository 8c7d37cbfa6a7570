// Stand-in for the J2EE MVC framework (com.iplanet.jato): maps a model interface to the class
// that implements it.
package com.iplanet.jato;

public interface ModelTypeMap {
    Class getModelImplementation(Class modelInterface);
}
