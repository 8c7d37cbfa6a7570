/*
 * Builds small repositories from text, adds one instance to an SmfGraph and checks the edges it
 * follows, the counts it lays out and the colours SmfGraphCanvas paints. One test covers a
 * restarter edge together with a service dependency that expands to each instance of that service.
 * The other checks that two instances depending on each other still lay out within a time limit.
 */
package org.raltatix.os.smf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.StringReader;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.raltatix.os.scf.FMRI;
import org.raltatix.os.scf.Handle;

class SmfGraphTest {

    @Test
    void drawsAnInstanceWithEachInstanceOfAServiceItNeedsAndItsRestarter() throws Exception {
	// The dependency and the restarter are declared on the service, general/enabled on the
	// instance: the composed view merges both general groups.
	Handle handle = Handle.load(new StringReader(String.join("\n",
	    "[svc:/net/inetd:default]", "restarter framework", "restarter/state astring online",
	    "[svc:/net/phys:a]", "[svc:/net/phys:b]",
	    "[svc:/net/telnet]",
	    "general framework", "general/restarter fmri svc:/net/inetd:default",
	    "net dependency", "net/grouping astring require_all", "net/restart_on astring error",
	    "net/type astring service", "net/entities fmri svc:/net/phys",
	    "[svc:/net/telnet:default]", "general framework", "general/enabled boolean true",
	    "restarter framework", "restarter/state astring offline")));
	// The cache is static, so it is emptied so that nodes are built from this handle.
	SmfDependent.reset_cache();
	SmfInstance telnet = (SmfInstance)SmfDependent.create(handle,
	    FMRI.parse("svc:/net/telnet:default"), true);
	SmfGraph graph = new SmfGraph(handle);

	graph.addNode(telnet);

	// The restarter edge comes first and carries a null dependency group. The dependency on
	// svc:/net/phys gives one edge to each of its instances, a and b, both under group net.
	assertEquals(List.of(
		"svc:/net/telnet:default -> svc:/net/inetd:default null",
		"svc:/net/telnet:default -> svc:/net/phys:a net",
		"svc:/net/telnet:default -> svc:/net/phys:b net"),
	    graph.edges_.stream().map(e -> e.src_.dep_ + " -> " + e.dst_.dep_ + " " + e.dgrp_)
		.collect(Collectors.toList()));

	// Painted small, nodes are circles filled with the colour of their state.
	SmfGraphCanvas canvas = new SmfGraphCanvas(graph);
	BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
	Graphics2D g = image.createGraphics();

	// The canvas is given a size because it is painted straight into the image rather than shown
	// on screen.
	canvas.setSize(200, 100);
	canvas.paint(g);
	g.dispose();

	// hcount_ and columns_ are checked only after painting. columns_ index 1 holds the telnet node
	// alone.
	assertEquals(2, graph.hcount_);
	assertEquals(List.of(graph.hash_.get(telnet)), graph.columns_.get(1));
	// telnet is offline and its node is painted blue. Edge 0 leads to inetd, which is online and
	// painted green. Each colour is read at the node's rp_ point.
	assertEquals(Color.BLUE.getRGB(), rgbAt(image, graph.hash_.get(telnet)));
	assertEquals(Color.GREEN.getRGB(), rgbAt(image,
	    graph.edges_.get(0).dst_));
    }

    @Test
    void laysOutInstancesThatDependOnEachOther() throws Exception {
	Handle handle = Handle.load(new StringReader(String.join("\n",
	    "[svc:/a:x]", "dep dependency", "dep/entities fmri svc:/b:y",
	    "[svc:/b:y]", "dep dependency", "dep/entities fmri svc:/a:x")));
	SmfDependent.reset_cache();
	SmfGraph graph = new SmfGraph(handle);

	// Only a:x is added, so b:y enters the graph through a:x's dependency, and its own dependency
	// points back to a:x.
	graph.addNode((SmfInstance)SmfDependent.create(handle, FMRI.parse("svc:/a:x"), true));
	// The preemptive timeout fails the test after ten seconds if layout keeps going round the
	// cycle.
	assertTimeoutPreemptively(Duration.ofSeconds(10), graph::layout);

	assertEquals(1, graph.hcount_);
	assertEquals(2, graph.vcount_);
    }

    private static int rgbAt(BufferedImage image, SmfGraph.Node node) {
	// Reads the pixel at the node's rp_ point, which the colour checks rely on to fall inside the
	// painted node.
	return image.getRGB(node.rp_.x, node.rp_.y);
    }
}
