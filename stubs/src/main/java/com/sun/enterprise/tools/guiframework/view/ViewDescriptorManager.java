// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): reads
// the view XML and keeps its page descriptors. The XML (this stand-in's own plain form):
//   <viewDescriptors>
//     <view name="page" displayURL="page.jsp">               a page (JSP under the JSP root)
//       <param name="p" value="v"/>                           or <param name="p"><list><value>..</value></list></param>
//       <view name="child" descriptor="...Descriptor class" class="...view class"> ... </view>
//       <event type="command|beforeCreate|beforeDisplay|beginDisplay|endDisplay|error">
//         <handler class="...Handlers" method="name">
//           <input name="in" value="expression"/>            or a <list>/<array> of <value>s
//           <output name="out" target="$attribute{a}"/>
//         </handler>
//       </event>
//     </view>
//   </viewDescriptors>
// (expressions: see HandlerContextImpl).
package com.sun.enterprise.tools.guiframework.view;

import com.sun.enterprise.tools.guiframework.event.descriptors.EventDescriptor;
import com.sun.enterprise.tools.guiframework.event.descriptors.HandlerDescriptor;
import com.sun.enterprise.tools.guiframework.event.descriptors.UseHandlerDescriptor;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;

public class ViewDescriptorManager {
    private static final ViewDescriptorManager INSTANCE = new ViewDescriptorManager();
    private URL url;
    private String jspRoot = "/jsp/";
    private String dtdURLBase;
    private EntityResolver entityResolver;
    private Map<String, ViewDescriptor> descriptors;

    public static ViewDescriptorManager getInstance() {
        return INSTANCE;
    }

    public synchronized URL getViewDescriptorURL() {
        return url;
    }

    public synchronized void setViewDescriptorURL(URL u) {
        if (url == null || !url.equals(u)) {
            descriptors = null;
        }
        url = u;
    }

    public String getJSPRoot() {
        return jspRoot;
    }

    public void setJSPRoot(String r) {
        jspRoot = r;
    }

    public String getDTDURLBase() {
        return dtdURLBase;
    }

    public void setDTDURLBase(String b) {
        dtdURLBase = b;
    }

    public void setEntityResolver(EntityResolver r) {
        entityResolver = r;
    }

    public synchronized ViewDescriptor getViewDescriptor(String name) {
        if (descriptors == null) {
            descriptors = load();
        }
        return descriptors.get(name);
    }

    public synchronized void serialize(ObjectOutputStream o) throws IOException {
        getViewDescriptor("");
        o.writeObject(new HashMap<>(descriptors));
        o.flush();
    }

    public synchronized void deserialize(ObjectInputStream i) throws IOException, ClassNotFoundException {
        descriptors = (Map<String, ViewDescriptor>) i.readObject();
    }

    public synchronized void clearCache() {
        descriptors = null;
    }

    private Map<String, ViewDescriptor> load() {
        if (url == null) {
            throw new FrameworkException("No view descriptor XML set");
        }
        try (InputStream in = url.openStream()) {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            db.setEntityResolver(entityResolver != null ? entityResolver : new ViewXMLEntityResolver());
            Map<String, ViewDescriptor> map = new HashMap<>();
            for (Element e : elements(db.parse(in, url.toString()).getDocumentElement(), "view")) {
                ViewDescriptor vd = descriptor(e);
                map.put(vd.getName(), vd);
            }
            return map;
        } catch (Exception e) {
            throw new FrameworkException("Cannot read view XML " + url, e);
        }
    }

    private static ViewDescriptor descriptor(Element e) throws ReflectiveOperationException {
        String name = e.getAttribute("name");
        String cls = e.getAttribute("descriptor");
        ViewDescriptor vd = cls.isEmpty() ? new ViewDescriptor(name) : (ViewDescriptor) Class.forName(cls, true,
            Thread.currentThread().getContextClassLoader()).getConstructor(String.class).newInstance(name);
        if (!e.getAttribute("class").isEmpty()) {
            vd.setViewClass(e.getAttribute("class"));
        }
        if (!e.getAttribute("displayURL").isEmpty()) {
            vd.setDisplayURL(e.getAttribute("displayURL"));
        }
        for (Element p : elements(e, "param")) {
            vd.addParameter(p.getAttribute("name"), value(p));
        }
        for (Element ev : elements(e, "event")) {
            EventDescriptor ed = new EventDescriptor(vd, ev.getAttribute("type"));
            for (Element h : elements(ev, "handler")) {
                HandlerDescriptor hd = new HandlerDescriptor(h.getAttribute("method"));
                hd.setHandlerMethod(h.getAttribute("class"), h.getAttribute("method"));
                UseHandlerDescriptor use = new UseHandlerDescriptor(vd, hd);
                for (Element in : elements(h, "input")) {
                    use.getInputs().put(in.getAttribute("name"), value(in));
                }
                for (Element out : elements(h, "output")) {
                    use.getOutputs().put(out.getAttribute("name"), out.getAttribute("target"));
                }
                ed.addEventHandler(use);
            }
            vd.setEventDescriptor(ed);
        }
        for (Element child : elements(e, "view")) {
            vd.addChildDescriptor(descriptor(child));
        }
        return vd;
    }

    /** The value attribute, else a nested list (ArrayList) or array (Object[]), else the text. */
    private static Object value(Element e) {
        if (e.hasAttribute("value")) {
            return e.getAttribute("value");
        }
        for (Element l : elements(e, null)) {
            if (l.getTagName().equals("list") || l.getTagName().equals("array")) {
                List<Object> values = new ArrayList<>();
                for (Element v : elements(l, "value")) {
                    values.add(value(v));
                }
                return l.getTagName().equals("list") ? values : values.toArray();
            }
        }
        return e.getTextContent().trim();
    }

    private static List<Element> elements(Element parent, String tag) {
        List<Element> l = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) {
                l.add((Element) n);
            }
        }
        return l;
    }
}
