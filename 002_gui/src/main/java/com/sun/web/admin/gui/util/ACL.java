/*
 * Holds an access control list that is being edited: an optional authentication entry (IdenACE),
 * an optional redirect entry (ResponseACE) and an ordered list of permission entries (PermACE).
 * parse_acl passes the text and this object to AclParser, which fills it. outputSelf writes the
 * text back in the order redirect, authentication, then permissions. Most permission getters and
 * setters forward to the current entry, which starts as null, so setACEPosition must choose one
 * before they are called. Separately, each PermACE carries an active flag, set through set_active
 * and addnewACE.
 */
package com.sun.web.admin.gui.util;

import com.sun.web.admin.exceptions.AdminException;

import java.util.Vector;

public final class ACL {
    String Version = "";
    String Name = "";
    Vector permList = new Vector();
    IdenACE idenace = null;
    ResponseACE respace = null;
    boolean evil = false;
    /**
     * Target of the forwarding getters and setters; only setACEPosition assigns it, and deleteACE
     * does not clear it.
     */
    private PermACE current = null;
    private AclParser parser = null;

    public ACL() {
        parser = new AclParser();
    }

    public void parse_acl(String acl_file_text) throws AdminException {
        parser.parse_acl(this, acl_file_text);
    }
    /**
     * Set Current ACE Position
     */
    public boolean setACEPosition(int position) {
        // For an out-of-range position, current becomes the last entry flagged active, or stays
        // unchanged if none is, and false is returned; with three entries where 0 and 2 are
        // active, position 5 selects entry 2.
        if(position >= permList.size()) {
            for(int i = 0; i < permList.size(); i++) {
                if(((PermACE)permList.elementAt(i)).if_active()) {
                    current = (PermACE)permList.elementAt(i);
                }
            }
            return false;
        }
        current = (PermACE)permList.elementAt(position);
        return true;
    }

    public boolean moveUpACE(int position) {
        //Can not moveUp the first
        if(position == 0 || (position >= permList.size())) return false;
        // Removing and reinserting one slot earlier swaps the entry with the one before it, so
        // [a,b,c] at position 2 becomes [a,c,b]; active flags move with their entries.
        Object ace = permList.elementAt(position);
        permList.removeElementAt(position);
        permList.insertElementAt(ace, position - 1);
        return true;
    }

    public boolean moveDownACE(int position) {
        // The last entry cannot move down; at position 0, [a,b,c] becomes [b,a,c].
        if(position < 0 || (position >= permList.size() - 1)) return false;
        Object ace = permList.elementAt(position);
        permList.removeElementAt(position);
        permList.insertElementAt(ace, position + 1);
        return true;

    }

    /**
     * A new entry grants user = anyone, is appended, and becomes the only active entry; current is
     * left unchanged.
     */
    public boolean addnewACE() {
        PermACE new_ACE = new PermACE();
        new_ACE.addAV("user", "=", "anyone");

        permList.addElement(new_ACE);
        int i = permList.size() - 1;
        set_active(i);
        return true;

    }

    public boolean deleteACE() {
        if(current != null) {
            // When the list becomes empty, the authentication and redirect entries are dropped as
            // well; the method returns true even when there was no current entry.
            permList.removeElement(current);
            if(permList.size() == 0) {
                idenace = null;
                respace = null;
            }
            return true;
        }
        return true;
    }

    public boolean set_active(int index) {
        // An out-of-range index leaves every flag unchanged; otherwise all flags are cleared
        // first, so exactly one entry is active afterwards.
        if(index < 0 || index >= permList.size()) {
            return false;
        }
        for(int i = 0; i < permList.size(); i++) {
            ((PermACE)permList.elementAt(i)).set_active(false);
        }
        ((PermACE)permList.elementAt(index)).set_active(true);
        return true;
    }


    public String outputSelf() {
        String text = "";

        if(respace != null) {
            text = text + respace.outputSelf();
        }
        if(idenace != null) {
            text = text + idenace.outputSelf();
        }
        for(int i = 0; i < permList.size(); i++) {
            PermACE ace = (PermACE)permList.elementAt(i);
            text = text + ace.outputSelf();

        }
        return text;
    }

    public void toggle_allow() {
        current.toggle_allow();

    }

    public void toggle_absolute() {
        current.toggle_absolute();
    }

    public void set_rawtext(String new_raw_text) throws AdminException{
            current.set_rawtext(new_raw_text);
    }

    public void toggle_Rights(String right) {
        current.toggle_Rights(right);
    }

    //To see if the ACE at that "index" is active or not
    public boolean if_active(int index) {
        // Asking about the last entry has a side effect: if no earlier entry is active, it is
        // marked active and true is returned. If one is active, false is returned whatever the
        // last entry's own flag says.
        int size = permList.size();
        if(index < 0 || index >= size)
            return false;
        //make the last one selected if all the other are not active.
        if(index == size - 1) {
            boolean one_active = false;
            for(int i = 0; i < size - 1; i++) {
                if(((PermACE)permList.elementAt(i)).if_active()) {
                    one_active = true;
                    break;
                }
            }
            if(!one_active) {
                ((PermACE)permList.elementAt(size - 1)).set_active(true);
                return true;
            }
            return false;
        }
        return ((PermACE)permList.elementAt(index)).if_active();
    }


    public boolean if_allow() {
        return current.if_allow();
    }


    public boolean if_authenticate() {
        // Without an authentication entry, authentication is reported as off.
        if(idenace == null)
            return false;
        return idenace.if_authenticate();
    }


    public boolean if_redirect() {
        // A redirect counts as set exactly when a ResponseACE is present.
        if(respace != null)
            return true;
        return false;
    }

    public boolean if_absolute() {
        return current.if_absolute();
    }

    public boolean if_rights(String right) {
        return current.if_rights(right);
    }

    public boolean if_exprEvil() {
        return current.if_exprEvil();
    }

    public String get_users() {
        return current.get_users();
    }

    public String get_group() {
        return current.get_group();
    }
    public String get_usergroup() {
        return current.get_usergroup();
    }    

    public String get_ip() {
        return current.get_ip();
    }

    public String get_programs() {
        return current.get_programs();
    }

    public String get_dns() {
        return current.get_dns();
    }

    public String get_ipdns() {
        return current.get_ipdns();
    }


    public String get_auth_method() {
        // The authentication and redirect getters return an empty string when their entry is
        // missing, rather than failing.
        if(idenace != null)
            return idenace.get_auth_method();
        return "";
    }


    public String get_auth_database() {
        if(idenace != null)
            return idenace.get_auth_database();
        return "";
    }


    public String get_auth_prompt() {
        if(idenace != null)
            return idenace.get_auth_prompt();
        return "";
    }


    public String get_redirect() {
        if(respace != null)
            return respace.get_redirect();
        return "";
    }


    public String get_rawtext() {
        return current.get_rawtext();
    }

    public String get_current_text() {
        return current.get_current_text();
    }

    public String get_rights() {
        return current.get_rights();
    }

    public String get_other_rights() {
        return current.get_other_rights();
    }

    //Setters

    public void set_authenticate(String prompt, String method,
            String database) {
        // A blank prompt, with no existing entry or one whose prompt is empty, removes
        // authentication. Otherwise an entry is created if needed and given the method and
        // database. An existing entry keeps its current prompt here.
        if(prompt.trim().length() == 0 && (idenace == null || idenace.
                get_auth_prompt().length() == 0)) {
            idenace = null;
        } else {
            if(idenace == null) {

                idenace = new IdenACE(prompt);

            }
            idenace.set_auth_method(method);
            idenace.set_auth_dbase(database);
        }
    }

    public void set_auth_prompt(String prompt) {
        if(idenace != null) {
            idenace.set_auth_prompt(prompt);
        } else {
            // Unlike set_authenticate, this always leaves an authentication entry in place,
            // creating one when it is missing.
            idenace = new IdenACE("user,group");
            idenace.set_auth_prompt(prompt);
        }
    }

    public void set_redirect(String to_url, String from_url) {
        // A blank target URL removes the redirect; otherwise a new ResponseACE replaces any
        // existing one, unlike setResponseACE.
        if(to_url.trim().length() == 0) {
            respace = null;
        } else
            respace = new ResponseACE(to_url, from_url);
    }

    public void set_user(String user) {
        current.set_user(user);
    }

    public void set_group(String group) {
        current.set_group(group);
    }


    public void set_ip(String ip) {
        current.set_ip(ip);
    }

    public void set_dns(String dns) {
        current.set_dns(dns);
    }

    public void set_programs(String programs) {
        current.set_programs(programs);
    }

    public void setRights(String newrights) {
        current.setRights(newrights);
    }

    /**
     * Set iden parameter. If the ACE already exists, it will return false
     * @param new_iden
     */
    public boolean setIdenACE(IdenACE new_iden) {
        if(this.idenace != null)
            return false;
        this.idenace = new_iden;
        return true;
    }

    public boolean setResponseACE(ResponseACE new_target) {
        // The first redirect entry set is kept; later ones are refused with false.
        if(this.respace != null)
            return false;
        this.respace = new_target;
        return true;
    }

    public void addPermACE(PermACE new_perm) {
        // Appends without touching the active flags or current.
        permList.addElement(new_perm);
    }

    public Vector getPermList(){
        // Returns the live vector rather than a copy, so changes made through it alter this ACL.
        return permList;
    }
}
