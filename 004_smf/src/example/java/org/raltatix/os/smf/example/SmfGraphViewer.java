/*
 * Loads a repository from a text file, resolves the given FMRI to an instance and builds a
 * dependency graph starting from it. With --dependents, every instance of every scope and service
 * is added too, so that edges into the root exist. The graph is then cut to a subgraph around the
 * root when --dependents or --depth is given. The canvas is either painted once into a 1000x600
 * image saved as PNG, or shown in a window where each dependent the listener reports is printed.
 */
package org.raltatix.os.smf.example;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.raltatix.os.scf.FMRI;
import org.raltatix.os.scf.Handle;
import org.raltatix.os.scf.Instance;
import org.raltatix.os.scf.Scope;
import org.raltatix.os.scf.Service;
import org.raltatix.os.smf.SmfDependent;
import org.raltatix.os.smf.SmfGraph;
import org.raltatix.os.smf.SmfGraphCanvas;
import org.raltatix.os.smf.SmfInstance;

/**
 * Shows the dependency graph of one instance of a repository file in a window, or writes it to a
 * PNG file.
 *
 * Usage: SmfGraphViewer REPOSITORY-FILE INSTANCE-FMRI [--dependents] [--depth N] [--png FILE]
 */
public class SmfGraphViewer {

    public static void main(String[] args)
	throws Exception
    {
	String file = null, fmri = null, png = null;
	boolean dependents = false;
	// -1 marks that no depth limit was given; the check below rejects 0 and anything under -1.
	int depth = -1;

	// Positional arguments go first to file, and every later one overwrites fmri, so the last one
	// wins.
	for (int i = 0; i < args.length; i++) {
	    if (args[i].equals("--dependents"))
		dependents = true;
	    else if (args[i].equals("--depth") && i + 1 < args.length)
		depth = Integer.parseInt(args[++i]);
	    else if (args[i].equals("--png") && i + 1 < args.length)
		png = args[++i];
	    else if (file == null)
		file = args[i];
	    else
		fmri = args[i];
	}

	// A non-null fmri implies file was set too, so one test covers both required arguments.
	if (fmri == null || depth == 0 || depth < -1) {
	    System.err.println("usage: SmfGraphViewer REPOSITORY-FILE INSTANCE-FMRI" +
		" [--dependents] [--depth N>0] [--png FILE]");
	    System.exit(2);
	}

	Handle handle;

	try (Reader in = Files.newBufferedReader(Paths.get(file))) {
	    handle = Handle.load(in);
	}

	SmfDependent root = SmfDependent.create(handle, FMRI.parse(fmri), true);

	if (!(root instanceof SmfInstance)) {
	    System.err.println("Not an instance: " + fmri);
	    System.exit(2);
	}

	SmfGraph graph = new SmfGraph(handle);

	graph.addNode((SmfInstance)root);

	if (dependents) {
	    // Who depends on root shows only in a graph of every instance.
	    for (Iterator<Scope> scopes = handle.scopes(); scopes.hasNext(); ) {
		for (Iterator<Service> services = scopes.next().services();
		    services.hasNext(); ) {
		    for (Iterator<Instance> instances = services.next().instances();
			instances.hasNext(); )
			graph.addNode((SmfInstance)SmfDependent.create(instances.next(), true));
		}
	    }
	}

	// Otherwise the full graph, holding only the root's own nodes, is drawn as built.
	if (dependents || depth != -1)
	    graph = graph.subgraph(root, dependents, depth);

	SmfGraphCanvas canvas = new SmfGraphCanvas(graph);
	Dimension size = new Dimension(1000, 600);

	canvas.setAntialias(true);

	if (png != null) {
	    BufferedImage image = new BufferedImage(size.width, size.height,
		BufferedImage.TYPE_INT_RGB);
	    Graphics2D g = image.createGraphics();

	    // The canvas is never laid out in a container here, so it needs an explicit size before
	    // painting.
	    canvas.setSize(size);
	    canvas.paint(g);
	    g.dispose();
	    ImageIO.write(image, "png", new File(png));
	    return;
	}

	canvas.setPreferredSize(size);
	canvas.setSmfListener((dependent, event) -> System.out.println(dependent));

	// The window is built on the Swing event thread, and closing it ends the program.
	SwingUtilities.invokeLater(() -> {
	    JFrame frame = new JFrame("Dependencies of " + root);

	    frame.add(canvas);
	    frame.pack();
	    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    frame.setVisible(true);
	});
    }
}
