/*
 * Keeps users and groups of a flat text file in two in-memory maps that mirror each other, so a
 * user's own group list and each group's member list must change together. load reads the file
 * once, with parseFile building both maps, and every later change edits only memory until save
 * rewrites the whole file. Each line has the form uid;password;groups. Subclasses supply how a uid
 * is looked up and written (getFileUser, formatUid) and wrap the protected addUser and modifyUser
 * with their own existence checks and password handling.
 */
package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

abstract public class FileDatabase extends UserGroupDatabase
{
    static private Logger _logger = Util.getLogger();
    
    FileDatabase(){}
    
    /**
     * The path is only stored here and is not opened until load or save runs; a null or blank path
     * is rejected at once.
     */
    FileDatabase(String pathUrl, int dbtype){
		checkDbType(dbtype);

	    if( (pathUrl == null) || (pathUrl.trim().length() == 0) )
	    	throw new IllegalArgumentException("path must be non-null" +
		   		" and non-empty");
	    this.dbtype = dbtype;
	    _pathUrl = pathUrl;
    }

    /**
     * One file entry: uid, the stored password string exactly as read or set, and the names of the
     * groups the user belongs to.
     */
    public class FileUser{
		public String uid  = null;
		public String password = null;
		public ArrayList<String> grps = null;
	
		/**
		 * Creates the list on first use and skips duplicates, so assigning the same group twice
		 * leaves one entry.
		 */
		void assignGroup(String grp){
		    if(grps == null)
		    	grps = new ArrayList();
		    if( !grps.contains(grp) )
		    	grps.add(grp);
		}
	
		void removeGroup(String grp){
		    if(grps != null)
		    	grps.remove(grp);
		}
	
		public String getUid(){
		    return uid;
		}
        /**
         * Only uid and groups are exposed, so the password never reaches listing results; groups
         * goes through Util.toStringList.
         */
        public HashMap toMap(){
			HashMap map = new HashMap();
			map.put("uid", uid);
			map.put("groups", Util.toStringList(grps));
			return map;
		}
    }
    
    public FileUser newUser(String uid){
		FileUser user = new FileUser();
		user.uid = uid;
		return user;
    }

    abstract protected FileUser getFileUser(Map properties) throws AdminException;

    //Subclass must implement
    abstract public void addUser(Map properties, Map ignored)throws AdminException;
    abstract public void modifyUser(Map properties, Map ignored) throws AdminException;
    
    /**
     * The user is put into users before any group is assigned, because assignUsersToGroups looks
     * each member up in users and throws if it is absent.
     */
    protected void addUser(FileUser user, Map properties, Map ignored) 
    	throws AdminException{
		user.uid = (String) properties.get("uid");
		user.grps = null;
		if(ignored != null){
			String grpStr = (String) ignored.get("groups");
			user.grps = Util.getListFromString(grpStr, ',');
		}
	    
		users.put(user.getUid(), user);
	    
		if( user.grps != null ){
		    Iterator it = user.grps.iterator();
		    while( it.hasNext() ){
		    	assignUsersToGroups((String) it.next(), 
		    	    new String[] {user.getUid()});
		    }
		}
    }

    /**
     * The new uid and groups come from the ignored map, not from properties. When groups are
     * given, the user is first taken out of every old group's member list. When only the uid
     * changes, each old group list has its old uid swapped for the new one.
     */
    protected void modifyUser(FileUser user, Map properties, Map ignored) throws AdminException{
		String uid = null;
		ArrayList newgroups = null;
		
		if( ignored != null ){ 
		    uid = (String)ignored.get("uid");
		
		    String grpStr = (String) ignored.get("groups");
		    if( grpStr != null )
		    	newgroups = Util.getListFromString(grpStr, ',');
		}
	    
		// A uid holding ';' would break the uid;password;groups line format on save.
		if( (uid != null) && (uid.indexOf(";") != -1) )
		    throw new AdminException(17, 
		    	"configlib.common.invalid_uid", new Object[]{";"});

		if( newgroups != null ){
		    // remove from current groups
		    if( user.grps != null ){
		    	int len = user.grps.size();
		    	ArrayList list = null;
		    	for(int i=0; i<len; i++){
				    list = (ArrayList) groups.get(user.grps.get(i));
				    list.remove(user.getUid());
				}
		    }
		    user.grps = newgroups;
		}
	    
		if(uid != null){
		    if( (newgroups == null) && (user.grps != null) ){
		    	for(int i=0; i<user.grps.size(); i++){
				    ArrayList list = (ArrayList) groups.get(user.grps.get(i));
				    list.remove(user.getUid());
				    if( !list.contains(uid) )
				    	list.add(uid);
				}
		    }
		    user.uid = uid;
		}
	    
		// Putting the user here, under the possibly new uid, has to happen before the group loop
		// below, which finds members by that uid.
		users.put(user.getUid(), user);
	    
		if(newgroups != null){
		    // assign new groups
		    Iterator it = newgroups.iterator();
		    while( it.hasNext() ){
		    	assignUsersToGroups((String) it.next(), 
		    	    new String[] {user.getUid()});
		    }
		}
    }
 
    /**
     * FileWriter truncates the file, then writes one line per user in HashMap key order, for
     * example uid alice, password p and no groups gives "alice;p;". PrintWriter swallows
     * IOExceptions, so checkError after close is the only sign that a write failed.
     */
    public boolean save() throws AdminException
    {
	    try{
			PrintWriter out = new PrintWriter(
				new FileWriter(_pathUrl));
			Iterator it = users.keySet().iterator();
			FileUser user = null;
			StringBuffer bufferdUidWithomField = null;
			String uidWithField = null;
			String grpStr = null;
			while(it.hasNext()){
			    user = users.get((String) it.next());
			    uidWithField = formatUid(user);
			    bufferdUidWithomField= new StringBuffer();
				bufferdUidWithomField.append(uidWithField);
				bufferdUidWithomField.append( ';' );//semicolon
				bufferdUidWithomField.append( user.password ).append( ';' );
				grpStr = Util.toStringList(user.grps);
	    		if( grpStr == null )
	    		   	grpStr = "";
	    		bufferdUidWithomField.append( grpStr );
				out.println( bufferdUidWithomField.toString() );
	    	}
			out.flush();
			out.close();
			if( out.checkError() )
				throw new IOException("Error writing " + _pathUrl);
	    }catch(FileNotFoundException e){
	    	Util.logit(e);
	    	throw new AdminException(34, 
		    	"configlib.common.path_doesnt_exist", new Object[]{_pathUrl});
	    }catch(IOException e){
	    	Util.logit(e);
	    	throw new AdminException(35, 
		    	"configlib.configuration.save_failed", new Object[]{_pathUrl});
	    }
	    return true;
    }

    /**
     * Group member lists left empty after the removal stay in groups as keys.
     */
    public void deleteUser(Map userProps) throws AdminException{
		FileUser user = getFileUser(userProps);

		if( user == null )
			throw new AdminException(49, "common.user_does_not_exist", new Object[]{(String) userProps.get("uid")});
   
		users.remove(user.getUid());
 
		int len = 0;
		if( user.grps != null ) {
    		len = user.grps.size();
			ArrayList list = null;
			for(int i=0; i<len; i++){
		    	list = (ArrayList) groups.get(user.grps.get(i));
		    	list.remove(user.getUid());
			}
		}
    }

    /**
     * A group exists only through its members, so at least one member is required. A ',' in the
     * name is refused because the file stores groups as a ','-separated list. If a later member is
     * unknown, the members before it have already been assigned.
     */
    public void addGroup(Map grpProps, ArrayList members)
    	throws AdminException{
		String gid = (String) grpProps.get("name");		
	
		if( (members == null) || (members.size() == 0) ){
		    throw new AdminException(13, 
			"mbeans.usergrouptaskbean.need_group_member");
		}
	    
		if(gid.indexOf(",") != -1)
		    throw new AdminException(17, 
			"configlib.common.invalid_gid", new Object[]{","});

		if( groups.containsKey(gid) ){
		    throw new AdminException(48, 
			"configlib.commondatabase.group_exists", 
			new Object[]{gid});
		}
	    
		assignUsersToGroups(gid, 
			(String[]) members.toArray(new String[0]));
    }

    public void deleteGroup(Map grpProps) throws AdminException{
		String gid = (String) grpProps.get("name");
	    
		if( !groups.containsKey(gid) )
		    throw new AdminException(49, 
			"configlib.commondatabase.group_does_not_exist", 
			new Object[] {gid});
	    
		// The members are copied into an array first, because removeUsersFromGroups removes
		// entries from this same list.
		ArrayList list = (ArrayList) groups.get(gid);
		if( list != null ){
		    String[] members = new String[list.size()];
		    for(int i=0; i<list.size(); i++){
		    	members[i] = (String) list.get(i);
		    }
		    removeUsersFromGroups(gid, members);
		}
	    
		groups.remove(gid);
    }

    public void removeUsersFromGroups(Map grpProps, String[] members) throws AdminException
    {
	    String gid = (String) grpProps.get("name");

        if( !groups.containsKey(gid) )
		    throw new AdminException(49, 
			"configlib.commondatabase.group_does_not_exist", 
			new Object[] {gid});
	    
		removeUsersFromGroups(gid, members);	    
    }

    /**
     * Uids with no matching user are skipped without error.
     */
    private void removeUsersFromGroups(String gid, String[] members){
		if( (members == null) || (gid == null) )
		    return;
	    
		for(int i=0; i<members.length; i++){
		    FileUser user = users.get(members[i]);
		    if( user != null ){
				user.removeGroup(gid);
	
				ArrayList list = 
				    (ArrayList) groups.get(gid);
				if( list != null)
			   		list.remove(user.getUid());
	
		    }
		}
    }
 
    /**
     * Creates the group's list on first use and adds each uid at most once. It throws on the first
     * unknown uid, and members processed before it stay assigned.
     */
    private void assignUsersToGroups(String gid, String[] members) 
	    								throws AdminException{
		if( (members == null) || (gid == null) )
		    return;
	    
		for(int i=0; i<members.length; i++){
		    FileUser user = users.get(members[i]);
		    if( user != null ){
				user.assignGroup(gid);
	
				ArrayList list = 
				    (ArrayList) groups.get(gid);
				if( list == null )
					list = new ArrayList();

				if( !list.contains(user.getUid()) )
					list.add(user.getUid());
				groups.put(gid, list); 
		    }else{
				throw new AdminException(49,
					"common.user_does_not_exist", new Object[]{members[i]});
		    }
		}
    }

    public void assignUsersToGroups(Map grpProps, String[] members) throws AdminException
    {
	    String gid = (String) grpProps.get("name");

        if( !groups.containsKey(gid) )
		    throw new AdminException(49, 
			"configlib.commondatabase.group_does_not_exist", 
			new Object[] {gid});
	    
		assignUsersToGroups(gid, members);	    
    }

    /**
     * List groups
     * 
     * @param ugFilter filter the group names must match.
     * 
     * @return ArrayList of group names
     */
    public ArrayList listGroups(UserGroupFilter ugFilter, HashMap listAttrs) throws AdminException{
    	ArrayList result = new ArrayList();
    	
    	Iterator it = groups.keySet().iterator();
    	
    	String name = null;
    	
    	while( it.hasNext() ){
    		name = (String) it.next();
    		if( ugFilter.matchIt(name) )
    			result.add(name);
    	}
    	
    	return result;
    }

    /**
     * List users
     * 
     * @param filters filters all of which a user must match.
     *
     * @return ArrayList of HashMaps of user information
     */
    public ArrayList listUsers(List filters, HashMap listAttrs) throws AdminException{
    	// Each user passes only if every filter matches; an empty filter list returns all users.
    	ArrayList result = new ArrayList();
    	String uid = null;
    	HashMap userMap = null;
    	FileUser file_user = null;
    	Iterator it = users.keySet().iterator();
    	while( it.hasNext() ){
    		uid = (String) it.next();
    		file_user = users.get(uid);
    		userMap = file_user.toMap();
    		
    		if( isMatch( filters, userMap ) ) {
    			result.add(userMap);
    		}
    	}
    	return result;
    }

    private boolean isMatch(UserGroupFilter ugFilter, Map attrs) {
    	// The filter's field names which entry of the map (such as "uid" or "groups") it is tested
    	// against.
    	String val = (String) attrs.get ( ugFilter.getField() );
    	return ugFilter.matchIt(val);
    }
    
    private boolean isMatch(List ugFilters, Map attrs) {
    	Iterator it = ugFilters.iterator();
    	while( it.hasNext() ){
    		if( !isMatch( (UserGroupFilter) it.next(), attrs) )
    			return false;
    	}
    	return true;
    }
    
    /**
     * List users belonging to a group
     * 
     * @param grpProps group-specific attributes including "name".
     * @param ugFilter filter the users of the group must match.
     * 
     * @return a list of users; all user ids if no group name is given.
     */
    public ArrayList listUsersByGroup(Map grpProps, UserGroupFilter ugFilter)
    															    throws AdminException{
    	ArrayList result = new ArrayList ();
    	String gid = (String) grpProps.get("name");
    	
    	ArrayList list = null;
    	// With no group name the result holds plain uid strings, whereas the group branch below
    	// returns user maps.
    	if( gid == null ){
    		result.addAll( users.keySet() );
    		return result;
    	} else {
    		if( !groups.containsKey(gid) )
    			throw new AdminException(49, 
    					"configlib.commondatabase.group_does_not_exist", 
    					new Object[] {gid});
    		list = (ArrayList) groups.get(gid);
    	}
    		
    	if( list == null ){
    		return result;
    	}
    		
	    int len = list.size();
	    FileUser user = null;
	    String uid = null;
	    HashMap userMap = null;
	    for(int i=0; i < len; i++){
	    	uid = (String) list.get(i);
	    	user = users.get(uid);
	    	// Member uids with no user entry are skipped.
	    	if( user != null ){
	    		userMap = user.toMap();
	    		if( isMatch(ugFilter, userMap) ) {
	    			result.add(userMap);
	    		}
	    	}
	    }
	    return result;
    }
 
    /**
     * Get user properties.
     * 
     * @param userProps map containing "uid" attribute.
     * 
     * @return a map of the attributes of the specified user.
     */
    public HashMap getUserDetails(Map userProps) throws AdminException{
		// Returns null rather than throwing when the user is unknown.
		FileUser fuser = getFileUser(userProps);
		if(fuser == null )
			return null;

		fuser = users.get(fuser.getUid());
		return fuser.toMap();
    }
    
    abstract protected String formatUid(FileUser user);
    
    protected void parseUid(String uid, FileUser user){
    	user.uid = uid;
    }
   
	/**
	 * Each line is split at the first two ';'. For "bob;pw;a,b" semIndex is 3 and cryptPwdIndex is
	 * 6, which gives uid "bob", password "pw" and groups "a,b". "bob;pw" has no second ';', so the
	 * user gets no groups. Lines without any ';' or with a blank uid are logged and skipped.
	 */
	private void parseFile(BufferedReader in) throws AdminException,
    												    IOException{
    	String line = null;
		int semIndex = -1;
		int cryptPwdIndex = -1;
		String uid = null;
		FileUser user = null;
		int lineNum = 0;
		
		while( (line = in.readLine()) != null ){
	    	lineNum++;
	    	semIndex = line.indexOf(';');
	    	if(semIndex == -1){
	    		//Skip illegal uid entries
	    		String msg = "Syntax error at "
	    				+ _pathUrl + "(" + lineNum + "): " + line;
	    		_logger.fine(msg);
	    		continue;
	    	}
	    	
	
	    	uid = line.substring( 0, semIndex).trim();
		    cryptPwdIndex = line.indexOf(';', semIndex + 1);
		    String cryptPwd = null;
		    String grpStr = null;
		    
		    if(cryptPwdIndex == -1)
		    	cryptPwd = line.substring(semIndex+1).trim();
		    else{
		    	cryptPwd = line.substring(semIndex+1,cryptPwdIndex).trim();
		    	grpStr = line.substring(cryptPwdIndex+1).trim();
		    }
		    
		    if(uid.length() == 0){
		    	String msg = "User id required at " + _pathUrl + "(" 
		    		+ lineNum + "): " + line;
		    	_logger.fine(msg);
		    	continue;
		    }
		    
		    user = newUser(uid);
		    if(grpStr != null)
		    	user.grps = Util.getListFromString(grpStr, ',');
		    		
		    user.password = cryptPwd;
		    users.put(uid, user);
		    // A failing group assignment is ignored so that the rest of the file still loads.
		    try{
				if( user.grps != null ){
				    Iterator it = user.grps.iterator();
				    while( it.hasNext() ){
				    	assignUsersToGroups( (String) it.next(),
				    			new String[] { uid});
				    }
				}
		    }catch(AdminException ae){
		    }
		}
		in.close();	   	
    }
    
    protected void load() throws AdminException{
	File list = new File(_pathUrl);
        
	if( !list.exists() )
	    throw new AdminException(34, 
		"configlib.common.path_doesnt_exist", new Object[]{_pathUrl});
	    
	BufferedReader in = null;
	try{
	    in = new BufferedReader(new FileReader(list));
	    parseFile(in);
	}catch(IOException e){
	    Util.logit(e);
	    throw new AdminException(36, 
		"configlib.configuration.read_failed", new Object[]{_pathUrl});
	}finally{
	    if( in != null ){
	    	try{
	    	    in.close();
	    	}catch(IOException e){
	    	}
	    }
	}
    }
    
	/**
	 * Keyed by uid; each key must equal the uid of the FileUser it holds, so renames remove and
	 * re-put the entry.
	 */
	protected HashMap<String, FileUser> users = new HashMap();
   	/**
   	 * Maps group name to member uids and must agree with each user's grps list.
   	 */
   	protected HashMap<String, ArrayList<String>> groups = new HashMap();
   	
}
