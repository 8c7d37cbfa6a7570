/*
 * Builds and draws a dependency graph of SMF instances. addNode recursively adds an instance, an
 * edge to its restarter and edges to every instance its dependency groups name, expanding service
 * targets into their instances. Nodes are kept in hash_ so each instance appears once. subgraph
 * copies the part reachable upstream or downstream to a depth limit. layout sorts nodes into
 * columns, glayout turns columns into pixel positions when the size changes, and paint colors
 * nodes by their current state and draws edges, then node backgrounds, then outlines and labels.
 */
package org.raltatix.os.smf;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.raltatix.os.scf.FMRI;
import org.raltatix.os.scf.FMRIValue;
import org.raltatix.os.scf.Handle;
import org.raltatix.os.scf.PGCreator;
import org.raltatix.os.scf.ScfException;

public class SmfGraph {

    /**
     * An edge runs from a dependent (src) to what it depends on (dst); a null group marks a
     * restarter edge.
     */
    static class Edge {
	SmfDependencyGroup dgrp_;
	Node src_;
	Node dst_;

	Edge(SmfDependencyGroup dgrp, Node src, Node dst)
	{
	    dgrp_ = dgrp;
	    src_ = src;
	    dst_ = dst;

	    // Registering in both nodes' lists here is what lets layout, copy and paint walk the
	    // graph.
	    src_.outs_.add(this);
	    dst_.ins_.add(this);
	}

	Edge copy(Node src, Node dst)
	{
	    return new Edge(dgrp_, src, dst);
	}

	void draw(Graphics2D g)
	{
	    int x1 = src_.rp_.x;
	    int y1 = src_.rp_.y;
	    int x2 = dst_.rp_.x;
	    int y2 = dst_.rp_.y;

	    // Edges take the color of the node they point to.
	    g.setColor(dst_.color_);
	    g.drawLine(x1, y1, x2, y2);
	}
    }

    static class Node {
	// graph stuff
	SmfInstance dep_;
	List<Edge> ins_;
	List<Edge> outs_;

	boolean visited_;
	boolean pruned_;

	// UI
	Point rp_;
	int radius_;
	Point c1_;
	final int hmargin_ = 5;
	int height_;
	int length_;
	int ass_;
	Color color_;

	Node(SmfInstance dep)
	{
	    pruned_ = false;
	    rp_ = null;
	    radius_ = 10;
	    dep_ = dep;

	    ins_ = new LinkedList<Edge>();
	    outs_ = new LinkedList<Edge>();
	}

	/**
	 * Memoized by graph.hash_, so shared or cyclic paths reuse one copy. A depth of -1 means no
	 * limit; otherwise the depth counts the start node, e.g. depth 2 copies this node and its
	 * direct neighbours, whose own decrement reaches 0 so they get no edges.
	 */
	Node copy(SmfGraph graph, boolean upstream, int depth)
	{
	    Node copy = graph.hash_.get(dep_);

	    if (copy != null)
		return copy;

	    copy = new Node(dep_);
	    // Stored before walking edges so a cycle back to this node stops at the lookup above.
	    graph.hash_.put(dep_, copy);

	    List<Edge> edges = upstream ? ins_ : outs_;

	    if (depth != -1 && --depth == 0) {
		pruned_ = edges.size() == 0;
		return copy;
	    }

	    for (Edge edge : edges) {
		if (upstream) {
		    // Upstream walks dependents through incoming edges; downstream walks dependencies
		    // through outgoing edges; each copied edge keeps its original direction.
		    Node src = edge.src_.copy(graph, upstream, depth);

		    graph.edges_.add(edge.copy(src, copy));
		} else {
		    Node dst = edge.dst_.copy(graph, upstream, depth);

		    graph.edges_.add(edge.copy(copy, dst));
		}
	    }

	    return copy;
	}
		 
	/**
	 * Measures the label and places c1_ at the top-left of a box centered on p with hmargin_
	 * padding on each side; e.g. p=(100,50), label width 60 and height 14 give c1_=(65,43) and a
	 * 70-wide box.
	 */
	void setRealLocation(Graphics g, Point p)
	{
	    rp_ = p;

	    FontMetrics fm = g.getFontMetrics();

	    ass_ = fm.getMaxAscent();
	    height_ = ass_ + fm.getMaxDescent();
	    length_ = fm.stringWidth(dep_.toString());

	    c1_ = new Point(rp_.x - length_/2 - hmargin_, rp_.y - height_/2);
	}

	boolean pick(int x, int y, boolean text)
	{
	    // Nodes not yet placed by a paint can't be picked.
	    if (rp_ == null)
		return false;

	    // Text mode hits the label box; otherwise a point strictly within radius_ of the center.
	    if (text) {
		if (x >= c1_.x && x <= (c1_.x + length_ + 2*hmargin_) &&
		     y >= c1_.y && y <= (c1_.y + height_))
		    return true;
	    } else {
		if (rp_.distance(x,y) < radius_)
		    return true;
	    }

	    return false;
	}

	void drawBack(Graphics2D g, boolean text)
	{
	    g.setColor(color_);
	    
	    if (text) {
		g.fillRoundRect(c1_.x, c1_.y, length_ + 2*hmargin_, height_,
			hmargin_, hmargin_);
	    } else {
		g.fillOval(rp_.x - radius_, rp_.y - radius_,
			2*radius_, 2*radius_);
	    }
	}

	void drawFore(Graphics2D g, boolean text)
	{
	    if (text) {
		g.drawRoundRect(c1_.x, c1_.y, length_ + 2*hmargin_, height_,
			hmargin_, hmargin_);
		// Text starts at the label's left edge and its baseline sits one ascent below the box top.
		g.drawString(dep_.toString(), rp_.x - length_/2, 
			rp_.y - height_/2 + ass_);
	    } else {
		g.drawOval(rp_.x - radius_, rp_.y - radius_,
			2*radius_, 2*radius_);
	    }
	}
    }

    Handle handle_;
    Map<SmfDependent, Node> hash_;
    List<Edge> edges_;
    Node highlit_;

    List<List<Node>> columns_;
    int hcount_;
    int vcount_;

    public SmfGraph(Handle handle)
    {
	hash_ = new HashMap<SmfDependent, Node>();
	edges_ = new LinkedList<Edge>();
	handle_ = handle;
    }

    public SmfGraph subgraph(SmfDependent dep, boolean upstream, int depth)
    {
	Node node = hash_.get(dep);

	if (node == null)
	    return null;

	SmfGraph graph = new SmfGraph(handle_);

	node.copy(graph, upstream, depth);

	return graph;
    }

    /**
     * Adds the dependency as a node first if it is new, which recursively builds its own
     * dependencies, then links src to it.
     */
    private void hashNode(SmfDependencyGroup dgrp, Node src, SmfInstance dep)
    {
	Node dst = hash_.get(dep);

	if (dst == null) {
	    dst = addNode(dep);
	}

	edges_.add(new Edge(dgrp, src, dst));
    }

    /**
     * Returns null when the instance is already present; otherwise returns the new node after
     * adding its restarter and dependency edges, which may add many more nodes recursively.
     */
    public Node addNode(SmfInstance instance)
    {
	if (hash_.get(instance) != null)
	    return null;

	Node node = new Node(instance);
	// Put in hash_ before any recursion so a dependency cycle leading back here finds it and only
	// adds an edge.
	hash_.put(instance, node);

	try {
	    // Any SCF failure reading general/restarter just leaves the node without a restarter edge.
	    FMRI fmri = ((FMRIValue)instance.getInstance().composed_pg(
		"general").property("restarter").firstValue()).toFMRI();

	    SmfDependent restarter = SmfDependent.create(handle_, fmri, true);

	    if (restarter != null) {
		assert restarter instanceof SmfInstance;

		hashNode(null, node, (SmfInstance)restarter);
	    }
	} catch (ScfException e) {
	}

	List<SmfDependencyGroup> deps;

	try {
	    deps = instance.dependencies();
	} catch (ScfException e) {
	    System.out.println("Couldn't enumerate dependencies for " +
		    instance.getFMRI());
	    // The node stays in the graph with whatever restarter edge was already added.
	    return node;
	}

	for (SmfDependencyGroup dgrp : deps) {
	    for (FMRI fmri : dgrp.entities()) {
		SmfDependent dep = SmfDependent.create(handle_, fmri, true);

		if (dep == null)
		    continue;

		if (dep instanceof SmfInstance) {
		    hashNode(dgrp, node, (SmfInstance)dep);
		} else  {
		    // loop through service instances, picking the cached 
		    // (or created) instances

		    Iterator<?> iterator;

		    try {
			iterator = ((SmfService)dep).getService().instances();
		    } catch (ScfException e) {
			continue;
		    }

		    while (iterator.hasNext()) {
			dep = SmfDependent.create((PGCreator)iterator.next(), true);

			// A null result ends the scan of this service's remaining instances.
			if (dep == null)
			    break;

			assert dep instanceof SmfInstance;

			hashNode(dgrp, node, (SmfInstance)dep);
		    }
		}
	    }
	}

	return node;
    }

    /**
     * Builds columns. Column 0 holds nodes with no outgoing edges, and each later column holds
     * nodes whose targets all sit in earlier columns; nodes in or behind a dependency cycle share
     * the last column. vcount_ is the tallest column and hcount_ the number of columns.
     */
    public void layout()
    {
	columns_ = new LinkedList<List<Node>>();
	vcount_ = 0;
	// Forces the next paint to place the nodes again.
	w_ = 0;
	h_ = 0;

	// A working copy, so removing placed nodes doesn't touch hash_. E.g. A depends on B and B on
	// nothing: the first pass places B in column 0, the second places A in column 1.
	List<Node> nodes = new LinkedList<Node>(hash_.values());
	Set<Node> deck = new HashSet<Node>();

	while (!nodes.isEmpty()) {
	    List<Node> cards = new LinkedList<Node>();

	    for (Node node : nodes) {
		// A node qualifies once all its targets are in the deck, which includes nodes with no
		// outgoing edges.
		int done = 1;

		for (Edge edge : node.outs_) {
		    if (!deck.contains(edge.dst_)) {
			done = 0;
			break;
		    }
		}

		if (done != 0)
		    cards.add(node);
	    }

	    // Nodes in or behind a dependency cycle never qualify, so all that are left share one
	    // final column.
	    if (cards.isEmpty())
		cards.addAll(nodes);

	    // Nodes join the deck only after the pass, so one column never holds both a node and its
	    // own target.
	    for (Node card : cards) {
		nodes.remove(card);
		deck.add(card);
	    }

	    columns_.add(cards);

	    if (cards.size() > vcount_)
		vcount_ = cards.size();
	}

	hcount_ = columns_.size();
    }

    Node pick(int x, int y)
    {
	for (Node node : hash_.values()) {
	    if (node.pick(x, y, text_)) 
		return node;
	}

	return null;
    }

    boolean highlight(Node node)
    {
	if (highlit_ == node)
	    return false;

	return true;
    }

    /**
     * Set by glayout and read by pick and paint so hit tests match the drawn shapes.
     */
    boolean text_ = false;
    int h_ = 0;
    int w_ = 0;

    private void glayout(Graphics g, int w, int h)
    {
	h_ = h;
	w_ = w;

	if (hcount_ == 0 || vcount_ == 0)
	    return;

	// Each column gets an equal share of the width and the tallest column sets the row height;
	// e.g. w=800 with 4 columns gives width 200, which is not over 200, so labels are off. The
	// circle radius is half the smaller cell side minus one, capped at 10.
	int width = w / hcount_;
	int height = h / vcount_;
	int radius = (width > height ? height : width)  /2 - 1;

	if (width > 200 && height > 20)
	    text_ = true;
	else
	    text_ = false;

	if (radius > 10) 
	    radius = 10;

	int x = width/2;

	for (List<Node> column : columns_) {
	    // Each column spreads its own nodes evenly over the full height, each centered in its
	    // slot.
	    int size = h / column.size();
	    int y = size/2;

	    for (Node node : column) {
		node.setRealLocation(g, new Point(x, y));
		node.radius_ = radius;

		y += size;
	    }

	    x += width;
	}
    }

    void paint(Graphics2D g, int w, int h, boolean antialias)
    {
	// Layout is recomputed only when the size changes. w_ and h_ start at 0 and layout() sets
	// them back to 0, so the first paint after either always lays out.
	if (w != w_ || h != h_) 
	    glayout(g, w, h);

	if (antialias) {
	    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		    RenderingHints.VALUE_ANTIALIAS_ON);
	} else {
	    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		    RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	g.setColor(Color.WHITE);
	g.fillRect(0, 0, w - 1, h - 1);

	// A node whose state can't be read keeps its previous color.
	for (Node node : hash_.values()) {
	    SmfRestarterGroup.State state;

	    try {
		state = node.dep_.getState();
	    } catch (ScfException e) {
		continue;
	    }

	    switch (state) {
	    case ONLINE:
		node.color_ = Color.GREEN;
		break;
	    case OFFLINE:
		node.color_ = Color.BLUE;
		break;
	    case MAINT:
		node.color_ = Color.RED;
		break;
	    case DISABLED:
		node.color_ = Color.LIGHT_GRAY;
		break;
	    default:
		node.color_ = Color.YELLOW;
		break;
	    }
	}

	// Each edge sits in exactly one ins_ list, so it is drawn once; edges go first so nodes cover
	// their ends.
	for (Node node : hash_.values()) {
	    for (Edge edge : node.ins_) 
		edge.draw(g);
	}

	for (Node node : hash_.values()) 
	    node.drawBack(g, text_);

	// Outlines and labels are drawn last, in black, over all backgrounds.
	g.setColor(Color.BLACK);

	for (Node node : hash_.values()) 
	    node.drawFore(g, text_);
    }
}
