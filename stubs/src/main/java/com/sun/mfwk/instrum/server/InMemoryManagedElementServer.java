/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the managed element server. It keeps the elements and relations a product
 * creates in memory, in the order they were created, so that what the product exports can be
 * looked at with getElements() and getRelations(). stop() drops everything the product created;
 * the next start() and publish() begin empty.
 */
package com.sun.mfwk.instrum.server;

import com.sun.mfwk.instrum.delegation.CMM_ObjectInstrumSupport;
import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.me.CMM_ObjectInstrum;
import com.sun.mfwk.instrum.relations.MfRelationInstrum;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class InMemoryManagedElementServer implements MfExtendedManagedElementServer {

    /**
     * A registered element: its name, the interface it is registered as (the instrum interface
     * of its MfManagedElementType, or a delegate's own interface), the object itself, and every
     * value set on it through a setter (setLabeledURI("http://h:80") gives LabeledURI).
     */
    public record Element(String name, Class<?> type, CMM_ObjectInstrum instrum,
            Map<String, Object> properties) {
        public String toString() {
            return type.getSimpleName() + " " + name
                + (properties.isEmpty() ? "" : " " + properties);
        }
    }

    /** A registered relation; it is also what the create methods return. */
    public record Relation(MfRelationType type, CMM_ObjectInstrum source,
            CMM_ObjectInstrum destination) implements MfRelationInstrum {
        public CMM_ObjectInstrum getDestination() {
            return destination;
        }

        public String toString() {
            return type + " " + source.getName() + " -> " + destination.getName();
        }
    }

    private final List<Element> elements = new ArrayList<>();
    private final List<Relation> relations = new ArrayList<>();
    private String productPrefix;

    public synchronized void initialize(Properties props, Hashtable<?, ?> productInfo) {
        productPrefix = (String) productInfo.get("ProductPrefix");
    }

    public synchronized String getProductPrefix() {
        return productPrefix;
    }

    public synchronized List<Element> getElements() {
        return new ArrayList<>(elements);
    }

    public synchronized List<Relation> getRelations() {
        return new ArrayList<>(relations);
    }

    public void start() {
    }

    public void publish() {
    }

    public synchronized void stop() {
        elements.clear();
        relations.clear();
    }

    public MfManagedElementInfo makeManagedElementInfo() {
        return new MfManagedElementInfo();
    }

    public MfRelationInfo makeRelationInfo() {
        return new MfRelationInfo();
    }

    public synchronized CIM_ManagedElementInstrum createManagedElement(MfManagedElementInfo info) {
        Class<?> type = info.getType().instrum;
        String name = info.getName();
        Map<String, Object> properties = Collections.synchronizedMap(new LinkedHashMap<>());
        Object element = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> call(name, properties, proxy, method, args));
        elements.add(new Element(name, type, (CMM_ObjectInstrum) element, properties));
        return (CIM_ManagedElementInstrum) element;
    }

    /** An element made by createManagedElement(MfManagedElementInfo) holds what is set on it. */
    private static Object call(String name, Map<String, Object> properties, Object proxy,
            Method method, Object[] args) {
        String m = method.getName();
        if (m.startsWith("set") && args != null && args.length == 1) {
            properties.put(m.substring(3), args[0]);
            return null;
        } else if (m.equals("getName") || m.equals("toString")) {
            return name;
        } else if (m.equals("hashCode")) {
            return System.identityHashCode(proxy);
        } else if (m.equals("equals")) {
            return proxy == args[0];
        }
        throw new UnsupportedOperationException(m);
    }

    public synchronized void createManagedElement(CMM_ObjectInstrum element) {
        Class<?> type = element instanceof CMM_ObjectInstrumSupport
            ? ((CMM_ObjectInstrumSupport) element).getInstrumInterface() : element.getClass();
        elements.add(new Element(element.getName(), type, element,
            Collections.synchronizedMap(new LinkedHashMap<>())));
    }

    public MfRelationInstrum createRelation(CIM_ManagedElementInstrum source, MfRelationInfo info,
            CIM_ManagedElementInstrum destination) throws MfManagedElementServerException {
        return createRelation((CMM_ObjectInstrum) source, info, destination);
    }

    /** Both ends must be registered elements. */
    public synchronized MfRelationInstrum createRelation(CMM_ObjectInstrum source,
            MfRelationInfo info, CMM_ObjectInstrum destination)
            throws MfManagedElementServerException {
        checkRegistered(source, info);
        checkRegistered(destination, info);
        Relation relation = new Relation(info.getType(), source, destination);
        relations.add(relation);
        return relation;
    }

    public synchronized MfRelationInstrum createRelationToNewManagedElement(
            CIM_ManagedElementInstrum source, MfRelationInfo info, MfManagedElementInfo newElement)
            throws MfManagedElementServerException {
        checkRegistered(source, info);
        return createRelation(source, info, createManagedElement(newElement));
    }

    public synchronized MfRelationInstrum createRelationToNewManagedElement(
            CMM_ObjectInstrum source, MfRelationInfo info, CMM_ObjectInstrum newElement)
            throws MfManagedElementServerException {
        checkRegistered(source, info);
        createManagedElement(newElement);
        return createRelation(source, info, newElement);
    }

    private void checkRegistered(CMM_ObjectInstrum end, MfRelationInfo info)
            throws MfManagedElementServerException {
        if (elements.stream().noneMatch(e -> e.instrum() == end)) {
            throw new MfManagedElementServerException(info.getType() + ": no registered element "
                + (end == null ? null : end.getName()));
        }
    }
}
