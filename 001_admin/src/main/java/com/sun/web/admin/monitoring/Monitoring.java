/*
 * Starts and stops the two periodic monitoring jobs. init runs an InstanceChecker at once and then
 * every 60 seconds, and a StatsPoller every 10 seconds after a 1-second delay. Each job has its
 * own single-thread scheduler, so neither blocks the other and a job never overlaps itself.
 * cleanup cancels both jobs and shuts the schedulers down for good.
 */
package com.sun.web.admin.monitoring;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Monitoring {
	
	/**
	 * Static, so every Monitoring object shares these fields, and each init call replaces them.
	 */
	private static StatsPoller statsPoller = null;
	private static InstanceChecker instanceChecker = null;
	private ScheduledFuture<?> instanceCheckerHandle = null;
	private ScheduledFuture<?> statsPollerHandle = null;
	private final ScheduledExecutorService statsPollerScheduler =
            Executors.newSingleThreadScheduledExecutor();
	private final ScheduledExecutorService instanceCheckerScheduler =
            Executors.newSingleThreadScheduledExecutor();

	
	public Monitoring() {
		
	}

	public  void init() {

		instanceChecker = new InstanceChecker();
		runInstanceChecker();
		
		statsPoller = new StatsPoller();
		runStatsPoller();
	}
	
	private void runInstanceChecker() {
		instanceCheckerHandle = instanceCheckerScheduler.scheduleAtFixedRate(instanceChecker, 0L, 
        		60L, TimeUnit.SECONDS);
	}
	
	private void runStatsPoller() {
		statsPollerHandle = statsPollerScheduler.scheduleAtFixedRate(statsPoller, 1L, 
				10L, TimeUnit.SECONDS);
	}
	
	/**
	 * Runs on the checker's single thread, so this extra run waits for any scheduled run in
	 * progress instead of overlapping it.
	 */
	public void notifyInstanceChanged() {
		//run another instance checker
		instanceCheckerScheduler.execute(instanceChecker);
    }
    
	public void cleanup() {
		if (statsPollerHandle != null) {
			statsPollerHandle.cancel(true);
		}
		
		if (instanceCheckerHandle != null) {
			instanceCheckerHandle.cancel(true);
		}
		// shutdownNow interrupts running jobs. The executor rejects later notifyInstanceChanged or
		// init calls on this object with RejectedExecutionException.
		statsPollerScheduler.shutdownNow();
		instanceCheckerScheduler.shutdownNow();
	}	
	
}
