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

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

/**
 * A remote layout server proxy. This implementation is Java RMI specific.
 *
 * @product.member_of GLT
 */
public class TSRMILayoutProxy implements TSLayoutServer {

    TSRMILayoutServer server;

    /**
     * An identifier assigned to this proxy by the server.
     */
    Integer id;

    /**
     * The layout server version.
     */
    String serverVersion;

    /**
     * The layout styles supported by the server.
     */
    String availableStyles;

    /**
     * Controller of the scope of the layout.
     * If true, only the main display graph is laid out. If false,
     * all graphs in a graph manager are layed out.
     */
    protected boolean layoutMainDisplayGraphOnly = false;

    /**
     * Initializes this object from the specified layout server host and name.
     *
     * @param serverHost
     *            The host name running the layout server.
     * @param serverName
     *            The symbolic name of the server.
     * @exception Exception
     *                If there is any trouble obtaining the server reference.
     */
    public TSRMILayoutProxy(String serverHost, String serverName) throws Exception {
        Vector vec = zd.uq();
        if (vec.isEmpty())
            setServer(serverHost, serverName);
        else
            setServer(serverHost, serverName, vec);
    }

    /* (non-Javadoc)
     * @see com.ralrotro.layout.TSLayoutServer#getServerType()
     */
    public String getServerType()
    {
        return "RMI";  //$NON-NLS-1$
    }

    /**
     * Handles the remote invocation overhead. Sends the specified data to the
     * server, to be laid out. Returns the processed client data.
     *
     * @param in
     *            The data that needs to be laid out.
     * @return The laid out data.
     * @exception Exception
     *                If there is any trouble in processing the data.
     */
    protected TSLayoutData doLayout(TSLayoutData in) throws Exception {
        getServer().store(in);
        return getServer().fetch(in.id);
    }

    /**
     * Performs full layout on the specified graph.
     *
     * @param graph
     *            The graph to be fully laid out.
     * @exception Exception
     *                If there is any trouble in laying out the graph.
     */
    public void globalLayout(TSDGraph graph) throws Exception {
        incremental = false;
        runLayout(graph);
    }

    /**
     * Performs full layout on the specified graph manager.
     *
     * @param graphManager
     *            The graph manager to be fully laid out.
     * @exception Exception
     *                If there is any trouble in laying out the graphs.
     */
    public void globalLayout(TSDGraphManager graphManager) throws Exception {
        incremental = false;
        runLayout(graphManager);
    }

    /**
     * Performs incremental layout on the specified graph.
     *
     * @param graph
     *            The graph to be layed out incrementally.
     * @exception Exception
     *                If there is any trouble in laying out the graph.
     */
    public void incrementalLayout(TSDGraph graph) throws Exception {
        incremental = true;
        runLayout(graph);
    }

    /**
     * Performs incremental layout on the specified graph manager.
     *
     * @param graphManager
     *            The graph manager to be laid out incrementally.
     * @exception Exception
     *                If there is any trouble in laying out the graph.
     */
    public void incrementalLayout(TSDGraphManager graphManager) throws Exception {
        incremental = true;
        runLayout(graphManager);
    }

    /**
     * Performs layout on the specified graph, keeping the current
     * incremental or global setting.
     *
     * @param graph
     *            The graph to be laid out.
     * @exception Exception
     *                If there is any trouble in laying out the graph.
     */
    public void layout(TSDGraph graph) throws Exception {
        runLayout(graph);
    }

    void runLayout(TSDGraph graph) throws Exception
    {
        layoutMainDisplayGraphOnly = true;

        TSDGraphManager gm = (TSDGraphManager)graph.getOwnerGraphManager();
        TSDGraph oldGraph = gm.getMainDisplayGraph();

        if(oldGraph != graph)
            gm.setMainDisplayGraph(graph);

        try {
            runLayout(gm);
        } finally {
            layoutMainDisplayGraphOnly = false;

            if(oldGraph != graph)
                gm.setMainDisplayGraph(oldGraph);
        }
    }

    /**
     * Performs layout on the specified graph manager, keeping the current
     * incremental or global setting.
     *
     * @param graphManager
     *            The graph manager to be laid out.
     * @exception Exception
     *                If there is any trouble in laying out the graph.
     */
    public void layout(TSDGraphManager graphManager) throws Exception
    {
        runLayout(graphManager);
    }

    void runLayout(TSDGraphManager graphManager) throws Exception
    {
        preLayout(graphManager);

        TSDGraph mainGraph = graphManager.getMainDisplayGraph();

        for (TSDGraph nestedGraph : (List<TSDGraph>)TSNestingManager.getNestedGraphsWithin(mainGraph))
        {
            nestedGraph.setGeometryChangeNotified(false);

            if( nestedGraph.getTailorMap() != null )
                for( TSTailorProperty p : (List<TSTailorProperty>)nestedGraph.getTailorProperties() )
                    if( p instanceof TSBaseLayoutConstraintProperty )
                        ((TSBaseLayoutConstraintProperty)p).validateLists();

            if( layoutMainDisplayGraphOnly )
                break;
        }

        // Random layout is implemented locally and thus does not require
        // a layout server.
        if ("random".equals(mainGraph.getLayoutStyle())) {   //$NON-NLS-1$
            randomLayout(graphManager);
        } else {

            if("edge.label".equals(mainGraph.getLayoutStyle()) || "node.label".equals(mainGraph.getLayoutStyle())
                || "all.label".equals(mainGraph.getLayoutStyle())  )
            {
                // do nothing;
            }
            else
            {
                for(TSDGraph g: (List<TSDGraph>)TSNestingManager.getNestedGraphsWithin(mainGraph))
                {
                    g.restoreOriginalNodeSizes();

                    if( layoutMainDisplayGraphOnly )
                        break;
                }
            }

            // Prepare data to send to server.
            TSLayoutData in = new TSLayoutData();
            in.layoutMainDisplayGraphOnly = layoutMainDisplayGraphOnly;

            // Extract topology data from the passed in graph manager.
            in.graphManagerData = graphManager.getTopology(
                    new TSGraphManagerData());
            in.id = getID(false);
            in.status = TSLayoutData.STATUS_NEEDS_LAYOUT;
            in.layoutStyle = mainGraph.getLayoutStyle();

            if (incremental)
            {
                in.incrementalLayout = true;
            }
            else
            {
                in.incrementalLayout = false;
            }

            TSLayoutData out = doLayout(in);

            if(out.status.equals(TSLayoutData.STATUS_LAYOUT_LICENSE_ERROR))
                throw new TSLicenseRuntimeException("Feature not found in license file"); //$NON-NLS-1$
            
            // Assign the processed topology data back into the original
            // graph manager.
            graphManager.setTopology(out.graphManagerData);
        }
        
        for(TSDGraph g:(List<TSDGraph>) TSNestingManager.getNestedGraphsWithin(mainGraph))
        {
            g.setGeometryChangeNotified(true);
            if( layoutMainDisplayGraphOnly )
                break;
        }

        postLayout(graphManager);
    }
    
    /**
     * Called before layout.
     * 
     * @param gm
     *     graph manager
     */
    protected void preLayout(TSDGraphManager gm)
    {
        allocatePostLayoutProperties(gm);
    }

    /**
     * Called after layout.
     * 
     * @param gm
     *     graph manager
     */
    protected void postLayout(TSDGraphManager gm)
    {
    }
    
    /**
     * Calls removePostLayoutProperties() and allocatePostLayoutProperties() in that order.
     * 
     * @param gm
     *     graph manager
     *     
     * @see #removePostLayoutProperties(TSGraphObject)
     * @see #allocatePostLayoutProperties(TSDGraph)
     * @see #allocatePostLayoutProperties(TSDNode)
     * @see #allocatePostLayoutProperties(TSDEdge)
     * @see #allocatePostLayoutProperties(TSNodeLabel)
     * @see #allocatePostLayoutProperties(TSEdgeLabel)
     */
    protected void allocatePostLayoutProperties(TSDGraphManager gm)
    {
        TSDGraph mainGraph = gm.getMainDisplayGraph();
        
        for(TSDGraph curGraph: (List<TSDGraph>)TSNestingManager.getNestedGraphsWithin(mainGraph))
        {
            // remove old post-layout property tags
            removePostLayoutProperties(curGraph);
            // push graphs...
            allocatePostLayoutProperties(curGraph);

            // clean up node level
            for (TSDNode curNode: (List<TSDNode>)curGraph.nodes())
            {
                // remove the old properties
                removePostLayoutProperties(curNode);
                // push nodes
                allocatePostLayoutProperties(curNode);

                for (TSNodeLabel curLabel : (List<TSNodeLabel>)curNode.labels())
                {
                    // remove the old properties
                    removePostLayoutProperties(curLabel);
                    // push node labels
                    allocatePostLayoutProperties(curLabel);
                }
            }
            // clean up edge level
            for (TSDEdge curEdge: (List<TSDEdge>)curGraph.edges())
            {
                // remove the old properties
                removePostLayoutProperties(curEdge);
                // push edges
                allocatePostLayoutProperties(curEdge);

                for (TSEdgeLabel curLabel : (List<TSEdgeLabel>)curEdge.labels())
                {
                    // remove the old properties
                    removePostLayoutProperties(curLabel);
                    // push edge labels
                    allocatePostLayoutProperties(curLabel);
                }
            }

            if( layoutMainDisplayGraphOnly )
                break;
        }
    }

    /**
     * Provides graph hook for property allocation.
     * @param graph
     *     graph
     */
    protected void allocatePostLayoutProperties(TSDGraph graph)
    {
        // override me!
    }

    /**
     * Provides node hook for property allocation.
     * @param node
     *     node
     */
    protected void allocatePostLayoutProperties(TSDNode node)
    {
        // override me!
    }

    /**
     * Provides edge hook for property allocation.
     * @param edge
     *     edge
     */
    protected void allocatePostLayoutProperties(TSDEdge edge)
    {
        // override me!
    }

    /**
     * Provides node label hook for property allocation.
     * @param label
     *     node label
     */
    protected void allocatePostLayoutProperties(TSNodeLabel label)
    {
        // override me!
    }

    /**
     * Provides edge label hook for property allocation.
     * @param label
     *     edge label
     */
    protected void allocatePostLayoutProperties(TSEdgeLabel label)
    {
        // override me!
    }

    /**
     * Remove all post layout tailor properties from a graph object.
     * 
     * @param go
     *     graph object that should have its post layout properties removed.
     */
    protected void removePostLayoutProperties(TSGraphObject go)
    {
        // there are no tailor properties, so nothing to do
        if (go.getTailorMap() == null)
            return;

        for (TSTailorProperty p: (List<TSTailorProperty>)go.getTailorMap().toList())
        {
            if (p.getNameKey().indexOf(".postlayout") != -1)
            {
                go.getTailorMap().removeTailorProperty(p);
            }
        }
    }

    /**
     * Lay out the topology data using the local random layout algorithm.
     *
     * @param graphManager
     *            The topology data to be laid out.
     */
    void randomLayout(TSDGraphManager graphManager) {
        TSRandomLayout randomLayout = new TSRandomLayout();
        if (layoutMainDisplayGraphOnly) {
            randomLayout.layout(graphManager.getMainDisplayGraph());
        } else {
            randomLayout.layout(graphManager);
        }
    }

    /**
     * Obtains an identifier from the server.
     *
     * @param refresh
     *            If true a new id is requested from the server. If false, the
     *            locally cached id is returned or obtained if one has not been
     *            assigned yet.
     * @return The client identifier as assigned by the server.
     * @exception RemoteException
     *                If there is any trouble in obtaining the client id from
     *                the server.
     */
    public Integer getID(boolean refresh) throws RemoteException {
        if ((id == null) || refresh) {
            id = getServer().getID();
        }
        return id;
    }

    /**
     * Retrieves the layout server.
     *
     * @return The reference to the remote layout server.
     */
    public TSRMILayoutServer getServer() {
        return server;
    }

    /**
     * Detects the server version and style, then creates the server
     * data block for communicating with the server.
     *
     * @param host
     *            The host name running the layout server.
     * @param name
     *            The symbolic name of the server.
     * @exception Exception
     *                If there is any trouble in setting the server.
     */
    public void setServer(String host, String name) throws Exception {
        // Obtain the layout server reference.
        server = (TSRMILayoutServer) Naming.lookup("//" + host + "/"  //$NON-NLS-1$//$NON-NLS-2$
                + name);

        // Do a trivial layout to detect the server version and style.
        TSDGraphManager graphManager = new TSDGraphManager();
        graphManager.setMainDisplayGraph(graphManager.addGraph());

        TSLayoutData in = new TSLayoutData();
        in.graphManagerData = graphManager.getTopology(new TSGraphManagerData());
        in.id = getID(false);
        in.status = TSLayoutData.STATUS_NEEDS_LAYOUT;
        in.layoutStyle = "hierarchical";

        TSLayoutData out = doLayout(in);
        serverVersion = out.serverVersion;
        availableStyles = out.availableStyles;
    }

    /**
     * Detects the server, version, style, and license keys, then creates the
     * server data block for communication with the server.
     *
     * @param host
     *            The host name running the layout server.
     * @param name
     *            The symbolic name of the server.
     * @param keys
     *            The license keys required by the encapsulated layout engine.
     * @exception Exception
     *                If there is any trouble in setting the server.
     */
    public void setServer(String host, String name, Vector keys)
            throws Exception {
        // Obtain the layout server reference.
        server = (TSRMILayoutServer) Naming.lookup("//" + host + "/"  //$NON-NLS-1$//$NON-NLS-2$
                + name);

        // Do a trivial layout to detect the server version and style.
        TSDGraphManager graphManager = new TSDGraphManager();
        graphManager.setMainDisplayGraph(graphManager.addGraph());

        TSLayoutData in = new TSLayoutData();
        in.graphManagerData = graphManager.getTopology(new TSGraphManagerData());
        in.id = getID(false);
        in.status = TSLayoutData.STATUS_NEEDS_LAYOUT;
        in.layoutStyle = "hierarchical";

        in.licenseKeys = new String[keys.size()];
        for (int i = 0; i < keys.size(); ++i) {
            in.licenseKeys[i] = (String)keys.get(i);
        }

        TSLayoutData out = doLayout(in);
        serverVersion = out.serverVersion;
        availableStyles = out.availableStyles;
    }

    /**
     * Retrieves the server version.
     *
     * @return The version of the layout server.
     */
    public String getServerVersion() {
        return serverVersion;
    }

    public boolean isPureJavaLayout()
    {
        return false;
    }

    /**
     * Retrieves the layout styles available on the server.
     */
    public String getAvailableStyles()
    {
        return availableStyles;
    }

    /**
     * Flag whether the layout should be incremental or global.
     */
    private boolean incremental;
}
