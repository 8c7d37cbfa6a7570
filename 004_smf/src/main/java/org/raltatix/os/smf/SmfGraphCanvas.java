/*
 * Swing component that shows one SmfGraph and forwards mouse input to it. The first paint after
 * construction or setGraph runs the graph's column layout once, and every paint then hands the
 * graph a copy of the Graphics sized to the component. Mouse motion shows the picked node's name
 * as a tooltip, and a click on a node is passed to the registered selection listener along with
 * the event.
 */
package org.raltatix.os.smf;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

public class SmfGraphCanvas extends JComponent 
	implements MouseListener, MouseMotionListener
{
    private SmfGraph graph_;
    private SmfSelectionListener list_;
    private boolean aa_ = false;
    private boolean laidout_ = false;

    public SmfGraphCanvas(SmfGraph graph)
    {
	graph_ = graph;
	addMouseMotionListener(this);
	addMouseListener(this);
    }

    public void setGraph(SmfGraph graph)
    {
	laidout_ = false;
	graph_ = graph;
	repaint();
    }

    public void mouseClicked(MouseEvent event)
    {
	int x = event.getX();
	int y = event.getY();
	SmfGraph.Node node;

	// Clicks are ignored until a listener is set, and also when no node is under the pointer.
	if (list_ != null && ((node = graph_.pick(x, y)) != null)) {
	    list_.dependentSelected(node.dep_, event);
	}
    }

    public void mousePressed(MouseEvent event)
    {
    }

    public void mouseReleased(MouseEvent event)
    {
    }

    public void mouseEntered(MouseEvent event)
    {
    }

    public void mouseExited(MouseEvent event)
    {
    }

    public  void mouseMoved(MouseEvent event)
    {
	int x = event.getX();
	int y = event.getY();

	SmfGraph.Node node = graph_.pick(x, y);

	if (node != null) {
	    setToolTipText(node.dep_.toString());
	} else {
	    setToolTipText(null);
	}
    }

    public void mouseDragged(MouseEvent event)
    {
    }

    public void setSmfListener(SmfSelectionListener list)
    {
	list_ = list;
    }

    public void setAntialias(boolean antialias)
    {
	// Repaints only when the setting changes.
	if (aa_ == antialias)
	    return;

	aa_ = antialias;

	Dimension size = getSize();

	repaint(0, 0, size.width, size.height);
    }

    protected void paintComponent(Graphics g)
    {
	if (!laidout_) {
	    graph_.layout();
	    laidout_  = true;
	    revalidate();
	}

	// Painting on a disposable copy keeps the graph's color and rendering-hint changes off the
	// shared Graphics.
	Graphics2D g2 = (Graphics2D)g.create();

	graph_.paint(g2, getWidth(), getHeight(), aa_);
	g2.dispose();
    }
}
