package com.ralrotro.layout.glt;

import com.ralrotro.complexity.TSNestingManager;
import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.drawing.TSDGraphManager;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.drawing.TSEdgeLabel;
import com.ralrotro.drawing.TSGraphTailor;
import com.ralrotro.drawing.TSNodeLabel;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSTailorMap;
import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.jnilayout.TSConnector;
import com.ralrotro.jnilayout.TSGNode;
import com.ralrotro.jnilayout.TSHConstraintInfo;
import com.ralrotro.jnilayout.TSPEdge;
import com.ralrotro.jnilayout.TSPNode;
import com.ralrotro.jnilayout.TSPoint;
import com.ralrotro.jnilayout.TSRect;
import com.ralrotro.jnilayout.TSShape;
import com.ralrotro.layout.TSLayoutServer;
import com.ralrotro.layout.TSRandomLayout;
import com.ralrotro.layout.glt.property.TSLayoutConstraintProperty;
import com.ralrotro.util.TSConstPoint;
import com.ralrotro.util.TSLicenseRuntimeException;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class TSLocalLayoutProxy extends com.ralrotro.layout.glt.TSLayoutEngine implements TSLayoutServer {
	
	/**
	 * <code>jniObjects</code> is a temporary lookup table that is created by
	 * <code>gltNodeEdgeLayout</code> and <code>gltLabelLayout</code> and
	 * released when they finish. It maps each drawing object of the graph
	 * being laid out (the key) to its corresponding GLT layout object
	 * (the value). Once the layout is complete the drawing graph is updated
	 * from the GLT objects and this Hashtable is discarded.
	 */
	private Hashtable jniObjects;

	/**
	 * <code>incremental</code> indicates if this layout is an incremental layout or a global layout.
	 */
	private boolean incremental;    

	/**
	* Gets the engine type
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD> </TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Returns "Local"
	* </TR>
	* </TABLE>
	* @return String value describing the layout server type
	*/
	public String getServerType() {
		return "Local";
	}

	/**
	* Run, or perform a global layout of a single graph.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>this != NULL </TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Runs a layout on the TSDGraph
	* </TR>
	* </TABLE>
	* @param theDrawingGraph The TSDGraph to be laid out
	* @exception TSLicenseRuntimeException Thrown if the license does not
	* contain the requested layout feature
	*/
	public void globalLayout(TSDGraph theDrawingGraph) throws Exception {
		incremental = false;
		runLayout(theDrawingGraph);
	}

	/**
	* Run, or perform a global layout.  Assumes that there are multiple
	* graphs created in one TSDGraphManager.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>this != NULL </TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Runs a layout on the TSDGraphManager
	* </TR>
	* </TABLE>
	* @param theDrawingGraphManager The TSDGraphManager to be laid out
	* @exception TSLicenseRuntimeException Thrown if the license does not
	* contain the requested layout feature
	*/
	public void globalLayout(TSDGraphManager theDrawingGraphManager) throws Exception {
		incremental = false;
		runLayout(theDrawingGraphManager);
	}

	/**
	* Run, or perform an incremental layout.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>this != NULL </TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Runs a layout on the TSDGraph
	* </TR>
	* </TABLE>
	* @param theDrawingGraph The TSDGraph to be laid out
	* @exception TSLicenseRuntimeException Thrown if the license does not
	* contain the requested layout feature
	*/
	public void incrementalLayout(TSDGraph theDrawingGraph) throws Exception {
		incremental = true;
		runLayout(theDrawingGraph);
	}

	/**
	* Run, or perform an incremental layout.  Assumes that there are multiple
	* graphs created in one TSDGraphManager.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>this != NULL </TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Runs a layout on the TSDGraphManager
	* </TR>
	* </TABLE>
	* @param theDrawingGraphManager The TSDGraphManager to be laid out
	* @exception TSLicenseRuntimeException Thrown if the license does not
	* contain the requested layout feature
	*/
	public void incrementalLayout(TSDGraphManager theDrawingGraphManager) throws Exception {
		incremental = true;
		runLayout(theDrawingGraphManager);
	}

	/**
	* Run, or perform a layout.  Assumes that multiple graphs are not created in
	* one TSDGraphManager.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>this != NULL </TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> layoutMainDisplayGraphOnly </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Runs a layout on the TSDGraph
	* </TR>
	* </TABLE>
	* @param theDrawingGraph The TSDGraph object to be laid out
	* @exception TSLicenseRuntimeException Thrown if the license does not
	* contain the requested layout feature
	*/
	public void layout(com.ralrotro.drawing.TSDGraph theDrawingGraph) throws Exception {
		runLayout(theDrawingGraph);
	}

	/**
	* Run, or perform a layout.  Assumes that multiple graphs are not created in
	* one TSDGraphManager.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>this != NULL </TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> layoutMainDisplayGraphOnly </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Runs a layout on the TSDGraph
	* </TR>
	* </TABLE>
	* @param theDrawingGraph The TSDGraph object to be laid out
	* @exception TSLicenseRuntimeException Thrown if the license does not
	* contain the requested layout feature
	*/
	void runLayout(com.ralrotro.drawing.TSDGraph theDrawingGraph) throws Exception {
		layoutMainDisplayGraphOnly = true;

		// we want to layout the current sub-graph only...so temporarily set it to the main display graph
		TSDGraphManager theDrawingGraphManager = (TSDGraphManager)theDrawingGraph.getOwnerGraphManager();
		TSDGraph mainDisplayGraph = theDrawingGraphManager.getMainDisplayGraph();
		if ( mainDisplayGraph != theDrawingGraph ) { theDrawingGraphManager.setMainDisplayGraph(theDrawingGraph); }
		try {
			runLayout(theDrawingGraphManager);
		} finally {
			layoutMainDisplayGraphOnly = false;

			if ( mainDisplayGraph != theDrawingGraph ) { theDrawingGraphManager.setMainDisplayGraph(mainDisplayGraph); }
		}
	}

	/**
	* Run, or perform a layout.  Assumes that multiple graphs are created in
	* one TSDGraphManager.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>this != NULL </TD>
	* <TD>theDrawingGraphManager != NULL</TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Runs a layout on the TSDGraphManager
	* </TR>
	* </TABLE>
	* @param theDrawingGraphManager The TSDGraphManager to be laid out
	* @exception TSLicenseRuntimeException Thrown if the license does not
	* contain the requested layout feature
	*/
	public void layout(com.ralrotro.drawing.TSDGraphManager theDrawingGraphManager) throws Exception {
		runLayout(theDrawingGraphManager);
	}

	/**
	* Convenience method for running a layout
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>Nothing</TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> theDrawingGraphManager </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Applies the layout style of the main display graph and runs the layout
	* </TR>
	* </TABLE>
	* @param theDrawingGraphManager The graph to be laid out
	* @exception Exception Thrown if the layout fails or the 
	*  layout license is insufficient.
	*/
	void runLayout(
		com.ralrotro.drawing.TSDGraphManager theDrawingGraphManager)
		throws Exception {
		preLayout(theDrawingGraphManager);

		// we could have multiple graphs but not necessarily...
		
		TSDGraph main = theDrawingGraphManager.getMainDisplayGraph();
		applyLayoutStyle(main.getLayoutStyle());

		List nestedGraphs = TSNestingManager.getNestedGraphsWithin(main);

		Iterator drawingGraphs = nestedGraphs.iterator(); 
		
		TSDGraph drawingGraph;
		
		while ( drawingGraphs.hasNext() ) {
			
			drawingGraph = (TSDGraph)drawingGraphs.next();
			drawingGraph.setGeometryChangeNotified(false);
			
			if ( layoutMainDisplayGraphOnly ) { break; }
		}

		try{
			String layoutStyle = main.getLayoutStyle();
			
			if("random".equals(layoutStyle)){
				TSRandomLayout randomLayout = new TSRandomLayout();
				if ( layoutMainDisplayGraphOnly ) {
					randomLayout.layout(theDrawingGraphManager.getMainDisplayGraph());
				}
				else {
					randomLayout.layout(theDrawingGraphManager);
				}
			}
			else{
				if(isOnlyLabelLayoutRequested()) {
					gltLabelLayout(theDrawingGraphManager);
				}
				else{
					gltNodeEdgeLayout(theDrawingGraphManager);
				}
			}
		}finally{
	
			drawingGraphs = nestedGraphs.iterator();
	
			while ( drawingGraphs.hasNext() ) {
				
				drawingGraph = (TSDGraph)drawingGraphs.next();
				drawingGraph.setGeometryChangeNotified(true);
				
				if ( layoutMainDisplayGraphOnly ) { break; }
			}
	
			freeResources();
		}
		postLayout(theDrawingGraphManager);
	}
	
	protected void preLayout(TSDGraphManager theDrawingGraphManager) {
		allocatePostLayoutProperties(theDrawingGraphManager);
	}

	protected void postLayout(TSDGraphManager theDrawingGraphManager) {
	}

	protected void allocatePostLayoutProperties(TSDGraphManager theDrawingGraphManager) {

		List nestedGraphs = TSNestingManager.getNestedGraphsWithin(theDrawingGraphManager.getMainDisplayGraph());
		Iterator drawingGraphs = nestedGraphs.iterator(); 
		TSDGraph drawingGraph;
		while ( drawingGraphs.hasNext() ) {
			drawingGraph = (TSDGraph)drawingGraphs.next();
			
			removePostLayoutProperties(drawingGraph);
			allocatePostLayoutProperties(drawingGraph);

			Iterator nodels = drawingGraph.nodes().iterator();
			while ( nodels.hasNext() ) {
				TSDNode javaNode = (TSDNode)nodels.next();
				removePostLayoutProperties(javaNode);
				allocatePostLayoutProperties(javaNode);

				Iterator labs = javaNode.labels().iterator();
				while ( labs.hasNext() ) {
					TSNodeLabel javaNodeLabel = (TSNodeLabel)labs.next();
					removePostLayoutProperties(javaNodeLabel);
					allocatePostLayoutProperties(javaNodeLabel);
				}   
			} 

			Iterator edgels = drawingGraph.edges().iterator(); 
			while ( edgels.hasNext() ) {
				TSDEdge javaEdge = (TSDEdge)edgels.next();
				removePostLayoutProperties(javaEdge);
				allocatePostLayoutProperties(javaEdge);
				
				Iterator labs = javaEdge.labels().iterator();
				while ( labs.hasNext() ) {
					TSEdgeLabel javaEdgeLabel = (TSEdgeLabel)labs.next();
					removePostLayoutProperties(javaEdgeLabel);
					allocatePostLayoutProperties(javaEdgeLabel);
				}   
			} 
			
			if ( layoutMainDisplayGraphOnly ) { break; }
		} 
	}
	
	protected void allocatePostLayoutProperties(TSDGraph theDrawingGraph) {
	}
	protected void allocatePostLayoutProperties(TSDNode theDrawingNode) {
	}
	protected void allocatePostLayoutProperties(TSDEdge theDrawingEdge) {
	}
	protected void allocatePostLayoutProperties(TSNodeLabel theDrawingNodeLabel) {
	}
	protected void allocatePostLayoutProperties(TSEdgeLabel theDrawingEdgeLabel) {
	}
	protected void removePostLayoutProperties(TSGraphObject theGraphObject) {

		if(theGraphObject.getTailorMap() == null)
			return;
		
		List tailorProperties = theGraphObject.getTailorMap().toList();

		Iterator props = tailorProperties.iterator();
		while ( props.hasNext() ) {
			TSTailorProperty prop = (TSTailorProperty)props.next();
			if ( prop.getNameKey().indexOf(".postlayout") != -1) {
				theGraphObject.getTailorMap().removeTailorProperty(prop);
			}
		} 
	}

	void setConnectorPosition(
		com.ralrotro.jnilayout.TSDNode jNode,
		com.ralrotro.jnilayout.TSConnector gNodeConn,
		com.ralrotro.drawing.TSConnector jConn) {

		//
		// This gets the layout node's bounding rect
		////
		TSRect effectiveBounds   =  new TSRect();
		TSPoint connectorCenterPoint = new TSPoint();
		TSPoint nodeCenterPoint = new TSPoint();
		
		
		jNode.getBoundingRect(effectiveBounds, true);
		jNode.getCenter(nodeCenterPoint, true);
		
		gNodeConn.getCenter(connectorCenterPoint, true);
		
		// compute the absolute x and y offsets relative to the node center
		double xAbs = connectorCenterPoint.x() - nodeCenterPoint.x();
		double yAbs = connectorCenterPoint.y() - nodeCenterPoint.y();
		
		double topLeftX = nodeCenterPoint.x();
		double topLeftY = nodeCenterPoint.y();
		
		// compute the local offsets relative to the node center
		double xOffset =  topLeftX - nodeCenterPoint.x();
		double yOffset =  topLeftY - nodeCenterPoint.y();
		
		xAbs -= xOffset;
		yAbs -= yOffset;
		
		// convert the offsets into proportional offsets of the node bounds
		
		double xfactor = xAbs / effectiveBounds.width();
		double yfactor = yAbs / effectiveBounds.height();
		
		jConn.setLocalConstantXOffset(0.0);
		jConn.setLocalConstantYOffset(0.0);
		
		
		jConn.setProportionalXOffset(xfactor);
		
		jConn.setProportionalYOffset(yfactor);
		
		nodeCenterPoint.discard();
		connectorCenterPoint.discard();
		
	}

	/**
	* Create layout proxy mirror object from drawing graph, instantiate drawing proxy
	* graph
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>javaGraph != NULL </TD>
	* <TD>jdGraph != NULL </TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> myDGraph </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Initializes the drawing proxy graph
	* </TR>
	* </TABLE>
	* @param javaGraph Java graph
	* @param jdGraph Java layout aware graph
	*/
	void createGLTGraph(
		TSDGraph javaGraph,
		com.ralrotro.jnilayout.TSDGraph jdGraph) {
		setDGraph(jdGraph);
		// Apply all the graph properties to the layout graph
		TSTailorMap tailorMap = javaGraph.getTailorMap();
		
		if(tailorMap != null) {			
			List dflpList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
			if(dflpList != null) {			
				ListIterator dflpListIterator = dflpList.listIterator();
				TSTailorProperty dflp;
				while (dflpListIterator.hasNext()) {
					dflp = (TSTailorProperty) dflpListIterator.next();
					//*****************************
					//handled by special processing
					if(dflp instanceof TSLayoutConstraintProperty)
					{				
						continue;
					}
					onGraphProperty(jdGraph, dflp);
				}
			}
		} 		
		
		Iterator nodels = javaGraph.nodes().iterator();

		TSShapeConverter converter = new TSShapeConverter();
		TSDNode javaNode;		
		while ( nodels.hasNext() ) {
			javaNode = (TSDNode)nodels.next();
			com.ralrotro.jnilayout.TSDNode jNode =(com.ralrotro.jnilayout.TSDNode)jdGraph.addNode(0);
			jniObjects.put(javaNode, jNode);
			
			if(!isOnlyLabelLayoutRequested()) {
				// set open local width and heights if the java node is currently expanded
				if (javaNode.isExpanded()) {
					javaNode.setLocalOriginalWidth(javaNode.getWidth());
					javaNode.setLocalOriginalHeight(javaNode.getHeight());
				}
	
				javaNode.setLocalSize(javaNode.getOriginalSize());
			}
			jNode.resize((int)javaNode.getLocalWidth(), (int)javaNode.getLocalHeight(), true);
			jNode.moveTo((int)javaNode.getLocalCenterX(), (int)javaNode.getLocalCenterY(), true);
			
			if( javaNode.degree() == 0 ) {
				if ( javaNode.getTag() instanceof String ) {
					jNode.nameString((String)javaNode.getTag());
				}
			} 
			
			// If the shapes are respected, then pass
			// the node's shape on to the layout engine.
			if(javaGraph.areShapesRespected()) {
				TSShape tsShape = converter.convert(javaNode.getShape());
				if(tsShape != null) {
					jNode.shape(tsShape);
				}
			}

			// mirror the connector objects
			Iterator conns = javaNode.connectors().iterator();    			
			com.ralrotro.drawing.TSConnector defaultConnector = javaNode.getDefaultConnector();

			while ( conns.hasNext() ) {
				com.ralrotro.drawing.TSConnector javaConn =
					(com.ralrotro.drawing.TSConnector)conns.next();
				//Specified connectors are always added. Unspecified connectors are only
				//added for a label layout, and then only if they aren't the default connector.
				if(javaConn.isSpecified() || (isOnlyLabelLayoutRequested() && defaultConnector != javaConn)) {					
					TSConnector gConn = jNode.addConnector(
								(int)(javaConn.getProportionalXOffset() * 2000.0),
								(int)(javaConn.getProportionalYOffset() * 2000.0),
								(int)(javaConn.getLocalConstantXOffset()),
								(int)(javaConn.getLocalConstantYOffset()), true, 0);
					
					gConn.movable(javaConn.isMovable());		
					
					jniObjects.put(javaConn, gConn);
				}
			} 

			// Apply all the node properties to the node 
			tailorMap = javaNode.getTailorMap();
			
			if(tailorMap != null) {			
				List dlnpList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
				if(dlnpList != null) {			
					ListIterator dlnplistIterator = dlnpList.listIterator();
					TSTailorProperty dlnp;
					while (dlnplistIterator.hasNext()) {
						dlnp = (TSTailorProperty) dlnplistIterator.next();
						onNodeProperty(jNode, dlnp);
					}
				}
			} 
			
			Iterator labels = javaNode.labels().iterator();			
			
			while ( labels.hasNext() ) {
				TSNodeLabel label = (TSNodeLabel)labels.next();
			
				//set node label size
				com.ralrotro.jnilayout.TSNodeLabel jLabel;
				if(label.getText() != null) {
					jLabel = jNode.addLabel(label.getText(), 0);
				}else {
					jLabel = jNode.addLabel("", 0);
				}
				jniObjects.put(label,jLabel);
				
				jLabel.resize((int)label.getLocalWidth(), (int)label.getLocalHeight(), true);
				jLabel.moveTo((int)label.getLocalCenterX(), (int)label.getLocalCenterY(), true);
				
				// Apply all the node label properties to the node label
				tailorMap = label.getTailorMap();
				
				if(tailorMap != null) {			
					List dloplList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
					if(dloplList != null) {			
						ListIterator dloplistIterator = dloplList.listIterator();
						TSTailorProperty dlop;
						while (dloplistIterator.hasNext()) {
							dlop = (TSTailorProperty) dloplistIterator.next();
							onNodeLabelProperty(jLabel, dlop);
						}
					}
				} 		
			} 
		} 

		// now add the edges to the layout graph
		Iterator edgels = javaGraph.edges().iterator();

		if(javaGraph.isIntergraph()) {
			edgels = ((TSDGraphManager)javaGraph.getOwnerGraphManager()).buildViewableIntergraphEdges().iterator();
		}
			
		TSDEdge javaEdge;

		while ( edgels.hasNext() ) {
			javaEdge = (TSDEdge)edgels.next();

			com.ralrotro.jnilayout.TSDNode srcJavaNode =
				(com.ralrotro.jnilayout.TSDNode)jniObjects.get(javaEdge.getSourceNode());
			com.ralrotro.jnilayout.TSDNode tgtJavaNode =
				(com.ralrotro.jnilayout.TSDNode)jniObjects.get(javaEdge.getTargetNode());
			//*****************************************************
			// add edges to the GLT
			com.ralrotro.jnilayout.TSDEdge jEdge =getDGraphManager().addEdge(srcJavaNode, tgtJavaNode, 0);
			
			jniObjects.put(javaEdge, jEdge);
			// get all the edge properties (source connector, target connector, bends, edge labels)
			
			if (javaEdge.getSourceConnector().isSpecified() || isOnlyLabelLayoutRequested()) {
				com.ralrotro.jnilayout.TSConnector connector = (com.ralrotro.jnilayout.TSConnector)jniObjects.get(javaEdge.getSourceConnector());
				jEdge.sourceConnector(connector);
			} 
			
			if ( javaEdge.getTargetConnector().isSpecified() || isOnlyLabelLayoutRequested()) {
				com.ralrotro.jnilayout.TSConnector connector = (com.ralrotro.jnilayout.TSConnector)jniObjects.get(javaEdge.getTargetConnector());
				jEdge.targetConnector(connector);
			} 
			
			if ( javaEdge.pathNodes().size() > 0 ) {
				Iterator pnit = javaEdge.bendIterator();
				TSPNode jPrevPNode = null;

				TSPoint tmpPoint = new TSPoint();
				com.ralrotro.drawing.TSPNode bend;
				while (pnit.hasNext()){
					bend = (com.ralrotro.drawing.TSPNode)pnit.next(); 
					tmpPoint.moveTo((int)bend.getLocalCenterX(), (int)bend.getLocalCenterY());
					jPrevPNode = jEdge.addBendAfter(jPrevPNode, tmpPoint, true);
				}

				tmpPoint.discard();
			}					
				
			// Apply all the edge properties to the edge 
			tailorMap = javaEdge.getTailorMap();
				
			if(tailorMap != null) {			
				List deplList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
				if(deplList != null) {			
					ListIterator deplListIterator = deplList.listIterator();
					TSTailorProperty dep;
					while (deplListIterator.hasNext()) {
						dep = (TSTailorProperty) deplListIterator.next();
						onEdgeProperty(jEdge, dep);
					}
				}
			} 		
			
			// add edge labels
			Iterator labels = javaEdge.labels().iterator();				    
			
			while ( labels.hasNext() ) {
				TSEdgeLabel label = (TSEdgeLabel)labels.next();
				//set edge label size
				com.ralrotro.jnilayout.TSEdgeLabel jLabel;
				if(label.getText() != null) {
					jLabel = jEdge.addLabel(label.getText(), 0);
				}else {
					jLabel = jEdge.addLabel("", 0);
				}
				jniObjects.put(label, jLabel);
				
				jLabel.resize((int)label.getLocalWidth(), (int)label.getLocalHeight(), true);
				jLabel.moveTo((int)label.getLocalCenterX(), (int)label.getLocalCenterY(), true);
				
				// Apply all the edge label properties to the edge label 
				tailorMap = label.getTailorMap();
					
				if(tailorMap != null) {			
					List delpList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
					if(delpList != null) {			
						ListIterator delplistIterator = delpList.listIterator();
						TSTailorProperty delp;
						while (delplistIterator.hasNext()) {
							delp = (TSTailorProperty) delplistIterator.next();
						
							onEdgeLabelProperty(jLabel, delp);
						}
					}
				} 			
			} 
		} 
		
		//If this is a nested graph, then send down to the layout graph
		//the nested view spacing and the nested graph margins.
		if(TSNestingManager.isNested(javaGraph))
		{
			TSGraphTailor gt = javaGraph.getTailor();
			
			jdGraph.nestedViewTopProportionalSpacing((int)(gt.getTopNestedViewProportional() * 1000.0));
			jdGraph.nestedViewTopConstantSpacing((int)gt.getTopNestedViewConstant());		
			jdGraph.nestedViewBottomProportionalSpacing((int)(gt.getBottomNestedViewProportional() * 1000.0));
			jdGraph.nestedViewBottomConstantSpacing((int)gt.getBottomNestedViewConstant());		
			jdGraph.nestedViewRightProportionalSpacing((int)(gt.getRightNestedViewProportional() * 1000.0));
			jdGraph.nestedViewRightConstantSpacing((int)gt.getRightNestedViewConstant());		
			jdGraph.nestedViewLeftProportionalSpacing((int)(gt.getLeftNestedViewProportional()* 1000.0));
			jdGraph.nestedViewLeftConstantSpacing((int)gt.getLeftNestedViewConstant());
			
			jdGraph.topMarginProportionalSpacing((int)(gt.getTopProportionalMargin() * 1000.0));
			jdGraph.topMarginConstantSpacing((int)gt.getOriginalTopConstantMargin());		
			jdGraph.bottomMarginProportionalSpacing((int)(gt.getBottomProportionalMargin()* 1000.0));
			jdGraph.bottomMarginConstantSpacing((int)gt.getOriginalBottomConstantMargin());		
			jdGraph.rightMarginProportionalSpacing((int)(gt.getRightProportionalMargin()* 1000.0));
			jdGraph.rightMarginConstantSpacing((int)gt.getOriginalRightConstantMargin());		
			jdGraph.leftMarginProportionalSpacing((int)(gt.getLeftProportionalMargin() * 1000.0));
			jdGraph.leftMarginConstantSpacing((int)gt.getOriginalLeftConstantMargin());
		}
	}

	/**
	* Update Java client graph from layout proxy mirror object.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>javaGraph != NULL </TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> javaGraph </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Updates javaGraph from the layout results
	* </TR>
	* </TABLE>
	* @param javaGraph Java graph
	*/
	void updateGraph(TSDGraph javaGraph) {
		// Apply all the graph post layout properties
		TSLayoutConstraintProperty cprop;
		TSTailorMap tailorMap = javaGraph.getTailorMap();
		
		if(tailorMap != null) {			
			List dflpList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
			if(dflpList != null) {			
				ListIterator dflpListIterator = dflpList.listIterator();
				TSTailorProperty dflp;
				while (dflpListIterator.hasNext()) {
					dflp = (TSTailorProperty) dflpListIterator.next();
					onGraphPostLayoutProperty((com.ralrotro.jnilayout.TSDGraph)jniObjects.get(javaGraph), dflp);
					// Check to see if constraint was fulfilled
					if(dflp instanceof TSLayoutConstraintProperty) {
						cprop = (TSLayoutConstraintProperty)dflp;
						TSHConstraintInfo info = (TSHConstraintInfo)cprop.info;
						if(info != null) {
							// set fulfilment attribute to true if the constraint was fulfilled
							cprop.setFulfilled(info.fulfilled((com.ralrotro.jnilayout.TSDGraph)jniObjects.get(javaGraph)));
						}
						cprop.info = null;
					}
				}
			}
		} 
 				
		Iterator nodels = javaGraph.nodes().iterator();
		TSDNode javaNode;
		TSRect bbox = new TSRect();    	
		TSPoint centerPoint = new TSPoint();
		com.ralrotro.jnilayout.TSDNode jNode;
		while ( nodels.hasNext() ) {
			javaNode = (TSDNode)nodels.next();
			jNode = (com.ralrotro.jnilayout.TSDNode)jniObjects.get(javaNode);
			jNode.getBoundingRect(bbox, true);			
			javaNode.setLocalBounds(bbox.left(), bbox.bottom(), bbox.right(), bbox.top());
			// also assign the node center from the layout bounds
			javaNode.assignCenter(bbox.x(), bbox.y());
			
			// Apply all the node properties to the node 
			tailorMap = javaNode.getTailorMap();
			
			if(tailorMap != null) {			
				List dlnpList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
				if(dlnpList != null) {			
					ListIterator dlnplistIterator = dlnpList.listIterator();
					TSTailorProperty dlnp;
					while (dlnplistIterator.hasNext()) {
						dlnp = (TSTailorProperty) dlnplistIterator.next();
						onNodePostLayoutProperty(jNode, dlnp);
						// Check to see if constraint was fulfilled
						if(dlnp instanceof TSLayoutConstraintProperty) {
							cprop = (TSLayoutConstraintProperty)dlnp;
							TSHConstraintInfo info = (TSHConstraintInfo)cprop.info;
							if(info != null) {
								// set fulfilment attribute to true if the constraint was
								// fulfilled
								cprop.setFulfilled(info.fulfilled(null));
							}
							cprop.info = null;
						}		
					}
				}
			} 				
			Iterator labels = javaNode.labels().iterator();				    
			TSNodeLabel label;
			com.ralrotro.jnilayout.TSNodeLabel nl;
			while ( labels.hasNext() ) {
				label = (TSNodeLabel)labels.next();
				//get node label updates
				nl = (com.ralrotro.jnilayout.TSNodeLabel)jniObjects.get(label);
				
				if ( nl.repositioned() ) {
					nl.getBoundingRect(bbox, true);
					label.setLocalBounds(bbox.left(), bbox.bottom(), bbox.right(), bbox.top());
				}
				else{
					label.ltShiftBounds();					
				}
		
				// Apply all the node label properties to the node label 
				tailorMap = label.getTailorMap();
		
				if(tailorMap != null) {
					List dloplList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
					if(dloplList != null) {
						ListIterator dloplistIterator = dloplList.listIterator();
						TSTailorProperty dlop;
						while (dloplistIterator.hasNext()) {
							dlop = (TSTailorProperty) dloplistIterator.next();
							onNodeLabelPostLayoutProperty(nl, dlop);
						}
					}
				}							
			} 			
		}	
		
		// there could be intergraph edges transformed into this graph,
		// so add the viewable ones from the owner graph manager
		List allInvolvingEdges = new Vector();
		allInvolvingEdges.addAll(javaGraph.edges());
		
		TSDGraphManager dgm = (TSDGraphManager) javaGraph.getOwnerGraphManager();
		// add all the intergraph edges involving the java graph, when they were laid out
		TSDEdge interEdge;

		Iterator iter = dgm.intergraphEdges().iterator();
		while (!layoutMainDisplayGraphOnly && iter.hasNext()) {
			interEdge = (TSDEdge)iter.next();
			if (interEdge.getTransformGraph() == javaGraph &&
					interEdge.isViewable()) {

				allInvolvingEdges.add(interEdge);
		
			}
		}
		Iterator edgels = allInvolvingEdges.iterator();
		
		
		TSDEdge javaEdge;
		com.ralrotro.jnilayout.TSDEdge jEdge;
		Iterator bends;
		com.ralrotro.jnilayout.TSGEdge currentTargetEdge;
		com.ralrotro.jnilayout.TSDGraph owningGraph = null;
		while ( edgels.hasNext() ) {
			javaEdge = (TSDEdge)edgels.next();
			jEdge = (com.ralrotro.jnilayout.TSDEdge)jniObjects.get(javaEdge);
			currentTargetEdge = jEdge.sourceEdge();
			bends = javaEdge.bendIterator();
			//get the common ancestor if intergraph
			if(javaEdge.isIntergraphEdge())
			{				
				owningGraph = getDGraphManager().nearestCommonAncestorGraph(
						(com.ralrotro.jnilayout.TSDGraph)jEdge.sourceNode().ownerGraph(),
						(com.ralrotro.jnilayout.TSDGraph)jEdge.targetNode().ownerGraph());				
			}						
			while ( currentTargetEdge != null ) {				
				TSGNode nextPt = (TSGNode) currentTargetEdge.targetNode();
				if ( (nextPt != jEdge.targetNode()) && (nextPt != jEdge.sourceNode()) ) {
					com.ralrotro.drawing.TSPNode  targetBend;
					if ( bends.hasNext() ) {
						targetBend = (com.ralrotro.drawing.TSPNode)bends.next();
						nextPt.getCenter(centerPoint, true);
						if(javaEdge.isIntergraphEdge()){
							//correct for sliding 
							owningGraph.inverseExpandedTransformPoint(centerPoint);
						}
						targetBend.setLocalCenter(centerPoint.x(), centerPoint.y());
					}
					else {
						if(javaEdge.isIntergraphEdge()){
							//correct for sliding
							nextPt.getCenter(centerPoint, false);
							owningGraph.inverseExpandedTransformPoint(centerPoint);
						}else{
							nextPt.getCenter(centerPoint, true);
						}
						// add a new path node for the extra bend
						javaEdge.addLocalPathNode(
						javaEdge.getTargetEdge(),
						new TSConstPoint(centerPoint.x(), centerPoint.y()));
					}
					// Make sure only nodes directly linked by edges are used
					currentTargetEdge = (TSPEdge)nextPt.outEdgeList().objectInPosition(1);
				}
				else
				{
					currentTargetEdge = null;
				}
				
			} 
			// remove unneeded path nodes
			while ( bends.hasNext() ) {
				javaEdge.discard((com.ralrotro.drawing.TSPNode)bends.next());
			}
			
			com.ralrotro.jnilayout.TSConnector srcJConn = jEdge.sourceConnector();
			if ( !javaEdge.getSourceConnector().isSpecified() ) {
				TSDNode src = (TSDNode)javaEdge.getSourceNode();
				if ( srcJConn == null ) {
					// use default connector
					javaEdge.setSourceConnector(src.getDefaultConnector());
				}
				else {
					// mark this connector as non-specified
					com.ralrotro.drawing.TSConnector cp = src.addConnector();
					cp.setSpecified(false);
					setConnectorPosition(
							(com.ralrotro.jnilayout.TSDNode)jEdge.sourceNode(),
							srcJConn,
						cp);
					javaEdge.setSourceConnector(cp);
				}
			}
			else{
				setConnectorPosition(
						(com.ralrotro.jnilayout.TSDNode)jEdge.sourceNode(),
						srcJConn,
						javaEdge.getSourceConnector());
			}
			
			com.ralrotro.jnilayout.TSConnector tgtJConn = jEdge.targetConnector();
			if ( !javaEdge.getTargetConnector().isSpecified() ) {
				TSDNode tgt = (TSDNode)javaEdge.getTargetNode();
				
				if ( tgtJConn == null ) {
					// use default connector
					javaEdge.setTargetConnector(tgt.getDefaultConnector());
				}
				else {
					// mark this connector as non-specified
					com.ralrotro.drawing.TSConnector cp = tgt.addConnector();
					cp.setSpecified(false);
					setConnectorPosition(
							(com.ralrotro.jnilayout.TSDNode)jEdge.targetNode(),
							tgtJConn,
							cp);
	
					javaEdge.setTargetConnector(cp);
				}
			}
			else{
				setConnectorPosition(
						(com.ralrotro.jnilayout.TSDNode)jEdge.targetNode(),
						tgtJConn,
						javaEdge.getTargetConnector());
			}
			
			// Apply all the edge properties to the edge 
			tailorMap = javaEdge.getTailorMap();
			
			if(tailorMap != null) {			
				List deplList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
				if(deplList != null) {			
					ListIterator deplListIterator = deplList.listIterator();
					TSTailorProperty dep;
					while (deplListIterator.hasNext()) {
						dep = (TSTailorProperty) deplListIterator.next();
						onEdgePostLayoutProperty(jEdge, dep);
					}
				}
			} 		
			
			Iterator labels = javaEdge.labels().iterator();				    
			TSEdgeLabel label;
			com.ralrotro.jnilayout.TSEdgeLabel el;
			while ( labels.hasNext() ) {
				label = (TSEdgeLabel)labels.next();
				//get edge label updates
				el = (com.ralrotro.jnilayout.TSEdgeLabel)jniObjects.get(label);
				
				if ( el.repositioned() ) {
					el.getBoundingRect(bbox, true);
					//correct for sliding
					if(javaEdge.isIntergraphEdge()){
						owningGraph.inverseExpandedTransformRect(bbox);}
					label.setLocalBounds(bbox.left(), bbox.bottom(), bbox.right(), bbox.top());
				}
				else{
					label.ltShiftBounds();					
				}
		
				// Apply all the edge label properties to the edge label 
				tailorMap = label.getTailorMap();
		
				if(tailorMap != null) {
					List delpList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
					if(delpList != null) {
						ListIterator delplistIterator = delpList.listIterator();
						TSTailorProperty delp;
						while (delplistIterator.hasNext()) {
							delp = (TSTailorProperty) delplistIterator.next();
							onEdgeLabelPostLayoutProperty(el, delp);
						}
					}
				}							
			} 			
		} 
		javaGraph.updateBounds();
		centerPoint.discard();
		
		//If this is a nested graph, then take the graph margins after layout
		//from the layout graph, keeping the original margins.
		if(TSNestingManager.isNested(javaGraph))
		{
			TSGraphTailor gt = javaGraph.getTailor();
			double origTop = gt.getOriginalTopConstantMargin();
			double origBottom = gt.getOriginalBottomConstantMargin();
			double origLeft = gt.getOriginalLeftConstantMargin();
			double origRight = gt.getOriginalRightConstantMargin();
			
			TSRect bounds = new TSRect();
			TSRect nestWithinBounds = new TSRect();
			com.ralrotro.jnilayout.TSDGraph dgraph = (com.ralrotro.jnilayout.TSDGraph)jniObjects.get(javaGraph);
			//get the bounds with any over the nested graph edge bounds max'ed in. 
			dgraph.getBoundingRectWithContainedIntergraphEdges(bounds, false);
			//Get the bounds of the node enclosing the nested node.	
			com.ralrotro.jnilayout.TSNode nestedWithin = dgraph.nestedWithinNode();
			
			if(nestedWithin != null)
			{
				((com.ralrotro.jnilayout.TSGNode)dgraph.nestedWithinNode()).getBoundingRect(nestWithinBounds, false);
			
				double totalLeftSpace = bounds.left() - bounds.width() * dgraph.leftMarginProportionalSpacing() / 1000
					- nestWithinBounds.left() - dgraph.nestedViewLeftConstantSpacing();
				gt.setLeftConstantMargin(totalLeftSpace);
				
				double totalRightSpace = nestWithinBounds.right() - bounds.width() * dgraph.rightMarginProportionalSpacing() / 1000
					- bounds.right() - dgraph.nestedViewRightConstantSpacing();
				gt.setRightConstantMargin(totalRightSpace);	
				
				double totalTopSpace = nestWithinBounds.top() - bounds.height() * dgraph.topMarginProportionalSpacing() / 1000
					- bounds.top() - dgraph.nestedViewTopConstantSpacing();
				gt.setTopConstantMargin(totalTopSpace);
				
				double totalBottomSpace = bounds.bottom() - bounds.height() * dgraph.bottomMarginProportionalSpacing() / 1000
					- nestWithinBounds.bottom() - dgraph.nestedViewBottomConstantSpacing();
				gt.setBottomConstantMargin(totalBottomSpace);
			}
			
			gt.setOriginalTopConstantMargin(origTop);
			gt.setOriginalBottomConstantMargin(origBottom);
			gt.setOriginalRightConstantMargin(origRight);
			gt.setOriginalLeftConstantMargin(origLeft);
			
		}
	}

	/**
	* procedure to traverse the graph and remove unspecified connectors
	* that have an edge degree of zero.  
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>theDrawingGraphManager != NULL</TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Removes unspecified connectors that have an edge degree of zero
	* </TR>
	* </TABLE>
	* @param theDrawingGraphManager The graph manager to traverse for removable connectors
	*/
	void discardUnspecifiedZeroDegreeConnectors(TSDGraphManager theDrawingGraphManager) { 
		// traverse for specified == false && edge degree == 0 as we 
		// want to remove connectors that have been created but are otherwise
		// unused 
		
	
		TSDGraph theDrawingGraph;
		List nestedGraphs = TSNestingManager.getNestedGraphsWithin(theDrawingGraphManager.getMainDisplayGraph());
		ListIterator drawingGraphs = nestedGraphs.listIterator(0); 
		while ( drawingGraphs.hasNext() ) {
			theDrawingGraph = (TSDGraph)drawingGraphs.next();
			
			Iterator nodels = theDrawingGraph.nodes().iterator();
			while ( nodels.hasNext() ) {
				TSDNode node = (TSDNode)nodels.next();
				
				Iterator conns = node.connectors().iterator();
				com.ralrotro.drawing.TSConnector conn;
				Vector discardConns = new Vector();
				while ( conns.hasNext() ) {
					conn = (com.ralrotro.drawing.TSConnector)conns.next();
					// if not specified and has no edges attached to it then mark it for discard
					if ( !conn.isSpecified() ) {   
							if (conn.degree() + conn.disconnectedEdges().size() <= 0 &&
							/* and isn't the default connector */
							conn != node.getDefaultConnector()) {
							discardConns.add(conn);
						}     
					}        
				} 
				conns = discardConns.iterator();
				while ( conns.hasNext() ) {
					node.discard((com.ralrotro.drawing.TSConnector)conns.next());
				} 
				
			} 
			if ( layoutMainDisplayGraphOnly ) { break; }
		} 
	}

	/**
	* procedure to layout drawNodes and edges using the instance variables of
	* the class TSLocalLayoutProxy to continue the layout process.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>Nothing</TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Runs a layout on the input TSDGraphManager instance
	* </TR>
	* </TABLE>
	* @param theDrawingGraphManager The graph manager to lay out
	*/
	void gltNodeEdgeLayout(TSDGraphManager theDrawingGraphManager) {
		
		if ( theDrawingGraphManager == null || theDrawingGraphManager.numberOfNodes() <= 0 ) { return; }
	
		// Only alloc this once and not every time gltNodeEdgeLayout is called.	
		if ( jniObjects == null ) {
			jniObjects = new Hashtable();
		}
	
		//The main graph is mirrored first, so that the nested graphs
		//are then added to it through their parent nodes.
	
		TSDGraph mainDisplayGraph = theDrawingGraphManager.getMainDisplayGraph();
	
		
		List nestedGraphs = TSNestingManager.getNestedGraphsWithin(mainDisplayGraph);
		ListIterator drawingGraphs = nestedGraphs.listIterator(0); 
		while ( drawingGraphs.hasNext() ) {
			TSDGraph drawingGraph = (TSDGraph)drawingGraphs.next();
			
			com.ralrotro.jnilayout.TSDGraph dgraph =getDGraphManager().addGraph(0, convertLayoutStyle(drawingGraph.getLayoutStyle()));
			jniObjects.put(drawingGraph,dgraph);
	
			if ( drawingGraph.isMainDisplayGraph() ) {
				getDGraphManager().anchorGraph((com.ralrotro.jnilayout.TSDGraph)jniObjects.get(theDrawingGraphManager.getMainDisplayGraph()));
			}
			else{
				if ( TSNestingManager.isNested(drawingGraph) )
				{
					((com.ralrotro.jnilayout.TSDNode)jniObjects.get(drawingGraph.getParent())).expand(dgraph);
				}
			}
			
			//create history manager
			createHistory(dgraph);
	
			//***************************************************
			//Run graph transform and graph property processing
			//before anything else
			//***************************************************
			createGLTGraph(drawingGraph, dgraph);
			if ( layoutMainDisplayGraphOnly ) { break; }
		} 
	
		if ( !layoutMainDisplayGraphOnly ) {
	
			if(theDrawingGraphManager.queryIntergraph() != null)
			{		
			
				TSDGraph intergraph = (TSDGraph) theDrawingGraphManager.queryIntergraph();
			
				com.ralrotro.jnilayout.TSDGraph dgraph = getDGraphManager().intergraph();
			
				createGLTGraph(intergraph, dgraph);
				
				jniObjects.put(intergraph, dgraph);			
			
			}
		}
		if ( debugLevel > 0 ) {
			((com.ralrotro.jnilayout.TSDGraph)(jniObjects.get(theDrawingGraphManager.getMainDisplayGraph()))).writePostScriptFile("beforelayout.ps");
		}
	
		// iterate the java graphs and execute constraints...
		drawingGraphs = nestedGraphs.listIterator(0); 
		while ( drawingGraphs.hasNext() ) {
			TSDGraph drawingGraph = (TSDGraph)drawingGraphs.next();
			// Apply all the graph constraints to the graph 
			TSTailorMap tailorMap = drawingGraph.getTailorMap();
			
			if(tailorMap != null) {
				List dflpList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(drawingGraph));
				if(dflpList != null) {	         
					TSLayoutConstraintProperty dflp;
					ListIterator dflplistIterator = dflpList.listIterator();
					while (dflplistIterator.hasNext()) {
						TSTailorProperty tprop = (TSTailorProperty)dflplistIterator.next();
						if(tprop instanceof TSLayoutConstraintProperty) {
						dflp =(TSLayoutConstraintProperty)tprop;
						dflp.validateLists();
						onGraphProperty((com.ralrotro.jnilayout.TSDGraph)(jniObjects.get(drawingGraph)), dflp);
						}
					}
				}
			} 			
			if ( layoutMainDisplayGraphOnly ) { break; }
		} 
	
	  // run layout
	  
		int rtn = 0;
		if(incremental)
		   rtn = getDGraphManager().incrementalLayout();
		else
		   rtn = getDGraphManager().globalLayout(getLayoutStyle());
	  
		// 16 is the layout engine's missing license feature result
		if(rtn == 16) {
		throw new TSLicenseRuntimeException("Feature not found in license file");
		}
	
		if ( debugLevel > 0 ) {
			((com.ralrotro.jnilayout.TSDGraph)(jniObjects.get(theDrawingGraphManager.getMainDisplayGraph()))).writePostScriptFile("afterlayout.ps");
		}
	
	  // update the original java drawing by unpacking from the glt graph
		if ( !layoutMainDisplayGraphOnly ) {
			TSDGraph dGraph;
			ListIterator dGraphIterator = nestedGraphs.listIterator(nestedGraphs.size());
			while ( dGraphIterator.hasPrevious() ) {
				dGraph = (TSDGraph)dGraphIterator.previous();
				updateGraph(dGraph);  
			}
		}
		else{
			updateGraph(mainDisplayGraph);    		  
		}
	
		//discard empty connectors
		discardUnspecifiedZeroDegreeConnectors(theDrawingGraphManager);
	
		jniObjects = null;
	}

	/**
	* Returns true if this is a pure Java implementation; this proxy uses the
	* native layout and returns false.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>Nothing</TD>
	* </TR>
	* <TR>
	* <TD><b>Modifies:</b></TD>
	* <TD>Nothing</TD>
	* </TR>
	* <TR>
	* <TD><b>Effects:</b></TD>
	* <TD>Returns false.
	* </TR>
	* </TABLE>
	* @return boolean
	*/
	public boolean isPureJavaLayout(){
		return false;
	}

	/**
	* Procedure to lay out labels of drawNodes and edges using the instance 
	* variables of the class TSLocalLayoutProxy to continue the layout process.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>Nothing</TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> </TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Runs a label layout on the input TSDGraphManager instance
	* </TR>
	* </TABLE>
	* @param theDrawingGraphManager The graph manager to lay out
	*/
	void gltLabelLayout(TSDGraphManager theDrawingGraphManager) {

		if ( theDrawingGraphManager == null || getLabelSelection() == NO_LABELS
		|| (getLabelSelection() == EDGE_LABELS && theDrawingGraphManager.numberOfEdgeLabels() <= 0)
		|| (getLabelSelection() == NODE_LABELS && theDrawingGraphManager.numberOfNodeLabels() <= 0)
		|| (getLabelSelection() == ALL_LABELS && (theDrawingGraphManager.numberOfEdgeLabels() + theDrawingGraphManager.numberOfNodeLabels()) <= 0)
		) { return; }
		
			// Only alloc this once and not every time gltLabelLayout is called.  
			if ( jniObjects == null ) { jniObjects = new Hashtable(); }
			
			TSDGraph mainDisplayGraph = theDrawingGraphManager.getMainDisplayGraph();
						
			List nestedGraphs = TSNestingManager.getNestedGraphsWithin(mainDisplayGraph);
			Iterator drawingGraphs = nestedGraphs.iterator(); 
			while ( drawingGraphs.hasNext() ){		
			
				TSDGraph drawingGraph = (TSDGraph)drawingGraphs.next();			
				com.ralrotro.jnilayout.TSDGraph dgraph =getDGraphManager().addGraph(0, convertLayoutStyle(drawingGraph.getLayoutStyle()));
				jniObjects.put(drawingGraph,dgraph);
									
				if(drawingGraph.isMainDisplayGraph()) {
					getDGraphManager().anchorGraph((com.ralrotro.jnilayout.TSDGraph)jniObjects.get(theDrawingGraphManager.getMainDisplayGraph()));
				}
				else if ( TSNestingManager.isNested(drawingGraph) )
				{
					((com.ralrotro.jnilayout.TSDNode)jniObjects.get(drawingGraph.getParent())).expand(dgraph);
				}
				
					
				//***************************************************
				//Run graph transform and graph property processing
				//before anything else
				//***************************************************
				createGLTGraph(drawingGraph, dgraph);
				if ( layoutMainDisplayGraphOnly ) { break; }
			}		
			
			if ( !layoutMainDisplayGraphOnly ) {
						
				if(theDrawingGraphManager.queryIntergraph() != null)
				{													
					TSDGraph intergraph = (TSDGraph) theDrawingGraphManager.queryIntergraph();
					
					com.ralrotro.jnilayout.TSDGraph dgraph = getDGraphManager().intergraph();
						
					createGLTGraph(intergraph, dgraph);	
			
					jniObjects.put(intergraph, dgraph);					
					
				}	
			}
			
			if ( debugLevel > 0 ) {
				((com.ralrotro.jnilayout.TSDGraph)(jniObjects.get(theDrawingGraphManager.getMainDisplayGraph()))).writePostScriptFile("beforeLabelLayout.ps");
			}  
			
		// 16 is the layout engine's missing license feature result
		if(getDGraphManager().layoutLabels(getLabelSelection()) == 16) {
			throw new TSLicenseRuntimeException("Feature not found in license file");
		}
		if ( debugLevel > 0 ) {
	  	(
			(
				com.ralrotro.jnilayout.TSDGraph
			)
			(
				jniObjects.get(
			 		theDrawingGraphManager.getMainDisplayGraph()
			 	)
			 )
			).writePostScriptFile("afterLabelLayout.ps");
		}
		  
		  // update the original java drawing by unpacking from the glt graph
		if ( !layoutMainDisplayGraphOnly ) {
		
		  TSDGraph dGraph;
		  drawingGraphs = nestedGraphs.iterator();
	  while ( drawingGraphs.hasNext() ) {
		dGraph = (TSDGraph) drawingGraphs.next();
		updateLabels(dGraph);    
	  }
		
				if(theDrawingGraphManager.queryIntergraph() != null) {				
				
					TSDGraph intergraph = (TSDGraph) theDrawingGraphManager.queryIntergraph();
				updateLabels(intergraph);
				}      		
						}
		else {
		  updateLabels(mainDisplayGraph);            	
		}
		
		jniObjects = null;
	}

	/**
	* Update Java client graph labels from layout proxy mirror object.
	* <TABLE border = 1>
	* <TD><b>Requires:</b></TD>
	* <TD>javaGraph != NULL</TD>
	* </TR>
	* <TR>
	*   <TD><b>Modifies:</b></TD>
	*   <TD> javaGraph</TD>
	* </TR>
	* <TR>
	*   <TD><b>Effects:</b></TD>
	*   <TD> Updates the label positions of javaGraph</TD>
	* </TR>
	* </TABLE>
	* @param javaGraph The graph that needs updating
	*/
	void updateLabels(TSDGraph javaGraph) {
		
		TSTailorMap tailorMap;
		Iterator nodels = javaGraph.nodes().iterator();
		TSRect bbox = new TSRect();
		TSDNode javaNode;
		
		while ( nodels.hasNext() ) {
			javaNode = (TSDNode)nodels.next();

			// node labels are updated when both or only node labels were laid out
			if(getLabelSelection() == ALL_LABELS || getLabelSelection() == NODE_LABELS) {
				Iterator labels = javaNode.labels().iterator();				    
				TSNodeLabel label;
				com.ralrotro.jnilayout.TSNodeLabel nl;
				while ( labels.hasNext() ) {
					label = (TSNodeLabel)labels.next();
					//get node label updates
					nl = (com.ralrotro.jnilayout.TSNodeLabel)jniObjects.get(label);
					
					if ( nl.repositioned() ) {
						nl.getBoundingRect(bbox, true);
						label.setLocalBounds(bbox.left(), bbox.bottom(), bbox.right(), bbox.top());
					}
					else{
						label.ltShiftBounds();
					}
			
					// Apply post layout properties.					
					tailorMap = label.getTailorMap();
			
					if(tailorMap != null) {
						List dloplList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
						if(dloplList != null) {
							ListIterator dloplistIterator = dloplList.listIterator();
							TSTailorProperty dlop;
							while (dloplistIterator.hasNext()) {
								dlop = (TSTailorProperty) dloplistIterator.next();
								onNodeLabelPostLayoutProperty(nl, dlop);
							}
						}
					} 							
				} 
			}						
		}
		
		// edge labels are updated when both or only edge labels were laid out
		if(getLabelSelection() == ALL_LABELS || getLabelSelection() == EDGE_LABELS) {
		
			Iterator edgels = javaGraph.edges().iterator();
			//Viewable intergraph edges for this graph
			//also need to be processed.
			if(javaGraph.isIntergraph()) {
				edgels = ((TSDGraphManager)javaGraph.getOwnerGraphManager()).buildViewableIntergraphEdges().iterator();
			}
			
			
			TSDEdge javaEdge;

			while ( edgels.hasNext() ) {
				javaEdge = (TSDEdge)edgels.next();
				
				Iterator labels = javaEdge.labels().iterator();				    
				TSEdgeLabel label;
				com.ralrotro.jnilayout.TSEdgeLabel el;
				while ( labels.hasNext() ) {
					label = (TSEdgeLabel)labels.next();
					//get edge label updates
					el = (com.ralrotro.jnilayout.TSEdgeLabel)jniObjects.get(label);
					
					if ( el.repositioned() ) {
						el.getBoundingRect(bbox, true);
						if(javaEdge.isIntergraphEdge()){
							label.setBounds(bbox.left(), bbox.bottom(), bbox.right(), bbox.top());
						}else{
							label.setLocalBounds(bbox.left(), bbox.bottom(), bbox.right(), bbox.top());
						}
					}
					else{
						label.ltShiftBounds();
					}
			
					// Apply post layout properties.
					tailorMap = label.getTailorMap();
			
					if(tailorMap != null) {
						List delpList = tailorMap.getTailorPropertyList(getTailorPropertyListNames(javaGraph));
						if(delpList != null) {
							ListIterator delplistIterator = delpList.listIterator();
							TSTailorProperty delp;
							while (delplistIterator.hasNext()) {
								delp = (TSTailorProperty) delplistIterator.next();
								onEdgeLabelPostLayoutProperty(el, delp);
							}
						}
					} 							
				} 			
			} 
		}
	  	javaGraph.updateBounds();
		
	}
	/**
	* Procedure to return the applicable tailor property list names for
	* the supplied graph: the global GLT name and the name for the
	* graph's layout style.
	*
	* @param theDrawingGraph The graph whose layout style is used
	* @return String array
	*/
	private String[] getTailorPropertyListNames(TSDGraph theDrawingGraph) {

	   String updateGPNames[] = new String[2];

	   updateGPNames[0] = "layout.glt.global";
	   updateGPNames[1] = "layout.glt." + theDrawingGraph.getLayoutStyle();

	return updateGPNames;
	}
}
