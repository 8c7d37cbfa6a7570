/*
 * Handles a user file whose password field holds SSHA hashes made with CryptUtil. It adds the
 * existence checks, ';' validation and password hashing around the shared add and modify logic in
 * FileDatabase. Uids are written unchanged.
 */
package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.CryptUtil;

import java.util.Map;

public class KeyFileDatabase extends FileDatabase
{    
    KeyFileDatabase(){}
    
    public KeyFileDatabase(String pathUrl) {
		super(pathUrl, 2);
    }

	/**
	 * Reads the file immediately, so a missing or unreadable path fails here with an
	 * AdminException.
	 */
	public static UserGroupDatabase loadDatabase(String pathUrl)
		throws AdminException
	{
		KeyFileDatabase _db = new KeyFileDatabase(pathUrl);
		_db.load();
		return _db;
	}
    
    protected String formatUid(FileUser user){
    	String tmp = user.uid;
    	return tmp;
    }
    
    protected FileUser getFileUser(Map properties) throws AdminException{
		String uid = (String) properties.get("uid");
	    // ';' is the field separator of the file format, so such a uid cannot be stored.
	    if(uid.indexOf(";") != -1)
	    	throw new AdminException(17, 
	    	    "configlib.common.invalid_uid", new Object[]{";"});
	
		FileUser fuser = users.get(uid);
		return fuser;
    }
 
    /**
     * @param userProps Map containing user attributes.
     */
    public void addUser(Map userProps, Map ignored) throws AdminException{
		FileUser fuser = getFileUser(userProps);
		if(fuser != null )
			throw new AdminException(48, 
		    	"configlib.common.user_already_exists", 
	    		new Object[]{(String) userProps.get("uid")});
	
		fuser = new FileUser();
		// The shared logic assigns the uid and groups first, and the password is set afterwards on
		// the same object, which is already held in users.
		super.addUser(fuser, userProps, ignored);
	
		setPassword(fuser, ignored);
    }
 
    /**
     * @param userProps Map containing user attributes.
     */
    public void modifyUser(Map userProps, Map ignored) throws AdminException{
		FileUser fuser = getFileUser(userProps);
	
		if( fuser == null )
			throw new AdminException(49, 
		    "common.user_does_not_exist", new Object[]{(String) userProps.get("uid")});
	
		// The old key is removed first because the base method puts the user back under its
		// possibly renamed uid.
		users.remove(fuser.getUid());
		super.modifyUser(fuser, userProps, ignored);
	
		setPassword(fuser, ignored);
    }

    private void setPassword(FileUser user, Map properties){
		// The password is hashed only when "password" is given, so a modify without it keeps the
		// existing hash.
		String password = (String) properties.get("password");
		String cryptedPass = "";
		if(password != null){
			user.password = CryptUtil.sshaCrypt(password);
		}

    }

}
