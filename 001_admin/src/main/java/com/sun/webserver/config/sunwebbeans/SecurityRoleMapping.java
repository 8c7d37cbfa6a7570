/*
 * Maps one role name to principal names and group names; only the group names are exposed, read
 * and replaced as a whole String array under the bean name GroupName.
 */
package com.sun.webserver.config.sunwebbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <security-role-mapping> element of sun-web.xml. */
public class SecurityRoleMapping extends BaseBean
{
    static Vector comparators = new Vector();

    public SecurityRoleMapping()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(3);
        createProperty("role-name", "RoleName", 65808, String.class);
        createProperty("principal-name", "PrincipalName", 65840, String.class);
        createProperty("group-name", "GroupName", 65840, String.class);
    }

    public String[] getGroupName()
    {
        return (String[]) getValues("GroupName");
    }

    /**
     * Sets the whole GroupName list from the array in one call rather than one index at a time.
     */
    public void setGroupName(String[] value)
    {
        setValue("GroupName", value);
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
