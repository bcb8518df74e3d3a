/*
 * Mirrors a client's graph manager topology into the engine's own graphs, lays them out and copies
 * the results back into the same topology objects. The three public methods share the fields set
 * by graphManagerDataToDGraphManager: the graph list, the node-id index, the identity map from
 * topology objects to engine objects and the license flag. So that method must run first, then
 * performLayout, then dGraphManagerToGraphManagerData. Graph constraint properties are held back
 * during the build and applied only in performLayout, once every graph exists. A license refusal
 * at any stage sets the flag, after which layout returns 16 and no geometry is written back.
 */
package com.ralrotro.layout.glt;

import com.ralrotro.drawing.TSGraphTailor;
import com.ralrotro.drawing.data.TSConnectorTopology;
import com.ralrotro.drawing.data.TSEdgeTopology;
import com.ralrotro.drawing.data.TSGraphManagerData;
import com.ralrotro.drawing.data.TSGraphTopology;
import com.ralrotro.drawing.data.TSLabelTopology;
import com.ralrotro.drawing.data.TSNodeTopology;
import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.jnilayout.TSConnector;
import com.ralrotro.jnilayout.TSDEdge;
import com.ralrotro.jnilayout.TSDGraph;
import com.ralrotro.jnilayout.TSDNode;
import com.ralrotro.jnilayout.TSEdgeLabel;
import com.ralrotro.jnilayout.TSGEdge;
import com.ralrotro.jnilayout.TSGNode;
import com.ralrotro.jnilayout.TSHConstraintInfo;
import com.ralrotro.jnilayout.TSLabel;
import com.ralrotro.jnilayout.TSNode;
import com.ralrotro.jnilayout.TSNodeLabel;
import com.ralrotro.jnilayout.TSPNode;
import com.ralrotro.jnilayout.TSPoint;
import com.ralrotro.jnilayout.TSRect;
import com.ralrotro.jnilayout.TSSList;
import com.ralrotro.jnilayout.TSShape;
import com.ralrotro.layout.glt.property.TSLayoutConstraintProperty;
import com.ralrotro.util.TSConstPoint;
import com.ralrotro.util.TSLicenseRuntimeException;

import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The server side of a remote layout. It builds the engine's graphs from the
 * graph manager topology that a client sent, lays them out and writes the
 * result back into the topology, as TSLocalLayoutProxy does with the drawing
 * graphs themselves.
 */
public abstract class TSRemoteLayoutEngine extends TSLayoutEngine
   {
   // the engine graphs, in the order of the topology's graphs
   private List dGraphs;
   // the topology of each node, by node id
   private Map nodeData;
   // the engine object mirroring each object of the topology
   private Map mirrors;
   // true once the license refused a property
   private boolean licenseRefused;

   /**
    * Returns the layout data received from the client.
    */
   public abstract TSLayoutData getLayoutData();

   /**
    * Builds the engine's graphs from the topology of the layout data.
    */
   public void graphManagerDataToDGraphManager()
      {
      TSGraphManagerData data = (TSGraphManagerData)getLayoutData().graphManagerData;
      // Every build starts these afresh, so objects from an earlier request never resolve through
      // the maps.
      dGraphs = new Vector();
      nodeData = new Hashtable();
      // Keyed by object identity, so two topology objects that compare equal still get separate
      // engine objects.
      mirrors = new IdentityHashMap();
      licenseRefused = false;
      try
         {
         for (int i = 0; i < data.graphs.size(); i++)
            {
            TSGraphTopology graphData = (TSGraphTopology)data.graphs.get(i);
            // Graphs are added in topology order, which keeps index i of dGraphs aligned with
            // index i of data.graphs for the later passes.
            TSDGraph dgraph = getDGraphManager().addGraph(0, convertLayoutStyle(graphData.layoutStyle));
            dGraphs.add(dgraph);
            // Graph 0 is anchored; any other graph is passed to expand on the engine node
            // mirroring its parent node, so that parent must belong to a graph earlier in the
            // list.
            if (i == 0)
               {
               getDGraphManager().anchorGraph(dgraph);
               }
            else
               {
               ((TSDNode)mirrors.get(nodeData.get(Integer.valueOf(graphData.parentNodeID)))).expand(dgraph);
               }
            createGraph(graphData, dgraph);
            // Stopping after graph 0 leaves dGraphs with one entry, so performLayout and the
            // write-back also handle only that graph.
            if (getLayoutData().layoutMainDisplayGraphOnly)
               {
               break;
               }
            }
         // Intergraph edges are made only after every graph is built, since their ends may lie in
         // any of them, and are skipped when only the main graph is built.
         if (!getLayoutData().layoutMainDisplayGraphOnly && !data.intergraphEdges.isEmpty())
            {
            setDGraph(getDGraphManager().intergraph());
            for (Iterator it = data.intergraphEdges.iterator(); it.hasNext(); )
               {
               createEdge((TSEdgeTopology)it.next());
               }
            }
         }
      catch (TSLicenseRuntimeException e)
         {
         // A refusal aborts the build where it happened; the flag makes performLayout return 16
         // and stops the write-back.
         licenseRefused = true;
         }
      }

   /**
    * Builds one engine graph: its non-constraint properties, then each node with its connectors,
    * properties and labels, then its edges, then the nested spacing. Nodes go first because
    * createEdge finds both ends through nodeData and mirrors.
    */
   private void createGraph(TSGraphTopology graphData, TSDGraph dgraph)
      {
      setDGraph(dgraph);
      for (Iterator it = graphData.properties.iterator(); it.hasNext(); )
         {
         TSTailorProperty property = (TSTailorProperty)it.next();
         // Layout constraints are skipped here and applied by performLayout instead.
         if (!(property instanceof TSLayoutConstraintProperty))
            {
            onGraphProperty(dgraph, property);
            }
         }

      TSShapeConverter converter = new TSShapeConverter();
      for (Iterator it = graphData.nodes.iterator(); it.hasNext(); )
         {
         TSNodeTopology node = (TSNodeTopology)it.next();
         TSDNode dnode = (TSDNode)dgraph.addNode(0);
         // nodeData lets edges and nested graphs reach a node by id; mirrors then gives its engine
         // node.
         nodeData.put(Integer.valueOf(node.id), node);
         mirrors.put(node, dnode);
         // Size and position are truncated to int, so a width of 10.9 becomes 10.
         dnode.resize((int)node.width, (int)node.height, true);
         dnode.moveTo((int)node.x, (int)node.y, true);
         if (node.name != null)
            {
            dnode.nameString(node.name);
            }
         if (node.shape != null)
            {
            TSShape shape = converter.convert(node.shape);
            if (shape != null)
               {
               dnode.shape(shape);
               }
            }
         // specified connectors, and for a label layout the others but the default one
         for (int i = 0; i < node.connectors.size(); i++)
            {
            TSConnectorTopology connector = (TSConnectorTopology)node.connectors.get(i);
            if (connector.specified || (isOnlyLabelLayoutRequested() && i > 0))
               {
               // Proportional offsets are scaled by 2000 and truncated, so 0.25 becomes 500;
               // constant offsets are only truncated.
               TSConnector dconnector = dnode.addConnector(
                  (int)(connector.proportionalXOffset * 2000.0),
                  (int)(connector.proportionalYOffset * 2000.0),
                  (int)connector.constantXOffset, (int)connector.constantYOffset, true, 0);
               dconnector.movable(connector.movable);
               // Only connectors recorded here can be attached to edges by createEdge or updated
               // by updateConnectors.
               mirrors.put(connector, dconnector);
               }
            }
         for (Iterator props = node.properties.iterator(); props.hasNext(); )
            {
            onNodeProperty(dnode, (TSTailorProperty)props.next());
            }
         for (Iterator labels = node.labels.iterator(); labels.hasNext(); )
            {
            TSLabelTopology label = (TSLabelTopology)labels.next();
            // A null text is passed as an empty string.
            TSNodeLabel dlabel = dnode.addLabel(label.text != null ? label.text : "", 0);
            createLabel(label, dlabel);
            for (Iterator props = label.properties.iterator(); props.hasNext(); )
               {
               onNodeLabelProperty(dlabel, (TSTailorProperty)props.next());
               }
            }
         }

      for (Iterator it = graphData.edges.iterator(); it.hasNext(); )
         {
         createEdge((TSEdgeTopology)it.next());
         }

      // a nested graph gets the spacing of its view and its margins
      if (graphData.parentNodeID >= 0)
         {
         // Proportional spacings and margins are scaled by 1000 and truncated, so 0.05 becomes 50;
         // constant margins come from the tailor's original values, not the current ones.
         TSGraphTailor gt = graphData.tailor;
         dgraph.nestedViewTopProportionalSpacing((int)(gt.getTopNestedViewProportional() * 1000.0));
         dgraph.nestedViewTopConstantSpacing((int)gt.getTopNestedViewConstant());
         dgraph.nestedViewBottomProportionalSpacing((int)(gt.getBottomNestedViewProportional() * 1000.0));
         dgraph.nestedViewBottomConstantSpacing((int)gt.getBottomNestedViewConstant());
         dgraph.nestedViewRightProportionalSpacing((int)(gt.getRightNestedViewProportional() * 1000.0));
         dgraph.nestedViewRightConstantSpacing((int)gt.getRightNestedViewConstant());
         dgraph.nestedViewLeftProportionalSpacing((int)(gt.getLeftNestedViewProportional() * 1000.0));
         dgraph.nestedViewLeftConstantSpacing((int)gt.getLeftNestedViewConstant());
         dgraph.topMarginProportionalSpacing((int)(gt.getTopProportionalMargin() * 1000.0));
         dgraph.topMarginConstantSpacing((int)gt.getOriginalTopConstantMargin());
         dgraph.bottomMarginProportionalSpacing((int)(gt.getBottomProportionalMargin() * 1000.0));
         dgraph.bottomMarginConstantSpacing((int)gt.getOriginalBottomConstantMargin());
         dgraph.rightMarginProportionalSpacing((int)(gt.getRightProportionalMargin() * 1000.0));
         dgraph.rightMarginConstantSpacing((int)gt.getOriginalRightConstantMargin());
         dgraph.leftMarginProportionalSpacing((int)(gt.getLeftProportionalMargin() * 1000.0));
         dgraph.leftMarginConstantSpacing((int)gt.getOriginalLeftConstantMargin());
         }
      }

   private void createEdge(TSEdgeTopology edge)
      {
      // Both ends are found by id in nodeData, so they must belong to graphs already built.
      TSNodeTopology source = (TSNodeTopology)nodeData.get(Integer.valueOf(edge.sourceID));
      TSNodeTopology target = (TSNodeTopology)nodeData.get(Integer.valueOf(edge.targetID));
      // The same manager call serves edges inside a graph and intergraph edges alike.
      TSDEdge dedge = getDGraphManager().addEdge((TSDNode)mirrors.get(source), (TSDNode)mirrors.get(target), 0);
      mirrors.put(edge, dedge);
      // only the connectors that were mirrored are handed on
      dedge.sourceConnector((TSConnector)mirrors.get(source.connectors.get(edge.sourceConnector)));
      // The edge's connector indices pick from each endpoint's topology connector list and must
      // lie within it.
      dedge.targetConnector((TSConnector)mirrors.get(target.connectors.get(edge.targetConnector)));

      // Each bend is added after the previous one, starting from null, so the engine route keeps
      // the topology's bend order; the single TSPoint is reused for every bend and discarded
      // afterwards.
      TSPNode bend = null;
      TSPoint point = new TSPoint();
      for (Iterator it = edge.bends.iterator(); it.hasNext(); )
         {
         TSConstPoint p = (TSConstPoint)it.next();
         point.moveTo((int)p.getX(), (int)p.getY());
         bend = dedge.addBendAfter(bend, point, true);
         }
      point.discard();

      for (Iterator props = edge.properties.iterator(); props.hasNext(); )
         {
         onEdgeProperty(dedge, (TSTailorProperty)props.next());
         }
      for (Iterator labels = edge.labels.iterator(); labels.hasNext(); )
         {
         TSLabelTopology label = (TSLabelTopology)labels.next();
         TSEdgeLabel dlabel = dedge.addLabel(label.text != null ? label.text : "", 0);
         createLabel(label, dlabel);
         for (Iterator props = label.properties.iterator(); props.hasNext(); )
            {
            onEdgeLabelProperty(dlabel, (TSTailorProperty)props.next());
            }
         }
      }

   /**
    * Records the label so updateLabel can find it after layout, then sets its truncated size and
    * position.
    */
   private void createLabel(TSLabelTopology label, TSLabel dlabel)
      {
      mirrors.put(label, dlabel);
      dlabel.resize((int)label.width, (int)label.height, true);
      dlabel.moveTo((int)label.x, (int)label.y, true);
      }

   /**
    * Commits the graph constraints and runs the label layout for the label
    * styles, else the incremental or global layout.
    *
    * @return The engine's result; 16 if the license refused a property.
    */
   public int performLayout()
      {
      if (licenseRefused)
         {
         return 16;
         }
      TSGraphManagerData data = (TSGraphManagerData)getLayoutData().graphManagerData;
      try
         {
         // Runs only over the graphs actually built, so with layoutMainDisplayGraphOnly only graph
         // 0's constraints are applied.
         for (int i = 0; i < dGraphs.size(); i++)
            {
            TSDGraph dgraph = (TSDGraph)dGraphs.get(i);
            for (Iterator it = ((TSGraphTopology)data.graphs.get(i)).properties.iterator(); it.hasNext(); )
               {
               TSTailorProperty property = (TSTailorProperty)it.next();
               if (property instanceof TSLayoutConstraintProperty)
                  {
                  onGraphProperty(dgraph, property);
                  }
               }
            }
         }
      catch (TSLicenseRuntimeException e)
         {
         // A refused constraint returns 16 before any layout runs and also blocks the write-back.
         licenseRefused = true;
         return 16;
         }

      // A label-only request wins over the incremental flag; otherwise incremental layout is
      // chosen before the global one.
      if (isOnlyLabelLayoutRequested())
         {
         return getDGraphManager().layoutLabels(getLabelSelection());
         }
      else if (getLayoutData().incrementalLayout)
         {
         return getDGraphManager().incrementalLayout();
         }
      return getDGraphManager().globalLayout(getLayoutStyle());
      }

   /**
    * Writes the layout result into the topology of the layout data, and the
    * server's version and styles into the layout data.
    */
   public void dGraphManagerToGraphManagerData()
      {
      // Version and styles are filled in before the license check, so the client gets them even
      // after a refusal.
      getLayoutData().serverVersion = getServerVersion();
      getLayoutData().availableStyles = getAvailableStyles();
      if (licenseRefused)
         {
         return;
         }
      TSGraphManagerData data = (TSGraphManagerData)getLayoutData().graphManagerData;
      // One rect is reused for every node's bounds.
      TSRect rect = new TSRect();
      for (int i = 0; i < dGraphs.size(); i++)
         {
         TSDGraph dgraph = (TSDGraph)dGraphs.get(i);
         TSGraphTopology graphData = (TSGraphTopology)data.graphs.get(i);
         for (Iterator it = graphData.properties.iterator(); it.hasNext(); )
            {
            TSTailorProperty property = (TSTailorProperty)it.next();
            onGraphPostLayoutProperty(dgraph, property);
            // Graph constraints are checked against their graph; node properties below pass null
            // instead.
            updateFulfilled(property, dgraph);
            }
         for (Iterator it = graphData.nodes.iterator(); it.hasNext(); )
            {
            TSNodeTopology node = (TSNodeTopology)it.next();
            TSDNode dnode = (TSDNode)mirrors.get(node);
            // The node's position and size are replaced by the engine node's bounding rect.
            dnode.getBoundingRect(rect, true);
            node.x = rect.x();
            node.y = rect.y();
            node.width = rect.width();
            node.height = rect.height();
            for (Iterator props = node.properties.iterator(); props.hasNext(); )
               {
               TSTailorProperty property = (TSTailorProperty)props.next();
               onNodePostLayoutProperty(dnode, property);
               updateFulfilled(property, null);
               }
            // Connectors are updated after the node's new rect is known, since their offsets are
            // measured against it.
            updateConnectors(node, rect);
            for (Iterator labels = node.labels.iterator(); labels.hasNext(); )
               {
               TSLabelTopology label = (TSLabelTopology)labels.next();
               TSNodeLabel dlabel = (TSNodeLabel)updateLabel(label);
               for (Iterator props = label.properties.iterator(); props.hasNext(); )
                  {
                  onNodeLabelPostLayoutProperty(dlabel, (TSTailorProperty)props.next());
                  }
               }
            }
         for (Iterator it = graphData.edges.iterator(); it.hasNext(); )
            {
            updateEdge((TSEdgeTopology)it.next());
            }
         }
      for (Iterator it = data.intergraphEdges.iterator(); it.hasNext(); )
         {
         TSEdgeTopology edge = (TSEdgeTopology)it.next();
         // Intergraph edges exist in mirrors only when they were built, so after a main-graph-only
         // build their topology is left unchanged.
         if (mirrors.containsKey(edge))
            {
            updateEdge(edge);
            }
         }
      }

   /**
    * For a layout constraint, records whether the engine met it when info was set, and clears info
    * in either case; other properties are ignored.
    */
   private void updateFulfilled(TSTailorProperty property, TSDGraph dgraph)
      {
      if (property instanceof TSLayoutConstraintProperty)
         {
         TSLayoutConstraintProperty constraint = (TSLayoutConstraintProperty)property;
         if (constraint.info != null)
            {
            constraint.setFulfilled(((TSHConstraintInfo)constraint.info).fulfilled(dgraph));
            }
         constraint.info = null;
         }
      }

   // the mirrored connectors get their offsets back as proportions of the node's size
   private void updateConnectors(TSNodeTopology node, TSRect nodeRect)
      {
      TSPoint point = new TSPoint();
      for (Iterator it = node.connectors.iterator(); it.hasNext(); )
         {
         TSConnectorTopology connector = (TSConnectorTopology)it.next();
         TSConnector dconnector = (TSConnector)mirrors.get(connector);
         if (dconnector != null)
            {
            dconnector.getCenter(point, true);
            // For a rect at x 100 with width 40 and a connector centre at x 110, the offset is 10
            // / 40 = 0.25; the constant offsets are zeroed so the proportion alone carries the
            // position.
            connector.proportionalXOffset = (double)(point.x() - nodeRect.x()) / nodeRect.width();
            connector.proportionalYOffset = (double)(point.y() - nodeRect.y()) / nodeRect.height();
            connector.constantXOffset = 0.0;
            connector.constantYOffset = 0.0;
            }
         }
      point.discard();
      }

   /**
    * Copies bounds back only for labels the engine repositioned; others keep the values the client
    * sent. The label must have been mirrored by createLabel.
    */
   private TSLabel updateLabel(TSLabelTopology label)
      {
      TSLabel dlabel = (TSLabel)mirrors.get(label);
      if (dlabel.repositioned())
         {
         TSRect rect = new TSRect();
         dlabel.getBoundingRect(rect, true);
         label.x = rect.x();
         label.y = rect.y();
         label.width = rect.width();
         label.height = rect.height();
         }
      return dlabel;
      }

   private void updateEdge(TSEdgeTopology edge)
      {
      TSDEdge dedge = (TSDEdge)mirrors.get(edge);
      // the bends are the nodes along the route between its two ends
      edge.bends = new Vector();
      TSPoint point = new TSPoint();
      // The walk starts at the edge's first segment and, from each bend node, follows the out edge
      // at position 1 of its list; it stops at a null segment or when a segment reaches either end
      // node.
      TSGEdge segment = dedge.sourceEdge();
      while (segment != null && segment.targetNode() != dedge.targetNode()
         && segment.targetNode() != dedge.sourceNode())
         {
         TSNode bend = segment.targetNode();
         ((TSGNode)bend).getCenter(point, true);
         // Each bend is stored as the centre of its node, and the list was replaced with a new one
         // above, so the client's old bends are dropped.
         edge.bends.add(new TSConstPoint(point.x(), point.y()));
         segment = (TSGEdge)((TSSList)bend.outEdgeList()).objectInPosition(1);
         }
      point.discard();

      for (Iterator props = edge.properties.iterator(); props.hasNext(); )
         {
         onEdgePostLayoutProperty(dedge, (TSTailorProperty)props.next());
         }
      for (Iterator labels = edge.labels.iterator(); labels.hasNext(); )
         {
         TSLabelTopology label = (TSLabelTopology)labels.next();
         TSEdgeLabel dlabel = (TSEdgeLabel)updateLabel(label);
         for (Iterator props = label.properties.iterator(); props.hasNext(); )
            {
            onEdgeLabelPostLayoutProperty(dlabel, (TSTailorProperty)props.next());
            }
         }
      }
   }
