package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.Option;
import com.iplanet.jato.view.html.OptionList;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.gui.util.ACL;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.PermACE;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.model.CCActionTableModelInterface;
import com.sun.web.ui.model.CCAddRemoveModel;
import com.sun.web.ui.model.CCPropertySheetModel;
import com.sun.web.ui.model.CCPropertySheetModelInterface;
import com.sun.web.ui.view.addremove.CCAddRemove;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class ACLHandlers {

    public static final String LIST = "list";
    public static final String MODEL = "model";

    /*
     * This is mainly used in populate ACL page viewbeans.  
     * The model is ActionTable model and the list is list of 
     * ACL names in string array.
     */

    public void populateACLTable(RequestContext ctx, HandlerContext hctx) {

        ArrayList list = (ArrayList)hctx.getInputValue(LIST);

        CCActionTableModelInterface model =
            (CCActionTableModelInterface)
                getModel(hctx);

        // One table row per ACL name. The LIST input must be a non-null ArrayList of strings.
        for(int i = 0; i < list.size(); i++) {
            model.appendRow();
            model.setValue("acl", (String)list.get(i));
        }

    }

    /*
     * This is mainly used in populate ACE table viewbeans.  
     * The model is ActionTable model and the rows are taken from
     * the ACEs of the ACL object.
     */

    public void populateACEsTable(RequestContext ctx, HandlerContext hctx) {

        // Fills one table row per ACE, in perm-list order.
        ACL aclObj = (ACL) Util.getRequiredValue("aclObject", hctx);

        CCActionTableModelInterface model =
            (CCActionTableModelInterface)
                getModel(hctx);

        int i = 0;

        Vector permlist = aclObj.getPermList();

        if (permlist.size() > 0 ) {
            for(i = 0; i < permlist.size(); i++) {
                model.appendRow();

                PermACE permAce = (PermACE)permlist.get(i);

                // The row index doubles as the ACE position. populateACEModel, saveACE, deleteAce
                // and moveAce parse it back and pass it to setACEPosition, so rows must stay in
                // perm-list order.
                model.setValue("rowID", String.valueOf(i));

                model.setValue("action", permAce.if_allow()? "Allow" : "Deny");

                String usergroup = permAce.get_usergroup();
                // Long user/group text is shortened for the table. A 14-character value like
                // "administrators" becomes the first 6 characters plus "...", i.e. "admini...".
                if (usergroup.length() > 10)
                    usergroup = usergroup.substring(0,6).concat("...");

                model.setValue("userGroup", usergroup);

                model.setValue("host", permAce.get_ipdns());                

                model.setValue("rights", permAce.getRights());
                
                // The Continue column shows the inverse of the absolute flag.
                if (permAce.if_absolute())
                    model.setValue("continue", Util.getMessage("common.no"));
                else
                    model.setValue("continue", Util.getMessage("common.yes"));
            }
        }

        // rowNum is the number of rows appended, and stays "0" when the ACL has no ACEs.
        hctx.setOutputValue("rowNum", String.valueOf(i));
    }

    /*
     * This is called from the ACL add/edit dialog.
     * It populates the model values with the ACL defaults to 
     * be displayed in the ACL dialog.
     */
    public void populateACLModel(RequestContext ctx, HandlerContext hctx) 
        throws AdminException
    {
        CCPropertySheetModelInterface pageModel =
            (CCPropertySheetModelInterface)
                Util.getRequiredValue(MODEL, hctx);

        // This text is parsed into the ACL object below and also kept in the model.
        String decomposed = (String) hctx.getInputValue("decomposedACLText");
        String aclVal = (String) hctx.getInputValue("acl");

        // check if the page is a virtual server acl
        if ((String) hctx.getInputValue("vsacl") == null) {
            pageModel.setValue("vsacl", "false");
        } else {
            pageModel.setValue("vsacl", "true");
        }

        pageModel.setValue("decomposedACLText", decomposed);

        // Parse the response in ACL object

        ACL aclObj = new ACL();
        aclObj.parse_acl(decomposed);

        // If add ACE from ACL list page, start with an empty ACL name
        if ((String) hctx.getInputValue("addACE") != null) {
            // The presence of "addACE" starts a new ACL with an empty name and editPage "false".
            // Otherwise the given name is kept for editing.
            pageModel.setValue("acl", "");
            pageModel.setValue("editPage", "false");
        } else { // edit
            pageModel.setValue("acl", aclVal);
            pageModel.setValue("editPage", "true");
        }


        // set aclObject
        pageModel.setValue("aclObject", aclObj);

        // Set the ACL Name field
        
        if (aclVal.startsWith("path=")) {
            pageModel.setValue("aclType", "path");
            pageModel.setValue("aclName", aclVal.substring("path=".length()));
        } else if (aclVal.startsWith("uri=")) {
            pageModel.setValue("aclType", "uri");
            pageModel.setValue("aclName", aclVal.substring("uri=".length()));
        } else {
            pageModel.setValue("aclType", "named");
            pageModel.setValue("aclName", aclVal);
        }


        // Populate the ACL database field if this is an edit

        String currentAuthDb = aclObj.get_auth_database();
        // the auth-db's name and type, "" for the default one, for the ACL entry dialog
        pageModel.setValue("authDB", currentAuthDb);
        pageModel.setValue("authDBType", "");

        // The auth db is resolved only on the edit page. An empty db name from the ACL means the
        // module default.
        if ((String) hctx.getInputValue("editPage") != null) {
            if (currentAuthDb.length() != 0) {
                ArrayList authDBList = 
                    (ArrayList) hctx.getInputValue("authDBList");
                String authDBElementName = null;
                Iterator itr = authDBList.iterator();

                //Find matching named auth-db in authDBList
                while(itr.hasNext()) {
                    HashMap authHash = (HashMap) itr.next();

                    String name = (String) authHash.get("name");
		    
                    // The first entry whose "name" equals the ACL's auth db wins. Each map must
                    // have a non-null "name".
                    if (name.equals(currentAuthDb)) {
                        // its label "name (type)", which getACLText reads back
                        authDBElementName = name + " (" + authHash.get("type") + ")";
                        pageModel.setValue("authDBType", authHash.get("type"));
                        break;
                    }
                }

                //Invalid acl specified
                if (authDBElementName == null) {
                    // No matching auth db: report the error and set result to false. The return
                    // skips the method, realm and deny-response fields.
                    Util.setError(ctx, "alert.Error", 
                        Util.getMessage("config.security.acl.auth-db-error",
                        new Object[] {currentAuthDb}), null);
                    pageModel.setValue("result", false);
                    return;
                }
                
                pageModel.setValue("authDBText", authDBElementName);
                pageModel.setValue("authDBDisplayText", authDBElementName);
            } else {
                //Set the display text if this is the default auth db for
                //this module.
                pageModel.setValue("authDBDisplayText",
                    Util.getMessage(
                    "config.security.acl.newACL.defAuthDbLabel"));
                // "Default" is the literal getACLText checks for when leaving the auth db unset.
                pageModel.setValue("authDBText", "Default");
            }
        }

        // Populate the auth method field
        String method = aclObj.get_auth_method();

        // set auth method label, if method is not basic, ssl, digest or gssapi
        if (method.length() > 0 && !method.equals("basic") &&
        !method.equals("ssl") && !method.equals("digest") && 
        !method.equals("gssapi")) {
            pageModel.setValue("authMethod", "other");
            pageModel.setValue("otherMethod", method);
        } else {
            pageModel.setValue("authMethod", 
            (method.length() == 0 ? "basic" : method));
        }

        // Populate the realm name field
        String prompt = aclObj.get_auth_prompt();
        // The realm is shown trimmed.
        pageModel.setValue("realm", prompt.trim());

        // populate the deny response content 
        if (aclObj.if_redirect()) { // Redirect configured
            pageModel.setValue("denyResponse", "redirectOn");
            pageModel.setValue("responseDenyURL", aclObj.get_redirect());
        } else { // Use default
            pageModel.setValue("denyResponse", "redirectOff");
        }

        pageModel.setValue("result", true);

    }

    /**
     * This is called before ACE page load
     */
    public void populateACEModel(RequestContext ctx, HandlerContext hctx)
    {

        // Get the current page model
        CCPropertySheetModel pageModel = (CCPropertySheetModel)
                                            Util.getRequiredValue(MODEL, hctx);

        // Get the rowid from the parent page model

        String rowId = (String) Util.getRequiredValue("rowID", hctx);
        // The user db type decides below whether users and groups appear as text or as lists.
        String userdb = (String) Util.getRequiredValue("dbType", hctx);
        pageModel.setValue("rowID", rowId);

        // ACL Object
        ACL aclObj = (ACL) Util.getRequiredValue("aclObject", hctx);

	// The "advancedEdit" input must be present; unboxing a null Boolean throws
	// NullPointerException.
	boolean advancedEdit = ((Boolean) 
	    hctx.getInputValue("advancedEdit")).booleanValue();

	// Convert rowId to int
        int n = (new Integer(rowId)).intValue();

        // A rowID at or past the end of the perm list marks a new ACE. With 3 ACEs, rowID "3"
        // gives n + 1 = 4 > 3, so defaults are shown instead of reading an entry.
        if (aclObj.getPermList().size() < (n + 1)) { 
            // we are dealing with a new ACE 

            pageModel.setValue("action","deny");

            // New ACEs start as deny for anyone from anyplace with all rights, continuing to later
            // ACEs.
            pageModel.setValue("users","anyone");
            pageModel.setValue("usersList", new ArrayList());
            pageModel.setValue("groupsList", new ArrayList());
            pageModel.setValue("host","anyplace");
            pageModel.setValue("rights","all");
            pageModel.setValue("continue", true);
            //Set the Text Box Userfields
            pageModel.setValue("userField", "");
            pageModel.setValue("groupField", "");

        } else { // Edit ACE

            // Set the aclObject and acePosition

            aclObj.setACEPosition(n);

            // set allow or deny

            if (aclObj.if_allow()) { 
                pageModel.setValue("action", "allow"); // allow
            } else {
                pageModel.setValue("action", "deny"); // deny
            }

	    // for advanced view
	    if (advancedEdit) {
		pageModel.setValue("rights", aclObj.get_rights());
    		String actext = aclObj.get_current_text();

        	// When if_exprEvil() is true, the raw text is shown in place of the current text.
        	if (aclObj.if_exprEvil()) {
			actext = aclObj.get_rawtext();
        	}

                pageModel.setValue("customACE", actext);

		// Advanced edit shows only rights and the custom text, so the simple user/host/rights
		// fields are not filled.
		return;
	    }


            // Set up/user/group

            if ((aclObj.get_usergroup().equals("anyone"))) { 
                // all users, set users to anyone
        	pageModel.setValue("users","anyone");
              	pageModel.setValue("usersList", new ArrayList());
              	pageModel.setValue("groupsList", new ArrayList());
              	pageModel.setValue("userField", "");
              	pageModel.setValue("groupField", "");
            } else {  
                // user specified

            	String user = aclObj.get_users();
                pageModel.setValue("usersList", new ArrayList());
                pageModel.setValue("groupsList", new ArrayList());

                // "all" means all authenticated users, so both text fields are cleared.
                if (user.equals("all")) { // authenticated users
            	    pageModel.setValue("users","all");
              	    pageModel.setValue("userField", "");
              	    pageModel.setValue("groupField", "");
                } else {
            	    pageModel.setValue("users","auth");

                    if (user != null && user.length() > 0) {

		    	// For a blank db type or pam, custom or kerberos, users are edited as free text.
		    	// Other db types split the comma list into separate entries for the add/remove
		    	// list.
		    	if ((userdb.length()==0) || (userdb.equals("pam")) ||
		        (userdb.equals("custom")) || (userdb.equals("kerberos"))) {
			    // set the value in the edit field
                	    pageModel.setValue("userField", user);
		    	} else {
		        // set the value in the list
                            StringTokenizer tokens =
                                new StringTokenizer(user, ",");
			    ArrayList userlist = 
			        new ArrayList(tokens.countTokens());

                            while (tokens.hasMoreTokens()) 
			    	userlist.add(tokens.nextToken());

                            pageModel.setValue("usersList", userlist);
		    	}
                    }

                    user = aclObj.get_group();

                    if (user != null && user.length() > 0) {

		    	// Groups follow the same db-type rule as users.
		    	if ((userdb.length()==0) || (userdb.equals("pam")) ||
		        (userdb.equals("custom")) || (userdb.equals("kerberos"))) {
			    // set the value in the edit field
                	    pageModel.setValue("groupField", user);
		    	} else {
		        // set the value in the list
                            StringTokenizer tokens =
                                new StringTokenizer(user, ",");
			    ArrayList grouplist = 
			        new ArrayList(tokens.countTokens());

                            while (tokens.hasMoreTokens()) 
			    	grouplist.add(tokens.nextToken());

                            pageModel.setValue("groupsList", grouplist);

		    	}
                    }
                }
            }

            // Set host/ip/dns

            if ((aclObj.get_ipdns()).equals("anyplace")) 
                pageModel.setValue("host", "anyplace");
             else {
                String ip = aclObj.get_ip();
                String dns = aclObj.get_dns();

                pageModel.setValue("host", "specified");
                pageModel.setValue("ip", ip);
                pageModel.setValue("dns", dns);
            }

            // If the rights include "all", the individual checkboxes are not set.
            if (aclObj.if_rights("all")) {
               pageModel.setValue("rights", "all");
            } else {
               pageModel.setValue("rights", "specified");
               pageModel.setValue("read", aclObj.if_rights("read"));
               pageModel.setValue("write", aclObj.if_rights("write"));
               pageModel.setValue("execute", aclObj.if_rights("execute"));
               pageModel.setValue("delete", aclObj.if_rights("delete"));
               pageModel.setValue("list", aclObj.if_rights("list"));
               pageModel.setValue("info", aclObj.if_rights("info"));
            }
            // Set continue/absolute
            if (!aclObj.if_absolute())
                pageModel.setValue("continue", true);
            else
                pageModel.setValue("continue", false);

        }

    }

    /**
     * This is called after the ACE page OK button
     */
    public void getSelectedMembers(RequestContext ctx, HandlerContext hctx)
    {

        View v = hctx.getView();
        // Walk up to the root view, because the "newACEPS" property sheet is looked up as its
        // direct child.
        while ( v.getParent() != null ) 
            v = v.getParent();                  // the root container view
        ContainerView cv = (ContainerView) v;
        // The add/remove components live inside the "newACEPS" property sheet.
        ContainerView pS = (ContainerView) cv.getChild("newACEPS");

        // AddRemove Component
        String addRemoveComponent =
            (String) Util.getRequiredValue("addRemoveComponent", hctx);
        CCAddRemove ms = (CCAddRemove) pS.getChild(addRemoveComponent);

        // Model
        CCAddRemoveModel addRemoveModel =
            (CCAddRemoveModel) Util.getRequiredValue("addRemoveModel", hctx);
        CCPropertySheetModel propModel = (CCPropertySheetModel)
            Util.getRequiredValue(MODEL, hctx);

	// Copy the selected option list of the addremove model into
	// the property sheet model's selected option list
        ArrayList users = new ArrayList();

        OptionList msselOptions = addRemoveModel.getSelectedOptionList(ms);

        // With no selected option list, an empty list is stored.
        if ( msselOptions!=null ) {
            Option[] opts = msselOptions.toOptionArray();
            for (int i=0; i<opts.length; i++) {
                users.add(opts[i].getValue());
            }
        }
	// Only "addRemoveUsers" fills usersList; any other component name goes to groupsList.
	if (addRemoveComponent.equals("addRemoveUsers"))
      	    propModel.setValue("usersList", users);
	else
      	    propModel.setValue("groupsList", users);
    }

    /**
     * This is called after the ACE page OK button
     */
    public void saveACE(RequestContext ctx, HandlerContext hctx)
        throws AdminException
    {
        // Find the root container view
        View v = hctx.getView();

        while ( v.getParent() != null ) 
            v = v.getParent();                  // the root container view

	// Checked before the view lookups, so advanced edits go straight to saveCustomACE without
	// needing the add/remove components.
	boolean advancedEdit = ((Boolean)
            hctx.getInputValue("advancedEdit")).booleanValue();

	if (advancedEdit) {
	   saveCustomACE(ctx, hctx);
	   return;
	}

        ContainerView cv = (ContainerView) v;
        ContainerView pS = (ContainerView) cv.getChild("newACEPS");

        // AddRemove components
        CCAddRemove msuser = (CCAddRemove) pS.getChild("addRemoveUsers");
        CCAddRemove msgrp = (CCAddRemove) pS.getChild("addRemoveGroups");

        // Page Model of ACE
        CCPropertySheetModel pageModelACE = (CCPropertySheetModel)
            Util.getRequiredValue("ACEModel", hctx);

        // Page Model of ACL List Page
        CCPropertySheetModel pageModelACL = (CCPropertySheetModel)
            Util.getRequiredValue("aclDialogModel", hctx);

        // Addremove Model
        CCAddRemoveModel addRemoveModelUser = (CCAddRemoveModel)
            Util.getRequiredValue("usersAddRemoveModel", hctx);

        CCAddRemoveModel addRemoveModelGrp = (CCAddRemoveModel)
            Util.getRequiredValue("groupsAddRemoveModel", hctx);

        // Get the ACL object save in page model
        ACL aclObj = (ACL) pageModelACL.getValue("aclObject");

        // get the rowId value from ACE page;
        String rowId = (String) pageModelACE.getValue("rowID");

        // Convert rowId to int
        int n = (new Integer(rowId)).intValue();

	/* Set new ACE or Existing ACE */

        if (aclObj.getPermList().size() < (n + 1)) { 
            // we are dealing with a new ACE 

	    aclObj.addnewACE();
	}

        // Set the aclObject and acePosition
        aclObj.setACEPosition(n);

        // Allow/deny is stored as a toggle, so it is flipped only when the current state differs
        // from the request. Any action other than "allow" or "deny" leaves it as is.
        String action = (String) pageModelACE.getValue("action");

        //  allow/deny
        if (action.equals("allow")) {
           if (!aclObj.if_allow()) 
	       aclObj.toggle_allow();	// allow
	   
        } else if (action.equals("deny")) {
           if (aclObj.if_allow()) 
	       aclObj.toggle_allow();	// deny
        }


        // Set up/user/group
        String users = (String) pageModelACE.getValue("users");

        // All users, set users to anyone
        if (users.equals("anyone")) {
            aclObj.set_user("anyone");
        } else {
            // All authenticated users
            if (users.equals("all")) {
                aclObj.set_user("all");
                // All authenticated users implies no group restriction, so the group is cleared.
                aclObj.set_group("");
            } else {
		// Populated drop down and list box

        	String userdb = (String) hctx.getInputValue("dbType");

		// actual user list

		if ((userdb.length()==0) || (userdb.equals("pam")) ||
		    (userdb.equals("custom")) || (userdb.equals("kerberos"))) {

			// Text fields populated
			aclObj.set_user((String) pageModelACE.getValue("userField"));
			// For text-field db types, user and group are saved exactly as typed.
			aclObj.set_group((String) pageModelACE.getValue("groupField"));
		} else {
			// get every thing from list 

                	OptionList userList = 
                        	addRemoveModelUser.getSelectedOptionList(msuser);

                	OptionList groupList = 
                        	addRemoveModelGrp.getSelectedOptionList(msgrp);

                	StringBuffer su = null;

                	// su stays null when no users are selected, which saves an empty user string
                	// below.
                	if ( userList!=null && userList.size()>0 ) {
                    		su = new StringBuffer();
                    		for (int i=0; i<userList.size(); i++) {
                        		su.append(userList.getValue(i));
                        		su.append(",");
                    		}
                	}
            
                	StringBuffer sg = null;

                	if (groupList!=null && groupList.size()>0) {
                    		sg = new StringBuffer();

                    		for (int i=0; i<groupList.size(); i++) {
                        		sg.append(groupList.getValue(i));
                        		sg.append(",");
                    		}
                	}
            
                	if (su != null) {
                    		String usersListStr = su.toString();
                    		// Each user was appended with a trailing comma, so the last character
                    		// is dropped. "a," + "b," gives "a,b,", then "a,b". su is only built
                    		// for a non-empty list, so length is at least 2.
                    		String users1 = usersListStr.substring(0, usersListStr.length()-1);
				aclObj.set_user(users1);
                	} else
                    		aclObj.set_user("");
            
                	if (sg != null) {
                    		String groupListStr = sg.toString();
                    		// Same trimming as for users. Selected groups "g1", "g2" give "g1,g2,"
                    		// and become "g1,g2".
                    		String gp = groupListStr.substring(0, groupListStr.length()-1);
				aclObj.set_group(gp);
                	} else
                    		aclObj.set_group("");
            	    }
		}
        }

        // set host/ip/dns

        if (((String) pageModelACE.getValue("host")).equals("anyplace")) {
            // "anyplace" clears both IP and DNS so the ACE matches any host.
            aclObj.set_ip("");
            aclObj.set_dns("");
        } else {
            // IP and DNS are trimmed before storing. Both model values must be non-null on this
            // path.
            String ip = ((String)pageModelACE.getValue("ip")).trim(); 
	    String dns = ((String)pageModelACE.getValue("dns")).trim(); 
            aclObj.set_ip(ip);
            aclObj.set_dns(dns);
        }

        // Set the rights
        String rights = (String) pageModelACE.getValue("rights");

	// If there are custom rights, like deny=authtype
	// that needs to be preserved
        String newrights = aclObj.get_other_rights();

	// Rights not shown as checkboxes are appended after the edited ones, with a comma only when
	// there are any. With read and write checked and other rights "x", the result is
	// "read,write,x". With no other rights it is just "read,write".
	String comma = "";
	if (newrights != null && newrights.trim().length() > 0 )
		comma = ",";

        if (rights.equals("all"))
            aclObj.setRights("all" + comma + newrights);
        else {
            // Rights are always emitted in the fixed order read, write, execute, delete, list,
            // info, with commas only between entries.
            StringBuffer sbRights = new StringBuffer();
            String tmpStr = (String) pageModelACE.getValue("read");

            // The checkbox values are compared as the string "true", so the model must hold them
            // as strings here.
            if (tmpStr.equals("true"))
                sbRights.append("read");

            tmpStr = (String) pageModelACE.getValue("write");

            if (tmpStr.equals("true")) {
                if (sbRights.length() > 0)
                    sbRights.append(",");

                sbRights.append("write");
            }

            tmpStr = (String) pageModelACE.getValue("execute");

            if (tmpStr.equals("true")) {
                if (sbRights.length() > 0)
                    sbRights.append(",");

                sbRights.append("execute");
            }

            tmpStr = (String) pageModelACE.getValue("delete");

            if (tmpStr.equals("true")) {
                if (sbRights.length() > 0)
                    sbRights.append(",");

                sbRights.append("delete");
            }

            tmpStr = (String) pageModelACE.getValue("list");

            if (tmpStr.equals("true")) {
                if (sbRights.length() > 0)
                    sbRights.append(",");

                sbRights.append("list");
            }

            tmpStr = (String) pageModelACE.getValue("info");

            if (tmpStr.equals("true")) {
                if (sbRights.length() > 0)
                    sbRights.append(",");

                sbRights.append("info");
            }

            aclObj.setRights(sbRights.toString() + comma + newrights);
        }

        //set continue/absolute
        String cont = (String) pageModelACE.getValue("continue");

        // "continue" is the inverse of absolute. The flag is toggled only when it disagrees with
        // the requested value; any other value leaves it unchanged.
        if (cont.equals("true") && aclObj.if_absolute())
           aclObj.toggle_absolute();	// Continue is true
	else if (cont.equals("false") && !aclObj.if_absolute())
           aclObj.toggle_absolute();

        // Reset the aclObj to model
        pageModelACL.setValue("aclObject", aclObj);

    }

    /**
     * This is called after the ACE page OK button
     */
    public void saveCustomACE(RequestContext ctx, HandlerContext hctx)
        throws AdminException
    {

        // Page Model of ACE
        CCPropertySheetModel pageModelACE = (CCPropertySheetModel)
            Util.getRequiredValue("ACEModel", hctx);

        // Page Model of ACL List Page
        CCPropertySheetModel pageModelACL = (CCPropertySheetModel)
            Util.getRequiredValue("aclDialogModel", hctx);

        // Get the ACL object save in page model
        ACL aclObj = (ACL) pageModelACL.getValue("aclObject");

        // get the rowId value from ACE page;
        String rowId = (String) pageModelACE.getValue("rowID");

        // Convert rowId to int
        int n = (new Integer(rowId)).intValue();

        // Set the aclObject and acePosition
        aclObj.setACEPosition(n);

        String action = (String) pageModelACE.getValue("action");

        //  allow/deny
        if (action.equals("allow")) {
           if (!aclObj.if_allow()) 
	       aclObj.toggle_allow();   
        } else if (action.equals("deny")) {
           if (aclObj.if_allow()) 
	       aclObj.toggle_allow();  
        }

        // Set the rights
        String newrights = (String) pageModelACE.getValue("rights");

	// A blank or missing rights value is saved as "all".
	if (newrights == null || newrights.trim().length() == 0)
		newrights = "all";

        aclObj.setRights(newrights);
        
        String customACE = (String) pageModelACE.getValue("customACE");

	// A blank custom text leaves the ACE's existing raw text in place.
	if (customACE != null && customACE.trim().length() > 0)
		aclObj.set_rawtext(customACE);

        // Reset the aclObj to model
        pageModelACL.setValue("aclObject", aclObj);
    }


    /**
     * This is called after the ACL page/dialog OK button
     */
    public void getACLText(RequestContext ctx, HandlerContext hctx)
    {

        // Page Model of ACL List Page
        CCPropertySheetModel pageModelACL = (CCPropertySheetModel)
            Util.getRequiredValue("aclDialogModel", hctx);

        // Get the ACL object save in page model
        ACL aclObj = (ACL) pageModelACL.getValue("aclObject");

	String aclName = (String) pageModelACL.getValue("acl");
        String newAclName = (String) hctx.getInputValue("newAclName");

        // A non-null newAclName replaces the name stored in the dialog model.
        if (newAclName != null)
            aclName = newAclName;

        // An ACL whose auth-db populateACLModel did not find (result false) is not written back.
        if (Boolean.FALSE.equals(pageModelACL.getValue("result"))) {
            throw new FrameworkException(Util.getMessage("config.security.acl.auth-db-error",
                new Object[] {aclObj.get_auth_database()}));
        }

        String aclType = (String) pageModelACL.getValue("aclType");

        // Restores the prefix that populateACLModel stripped. Named ACLs keep the bare name.
        if (aclType.equals("uri"))
            aclName = "uri=" + aclName;
        else if (aclType.equals("path"))
            aclName = "path=" + aclName;

        // Populate the ACL database field
	// The default auth db is shown as "Default" and leaves the
	// authDb unset, else the display string is truncated at "(".
        String authdb = (String) pageModelACL.getValue("authDB");

	// Find out if we are in Edit Page or Add Page
        String editPage = (String) pageModelACL.getValue("editPage");

	String authDbName = null;
	// The edit page stores the resolved db in authDBText; the add page takes it from the
	// authDBSelect choice.
	if (editPage.equals("true"))
		authDbName = (String) pageModelACL.getValue("authDBText");
	else
		authDbName = (String) pageModelACL.getValue("authDBSelect");

	authdb=null;
	// A blank name or the literal "Default" (the value populateACLModel stores for the module's
	// default db) leaves authdb null.
	if (authDbName != null && authDbName.length()>0 && !authDbName.equals("Default")) {

		// This doesn't work very well if the authDB name contains '('.
		// i.e. 
		// 	authDB name == "MyAuthDB"
		// 	type == "File"
		// displayStr == "MyAuthDB (File)"

		int index = authDbName.indexOf('(');

                // Everything before the first '(' becomes the auth-db name, trimmed. For
                // "MyAuthDB (File)" this yields "MyAuthDB"; a value without '(' is used whole.
                authdb = (index < 0 ? authDbName : authDbName.substring(0, index)).trim();
	}

        // Populate the Auth method field
        String method = (String) pageModelACL.getValue("authMethod");

        if (method.equals("other")) {
            method = (String) pageModelACL.getValue("otherMethod");
            // With "other" and a blank method, set_authenticate is not called, so the parsed
            // authentication stays as it was.
            if ( method.trim().length() > 0 ) {
                aclObj.set_authenticate("user,group", method, authdb);
            }
        } else {
            aclObj.set_authenticate("user,group", method, authdb);
        }

        // Populate the realm name field
        String prompt = (String) pageModelACL.getValue("realm");

        // An empty or missing realm leaves the existing prompt in the ACL.
        if (prompt != null && prompt.length() > 0)
            aclObj.set_auth_prompt(prompt);

        // Populate the response deny field
        if ( ((String) pageModelACL.getValue("denyResponse"))
                                                    .equals("redirectOn"))
            aclObj.set_redirect("url", (String)
                                    pageModelACL.getValue("responseDenyURL"));

        // The text is the version header, then acl "<name>"; and the ACL body. For example:
        // version 3.0; then acl "uri=/docs"; then the entries.
        String acl = "version 3.0;\n";
        acl += "acl \"" + aclName +"\";\n";
        acl += aclObj.outputSelf();

        // Set the model values 
        hctx.setOutputValue("value", acl);
        hctx.setOutputValue("acl", aclName);
    }

    /**
     * Checks whether the named ACL already exists
     */
    public void doesACLExist(RequestContext ctx, HandlerContext hctx)
    {

	String configName = (String) hctx.getInputValue("configName");
	String vsName = (String) hctx.getInputValue("vsName");
	String aclName = (String) hctx.getInputValue("aclName");
        String throwException = (String) hctx.getInputValue("throwException");
	boolean exists = false;

        Object[] args = { configName, vsName };
	String[] types = { "java.lang.String", "java.lang.String" };

	try {
		ArrayList aList = (ArrayList) MBeanUtil.invoke(
                	ObjectNameUtil.ACL_OBJ, "listAcls", args, types);

		// A match must be exact and case-sensitive against the names listAcls returns for this
		// config and virtual server.
		if (aList.contains(aclName))
			exists = true;

	} catch ( Exception ex ) {
		hctx.setOutputValue("value", Boolean.FALSE);
	}

        // Set the model values 
        hctx.setOutputValue("value", exists);

        // The exception is raised only when the ACL exists and any non-null throwException input
        // was given.
        if (exists && (throwException != null)) {
            throw new FrameworkException("Specified acl already exists. Please specify different acl name");
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Utility methods
    //
    ////////////////////////////////////////////////////////////////////////

    private CCActionTableModelInterface getModel(HandlerContext inv) {
        // The "model" input is used first. Otherwise the nearest enclosing CCActionTableDescriptor
        // supplies it, and a FrameworkException is thrown if neither gives one.
        CCActionTableModelInterface model = (CCActionTableModelInterface)
            inv.getInputValue(MODEL);
        ViewDescriptor vd = inv.getViewDescriptor();

        if ( model==null ) {
            while ( vd!=null && !(vd instanceof CCActionTableDescriptor) )
                vd = vd.getParent();
            model = ((CCActionTableDescriptor)vd).getModel();
        }
        if ( model==null ) {
            throw new FrameworkException
                ("getModel: could not get model for "+vd.getName(),
                vd, inv.getView());
        }
        return model;
    }

    private void dumpPermACE(PermACE pace) {
	System.out.println("JORDAN: Current Text " + pace.get_current_text());
        System.out.println("JORDAN: DNS " + pace.get_dns());
        System.out.println("JORDAN: Group " + pace.get_group());
        System.out.println("JORDAN: IP " + pace.get_ip());
        System.out.println("JORDAN: IPDNS " + pace.get_ipdns());
        System.out.println("JORDAN: Programs " + pace.get_programs());
        System.out.println("JORDAN: Raw Text " + pace.get_rawtext());
        System.out.println("JORDAN: UserGroup " + pace.get_usergroup());
        System.out.println("JORDAN: Users " + pace.get_users());
    }

    public void deleteAce(RequestContext ctx, HandlerContext hctx)
         throws ModelControlException
    {

        CCActionTableModelInterface csModel = (CCActionTableModelInterface)
            hctx.getInputValue(MODEL);

        ACL aclObj = (ACL) hctx.getInputValue("aclObject");


        // Multiple selection must be on so every selected row is visited in one pass.
        csModel.setRowSelectionType("multiple");

        csModel.beforeFirst();

        StringBuffer sb = new StringBuffer();
        ArrayList deleted = new ArrayList();

        while (csModel.next()) {
            if (csModel.isRowSelected()) {
               // get rowId
               String rowId = (String) csModel.getValue("rowID");

               // The table row's rowID, less the earlier ACEs already deleted, is the position
               // of the ACE to delete.
               int pos = (new Integer(rowId)).intValue();
               int shift = 0;
               for (int k = 0; k < deleted.size(); k++) {
                   if (((Integer) deleted.get(k)).intValue() < pos)
                       shift++;
               }
               aclObj.setACEPosition(pos - shift);

               aclObj.deleteACE();
               deleted.add(new Integer(pos));
               csModel.setRowSelected(false);			
            }
        }

        // get the view descriptor
        ViewDescriptor vd = hctx.getViewDescriptor();

        while(vd != null && !(vd instanceof CCActionTableDescriptor))
            vd = vd.getParent();

        // The table child is removed and the model cleared, so rows built from the old ACE order
        // are discarded.
        CCActionTableDescriptor atd = (CCActionTableDescriptor) vd;

        // get the parent view
        ContainerViewBase parent = (ContainerViewBase)
            atd.getView(ctx).getParent();
	
        // remove the child
        parent.removeChild(atd.getName());

        // Clear the Model
        ((DefaultModel) csModel).clear();
    }


    public void moveAce(RequestContext ctx, HandlerContext hctx)
         throws ModelControlException
    {


        CCActionTableModelInterface csModel = (CCActionTableModelInterface)
            hctx.getInputValue(MODEL);

        ACL aclObj = (ACL) hctx.getInputValue("aclObject");

	String action = (String) hctx.getInputValue("action");

        csModel.setRowSelectionType("multiple");

        csModel.beforeFirst();

        StringBuffer sb = new StringBuffer();

        while (csModel.next()) {
            if (csModel.isRowSelected()) {
               // get rowId
               String rowId = (String) csModel.getValue("rowID");

               // Any action other than "up" moves the ACE down.
               if (action.equals("up"))
               	   aclObj.moveUpACE(new Integer(rowId));
               else
               	   aclObj.moveDownACE(new Integer(rowId));

               csModel.setRowSelected(false);			
            }
        }

        // get the view descriptor
        ViewDescriptor vd = hctx.getViewDescriptor();

        while(vd != null && !(vd instanceof CCActionTableDescriptor))
            vd = vd.getParent();

        // As in deleteAce, the table and its model are discarded after reordering.
        CCActionTableDescriptor atd = (CCActionTableDescriptor) vd;

        // get the parent view
        ContainerViewBase parent = (ContainerViewBase)
            atd.getView(ctx).getParent();
	
        // remove the child
        parent.removeChild(atd.getName());

        // Clear the Model
        ((DefaultModel) csModel).clear();
    }

    /*
     * This is mainly used in populate ACE dialog box viewbeans.  
     * The model is PropertySheetModel and the list holds the 
     * User/Group entries as maps, from which the pKey values are taken.
     */

    public void createUserGroupList(RequestContext ctx, HandlerContext hctx) {
        // Page Model of ACE
        CCPropertySheetModel pageModelACE = (CCPropertySheetModel)
            Util.getRequiredValue(MODEL, hctx);

        ArrayList usergroups = (ArrayList)
            Util.getRequiredValue(LIST, hctx);
	
	String attribute = (String) hctx.getInputValue("attribute");
	String pKey = (String) hctx.getInputValue("pKey");

	Iterator itr = usergroups.iterator();
	ArrayList myList = new ArrayList();

	while(itr.hasNext()) {
	   HashMap ugHash = (HashMap) itr.next();
	   // Entries without pKey add null to the list, so the list keeps one element per input map.
	   Object value = ugHash.get(pKey);
	   myList.add(value);
	}
	
	// The list is stored under the attribute name given by the caller.
	pageModelACE.setValue(attribute, myList);
	
    }

}
