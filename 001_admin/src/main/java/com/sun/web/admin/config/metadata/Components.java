/*
 * Serves as the root bean of a document whose top element is components, holding a repeated list
 * of ComponentType entries under the key Component. Every createGraph overload that reads input
 * parses it into a DOM Document and calls the Node constructor. That constructor first builds the
 * empty root and property tables through Components(int) and initOptions, then finds the
 * components element in the DOM and binds the bean to it through the GraphManager. Java
 * serialization writes the graph out as XML text in chunks, and readObject rebuilds it by
 * reparsing that text along the same initOptions-then-initFromNode path.
 */
package com.sun.web.admin.config.metadata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.netbeans.modules.schema2beans.AttrProp;
import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Components extends BaseBean
{

    /**
     * Passing null makes initFromNode create a fresh components root, so this yields an empty
     * document.
     */
    public Components()
        throws Schema2BeansException
    {
        this(null, 1);
    }

    public Components(Node node, int options)
        throws Schema2BeansException
    {
        // Options are always set up with 2, whatever is passed; options only reaches initFromNode.
        this(2);
        initFromNode(node, options);
    }

    /**
     * Needs initOptions to have run first, because it uses the graphManager that initOptions
     * creates.
     */
    protected void initFromNode(Node node, int options)
        throws Schema2BeansException
    {
        if(node == null)
        {
            // With no node given, a new DOM with a components root element is made here.
            node = GraphManager.createRootElementNode("components");
            if(node == null)
                throw new Schema2BeansException(Common.getMessage("CantCreateDOMRoot_msg", "components"));
        }
        // Looks for the components element starting from the given node; if it is absent, the
        // error names the node's first child.
        Node componentsNode = GraphManager.getElementNode("components", node);
        if(componentsNode == null)
            throw new Schema2BeansException(Common.getMessage("DocRootNotInDOMGraph_msg", "components", node.getFirstChild().getNodeName()));
        // The whole node becomes the graph manager's document, while only componentsNode is turned
        // into beans.
        graphManager.setXmlDocument(node);
        createBean(componentsNode, graphManager());
        initialize(options);
    }

    /**
     * Builds only the empty structure; no DOM is attached until initFromNode runs.
     */
    public Components(int options)
    {
        super(comparators, runtimeVersion);
        initOptions(options);
    }

    protected void initOptions(int options)
    {
        // Creates a new GraphManager on each call, which lets readObject rebuild state after
        // deserialization.
        graphManager = new GraphManager(this);
        // Registers this class as the root bean for the components element before the Component
        // property is added.
        createRoot("components", "Components", 544, com.sun.web.admin.config.metadata.Components.class);
        initPropertyTables(1);
        createProperty("component", "Component", 66096, com.sun.web.admin.config.metadata.ComponentType.class);
        initialize(options);
    }

    void initialize(int options)
    {
    }

    public void setComponent(int i, ComponentType componenttype)
    {
        setValue("Component", i, componenttype);
    }

    public ComponentType getComponent(int i)
    {
        return (ComponentType)getValue("Component", i);
    }

    public int sizeComponent()
    {
        return size("Component");
    }

    public void setComponent(ComponentType componentTypes[])
    {
        setValue("Component", componentTypes);
    }

    public ComponentType[] getComponent()
    {
        return (ComponentType[])getValues("Component");
    }

    public int addComponent(ComponentType componenttype)
    {
        return addValue("Component", componenttype);
    }

    public int removeComponent(ComponentType componenttype)
    {
        return removeValue("Component", componenttype);
    }

    /**
     * Returns a detached ComponentType; it is not in the list until addComponent or setComponent.
     */
    public ComponentType newComponentType()
    {
        return new ComponentType();
    }

    public static void addComparator(BeanComparator beancomparator)
    {
        comparators.add(beancomparator);
    }

    public static void removeComparator(BeanComparator beancomparator)
    {
        comparators.remove(beancomparator);
    }

    public static Components createGraph(Node node)
        throws Schema2BeansException
    {
        // Options 2 match what the Node constructor sets up anyway.
        return new Components(node, 2);
    }

    public static Components createGraph(File file)
        throws Schema2BeansException, IOException
    {
        // The stream is closed in the finally block whether parsing succeeds or throws.
        FileInputStream fileinputstream = new FileInputStream(file);
        Components components = null;
        try
        {
            components = createGraph(fileinputstream, false);
        }
        finally
        {
            fileinputstream.close();
        }
        return components;
    }

    public static Components createGraph(InputStream inputstream)
        throws Schema2BeansException
    {
        // Parses without validation.
        return createGraph(inputstream, false);
    }

    /**
     * validate goes straight to GraphManager.createXmlDocument; every other overload passes false.
     */
    public static Components createGraph(InputStream inputstream, boolean validate)
        throws Schema2BeansException
    {
        Document document = GraphManager.createXmlDocument(inputstream, validate);
        return createGraph(document);
    }

    public static Components createGraph()
    {
        Components components = null;
        try
        {
            components = new Components();
        }
        catch(Schema2BeansException schema2beansexception)
        {
            // Schema2BeansException is checked, so it is wrapped to keep this overload free of a
            // throws clause.
            throw new RuntimeException(schema2beansexception);
        }
        return components;
    }

    public void validate()
        throws ValidateException
    {
        boolean flag = false;
        boolean flag1 = false;
        // sizeComponent is re-read each pass; null entries are skipped, and the first failing
        // ComponentType ends the check by throwing.
        for(int i = 0; i < sizeComponent(); i++)
        {
            ComponentType componenttype = getComponent(i);
            if(componenttype != null)
                componenttype.validate();
        }

    }

    // Serialized as the XML text, split into chunks that fit writeUTF
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // Default fields go first; readObject reads them back first, then the two ints, then the
        // chunks, so both sides must keep this order.
        out.defaultWriteObject();
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        write(bytearrayoutputstream);
        // Converts with the platform default charset, as getBytes does in readObject; the round
        // trip depends on both sides using the same default.
        String xml = new String(bytearrayoutputstream.toByteArray());
        // Chunks hold 21845 chars, so even at 3 bytes per char each fits writeUTF's 65535-byte
        // limit. Example: 50000 chars gives fullChunks = 2 and leftover = 6310 chars, so the count
        // written is 3. Empty output writes a count of 0 and no chunks.
        int fullChunks = xml.length() / 21845;
        int leftover = xml.length() % 21845;
        out.writeInt(fullChunks + (0 != leftover ? 1 : 0));
        // The chunk size is written so the reader can size its buffer without knowing the
        // constant.
        out.writeInt(21845);
        int offset = 0;
        for(int l = 0; l < fullChunks; l++)
        {
            out.writeUTF(xml.substring(offset, offset + 21845));
            offset += 21845;
        }

        if(leftover > 0)
        {
            out.writeUTF(xml.substring(offset));
        }
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        try
        {
            in.defaultReadObject();
            // Deserialization runs none of this class's constructors, so the comparators and
            // version are set here, as the super call would otherwise do.
            init(comparators, runtimeVersion);
            int chunkCount = in.readInt();
            int chunkSize = in.readInt();
            // chunkCount * chunkSize is only an initial capacity; the last chunk is usually
            // shorter.
            StringBuffer stringbuffer = new StringBuffer(chunkCount * chunkSize);
            for(int k = 0; k < chunkCount; k++)
                stringbuffer.append(in.readUTF());

            // Reparses the joined text without validation.
            Document document = GraphManager.createXmlDocument(new ByteArrayInputStream(stringbuffer.toString().getBytes()), false);
            // initOptions builds a fresh GraphManager, root and property table before initFromNode
            // binds the parsed document, in the same order as the Node constructor.
            initOptions(2);
            initFromNode(document, 2);
        }
        catch(Schema2BeansException schema2beansexception)
        {
            // Wrapped because readObject may only throw IOException and ClassNotFoundException.
            throw new RuntimeException(schema2beansexception);
        }
    }

    public void _setSchemaLocation(String schemaLocation)
    {
        // The namespace declaration and the attribute are created only on first use; later calls
        // just overwrite the value.
        AttrProp attrprop = beanProp().getAttrProp("xsi:schemaLocation", true);
        if(attrprop == null)
        {
            createAttribute("xmlns:xsi", "xmlns:xsi", 513, null, "http://www.w3.org/2001/XMLSchema-instance");
            setAttributeValue("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            createAttribute("xsi:schemaLocation", "xsi:schemaLocation", 513, null, schemaLocation);
        }
        // Runs in both branches, so the value is set even right after the attribute was created
        // with it as default.
        setAttributeValue("xsi:schemaLocation", schemaLocation);
    }

    public String _getSchemaLocation()
    {
        // Reading has a side effect: when the attribute is absent, this adds the xmlns:xsi
        // declaration and an xsi:schemaLocation attribute with a null default before returning its
        // value.
        AttrProp attrprop = beanProp().getAttrProp("xsi:schemaLocation", true);
        if(attrprop == null)
        {
            createAttribute("xmlns:xsi", "xmlns:xsi", 513, null, "http://www.w3.org/2001/XMLSchema-instance");
            setAttributeValue("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            createAttribute("xsi:schemaLocation", "xsi:schemaLocation", 513, null, null);
        }
        return getAttributeValue("xsi:schemaLocation");
    }

    public void dump(StringBuffer stringbuffer, String indent)
    {
        stringbuffer.append(indent);
        // Example: three components print Component[3] followed by #0: to #2:, each with that
        // ComponentType's dump one tab deeper.
        stringbuffer.append("Component[" + sizeComponent() + "]");
        for(int i = 0; i < sizeComponent(); i++)
        {
            stringbuffer.append(indent + "\t");
            stringbuffer.append("#" + i + ":");
            BaseBean basebean = getComponent(i);
            if(basebean != null)
                basebean.dump(stringbuffer, indent + "\t");
            else
                stringbuffer.append(indent + "\tnull");
            dumpAttributes("Component", i, stringbuffer, indent);
        }

    }

    public String dumpBeanNode()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("Components\n");
        dump(stringbuffer, "\n  ");
        return stringbuffer.toString();
    }

    /**
     * Shared by every Components instance and by the init call in readObject.
     */
    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);
    public static final String COMPONENT = "Component";

}
