/*
 * Holds one "deny with" response: type and redirect with quotes stripped. outputSelf renders deny
 * with type = "redirect"; or an empty string when both are blank.
 */
package com.sun.web.admin.gui.util;

public final class ResponseACE{
	String type="";	
	String redirect="";
	ResponseACE(){
	}
	ResponseACE(String ta,String rs){
		set_response(ta,rs);
	}
	void set_response(String ta,String rs){
		type=ta.replace('"',' ').trim();
		redirect=rs.replace('"',' ').trim();
	}
	String get_redirect(){
		return(redirect);
	}
	String outputSelf(){
		String ret="";
		if(type.length()==0 && redirect.length()==0)return(ret);
		ret="deny with "+type+" = \""+redirect+"\";\n";
		return(ret);
	}	
}
