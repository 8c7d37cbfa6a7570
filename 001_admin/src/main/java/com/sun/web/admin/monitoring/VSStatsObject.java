package com.sun.web.admin.monitoring;

/**
 * This interface is equivalant to VSStatsMBean but is just used
 * by the stats objects on the same resources that are backing the
 * MBeans. It is needed as VSStatsMBean is not accessible from
 * its related MBeans. This is because the MBeans are syntetically
 * created at runtime and they extend a real base MBean which cannot
 * be the VSStatsMBean. VSStatsObject as we can see by it's name does
 * not derive from anything and so it is accessible by other classes
 * in the same package. So, the related MBeans can have access to
 * it and use it to make calls to VSStatsMBean.
 */
interface VSStatsObject {
    /**
     * In VSStatsMBean, the array getters return the arrays that refreshVSStats refills in place.
     */
    public void refreshVSStats();
    public UpdateTimer getUpdateTimer();
    public long[] getRequestBucketStats();
    public long[] getProcessBucketStats(int profileIndex);
}
