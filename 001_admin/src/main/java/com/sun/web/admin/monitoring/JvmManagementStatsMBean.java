/*
 * Exposes JVM statistics for one server process through getters over two arrays that a native call
 * fills. The constructor sizes a long array with nine slots and a string array with three, indexed
 * by the public constants. refreshData passes both arrays, the server id and the pid to
 * populateJvmMgmtStats, which writes results into them in place. Every getter reads one slot, so
 * until a fill succeeds the long getters return 0 and the string getters return null.
 */
package com.sun.web.admin.monitoring;

public class JvmManagementStatsMBean extends BaseProcessStatsMBean {
	/**
	 * Slot positions in _values. LONG_ATTR_LAST_INDEX (9) is one past the last slot and is used as
	 * the array length, so a new attribute needs a new index below it and a higher count.
	 */
	public static final int TOTAL_LOADED_CLASS_COUNT_INDEX = 0;
	public static final int UNLOADED_CLASS_COUNT_INDEX = 1;
	public static final int HEAP_MEMORY_USED_INDEX = 2;
	public static final int TOTAL_STARTED_THR_COUNT_INDEX = 3;
	public static final int GARBAGE_COLLECTION_COUNT_INDEX = 4;
	public static final int GARBAGE_COLLECTION_TIME_INDEX = 5;
	public static final int LOADED_CLASS_COUNT_INDEX = 6;
	public static final int PEAK_THREAD_COUNT_INDEX = 7;
	public static final int THREAD_COUNT_INDEX = 8;
	public static final int LONG_ATTR_LAST_INDEX = 9;
	
	/**
	 * Slot positions in _strValues. STRING_ATTR_LAST_INDEX (3) is the array length.
	 */
	public static final int VM_VERSION_INDEX = 0;
	public static final int VM_NAME_INDEX = 1;
	public static final int VM_VENDOR_INDEX = 2;
	public static final int STRING_ATTR_LAST_INDEX = 3;

	/**
	 * Both arrays are allocated once in the constructor and handed to the native call on every
	 * refresh. The native code writes into these exact instances, so they must not be replaced.
	 */
	private long[] _values = null;
	private String[] _strValues = null; 
	private String _serverId = null;
	
	
	public JvmManagementStatsMBean(String serverId, int pid) {
		super();
		_serverId = serverId; 
		this.pid = pid;
		this._values = new long [LONG_ATTR_LAST_INDEX];
		this._strValues = new String[STRING_ATTR_LAST_INDEX ];
	}
	
	
	////////////////////////////Methods for StringAttributes //////
	public String getVMVersion() { 
		return _strValues[VM_VERSION_INDEX];
	}

	public String getVMName() { 
		return _strValues[VM_NAME_INDEX] ;
	}

	public String getVMVendor() { 
		return _strValues[VM_VENDOR_INDEX] ;
	}

	////////////////////////////Methods for LongAttributes ////////////
	
	public int getCountClassesLoaded() {
		return (int)_values[LOADED_CLASS_COUNT_INDEX];
	}
	public long getCountTotalClassesLoaded() {
		return _values[TOTAL_LOADED_CLASS_COUNT_INDEX];
	}
	public long getCountClassesUnloaded() {
		return _values[UNLOADED_CLASS_COUNT_INDEX];
	}
	public long getSizeHeap() {
		return _values[HEAP_MEMORY_USED_INDEX];
	}
	
	public int getCountThreads() {
		return (int)_values[THREAD_COUNT_INDEX];
	}
	public int getPeakThreads() {
		return (int)_values[PEAK_THREAD_COUNT_INDEX];
	}
	public long getCountTotalThreadsStarted() {
		return _values[TOTAL_STARTED_THR_COUNT_INDEX];
	}
	public long getCountGarbageCollections() {
		return  _values[GARBAGE_COLLECTION_COUNT_INDEX];
	}
	public long getMillisecondsGarbageCollection() {
		return _values[GARBAGE_COLLECTION_TIME_INDEX];
	}

	
	/**
	 * A false return only logs a warning. The arrays keep whatever the last successful fill left,
	 * so getters keep returning stale values or defaults.
	 */
	protected void refreshData() {
		if (!populateJvmMgmtStats(_serverId, pid, _values, _strValues)) {
			_logger.warning("Unable to refresh JVM statistics for process " + pid);
		}
	}
	
	public static native boolean populateJvmMgmtStats(
									String serverId, int pid, long [] values, String [] strValues );

}
