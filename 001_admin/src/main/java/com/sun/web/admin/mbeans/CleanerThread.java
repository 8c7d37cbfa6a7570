package com.sun.web.admin.mbeans;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton that hosts a single background thread on which submitted
 * tasks are run one after another.
 */
public class CleanerThread {

    /**
     * Created lazily. getInstance is synchronized, so only one instance is ever made.
     */
    private static CleanerThread _cleanerThread = null;
    private ExecutorService _execService = null;

    private CleanerThread() {
        // A single worker means tasks run in the order submitted, never concurrently.
        _execService = Executors.newSingleThreadExecutor();
    }

    /**
     * Get a reference to the CleanerThread
     *
     *
     * @return reference to CleanerThread
     */
    public synchronized static CleanerThread getInstance() {
        if (_cleanerThread == null) {
            _cleanerThread = new CleanerThread();
        }
        return _cleanerThread;
    }

    /**
     * Execute the runnable task
     *
     * @param runnable the task to run on the background thread
     */
    public void execute(Runnable runnable) {
        // Returns at once. Exceptions thrown by the task never reach the caller.
        _execService.execute(runnable);
    }
}
