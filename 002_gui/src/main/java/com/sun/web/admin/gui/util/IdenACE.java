/*
 * Holds one authenticate entry of an ACL and writes it back as text. AclParser fills method,
 * database and prompt when setExprs is called, and outputSelf writes the block only when attrs is
 * non-blank.
 */
package com.sun.web.admin.gui.util;

public final class IdenACE {
    String attrs;
    String method;
    String database;
    String prompt;
    String body;
    boolean evil = false;
    
    
    IdenACE () {
    };

    IdenACE (String attrs) {
	this.attrs = attrs;	
    }

    /**
     * Returns "" for null; otherwise any double quotes become spaces and the result is trimmed.
     */
    String
	get_auth_method () {	
	if (method == null) {
	    return "";
	}	
	return method.replace('"', ' ').trim();
    }
    
    String
	get_auth_database () {
	if (database == null) {
	    return "";
	}	
	return database.replace('"', ' ').trim();
    }
    
    String
	get_auth_prompt () {
	
	if (prompt == null) return "";
	
	return prompt;
    }
    

    /**
     * True when the method or the database is non-empty after quote stripping.
     */
    boolean
	if_authenticate () {
	if (get_auth_method().length() == 0 &&
	    get_auth_database().length() == 0) {
	    return false;
	} else {
	    return true;
	}
    }

    String
	outputSelf() {
	    
	String h = null;
	String authdb = null;
	String method = null;
	String prompt = null;

	if (attrs == null) return "";
	
	if (attrs.trim().length() == 0) return "";
	
	h = "authenticate ("+ attrs +") {\n";
	
	authdb = get_auth_database();
	method = get_auth_method();
	prompt = get_auth_prompt();

	if (authdb.length() != 0)
	    h += ("\tdatabase = \"" + authdb + "\";\n");

        if (method.length() != 0)
	    h += ("\tmethod = \"" + method + "\";\n");
    
        if (prompt.length() != 0)
	    h += ("\tprompt = \"" + prompt.replaceAll("(?s)^\"(.*)\"$", "$1") + "\";\n");

	h += "};\n";


	return h;
    }


    void
	set_auth_method (String m) {
	method = m;
    }

    void
	set_auth_dbase (String d) {
	database = d;
    }

    void
	set_auth_prompt (String p) {
	prompt = p;
    }

    void
	setAttrs(String h) {
	attrs = h;
    }

    void
	setExprs (AclParser parser, String h) {
	body = h;
	parser.parse_iden_expr(this, body);
    }

    void
	setAV (String a, String v) {
	
	if (a.equalsIgnoreCase("method")) 
	    method = v;	
	else if (a.equalsIgnoreCase("database"))
	    database = v;
	else
	    evil = true;
	
	return;
    }

}
