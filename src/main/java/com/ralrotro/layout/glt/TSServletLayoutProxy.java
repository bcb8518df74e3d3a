/*
 * Lays out a graph manager on a remote layout servlet by sending its topology as one serialized
 * TSLayoutData over a URL connection and applying the returned topology back to the graph manager.
 * Setting the URL sends a probe request and records the server version and available styles, so
 * the servlet must answer when the proxy is constructed. Every public layout method ends in
 * runLayout(TSDGraphManager). That method clears post-layout properties, validates constraint
 * properties and pauses geometry-change notification. It then either runs TSRandomLayout locally
 * for the "random" style or makes the round trip through doLayout. The incrementalLayout and
 * layoutMainDisplayGraphOnly fields are shared state that these methods set before runLayout reads
 * them.
 */
package com.ralrotro.layout.glt;

import com.ralrotro.complexity.TSNestingManager;
import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.drawing.TSDGraphManager;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.drawing.TSEdgeLabel;
import com.ralrotro.drawing.TSNodeLabel;
import com.ralrotro.drawing.data.TSGraphManagerData;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.layout.TSLayoutServer;
import com.ralrotro.layout.TSRandomLayout;
import com.ralrotro.layout.property.TSBaseLayoutConstraintProperty;
import com.ralrotro.util.TSLicenseRuntimeException;
import com.ralrotro.util.zd;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
* Performs graph layout across http client server connection.
*/
public class TSServletLayoutProxy implements TSLayoutServer 
{
	
	/**
	* Servlet url.
	*/
	private URL servletURL;

	/**
	 * Taken from the reply to the probe sent by setServletURL, together with availableStyles
	 * below.
	 */
	private String serverVersion;
	
	private String availableStyles;
	
	/**
	* Indicates incremental layout.
	*/
	private boolean incrementalLayout;
	
	/**
	* Constructs a new TSServletLayoutProxy object with the given servlet url.
	* @param url    servlet url.
	* @throws Exception   Exceptions that occur during class initialization.
	*/
	public TSServletLayoutProxy(URL url) throws Exception{
		// An empty vector selects the variant that sends no licenseKeys. Both variants contact the
		// server, so any connection or serialization failure makes this constructor throw.
		Vector keyList = zd.uq();
		if(keyList.isEmpty())
		{
			setServletURL(url);
		}
		else
		{
			setServletURL(url , keyList);
		}
	}
	
	public String getServerType(){
		return "Servlet";
	}
	
	/**
	* Performs layout data transfer to server.
	* @param layoutData    layout data to be transferred.
	* @throws Exception   Exceptions that occur due to data transfer.
	*/
	protected TSLayoutData doLayout(TSLayoutData layoutData)
		throws Exception
	{
		// Each call opens a fresh connection. Output must be enabled to send a request body, and
		// caching is off so every request reaches the servlet. The request is fully written and
		// its stream closed before getInputStream is read, because reading sends the request and
		// waits for the reply.
		URLConnection servletConnection = servletURL.openConnection();
		servletConnection.setDoInput(true);
		servletConnection.setDoOutput(true);
		servletConnection.setUseCaches(false);
		servletConnection.setRequestProperty( "Content-Type", "application/java" );

		OutputStream out = servletConnection.getOutputStream();
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(out);

		objectOutputStream.writeObject(layoutData);
		objectOutputStream.flush();
		out.close();

		ObjectInputStream objectInputStream = new ObjectInputStream(servletConnection.getInputStream());
		// TSServletHelper on the server answers with exactly one serialized TSLayoutData. Any
		// other object type fails this cast with ClassCastException.
		TSLayoutData results = (TSLayoutData) objectInputStream.readObject();

		servletConnection.getInputStream().close();

		return results;
	}

	
	public void globalLayout(TSDGraph dgIn) throws Exception 
	{
		// The flag stays set after the call, so a later layout() call reuses whichever value the
		// last global or incremental call left. It is false on a new proxy.
		incrementalLayout = false;
		runLayout(dgIn);
	}


	public void globalLayout(TSDGraphManager gm) throws Exception 
	{
		incrementalLayout = false;
		runLayout(gm);
	}

	
	public void incrementalLayout(TSDGraph dgIn) throws Exception 
	{
		incrementalLayout = true;
		runLayout(dgIn);
	}


	public void incrementalLayout(TSDGraphManager gm) throws Exception 
	{
		incrementalLayout = true;
		runLayout(gm);	
	}

	
	public void layout(TSDGraph dgIn) throws Exception 
	{
		runLayout(dgIn);
	}
	
	/**
	 * When true, every loop over nested graphs handles only the first graph returned by
	 * getNestedGraphsWithin. Random layout is applied to the main display graph alone, and the
	 * flag is also copied into the request so the server sees it.
	 */
	protected boolean layoutMainDisplayGraphOnly = false;

	void runLayout(TSDGraph dgIn)
	throws Exception
	{
		// The finally block resets this flag and restores the previous main display graph even if
		// the layout throws, so the graph manager's main graph is left as it was found.
		layoutMainDisplayGraphOnly = true;
		
		// Make into main graph if necessary....
		TSDGraphManager dgm = (TSDGraphManager) dgIn.getOwnerGraphManager();
		TSDGraph mainGraph = dgm.getMainDisplayGraph();
		if (mainGraph != dgIn) 
		{
			dgm.setMainDisplayGraph(dgIn);
		}
		
		try
		{
			runLayout(dgm);
		}
		finally
		{
			layoutMainDisplayGraphOnly = false;

			// Restore main graph....
			if (mainGraph != dgIn) 
			{
				dgm.setMainDisplayGraph(mainGraph);
			}
		}
	}

	
	public void layout(TSDGraphManager gm) throws Exception 
	{
		runLayout(gm);
	}
	
	void runLayout(TSDGraphManager gm)
	throws Exception
	{
		preLayout(gm);

		// Validate constraints....
		TSDGraph mainGraph = gm.getMainDisplayGraph();
		List graphList = TSNestingManager.getNestedGraphsWithin(mainGraph);
		for (Iterator i = graphList.iterator(); i.hasNext(); ) 
		{
			TSDGraph dg = (TSDGraph) i.next();
			// Notification is switched off for each processed graph here and switched back on
			// after the new topology has been applied below.
			dg.setGeometryChangeNotified(false);

 			if (dg.getTailorMap() != null) 
			{
				List propertyList = dg.getTailorProperties();
				for (Iterator j = propertyList.iterator(); j.hasNext(); ) 
				{
					TSTailorProperty property = (TSTailorProperty) j.next();
					if (property instanceof TSBaseLayoutConstraintProperty) 
					{
						((TSBaseLayoutConstraintProperty) property).validateLists();
					}
				}
			}
			
			if (layoutMainDisplayGraphOnly) break;
		}

		// The "random" style is computed locally and never contacts the server. Every other style
		// is sent out.
		if ("random".equals(mainGraph.getLayoutStyle())) 
		{
			randomLayout(gm);
		} 
		else 
		{
			// Label layouts keep the current node sizes.
			if (!"edge.label".equals(mainGraph.getLayoutStyle()) && 
				!"node.label".equals(mainGraph.getLayoutStyle()) && 
				!"all.label".equals(mainGraph.getLayoutStyle())) 
			{
				graphList = TSNestingManager.getNestedGraphsWithin(mainGraph);
				for (Iterator i = graphList.iterator(); i.hasNext(); ) 
				{
					TSDGraph dg = (TSDGraph) i.next();
					// For any style except the three label styles, node sizes are reset before the
					// topology is captured, so the server receives the original sizes.
					dg.restoreOriginalNodeSizes();
					if (layoutMainDisplayGraphOnly) break;
				}
			}

			TSLayoutData layoutData = new TSLayoutData();

			layoutData.layoutMainDisplayGraphOnly = layoutMainDisplayGraphOnly;
			
			// Get TopoCopy from DGM, pump it to layout data....
			layoutData.graphManagerData = gm.getTopology(new TSGraphManagerData());

			// The id is always 0 and the request starts as STATUS_NEEDS_LAYOUT. TSServletHelper
			// replaces the status with STATUS_LAYOUT_COMPLETE, or with STATUS_LAYOUT_LICENSE_ERROR
			// when its layout returns 16.
			layoutData.id = new Integer(0);
			layoutData.status = TSLayoutData.STATUS_NEEDS_LAYOUT;
			layoutData.layoutStyle = mainGraph.getLayoutStyle();
			if(incrementalLayout) layoutData.incrementalLayout = true;
			else layoutData.incrementalLayout = false;

			// **** Layout on server....
			layoutData = doLayout(layoutData);
			
			// The exception is thrown before setTopology, so nothing from the reply is applied to
			// the graph manager.
			if(layoutData.status.equals(TSLayoutData.STATUS_LAYOUT_LICENSE_ERROR)) 
				throw new TSLicenseRuntimeException("Feature not found in license file");

			// Set DGM from topology data....
			gm.setTopology(layoutData.graphManagerData);
		}
		
		graphList = TSNestingManager.getNestedGraphsWithin(mainGraph);
		for (Iterator i = graphList.iterator(); i.hasNext(); ) 
		{
			TSDGraph dg = (TSDGraph) i.next();
			dg.setGeometryChangeNotified(true);
			if (layoutMainDisplayGraphOnly) break;
		}

		postLayout(gm);
	}
	
	
	protected void preLayout(TSDGraphManager gm) 
	{
		// Each graph, node, node label, edge and edge label first loses its ".postlayout" tailor
		// properties and then passes through its per-type allocate overload, in that order.
		allocatePostLayoutProperties(gm);
	}

	
	protected void postLayout(TSDGraphManager gm) 
	{	
		// Place code for processing after layout here
	}

	
	protected void allocatePostLayoutProperties(TSDGraphManager gm) 
	{
		TSDGraph mainGraph = gm.getMainDisplayGraph();
		List graphList = TSNestingManager.getNestedGraphsWithin(mainGraph);
		for (Iterator i = graphList.iterator(); i.hasNext(); ) 
		{
			TSDGraph dg = (TSDGraph) i.next();
			removePostLayoutProperties(dg);
			allocatePostLayoutProperties(dg);

			for (Iterator j = dg.nodes().iterator(); j.hasNext(); ) 
			{
				TSDNode drawable = (TSDNode) j.next();
				removePostLayoutProperties(drawable);
				allocatePostLayoutProperties(drawable);
							
				for (Iterator k = drawable.labels().iterator(); k.hasNext(); ) 
				{
					TSNodeLabel label = (TSNodeLabel) k.next();
					removePostLayoutProperties(label);
					allocatePostLayoutProperties(label);
				}
			}
			
			for (Iterator j = dg.edges().iterator(); j.hasNext(); ) 
			{
				TSDEdge drawable = (TSDEdge) j.next();
				removePostLayoutProperties(drawable);
				allocatePostLayoutProperties(drawable);
							
				for (Iterator k = drawable.labels().iterator(); k.hasNext(); ) 
				{
					TSEdgeLabel label = (TSEdgeLabel) k.next();
					removePostLayoutProperties(label);
					allocatePostLayoutProperties(label);
				}
			}
			
			if (layoutMainDisplayGraphOnly) break;
		}
	}

	
	/**
	 * These per-type overloads do nothing here, and subclasses can override them to attach
	 * properties before layout.
	 */
	protected void allocatePostLayoutProperties(TSDGraph dGraph) 
	{
	}

		
	protected void allocatePostLayoutProperties(TSDNode drawable) 
	{
	}

	
	protected void allocatePostLayoutProperties(TSDEdge drawable) 
	{
	}

	
	protected void allocatePostLayoutProperties(TSNodeLabel label) 
	{
	}

	
	protected void allocatePostLayoutProperties(TSEdgeLabel label) 
	{
	}

	
	protected void removePostLayoutProperties(TSGraphObject graphObject) 
	{
		if (graphObject.getTailorMap() == null) return;
		
		List list = graphObject.getTailorMap().toList();
		for (Iterator i = list.iterator(); i.hasNext(); ) 
		{
			TSTailorProperty p = (TSTailorProperty) i.next();
			// The test matches ".postlayout" anywhere in the name key, not only at its end. For
			// example, "a.postlayout.b" is removed too.
			if (p.getNameKey().indexOf(".postlayout") != -1) 
			{
				graphObject.getTailorMap().removeTailorProperty(p);
			}
		}
	}
	
	void randomLayout(TSDGraphManager gm)
	{
		TSRandomLayout layout = new TSRandomLayout();

		if (layoutMainDisplayGraphOnly) 
		{
			layout.layout(gm.getMainDisplayGraph());
		} 
		else 
		{
			layout.layout(gm);
		}
	}

	/**
	* Gets the servlet url.
	* @return   The servlet url.
	*/
	public URL getServletURL()
	{
		return this.servletURL;
	}	

	/**
	* Sets the servlet url.
	* @param  servletURL   The servlet url.
	* @throws Exception   Exceptions that occur during URL connection.
	*/
	public void setServletURL(URL servletURL) throws Exception
	{
		this.servletURL = servletURL;

		// The probe is an empty graph manager with a single main display graph and the
		// "hierarchical" style. Only serverVersion and availableStyles are kept from the reply;
		// its topology is discarded.
		TSDGraphManager dgm = new TSDGraphManager();
		dgm.setMainDisplayGraph(dgm.addGraph());
		TSLayoutData layoutData = new TSLayoutData();
		layoutData.graphManagerData = dgm.getTopology(new TSGraphManagerData());
		layoutData.id = new Integer(0);
		layoutData.status = TSLayoutData.STATUS_NEEDS_LAYOUT;
		layoutData.layoutStyle = "hierarchical";

		layoutData = doLayout(layoutData);
		this.serverVersion = layoutData.serverVersion;
		this.availableStyles = layoutData.availableStyles;
	}

	/**
	* Sets the servlet url.
	* @param  servletURL   The servlet url.
	* @param keyList 		LicenseKeys.
	* @throws Exception   Exceptions that occur during URL connection.
	*/
	public void setServletURL(URL servletURL, Vector keyList) throws Exception
	{
		this.servletURL = servletURL;

		TSDGraphManager dgm = new TSDGraphManager();
		dgm.setMainDisplayGraph(dgm.addGraph());
		TSLayoutData layoutData = new TSLayoutData();
		layoutData.graphManagerData = dgm.getTopology(new TSGraphManagerData());
		layoutData.id = new Integer(0);
		layoutData.status = TSLayoutData.STATUS_NEEDS_LAYOUT;
		layoutData.layoutStyle = "hierarchical";
		// Keys are copied in vector order. Every element must be a String, or the cast below
		// throws ClassCastException.
		layoutData.licenseKeys = new String[keyList.size()];
		for(int k = 0 ; k < keyList.size(); k++)
		{
			layoutData.licenseKeys[k] = (String)keyList.get(k);
		}
		
		layoutData = doLayout(layoutData);
		this.serverVersion = layoutData.serverVersion;
		this.availableStyles = layoutData.availableStyles;
	}
	
	public String getServerVersion()
	{
		return this.serverVersion;
	}
	
	public boolean isPureJavaLayout()
	{
		return false;
	}
	
	public String getAvailableStyles() {
		return availableStyles;
	}

}	// End of TSServletLayoutProxy class.
