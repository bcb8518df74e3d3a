/*
 * Picks a layout server from the leading command-line arguments, builds a four-node tree with one
 * node label and one edge label, has the server lay it out and prints each node's centre and size
 * and each label's centre. The server is called once, through globalLayout, and the same graph
 * objects are read afterwards, so the printed values come from what the server wrote back into
 * them.
 */
import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.drawing.TSDGraphManager;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.drawing.TSEdgeLabel;
import com.ralrotro.drawing.TSNodeLabel;
import com.ralrotro.layout.TSLayoutServer;
import com.ralrotro.layout.glt.TSLocalLayoutProxy;
import com.ralrotro.layout.glt.TSRMILayoutProxy;
import com.ralrotro.layout.glt.TSServletLayoutProxy;

import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Lays out a small graph in the given style (hierarchical by default) and
 * prints where its nodes and labels went: locally, or through an RMI layout
 * server or a layout servlet.
 *
 * Run: java -cp target/classes example/LayoutExample.java [rmi HOST NAME | servlet URL] [style]
 */
public class LayoutExample {
    public static void main(String[] args) throws Exception {
        TSLayoutServer server;
        // The proxy arguments are consumed and dropped from args so that args[0] is then the style
        // in every branch. With too few of them the code falls through to the local proxy, so the
        // arguments rmi host run the local proxy with style rmi.
        if (args.length >= 3 && args[0].equals("rmi")) {
            server = new TSRMILayoutProxy(args[1], args[2]);
            args = Arrays.copyOfRange(args, 3, args.length);
        } else if (args.length >= 2 && args[0].equals("servlet")) {
            server = new TSServletLayoutProxy(new URL(args[1]));
            args = Arrays.copyOfRange(args, 2, args.length);
        } else {
            server = new TSLocalLayoutProxy();
        }

        TSDGraphManager graphManager = new TSDGraphManager();
        TSDGraph graph = graphManager.addGraph();
        graph.setLayoutStyle(args.length > 0 ? args[0] : "hierarchical");

        TSDNode a = graph.addNode();
        TSDNode b = graph.addNode();
        TSDNode c = graph.addNode();
        TSDNode d = graph.addNode();
        a.addLabel("a");
        graph.addEdge(a, b);
        graph.addEdge(a, c);
        // Kept so its label can be printed after the layout.
        TSDEdge last = graph.addEdge(c, d);
        last.addLabel("c-d");

        server.globalLayout(graph);
        System.out.println(server.getServerType() + " layout server, styles: " + server.getAvailableStyles());

        int i = 0;
        // i is only the position in the iteration over graph.nodes(), not a node id.
        for (Iterator it = graph.nodes().iterator(); it.hasNext(); i++) {
            TSDNode node = (TSDNode) it.next();
            System.out.printf("node %d: centre (%.0f, %.0f) size %.0f x %.0f%n", i,
                    node.getLocalCenterX(), node.getLocalCenterY(), node.getLocalWidth(), node.getLocalHeight());
            for (Iterator labels = node.labels().iterator(); labels.hasNext(); ) {
                TSNodeLabel label = (TSNodeLabel) labels.next();
                System.out.printf("  label %s: centre (%.0f, %.0f)%n", label.getText(), label.getLocalCenterX(), label.getLocalCenterY());
            }
        }
        for (Iterator it = last.labels().iterator(); it.hasNext(); ) {
            TSEdgeLabel label = (TSEdgeLabel) it.next();
            System.out.printf("edge label %s: centre (%.0f, %.0f)%n", label.getText(), label.getLocalCenterX(), label.getLocalCenterY());
        }
    }
}
