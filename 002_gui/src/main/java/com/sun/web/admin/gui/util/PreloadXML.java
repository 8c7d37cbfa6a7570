package com.sun.web.admin.gui.util;

import com.sun.enterprise.tools.guiframework.view.ViewDescriptorManager;

import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

import javax.servlet.ServletConfig;

/**
  *	This object preloads the viewDescriptor.xml file.
  */

public class PreloadXML extends Thread {

    /**
     * Constructor.
     */
    public PreloadXML(String name, String xmlFileName, ServletConfig config) {
		// The name is used as the thread name. The file name must be set before the thread starts.
		super(name);
		setXMLFileName(xmlFileName);
		_config = config;
    }

    /**
      * Constructor.
      * This constructor accepts only a ServletConfig object and
      * assumes the path of the xml file.
      * @see <code>getXMLFileName</code>
      */
    public PreloadXML(ServletConfig config) {
		this("PreloadXML", null, config);
        
        // This relative path is used whether or not the web-application check succeeds. init
        // resolves it against the classpath first, then the web application.
        String xmlPath = "xml/viewDescriptor.xml";
        try {
            /* If the file is not available as a resource, check
             * for it in the web application.
             */
            if (getClass().getClassLoader().getResource(xmlPath) == null) {
                // This needs a non-null config.
                new URL("file:///" +
                    _config.getServletContext().getRealPath(xmlPath)).openConnection().getInputStream().close();
            }
        } catch (Exception ef) {
            xmlPath = "xml/viewDescriptor.xml";
        }
        setXMLFileName(xmlPath);
    }
    
    /**
	  * Whether the viewDescriptor.xml has been loaded.
      */
    public static boolean isAlreadyLoaded() {
		return ViewDescriptorManager.getInstance().
			getViewDescriptorURL() != null;
    }

	/**
	  * De-serialize from previously serialized viewXML.ser file.
	  */
	public void deserialize() {
		ViewDescriptorManager manager = ViewDescriptorManager.getInstance();
		try {
            manager.deserialize(new ObjectInputStream(
				getClass().getClassLoader().getResourceAsStream("viewXML.ser")));
		} catch (Exception ex) {
			// a missing or unreadable viewXML.ser is ignored
		}
	}
    
    /**
      * Run method for thread.
      */
    public void run() {
        // The descriptor URL is set before the serialized descriptors are loaded.
        init();
		// Deserialize
		deserialize();
    }

    /**
     * Returns early if a URL is already set, so repeated calls or threads keep the first one. When
     * the file is not on the classpath, a null config makes the lookup fail, and the error is only
     * printed.
     */
    protected void init() {
		URL xmlUrl = null;
		try {
			xmlUrl = getClass().getClassLoader().getResource(_xmlFileName);
		} catch (Exception ex) {}
        try {
            ViewDescriptorManager manager = 
				ViewDescriptorManager.getInstance();

			if (isAlreadyLoaded()) {
				return;
			}
            
            if (xmlUrl == null) {
                xmlUrl = new URL("file:///" +
                    _config.getServletContext().getRealPath(_xmlFileName));
            }
        
            manager.setViewDescriptorURL(xmlUrl);
            manager.setJSPRoot("/jsp/");
        } catch (Exception ex) {ex.printStackTrace();}
    }

	public static void printUsage() {
		System.out.println("You must specify the xml file name:\n");
		System.out.println("Usage:\n");
		System.out.println("java "+PreloadXML.class.getName()+" <xml file name>\n");
	}

	/**
	  * For serializing viewDescriptor.xml.
	  */
	public static void main(String[] args) {
		if (args.length < 1) {
			printUsage();
			return;
		}
		
		(new PreloadXML("na", args[0], null)).init();
		System.out.println("Serializing viewDescriptor.XML ...");
		ViewDescriptorManager manager = ViewDescriptorManager.getInstance();
		// setting the dtd url base to the user's input
		if (args.length > 1) {
			// An optional second argument sets the DTD URL base.
			manager.setDTDURLBase(args[1]);
		}
		// force the view descriptors to be loaded
        manager.getViewDescriptor("serverTasksGeneral");
		try {
			// Written to the working directory, while deserialize reads viewXML.ser from the
			// classpath.
			manager.serialize(new ObjectOutputStream(
				new FileOutputStream("viewXML.ser")));
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		System.out.println("Successfully Created ViewXMl.ser");
	}
	
	/**
	  * Gets the xml file name. 
      */	
	public String getXMLFileName() {
		return _xmlFileName;
	}
	
	/**
	  * Sets the xml file name. Must be called before starting
      * the thread.
      */
	public void setXMLFileName(String s) {
		_xmlFileName = s;
	}
	
	private String _xmlFileName = null;
    private ServletConfig _config = null;
}
