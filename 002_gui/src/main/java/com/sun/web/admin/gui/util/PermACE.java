/*
 * Holds one access-control entry: an allow or deny flag, an absolute flag, a RightVector of
 * rights, and space-separated lists of user, group, ip, dns and program values. set_rawtext clears
 * the lists and passes this object with the text to AclParser.parse_perm_expr, while addAV appends
 * each attribute = value pair to its list. The getters trim those lists for display. outputSelf
 * rebuilds the rule text from the flags, rights and lists, unless a non-"=" operator was seen, in
 * which case the stored raw text is written back unchanged.
 */
package com.sun.web.admin.gui.util;

import com.sun.web.admin.exceptions.AdminException;

public final class PermACE{
	boolean allow=false;
	boolean absolute=false;
	/**
	 * Starts with every right granted, because all RightVector flags default to true.
	 */
	RightVector rights=new RightVector();
	String user="";
	String group="";
	String ip="";
	String dns="";
	String programs="";
	/**
	 * Has no initializer, so it stays false until set_active is called.
	 */
	boolean active;
	/**
	 * Set by addAV for any operator other than "=", and makes output_body return body unchanged.
	 */
	boolean evil=false;
	String body="";
	PermACE (){
	}	
	public void toggle_allow(){
		allow=!allow;
	}
	public void setAllow(boolean val){
		allow=val;
	}
	public void setAbsolute(boolean val){
		absolute=val;
	}
	public void toggle_absolute(){
		absolute=!absolute;
	}
	public void setRights(String val){
		rights.setRights(val);
	}
	public void set_active(boolean val){
		active=val;
	}
	public void toggle_Rights(String val){
		rights.toggle_Rights(val);
	}
	public void set_user(String val){
		// Each quote becomes a space before trimming, so "\"bob\"" gives bob and "a\"b" gives "a
		// b".
		user=val.replace('"',' ').trim();
	}
	public void set_group(String val){
		group=val.replace('"',' ').trim();
	}
	public void set_ip(String val){
		ip=val.replace('"',' ').trim();
	}
	public void set_dns(String val){
		dns=val.replace('"',' ').trim();
	}
	public void set_programs(String val){
		programs=val.replace('"',' ').trim();
	}
	public void set_rawtext(String val) throws AdminException{
		body=val;
		// The lists are cleared first because addAV appends to them; otherwise a second parse
		// would keep the first parse's values.
		user="";group="";ip="";dns="";programs="";
		evil=false;
		AclParser parser=new AclParser();
		setExprs(parser,body);
	}
	public boolean if_active(){
		return(active);
	}
	public boolean if_allow(){
		return(allow);
	}
	public boolean if_absolute(){
		return(absolute);
	}
	public boolean if_rights(String val){
		return(rights.if_rights(val));
	}
	public boolean if_exprEvil(){return(evil);}
	public String get_users(){
		return(ace_format(user));
	}
	public String get_group(){
		return(ace_format(group));
	}
	public String get_usergroup(){
		String users=get_users();
		String groups=get_group();
		if(users.length()==0 && groups.length()==0)return("");
		// "anyone" or "all" as the user list wins over any groups.
		if(users.equalsIgnoreCase("anyone"))return("anyone");
		if(users.equalsIgnoreCase("all"))return("all");
		// For example, user "bob" and group "admins" give "bob (admins)", and a group alone gives
		// "(admins)".
		if(users.length()!=0)return(groups.length()!=0?users+" ("+groups+")":users);
		if(groups.length()!=0)return("("+groups+")");
		return("anyone");
	}
	public String get_ipdns(){
		String ips=get_ip();
		String hosts=get_dns();
		// Unlike get_usergroup, which returns "", an empty location reads "anyplace".
		if(ips.length()==0 && hosts.length()==0)return("anyplace");
		if(hosts.length()!=0)return(ace_format(hosts+" "+ips));
		return(ace_format(ips));
	}
	public String get_programs(){
		return(ace_format(programs));
	}
	public String get_ip(){
		return(ace_format(ip));
	}
	public String get_dns(){
		return(ace_format(dns));
	}
	public String get_rawtext(){
		return(body);
	}
	public String get_current_text(){
		return(output_body());
	}
	/**
	 * Each value gets a trailing space, so repeated users build "bob ann ", which the getters
	 * trim. Attribute names match case-insensitively, and unknown attributes with "=" are ignored.
	 */
	public void addAV(String attr,String op,String value){
		if(op.equals("=")){
			if(attr.equalsIgnoreCase("user"))user=user+value+" ";
			else if(attr.equalsIgnoreCase("ip"))ip=ip+value+" ";
			else if(attr.equalsIgnoreCase("dns"))dns=dns+value+" ";
			else if(attr.equalsIgnoreCase("group"))group=group+value+" ";
			else if(attr.equalsIgnoreCase("program"))programs=programs+value+" ";
		}else evil=true;
	}
	public void setExprs(AclParser parser,String s) throws AdminException{
		// Sets body here as well, so calling this directly also keeps the raw text for the evil
		// case.
		body=s;
		parser.parse_perm_expr(this,s);
	}
	public String get_rights(){
		return(rights.getRights());
	}
	public String get_other_rights(){
		return(rights.getOtherRights());
	}
	/**
	 * For example, allow, not absolute, rights read,write and user bob give "allow (read,write) \n
	 * (user = \"bob\");\n\n".
	 */
	String outputSelf(){
		String tmp="";
		if(allow)tmp=tmp+"allow ";
		else tmp=tmp+"deny ";
		if(absolute)tmp=tmp+"absolute ";
		tmp=tmp+"(";
		tmp=tmp+rights.getRights()+") \n";
		tmp=tmp+output_body();
		tmp=tmp+";\n\n";
		return(tmp);			
	}
	private String output_body(){
		String retval="";
		// Returning the stored text keeps expressions that the lists cannot represent.
		if(this.evil)return this.body;
		String oIp,oUser,oDns,oGroup,oProg;
		String proposed="";
		String suggested="";
		oUser=this.output_format(this.get_users());
		oGroup=this.output_format(this.get_group());
		suggested="";
		// All users go into a single quoted value, for example user = "bob ann".
		if(oUser.length()!=0)suggested=suggested+" or user = \""+oUser+"\"";
		if(oGroup.length()!=0)suggested=suggested+" or group = \""+oGroup+"\"";
		// Removes the leading " or " (four characters) before the first clause.
		if(suggested.length()>0)suggested=suggested.substring(4);	
		if(suggested.length()!=0)proposed=proposed+" and\n ("+suggested+")";
		suggested="";
		oIp=this.output_format(this.get_ip());
		oDns=this.output_format(this.get_dns());
		if(oIp.length()!=0)suggested=suggested+" or ip = \""+oIp+"\"";
		if(oDns.length()!=0)suggested=suggested+" or dns = \""+oDns+"\"";
		if(suggested.length()>0)suggested=suggested.substring(4);
		if(suggested.length()!=0)proposed=proposed+" and\n ("+suggested+")";
		oProg=this.output_format(this.get_programs());
		suggested="";
		if(oProg.length()!=0)suggested="program = \""+oProg+"\"";
		if(suggested.length()!=0)proposed=proposed+" and\n ("+suggested+")";
		// drop the leading " and\n"
		if(proposed.length()>5)proposed=proposed.substring(5);
		retval=retval+proposed;
		return(retval);
	}
		/**
		 * Yields "all", or a six-character mask in the order r w x d l i, for example "r---l-" for
		 * read and list. "..." is appended when other rights exist. The "all" branch shows no
		 * other rights.
		 */
		public String getRights(){
		StringBuffer rights=new StringBuffer();
		if(if_rights("all"))rights.append("all");
		else{
			if(if_rights("read"))rights.append("r");
			else rights.append("-");
			if(if_rights("write"))rights.append("w");
			else rights.append("-");
			if(if_rights("execute"))rights.append("x");
			else rights.append("-");
			if(if_rights("delete"))rights.append("d");
			else rights.append("-");
			if(if_rights("list"))rights.append("l");
			else rights.append("-");
			if(if_rights("info"))rights.append("i");
			else rights.append("-");
			if(if_rights("other"))rights.append("...");
		}
		return(rights.toString());
	}	
	
	private String ace_format(String s){
		return(s.trim());
	}
	private String output_format(String s){
		return(s.trim());
	}
}
