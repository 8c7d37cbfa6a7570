/*
 * Methods whose names WebAppStatsMBean.buildPersonalMethods registers.
 */
package com.sun.web.admin.monitoring;

interface WebAppStatsObject {
    public void refreshWebAppStats();
	public UpdateTimer getUpdateTimer();
    public int[] getWebAppStatsValues();
    public long[] getWebAppCacheStatsValues();
}
