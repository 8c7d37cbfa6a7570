package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitorUtil;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import java.util.LinkedHashMap;
import java.util.logging.Level;

import javax.management.MBeanServer;
import javax.management.openmbean.TabularData;

public class ServletStatsDelegate extends ServiceStatsDelegate{

    public ServletStatsDelegate(String name){
        super(name);
    }

    public ServletStatsDelegate(String name, boolean coherencewithAS8,
                                 boolean statisticsvalidity,
                                 boolean monitoringstate){
        super(name, coherencewithAS8, statisticsvalidity, monitoringstate);
    }

    public ServletStatsDelegate(String name, String monitorKey,
                               String[] keys, MBeanServer mbs)
                               throws AdminException {

        // Gives the same result as the parent's keyed constructor: dataMBean is resolved from
        // monitorKey and keys, and mbs is kept.
        super(name);
        this.dataMBean = ObjectNameRegistry.getObjectName(monitorKey, keys);
        this.mbs = mbs;
    }
    
    /**
    * overridden to take care of the case where the key for stats has to
    * be formed by adding a suffix to the uri.
    * Since the format of the key ( as obtained in the name of the 
    * delegate ) is not known here, the entire list of servlets is
    * traversed and a match is done for all the keys in the list. Thus
    * this is a costly operation.
    */

    @Override
    public void refresh() throws UnsupportedOperationException {

        try {
            // An empty map forces a load on the first call regardless of updateTimer. After that
            // the data is re-read only when the timer allows.
            if ( map.size() == 0 || updateTimer.isTimeForUpdate( 5000 ) ) {
                LinkedHashMap statsMap = MonitorUtil.createMapFromTabularData(
                    (TabularData)mbs.getAttribute(dataMBean, "servletStats"),
                                                                           "");
               
                String servletURI = dataMBean.getKeyProperty("uri");

                for ( Object stats : statsMap.values() ) {
                    LinkedHashMap theseStats = (LinkedHashMap)stats;
                    String uri = (String)theseStats.get("uri");
                    // The delegate's name must equal servletURI-uri-stats. For example, a
                    // dataMBean uri of "/app" and a row uri of "/hello" match only the name
                    // "/app-/hello-stats". A missing uri property is joined in as "null".
                    String name = servletURI + "-" + uri +"-"+"stats";
                    if ( getName().equals( name ) ) {
                        map = theseStats ;
                        break;
                    }
                }
                
                // Marked complete even when no row matched. In that case map keeps its previous
                // contents, and if it is still empty the next call loads again.
                updateTimer.updateComplete();
            }
        } catch ( Exception e ) {
            // Failures, including bad casts of the tabular rows, are logged and swallowed, so map
            // keeps its old contents and updateComplete is not reached.
            _logger.log(Level.INFO, "Exception in refresh() of " + 
                                "ServletStatsDelegate " + e.getMessage());
        }
    }
}
