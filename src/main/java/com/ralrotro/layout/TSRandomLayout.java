/*
 * Scatters nodes and labels at random points inside their graph's width and height and clears edge
 * bends. The graph manager entry point lays out each nested graph under the main display graph
 * using that graph's own size. It then resets the inter-graph edges using the main graph's size.
 * Within one graph, nodes are placed first. Next, each edge's unspecified connectors are replaced
 * by default ones. Only after that are leftover unspecified connectors discarded and the bounds
 * recomputed.
 */
package com.ralrotro.layout;

import com.ralrotro.complexity.TSNestingManager;
import com.ralrotro.drawing.TSConnector;
import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.drawing.TSDGraphManager;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.drawing.TSEdgeLabel;
import com.ralrotro.drawing.TSNodeLabel;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * A simple layout that places nodes and labels at random positions
 * within the bounds of their graph and resets edge paths and
 * unspecified connectors.
 *
 */
public class TSRandomLayout 
   {
   /**
    * One generator is shared across all calls, so positions differ from run to run.
    */
   Random random = new Random();
   
   public void layout(TSDGraphManager graphManager)
      {
      final int width = (int)graphManager.getMainDisplayGraph().getWidth();
      final int height = (int)graphManager.getMainDisplayGraph().getHeight();
      Iterator<TSDGraph> graphIter = ((List<TSDGraph>)TSNestingManager.getNestedGraphsWithin(graphManager.getMainDisplayGraph())).iterator();
      while (graphIter.hasNext())
         {
         layout(graphIter.next());
         }
      Iterator<TSDEdge> edgeIter = ((List<TSDEdge>)graphManager.intergraphEdges()).iterator();
      while (edgeIter.hasNext())
         {
         layoutEdge(edgeIter.next(), width, height);
         }      
      }
   
   public void layout(TSDGraph graph)
      {
      // An empty or null graph returns here, before its bounds would be updated.
      if ((graph == null) || (graph.numberOfNodes() <= 0))
         {
         return;
         }

      // Sizes are truncated to int for nextInt, which requires a bound of at least 1, so a graph
      // must be at least one unit wide and high.
      final int width = (int)graph.getWidth();
      final int height = (int)graph.getHeight();

      Iterator<TSDNode> nodeIter = ((List<TSDNode>)graph.nodes()).iterator();
      while (nodeIter.hasNext())
         {
         layoutNode(nodeIter.next(), width, height);
         }

      Iterator<TSDEdge> edgeIter = ((List<TSDEdge>)graph.edges()).iterator();
      while (edgeIter.hasNext())
         {
         layoutEdge(edgeIter.next(), width, height);
         }         
      
      // Runs after the edge loop, so edges whose unspecified connectors were swapped for default
      // ones no longer use the connectors being discarded.
      discardUnspecifiedConnectors(graph);

      graph.updateBounds();
      }
   
   private void discardUnspecifiedConnectors(TSDGraph graph)
      {
      Iterator<TSDNode> nodeIter = ((List<TSDNode>)graph.nodes()).iterator();
      while (nodeIter.hasNext())
         {
         TSDNode node = nodeIter.next();
         // Connectors are collected first and discarded afterwards so the list being iterated is
         // not changed; the node's default connector is always kept.
         Vector<TSConnector> connectorsToDiscard = new Vector<TSConnector>();
         Iterator<TSConnector> connIter = ((List<TSConnector>)node.connectors()).iterator();
         while (connIter.hasNext())
            {
            TSConnector connector = connIter.next();
            if (!connector.isSpecified() && (connector != node.getDefaultConnector()))
               {
               connectorsToDiscard.add(connector);
               }
            }
         // discard them
         connIter = connectorsToDiscard.iterator();
         while (connIter.hasNext())
            {
            node.discard(connIter.next());
            }
         }      
      }
   
   private void layoutNode(TSDNode node, int width, int height)
      {
      // Resets the node to its original size before a center is chosen.
      node.setLocalSize(node.getOriginalSize());
      // Centers are local coordinates from 0 to width-1 and height-1; with a width of 300, x lies
      // in 0..299.
      node.setLocalCenter(random.nextInt(width), random.nextInt(height));
   
      Iterator<TSNodeLabel> iter = ((List<TSNodeLabel>)node.labels()).iterator();
      while (iter.hasNext())
         {
         iter.next().setLocalCenter(random.nextInt(width), random.nextInt(height));
         }
      }
   
   /**
    * Removing path nodes leaves the edge running straight between its connectors. Only its labels
    * get random positions, within the width and height passed in.
    */
   private void layoutEdge(TSDEdge edge, int width, int height)
      {
      // reset path nodes
      edge.discardAllPathNodes();
      
      // reset connectors
      if (!edge.getSourceConnector().isSpecified())
         {
         edge.setSourceConnector(((TSDNode)edge.getSourceNode()).getDefaultConnector());
         }
   
      if (!edge.getTargetConnector().isSpecified())
         {
         edge.setTargetConnector(((TSDNode)edge.getTargetNode()).getDefaultConnector());
         }
      
      // layout labels
      Iterator<TSEdgeLabel> iter = ((List<TSEdgeLabel>)edge.labels()).iterator();
      while (iter.hasNext())
         {      
         iter.next().setLocalCenter(random.nextInt(width), random.nextInt(height));
         }            
      }   
   }
