/*
 * Tracks an entry's rights as six named flags, a summary allflag and a set of other right names.
 * Every flag starts true. setRights parses a comma list, toggle_Rights flips one right, and
 * getRights and getOtherRights write the rights back as comma lists.
 */
package com.sun.web.admin.gui.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

public class RightVector{
	boolean allflag=true;
	boolean read=true;
	boolean write=true;
	boolean execute=true;
	boolean delete=true;
	boolean list=true;
	boolean info=true;
	HashSet other=new HashSet();
	RightVector(){}
	boolean if_rights(String request){
		request=request.trim();
		boolean val=false;
		// The name is trimmed but matched case-sensitively, unlike setRights. Unknown names give
		// false.
		if(request.equals("all"))val=allflag;
		else if(request.equals("read"))val=read;
		else if(request.equals("write"))val=write;
		else if(request.equals("execute"))val=execute;
		else if(request.equals("delete"))val=delete;
		else if(request.equals("list"))val=list;
		else if(request.equals("info"))val=info;
		else if(request.equals("other"))val=(other!=null && other.size()>0);
		return(val);
	}
	void toggle_Rights(String request){
		if(request.equals("all")){
			// Turning "all" off clears only allflag and leaves the six flags as they are. Turning
			// it on sets all six.
			if(allflag)allflag=false;
			else {
				info=true;
				list=true;
				delete=true;
				execute=true;
				write=true;
				read=true;
				allflag=true;
			}
			return;
		}
		else if(request.equals("read"))read=!read;
		else if(request.equals("write"))write=!write;
		else if(request.equals("execute"))execute=!execute;
		else if(request.equals("delete"))delete=!delete;
		else if(request.equals("list"))list=!list;
		else if(request.equals("info"))info=!info;
		boolean b=(read&&write&&execute&&delete&&list&&info);
		// Clearing any named right also clears allflag, but turning all six back on does not set
		// it again.
		if((!b))allflag=false;
	}	
	void setRights(String incoming){
		// allflag is reset here, so blank input leaves no rights set.
		allflag=false;
		info=false;list=false;delete=false;
		execute=false;write=false;read=false;
		other=new HashSet();String p=null;
		for(StringTokenizer token=new StringTokenizer(incoming);token.hasMoreTokens();){
			// nextToken(",") switches the delimiter to commas, and trim removes surrounding
			// spaces, so "read, list,foo" gives read, list and foo.
			p=token.nextToken(",").trim();
			if(p.equalsIgnoreCase("all")){info=true;list=true;delete=true;execute=true;write=true;read=true;allflag=true;continue;}
			// A named right after "all" clears allflag, so "all,read" prints as
			// "read,write,execute,delete,list,info".
			allflag=false;
			if(p.equalsIgnoreCase("all")){info=true;list=true;delete=true;execute=true;write=true;read=true;}
			if(p.equalsIgnoreCase("read")){read=true;continue;}
			if(p.equalsIgnoreCase("write")){write=true;continue;}
			if(p.equalsIgnoreCase("execute")){execute=true;continue;}
			if(p.equalsIgnoreCase("delete")){delete=true;continue;}
			if(p.equalsIgnoreCase("list")){list=true;continue;}
			if(p.equalsIgnoreCase("info")){info=true;continue;}
			// Unrecognized names are kept with their case. The HashSet drops duplicates, and
			// iteration order is not defined.
			other.add(p);
		}
	}
	String getOtherRights(){
		String retval="";
		if(other.size()>0)for(Iterator it2=other.iterator();it2.hasNext();)retval=retval+","+(String)it2.next();
		// Removes the comma that the loop puts before the first name.
		if(retval.length()>0 && retval.charAt(0)==',')retval=retval.substring(1);
		return(retval);	
	}
 
	String getRights(){
		String retval="";
		// Other names still follow "all", for example "all,foo".
		if(allflag)retval="all";
		else{
			if(read)retval=retval+",read";
			if(write)retval=retval+",write";
			if(execute)retval=retval+",execute";
			if(delete)retval=retval+",delete";	
			if(list)retval=retval+",list";
			if(info)retval=retval+",info";	
		}
		if(other.size()>0)for(Iterator it=other.iterator();it.hasNext();)retval=retval+","+(String)it.next();
		if(retval.length()>0 && retval.charAt(0)==',')retval=retval.substring(1);
		return(retval);
	}
}
