/*
 * Serves MBeanServerConnection calls by passing each one straight to the MBeanServer given to the
 * constructor, on the caller's thread, with the same arguments and result. Only invoke() adds a
 * step. It moves the stream the caller attached through JMXInbandStream into the input slot the
 * operation reads. After the operation, it moves the stream the operation attached into the slot
 * the caller reads. For example, ConfigurationDeployManager.deployConfigToNode attaches the
 * archive with setOutputStream before invoking deployConfig. Through this connection, the
 * operation then finds that archive as its input stream.
 */
package com.sun.web.admin.server;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;

import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

/**
 * A connection to an MBeanServer of this process, as the local agent and the command-line
 * tools use it. Like a remote connection, invoke() hands the stream attached to the request
 * (JMXInbandStream.setOutputStream) to the operation, and the one the operation attaches to its
 * reply back to the caller.
 */
public class LocalMBeanServerConnection implements MBeanServerConnection {

    /**
     * This is set at construction and every method below delegates to it, so a null here shows up
     * as a NullPointerException on the first call, not in the constructor.
     */
    private final MBeanServer mbs;

    public LocalMBeanServerConnection(MBeanServer mbs) {
        this.mbs = mbs;
    }

    public Object invoke(ObjectName name, String operationName, Object[] params,
        String[] signature)
        throws InstanceNotFoundException, MBeanException, ReflectionException {
        // This is taken before the operation runs so the request stream becomes input on the
        // MBean's side, as it would after crossing the wire; when the caller attached nothing,
        // whatever takeOutputStream returns is set as the input.
        JMXInbandStream.setInputStream(JMXInbandStream.takeOutputStream());
        try {
            return mbs.invoke(name, operationName, params, signature);
        } finally {
            // This runs in finally so the swap happens whether the operation returns or throws:
            // the stream the operation attached for its reply becomes the input the caller reads
            // after invoke returns.
            JMXInbandStream.setInputStream(JMXInbandStream.takeOutputStream());
        }
    }

    /**
     * The interface lets each of these methods throw IOException; none is declared here because
     * nothing crosses a connection, but callers holding the interface type must still handle it.
     */
    public ObjectInstance createMBean(String className, ObjectName name)
        throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
        MBeanException, NotCompliantMBeanException {
        return mbs.createMBean(className, name);
    }

    public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName)
        throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
        MBeanException, NotCompliantMBeanException, InstanceNotFoundException {
        return mbs.createMBean(className, name, loaderName);
    }

    public ObjectInstance createMBean(String className, ObjectName name, Object[] params,
        String[] signature)
        throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
        MBeanException, NotCompliantMBeanException {
        return mbs.createMBean(className, name, params, signature);
    }

    public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName,
        Object[] params, String[] signature)
        throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
        MBeanException, NotCompliantMBeanException, InstanceNotFoundException {
        return mbs.createMBean(className, name, loaderName, params, signature);
    }

    public void unregisterMBean(ObjectName name)
        throws InstanceNotFoundException, MBeanRegistrationException {
        mbs.unregisterMBean(name);
    }

    public ObjectInstance getObjectInstance(ObjectName name) throws InstanceNotFoundException {
        return mbs.getObjectInstance(name);
    }

    public Set<ObjectInstance> queryMBeans(ObjectName name, QueryExp query) {
        // In the JMX API a null name or a null query matches every registered MBean, so
        // queryMBeans(null, null) lists them all; queryNames below behaves the same way.
        return mbs.queryMBeans(name, query);
    }

    public Set<ObjectName> queryNames(ObjectName name, QueryExp query) {
        return mbs.queryNames(name, query);
    }

    public boolean isRegistered(ObjectName name) {
        return mbs.isRegistered(name);
    }

    public Integer getMBeanCount() {
        return mbs.getMBeanCount();
    }

    public Object getAttribute(ObjectName name, String attribute)
        throws MBeanException, AttributeNotFoundException, InstanceNotFoundException,
        ReflectionException {
        return mbs.getAttribute(name, attribute);
    }

    public AttributeList getAttributes(ObjectName name, String[] attributes)
        throws InstanceNotFoundException, ReflectionException {
        return mbs.getAttributes(name, attributes);
    }

    public void setAttribute(ObjectName name, Attribute attribute)
        throws InstanceNotFoundException, AttributeNotFoundException,
        InvalidAttributeValueException, MBeanException, ReflectionException {
        mbs.setAttribute(name, attribute);
    }

    public AttributeList setAttributes(ObjectName name, AttributeList attributes)
        throws InstanceNotFoundException, ReflectionException {
        return mbs.setAttributes(name, attributes);
    }

    public String getDefaultDomain() {
        return mbs.getDefaultDomain();
    }

    public String[] getDomains() {
        return mbs.getDomains();
    }

    public void addNotificationListener(ObjectName name, NotificationListener listener,
        NotificationFilter filter, Object handback) throws InstanceNotFoundException {
        mbs.addNotificationListener(name, listener, filter, handback);
    }

    /**
     * This form takes a listener that is itself a registered MBean, named by its ObjectName, which
     * the wrapped server looks up.
     */
    public void addNotificationListener(ObjectName name, ObjectName listener,
        NotificationFilter filter, Object handback) throws InstanceNotFoundException {
        mbs.addNotificationListener(name, listener, filter, handback);
    }

    public void removeNotificationListener(ObjectName name, ObjectName listener)
        throws InstanceNotFoundException, ListenerNotFoundException {
        mbs.removeNotificationListener(name, listener);
    }

    public void removeNotificationListener(ObjectName name, ObjectName listener,
        NotificationFilter filter, Object handback)
        throws InstanceNotFoundException, ListenerNotFoundException {
        mbs.removeNotificationListener(name, listener, filter, handback);
    }

    /**
     * This removes every registration of the listener on the MBean, whatever filter and handback
     * it was added with; the four-argument form below removes only the matching triple.
     */
    public void removeNotificationListener(ObjectName name, NotificationListener listener)
        throws InstanceNotFoundException, ListenerNotFoundException {
        mbs.removeNotificationListener(name, listener);
    }

    public void removeNotificationListener(ObjectName name, NotificationListener listener,
        NotificationFilter filter, Object handback)
        throws InstanceNotFoundException, ListenerNotFoundException {
        mbs.removeNotificationListener(name, listener, filter, handback);
    }

    public MBeanInfo getMBeanInfo(ObjectName name)
        throws InstanceNotFoundException, IntrospectionException, ReflectionException {
        return mbs.getMBeanInfo(name);
    }

    public boolean isInstanceOf(ObjectName name, String className)
        throws InstanceNotFoundException {
        return mbs.isInstanceOf(name, className);
    }
}
