// Stand-in for the J2EE MVC framework (com.iplanet.jato): a model of several rows.
package com.iplanet.jato.model;

public interface DatasetModel extends Model {
}
