package com.sun.web.admin.configlib;

import com.sun.web.admin.util.Util;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides cognciance mechanism to the configlib api based on
 * ReentrantReadWriteLock as provided by the concurrent package
 */
public class ConfigLocks {

    /**
     * There is one lock for each path string. It is created on first acquire and never removed,
     * and two spellings of the same file get separate locks.
     */
    private static HashMap <String, ReentrantReadWriteLock> _locks = new HashMap<String, ReentrantReadWriteLock>();
    private static Logger _logger = Util.getLogger();

    /**
     * Private constructor to prevent access to the class.
     */
    private ConfigLocks() {}
    
    /**
     * API for aquiring a read lock. Read lock allows multiple reads
     * save for simultaneous write. It enforces thread consistency/session consistency
     */
    public static void acquireReadLock(String filePath) {
	
        ReentrantReadWriteLock l = null;
	
	// Lookup and insert happen under the map's monitor so two threads cannot create two locks for
	// one path. The blocking lock call runs outside it, so waiting on one path does not stall the
	// others.
	synchronized(_locks) {
	    l = _locks.get(filePath);
	    if (l == null) {
		l = new ReentrantReadWriteLock();
		_locks.put(filePath, l);
	    }
	}
	l.readLock().lock();
    }

    /**
     * API for releasing the previously aquired read lock
     */
    public static void releaseReadLock(String filePath) {

        ReentrantReadWriteLock l = null;
	
	synchronized(_locks) {
	    l = _locks.get(filePath);
	    // Releasing a path that was never acquired does nothing.
	    if (l == null) {
		return;
	    }
	}
        try {
            l.readLock().unlock();
        } catch (IllegalMonitorStateException  ilex) {
            _logger.log(Level.FINEST, "", ilex);
        }
    }

    /**
     * API for aquiring a write lock. Write lock does not allow 
     * simultaneous writes and also disallows reads simultaneous to
     * write. It enforces monotonicity
     */
    public static void acquireWriteLock(String filePath) {
	
        ReentrantReadWriteLock l = null;
	
	synchronized(_locks) {
	    l = _locks.get(filePath);
	    if (l == null) {
		l = new ReentrantReadWriteLock();
		_locks.put(filePath, l);
	    }
	}
	// ReentrantReadWriteLock cannot upgrade, so a thread that still holds the read lock for this
	// path blocks here.
	l.writeLock().lock();
    }

    /**
     * API for releasing the previously aquired write lock
     */
    public static void releaseWriteLock(String filePath) {

        ReentrantReadWriteLock l = null;
	
	synchronized(_locks) {
	    l = _locks.get(filePath);
	    if (l == null) {
		return;
	    }
	}
	try {
	    l.writeLock().unlock();
        } catch (IllegalMonitorStateException  ilex) {
            _logger.log(Level.FINEST, "", ilex);
        }
    }
}
