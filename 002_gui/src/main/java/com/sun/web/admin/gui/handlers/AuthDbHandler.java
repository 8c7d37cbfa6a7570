package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.model.CCActionTableModelInterface;
import com.sun.web.ui.view.html.CCCheckBox;
import com.sun.web.ui.view.html.CCTextArea;
import com.sun.web.ui.view.html.CCTextField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The handlers for the AuthDB page
 */
public class AuthDbHandler {


    public AuthDbHandler() {
    }

    /**
     * Do a Create Ldap Auth DB
     *
     * @param context Request Context
     * @param handlerCtx Handler Context
     */
    public void createLdapAuthDb(RequestContext context,
        HandlerContext handlerCtx) {
        // If any required value is missing, the method returns without creating anything and
        // without reporting an error.
        ViewDescriptor descriptor = handlerCtx.getViewDescriptor();

        boolean ok = true;
        String configName = null;
        String name = null;
        String hostname = null;
        String port = null;
        String ssl = null;
        String strbaseDN = null;
        try {
            configName = (String) Util.getRequiredValue("configName",
                    handlerCtx);
            name = (String) Util.getRequiredValue("authName", handlerCtx);
            port = (String) Util.getRequiredValue("port", handlerCtx);
            hostname = (String) Util.getRequiredValue("hostname", handlerCtx);
            ssl = (String) Util.getRequiredValue("ssl", handlerCtx);
            strbaseDN = (String) Util.getRequiredValue("basedn", handlerCtx);
        } catch (Exception ex) {
            //This is if a required value is null
            ok = false;
        }
        if (ok) {
            List<String> keys =
                    (ArrayList) handlerCtx.getInputValue("keys");
            List<String> values =
                    (ArrayList) handlerCtx.getInputValue("values");
            String url = null;
            if (ssl.equals("true")) {
                url = "ldaps://" + hostname + ":" + port + "/" + strbaseDN;
            } else {
                url = "ldap://" + hostname + ":" + port + "/" + strbaseDN;
            }
            HashMap params = new HashMap();
            // keys and values are parallel lists: values.get(i) belongs to keys.get(i), so values
            // needs at least as many entries as keys. Null or empty values are left out of the
            // map.
            for (int i = 0; i < keys.size(); i++) {
                if ((values.get(i) != null) && (values.get(i).length() > 0)) {
                    params.put(keys.get(i), values.get(i));
                }
            }
            // Put after the loop, so this overrides any "ldap-url" entry passed in keys.
            params.put("ldap-url", url);
            try {
                // The order and count of args must match sig. The map is declared as
                // java.util.HashMap, so the operation is looked up with that exact type.
                Object[] args =
                    {configName, null, name, "ldap", params};
                String[] sig =
                    {"java.lang.String", "java.lang.String",
                        "java.lang.String", "java.lang.String",
                        "java.util.HashMap"};
                MBeanUtil.invoke(ObjectNameUtil.USERGROUP_OBJ,
                    "createAuthDb", args, sig);
            } catch (Exception e) {
                // Wrapped so the framework reports the failure against this descriptor and view.
                throw new FrameworkException(e, descriptor,
                        handlerCtx.getView());
            }
        }
    }


    /**
     * Fill the LDAP Server Display fields
     *
     * @param context Request Context
     * @param handlerCtx Handler Context
     */
    public void fillLdapDisplayFields(RequestContext context,
        HandlerContext handlerCtx) {
        ContainerView view = (ContainerView) handlerCtx.getView();

        // get the arguments.
        boolean ok = true;
        Map dbMap = null;
        try {
            dbMap = (HashMap) Util.getRequiredValue("dbMap", handlerCtx);
        } catch (Exception ex) {
            ok = false;
        }

        // can't continue if argument fetch failed.
        if (!ok) {
            // A missing dbMap leaves every field untouched and raises no error.
            return;
        }

        try {
            CCCheckBox ssl = (CCCheckBox) view.getChild("ssl");
            // get the url for ldap processing.
            String ldapURL = (String) dbMap.get("ldap-url");
            // With no URL, the ssl checkbox and text fields keep their current values.
            if ((ldapURL == null) || (ldapURL.trim().length() == 0)) {
                return;
            }
            if (ldapURL.startsWith("ldaps")) {
                ssl.setChecked(true);
            } else {
                ssl.setChecked(false);
            }
            int hostNdx = ldapURL.indexOf("://");
            int portNdx = ldapURL.indexOf(':', hostNdx + 1);
            int dirNdx = ldapURL.indexOf('/', portNdx);
            // Failover servers start at the first " ldap" after the base DN. This also matches "
            // ldaps". Everything after that space goes to the failOver area.
            int failOverNdx = ldapURL.indexOf(" ldap", dirNdx);

            // ldap server info.
            ((CCTextField) view.getChild("ldap-hostname")).setValue(ldapURL.substring(hostNdx + 3, portNdx));
            ((CCTextField) view.getChild("port")).setValue(ldapURL.substring(portNdx + 1, dirNdx));
            String dir = null;
            CCTextField dirTF = (CCTextField) view.getChild("base-dn");
            if (failOverNdx != -1) {
                dir = ldapURL.substring(dirNdx + 1, failOverNdx);
            } else {
                dir = ldapURL.substring(dirNdx + 1);
            }
            dirTF.setValue(dir);
            CCTextArea failOverTF = (CCTextArea) view.getChild("failOver");
            String failOver = null;
            // Without failover entries the failOver area keeps its current value.
            if (failOverNdx != -1) {
                failOver = ldapURL.substring(failOverNdx + 1);
                failOverTF.setValue(failOver);
            }

        } catch (Exception e) {
            throw new FrameworkException(e, handlerCtx.getViewDescriptor(),
                    handlerCtx.getView());
        }
    }

    /**
     * Gets the user from the model of the table
     *
     * @param context Request Context
     * @param handlerCtx Handler Context
     */
    public void getSelectedValueFromTable(RequestContext context,
        HandlerContext handlerCtx) {
        CCActionTableModelInterface model =
                (CCActionTableModelInterface) handlerCtx.getInputValue("model");
        String pkey = (String) handlerCtx.getInputValue("pkey");
        // it will be a cctable actually of the view that calls this handler
        ViewDescriptor d = handlerCtx.getViewDescriptor();
        // With no model input, the view must sit inside a CCActionTable. Otherwise d ends as null
        // and getModel fails.
        if (model == null) {
            // view containing this handler must be inside of a CCActionTable.
            while ((d != null) && !(d instanceof CCActionTableDescriptor)) {
                d = d.getParent();
            }
            model = ((CCActionTableDescriptor) d).getModel();
        }
        try {
            model.beforeFirst();
            // Every selected row is deselected. If several are selected, selectedValue ends up
            // holding the last one. With none selected, no output is set.
            while (model.next()) {
                if (model.isRowSelected()) {
                    model.setRowSelected(false);
                    handlerCtx.setOutputValue("selectedValue",
                        model.getValue(pkey));
                }
            }
        } catch (Exception e) {
            throw new FrameworkException("Error in getSelectedValueFromTable: " +
                e.getMessage(), handlerCtx.getViewDescriptor(),
                handlerCtx.getView());
        }
    }

    /**
     * Delete AuthDB handles bulk deletes
     *
     * @param rc Request Context
     * @param hc Handler Context
     */
    public void deleteAuthDB(RequestContext rc,
        HandlerContext hc) throws ModelControlException {
        // get all the objects we need to do the delete.
        CCActionTableModelInterface model = (CCActionTableModelInterface) hc.
                getInputValue("model");
        String objectName = (String) hc.getInputValue("objectName");
        String operation = (String) hc.getInputValue("methodName");
        ArrayList types =
                (ArrayList) hc.getInputValue("types");
        ArrayList args =
                (ArrayList) hc.getInputValue("params");
        // argName is primary key of the table.
        String argName = (String) hc.getInputValue("primaryKey");
        String defaultValue = (String) hc.getInputValue("defaultValue");
        String configName = (String) hc.getInputValue("configName");
        String keyField = (String) hc.getInputValue("elementName");
        // elementName falls back to the primary key column name.
        if (keyField == null) {
            keyField = argName;
        }
        // allow bulk processing of deletes.
        model.setRowSelectionType("multiple");

        Object[] rtn;
        boolean defaultDBDeleted = false;
        String key;
        // must have some selected
        model.beforeFirst();
        StringBuffer errors = new StringBuffer();
        boolean error = false;
        // Each selected row starts from a fresh copy of params, so one row's substitution never
        // carries over to the next.
        while (model.next()) {
            // only do deletes on selected items.
            if (model.isRowSelected()) {
                // reset the argument list.
                ArrayList params = (ArrayList) args.clone();
                key = (String) model.getValue(argName);
                // if the default DB was delete, we will have to remove
                // the reference in the server config.
                if (key.equals(defaultValue)) {
                    // indicate that default has been removed.
                    defaultDBDeleted = true;
                }
                int len = params.size();
                // resolve the params.
                for (int i = 0; i < len; i++) {
                    // types needs at least as many entries as params. Only String values declared
                    // as java.util.HashMap are rewritten, and every "selectedTableValue" is
                    // replaced. For example, "selectedTableValue" with keyField "name" and key
                    // "db1" becomes "name=db1".
                    Object val = params.get(i);
                    String type = (String) types.get(i);
                    if (val instanceof String) {
                        if (type.equals("java.util.HashMap")) {
                            if (((String) val).indexOf("selectedTableValue") !=
                                -1) {
                                String s = (String) val;
                                String resolved = s.replace("selectedTableValue",
                                    keyField + "=" + key);
                                params.set(i, resolved);
                            }
                        }
                    }
                }
                // dissect the params and types list.
                rtn = MBeanUtil.getParamsAndTypes(params, types);
                // A failed delete does not stop the others. Each message is collected with a
                // "<BR>" separator and shown once at the end.
                try {
                    MBeanUtil.invoke(objectName, operation,
                        (Object[]) rtn[0], (String[]) rtn[1]);
                } catch (Exception e) {
                    errors.append(e.getMessage()).append("<BR>");
                    error = true;
                }
                // deselect the row once it has been processed.
                model.setRowSelected(false);
            }
        }

        // if we have to remove the reference.
        if (defaultDBDeleted) {
            // point to the operation to execute.
            String op = "setProperties";
            // set up the auth options.
            HashMap props = new HashMap();
            // HashMap accepts the null value. defaultDBDeleted is set before the delete is
            // invoked, so this runs whether or not that delete succeeded.
            props.put("default-auth-db-name", null);
            // set up the section to edit.
            HashMap sec = new HashMap();
            sec.put("element", "server");
            // set up the agruements.
            Object[] setPropertiesArgs =
                {configName, sec, props};
            // types for the operation.
            String[] sig =
                {"java.lang.String", "java.util.HashMap",
                    "java.util.HashMap"};
            try {
                MBeanUtil.invoke(ObjectNameUtil.SERVERCONFIG_OBJ, op, setPropertiesArgs, sig);
            } catch (Exception e) {
                errors.append(e.getMessage()).append("<BR>");
                error = true;
            }
        }
        // if we had an error during this process - display all of them.
        if (error) {
            Util.setError(rc, Util.getMessage("error.message"),
                errors.toString(), null);
        }
        // fetch the descriptor for our cctable.
        ViewDescriptor d = hc.getViewDescriptor();
        // Requires a CCActionTableDescriptor ancestor; otherwise d is null at getView.
        while ((d != null) && !(d instanceof CCActionTableDescriptor)) {
            d = d.getParent();
        }
        // get the Container View of the cctable
        View v = d.getView(rc);
        // Removing the table child makes it be created again on the next display, and clearing the
        // model makes it load fresh rows.
        ContainerViewBase pv = (ContainerViewBase) v.getParent();
        // signal the table to refetch its model data.
        pv.removeChild(d.getName());
        // clear out the data in the model.
        ((DefaultModel) model).clear();
    }

    /*
     * This method is used for testing the connection for the LDAP
     * AuthDB. It makes the call to check the MBean for the instance.
     * @param rc The RequestContext object.
     * @param hc HandlerContext object.     
     */
    public void checkConnected(RequestContext rc, HandlerContext hc) {
        // fetch the descriptor.
        ViewDescriptor vd = hc.getViewDescriptor();

        // get the arguments.
        String configName = (String) hc.getInputValue("configName");
        String dbName = (String) hc.getInputValue("authDbName");

        // A failed check is reported through the connectError output instead of being thrown. On
        // success connectError is not set.
        try {
            Object[] args =
                {configName, dbName};
            String[] sig =
                {"java.lang.String", "java.lang.String"};
            MBeanUtil.invoke(ObjectNameUtil.USERGROUP_OBJ, 
                "checkConnected", args, sig);
        } catch (Exception e) {
            hc.setOutputValue("connectError", e.getMessage());
        }
    }
}
