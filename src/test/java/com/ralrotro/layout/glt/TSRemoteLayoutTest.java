/*
 * Tests that layout servers reached over RMI and over a servlet give the same geometry as a layout
 * run locally. One registry and one RMI server are started once, on a free port, before any test
 * runs, and are unexported after all tests; every test shares the static registry, server and
 * host. `sample` builds the fixture manager, and `geometry` flattens its positions into one list
 * so that two managers can be compared with a single equality. `assertLaidOutAsLocally` runs a
 * global layout and then an incremental layout, remotely and locally, on identical fixtures. Other
 * tests cover post-layout values coming back through a proxy subclass, a licence refusal reaching
 * the client, an unknown ID, argument parsing and ID uniqueness under concurrent calls.
 */
package com.ralrotro.layout.glt;

import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.drawing.TSDGraphManager;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.drawing.TSLabel;
import com.ralrotro.layout.TSLayoutServer;
import com.ralrotro.layout.glt.property.TSTailorProperties;
import com.ralrotro.layout.glt.property.hierarchical.TSSameLevelConstraint;
import com.ralrotro.layout.property.TSProperties;
import com.ralrotro.util.TSConstPoint;
import com.ralrotro.util.TSLicenseRuntimeException;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.ServerSocket;
import java.net.URL;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TSRemoteLayoutTest {
    /**
     * Created in `startRMIServer`; the argument test lists its bound names to see whether the
     * child process registered, and `stopRMIServer` unexports it.
     */
    private static Registry registry;
    /**
     * The server object bound under "Layout"; some tests call `fetch` and `getID` on it directly
     * instead of going through a proxy.
     */
    private static TSRMILayoutServerImp server;
    /**
     * Holds "localhost:<port>" and is passed to the proxies, to this server and to the child JVM,
     * so all of them reach the same registry.
     */
    private static String host;

    /** Attaches the hierarchical level of each node as a post-layout property. */
    static class LevelRMIProxy extends TSRMILayoutProxy {
        LevelRMIProxy(String host, String name) throws Exception {
            super(host, name);
        }

        /**
         * The property is put on each node before the layout runs so that the engine has somewhere
         * to write the level; `rmiServerLaysOutGraphs` then reads 0 for a and 1 for b.
         */
        protected void allocatePostLayoutProperties(TSDNode node) {
            node.setTailorProperty(TSProperties.newInstance(TSTailorProperties.HIERARCHICAL_NODE_ACTUAL_LEVEL_NUMBER_POST_LAYOUT));
        }
    }

    @BeforeAll
    static void startRMIServer() throws Exception {
        int port;
        // Binding port 0 makes the operating system pick a free port; the socket closes at the end
        // of the block, which frees the port for `createRegistry`.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The registry lives in this JVM, so the `Naming` call below and the child process in the
        // argument test both reach it at the same host:port.
        registry = LocateRegistry.createRegistry(port);
        host = "localhost:" + port;
        server = new TSRMILayoutServerImp(new String[] {"-host", host, "Layout"}, 0);
        // Builds the URL from the server's own host and name, giving "//localhost:<port>/Layout";
        // `rebind` replaces any binding already stored under that name.
        Naming.rebind("//" + server.getHost() + "/" + server.getName(), server);
    }

    @AfterAll
    static void stopRMIServer() throws Exception {
        // Passing true forces the unexport even while calls are still running, so the JVM is not
        // held open by exported objects.
        UnicastRemoteObject.unexportObject(server, true);
        UnicastRemoteObject.unexportObject(registry, true);
    }

    /** A graph manager with labels, a bend, a specified connector, a nested graph and maybe an intergraph edge. */
    private static TSDGraphManager sample(boolean intergraphEdge) {
        TSDGraphManager manager = new TSDGraphManager();
        TSDGraph main = manager.addGraph();
        TSDNode a = main.addNode();
        TSDNode b = main.addNode();
        TSDNode c = main.addNode();
        a.addLabel("a");
        TSDEdge ab = main.addEdge(a, b);
        // Adds one bend at index 0, so edge a-b starts the layout with one path node; the
        // random-layout check later expects that count to drop to 0.
        ab.addLocalPathNode(0, new TSConstPoint(300, 300));
        ab.addLabel("a-b");
        // Gives c a connector as the target end of the a-c edge; `geometry` records the
        // connector's proportional X offset.
        main.addEdge(a, c).setTargetConnector(c.addConnector());
        // b becomes the owner of a nested graph that holds x and a second node joined by an edge,
        // so a layout of the whole manager has more than one graph to handle.
        TSDGraph nested = b.addChildGraph();
        TSDNode x = nested.addNode();
        nested.addEdge(x, nested.addNode());
        // The extra edge joins c in the main graph to x in the nested graph; callers that lay out
        // only the main graph pass false.
        if (intergraphEdge) {
            main.addEdge(c, x);
        }
        c.setLocalCenter(-200, 0);
        return manager;
    }

    /** Centres and sizes of the nodes and labels, and the bends, of every graph. */
    private static List<Double> geometry(TSDGraphManager manager) {
        List<Double> result = new ArrayList<>();
        // Intergraph edges are added first and each graph's edges after them, so both managers
        // produce their values in the same order.
        List<TSDEdge> edges = new ArrayList<>(manager.intergraphEdges());
        // The values are ordered by how the nested graphs, nodes, connectors and labels are
        // iterated, so two lists line up only when both managers come from the same `sample` call.
        for (Object g : com.ralrotro.complexity.TSNestingManager.getNestedGraphsWithin(manager.getMainDisplayGraph())) {
            for (Object n : ((TSDGraph) g).nodes()) {
                TSDNode node = (TSDNode) n;
                // Each node adds four values, then one per connector and two per label; for
                // example, node a with its one label adds 6 values.
                result.addAll(List.of(node.getLocalCenterX(), node.getLocalCenterY(), node.getLocalWidth(), node.getLocalHeight()));
                for (Object c : node.connectors()) {
                    result.add(((com.ralrotro.drawing.TSConnector) c).getProportionalXOffset());
                }
                for (Object l : node.labels()) {
                    result.addAll(List.of(((TSLabel) l).getLocalCenterX(), ((TSLabel) l).getLocalCenterY()));
                }
            }
            edges.addAll(((TSDGraph) g).edges());
        }
        for (TSDEdge edge : edges) {
            // A bend is recorded only as part of its edge's path-node count, not by its
            // coordinates.
            result.add((double) edge.pathNodes().size());
            for (Object l : edge.labels()) {
                result.addAll(List.of(((TSLabel) l).getLocalCenterX(), ((TSLabel) l).getLocalCenterY()));
            }
        }
        return result;
    }

    /** Lays out the sample through the server and locally, globally and incrementally. */
    private static void assertLaidOutAsLocally(TSLayoutServer remote) throws Exception {
        // Both managers are built with the intergraph edge, so the cross-graph edge is laid out on
        // both sides.
        TSDGraphManager viaServer = sample(true);
        TSDGraphManager local = sample(true);
        remote.globalLayout(viaServer);
        new TSLocalLayoutProxy().globalLayout(local);
        assertEquals(geometry(local), geometry(viaServer));

        ((TSDNode) local.getMainDisplayGraph().nodes().get(1)).setLocalCenter(-900, 0);
        ((TSDNode) viaServer.getMainDisplayGraph().nodes().get(1)).setLocalCenter(-900, 0);
        remote.incrementalLayout(viaServer);
        new TSLocalLayoutProxy().incrementalLayout(local);
        assertEquals(geometry(local), geometry(viaServer));
    }

    @Test
    void rmiServerLaysOutGraphs() throws Exception {
        LevelRMIProxy proxy = new LevelRMIProxy(host, "Layout");
        // The proxy reports the server's styles as one comma-separated string.
        assertEquals("circular, hierarchical, orthogonal, symmetric, tree, random", proxy.getAvailableStyles());

        TSDGraphManager manager = sample(false);
        // Only the main graph is passed here, and the fixture is built without the intergraph
        // edge.
        proxy.globalLayout(manager.getMainDisplayGraph());
        TSDNode a = (TSDNode) manager.getMainDisplayGraph().nodes().get(0);
        TSDNode b = (TSDNode) manager.getMainDisplayGraph().nodes().get(1);
        // a is the source of edge a-b, so it lands on level 0 and b on level 1; the values come
        // back only because `LevelRMIProxy` allocated the property.
        assertEquals(0, TSProperties.getValue(a, TSTailorProperties.HIERARCHICAL_NODE_ACTUAL_LEVEL_NUMBER_POST_LAYOUT));
        assertEquals(1, TSProperties.getValue(b, TSTailorProperties.HIERARCHICAL_NODE_ACTUAL_LEVEL_NUMBER_POST_LAYOUT));
        // a whole manager after one graph lays out the nested graphs too
        assertLaidOutAsLocally(proxy);

        TSDGraph random = sample(true).getMainDisplayGraph();
        random.setLayoutStyle("random");
        // The proxy's server field is cleared before a further call, and the random layout must
        // still finish.
        proxy.server = null;
        proxy.globalLayout(random);
        // Edge 0 is a-b, which started with one bend; after the random layout it has no path
        // nodes.
        assertEquals(0, ((TSDEdge) random.edges().get(0)).pathNodes().size());
    }

    @Test
    void rmiServerReportsTheLicenceRefusal() throws Exception {
        TSDGraphManager manager = sample(true);
        TSDGraph main = manager.getMainDisplayGraph();
        // The constraint covers every node of the main graph; this is what the server's licence
        // refuses.
        main.setTailorProperty(new TSSameLevelConstraint(main.nodes(), 1));
        TSDNode a = (TSDNode) main.nodes().get(0);
        // Moves a to a known x so that the test can check the refused layout left the geometry
        // unchanged.
        a.setLocalCenter(123, 0);
        TSLicenseRuntimeException e = assertThrows(TSLicenseRuntimeException.class,
                () -> new TSRMILayoutProxy(host, "Layout").globalLayout(manager));
        assertEquals("Feature not found in license file", e.getMessage());
        assertEquals(123, a.getLocalCenterX());
    }

    @Test
    void rmiServerRefusesAnUnknownID() {
        // No ID is negative, so -7 is certain to be unknown; the server reports it as a
        // `RemoteException` whose message names the ID.
        RemoteException e = assertThrows(RemoteException.class, () -> server.fetch(Integer.valueOf(-7)));
        assertTrue(e.getMessage().contains("Unknown ID: -7"));
    }

    @Test
    void rmiServerReadsItsArgumentsAndHandsOutDistinctIDs() throws Exception {
        // Here the name comes before the options; the server is unexported at once because only
        // its parsed name is checked.
        TSRMILayoutServerImp old = new TSRMILayoutServerImp(new String[] {"Layout", "-serviceport", "2001"});
        UnicastRemoteObject.unexportObject(old, true);
        assertEquals("Layout", old.getName());

        // a -serviceport value that is not a number leaves the port to RMI; the server still binds
        Process badPort = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djava.security.policy=Layout.policy", "-cp", "target/classes", TSRMILayoutServerImp.class.getName(),
                "-host", host, "-serviceport", "abc", "BadPort").redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        try {
            // Polls every 100 ms until the name shows up or the process exits; if the process dies
            // first, the loop ends and the next assertion fails.
            while (badPort.isAlive() && !List.of(registry.list()).contains("BadPort")) {
                Thread.sleep(100);
            }
            assertTrue(List.of(registry.list()).contains("BadPort"));
        } finally {
            // The child is destroyed even when the assertion fails, so no server process outlives
            // the test.
            badPort.destroy();
        }

        // Each task calls `getID` 100000 times on the shared server.
        Callable<List<Integer>> client = () -> {
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < 100000; i++) {
                ids.add(server.getID());
            }
            return ids;
        };
        ExecutorService clients = Executors.newFixedThreadPool(4);
        try {
            Set<Integer> ids = new HashSet<>();
            // Four copies of the task run on four threads, giving 400000 calls in all.
            for (Future<List<Integer>> f : clients.invokeAll(Collections.nCopies(4, client))) {
                ids.addAll(f.get());
            }
            // A set of 400000 entries means no ID was handed out twice, on one thread or across
            // threads.
            assertEquals(400000, ids.size());
        } finally {
            clients.shutdown();
        }
    }

    @Test
    void servletServerLaysOutGraphs() throws Exception {
        // Port 0 lets Jetty pick a free port; the real port is read from the first connector once
        // the server has started.
        Server jetty = new Server(0);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(TSServletLayoutServer.class, "/layout");
        jetty.setHandler(context);
        jetty.start();
        try {
            int port = ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
            TSServletLayoutProxy proxy = new TSServletLayoutProxy(new URL("http://localhost:" + port + "/layout"));
            assertEquals("circular, hierarchical, orthogonal, symmetric, tree, random", proxy.getAvailableStyles());
            // Lays out the main graph on its own before the full comparison, using the fixture
            // without the intergraph edge.
            proxy.globalLayout(sample(false).getMainDisplayGraph());
            assertLaidOutAsLocally(proxy);
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            jetty.stop();
        }
    }
}
