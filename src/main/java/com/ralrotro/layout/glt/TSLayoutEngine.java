package com.ralrotro.layout.glt;

import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.jnilayout.TSCLayoutFactory;
import com.ralrotro.jnilayout.TSDEdge;
import com.ralrotro.jnilayout.TSDGraph;
import com.ralrotro.jnilayout.TSDGraphManager;
import com.ralrotro.jnilayout.TSDNode;
import com.ralrotro.jnilayout.TSEdge;
import com.ralrotro.jnilayout.TSEdgeLabel;
import com.ralrotro.jnilayout.TSFactory;
import com.ralrotro.jnilayout.TSGraph;
import com.ralrotro.jnilayout.TSHLayoutFactory;
import com.ralrotro.jnilayout.TSLabel;
import com.ralrotro.jnilayout.TSLicenseManager;
import com.ralrotro.jnilayout.TSManager;
import com.ralrotro.jnilayout.TSNode;
import com.ralrotro.jnilayout.TSNodeLabel;
import com.ralrotro.jnilayout.TSOLayoutFactory;
import com.ralrotro.jnilayout.TSSLayoutFactory;
import com.ralrotro.jnilayout.TSTLayoutFactory;
import com.ralrotro.layout.glt.property.TSBooleanLayoutProperty;
import com.ralrotro.layout.glt.property.TSCommit;
import com.ralrotro.layout.glt.property.TSLayoutConstraintProperty;
import com.ralrotro.layout.glt.property.TSTailorProperties;
import com.ralrotro.layout.property.TSLayoutProperty;
import com.ralrotro.util.zd;

import java.util.Vector;

/**
 * Abstract base class containing glt data and layout handling logic
 * shared by the layout engines.
 */
public abstract class TSLayoutEngine
   {
   // Variables used by the GLT
   static boolean gltInitialized = false;
   private static int availableLayouts;
   private static TSFactory factory;

   // label selections
   public static final int NO_LABELS =             0;
   public static final int NODE_LABELS =           2;
   public static final int EDGE_LABELS =           3;
   public static final int ALL_LABELS =            7;

   // styles
   public static final int ALL_STYLES = 1;
   public static final int CIRCULAR_STYLE = 2;
   public static final int HIERARCHICAL_STYLE = 4;
   public static final int SYMMETRIC_STYLE = 8;
   public static final int ORTHOGONAL_STYLE = 16;
   public static final int TREE_STYLE = 32;
   
   private boolean onlyLabelLayout;
   
   private TSDGraph dGraph;
   private TSDNode dNode;
   private TSDEdge dEdge;
   private TSNodeLabel nodeLabel;
   private TSEdgeLabel edgeLabel;
   
   private TSDGraphManager dGraphManager;

   // the variable specifying what layout style will be applied
   protected int layoutStyle;
   protected String layoutStyleInString = "hierarchical";

   // a variable for specifying what labels will be layed out
   private int labelSelection;

   // for debugging purposes
   protected int debugLevel = 0;
   protected boolean layoutMainDisplayGraphOnly = false;

   // Constructor
   public TSLayoutEngine()
      {
      onlyLabelLayout = false;
      layoutStyle = 1;
      labelSelection = ALL_LABELS;
      }

   // Runs a layout on a temporary two-node graph and removes it again.
   protected void createHistory(TSDGraph graph)
      {
      if (graph == null)
         {
         return;
         }
      
      TSNode node1 = graph.addNode(0);
      TSNode node2 = graph.addNode(0);
      TSEdge edge = graph.addEdge(node1, node2, 0);
      graph.globalLayout(graph.layoutStyle());
      graph.discardEdge(edge);
      graph.discardNode(node2);
      graph.discardNode(node1);
      }     

   public TSDGraphManager getDGraphManager()
      {
      if (!isGLTInitialized())
         {
         initializeGLT();
         }
      
      if (dGraphManager == null)
         {
         dGraphManager = factory.newDGraphManager();      
         }

      if(dGraphManager == null)
         {
         System.out.println("TSLayoutEngine Error: Could not allocate TSDGraphManager.");
         }

      return dGraphManager;
      }
   
   public void setDGraph(TSDGraph dGraph)
      {
      this.dGraph = dGraph;
      }
      
   public TSDGraph getDGraph()
      {
      if (dGraph == null)
         {
         TSDGraphManager dGraphManager = getDGraphManager();
         dGraph = dGraphManager.addGraph(0, layoutStyle);
         dGraphManager.anchorGraph(dGraph);
         }
      
      return dGraph;
      }
      
   public TSGraph getGraph()
      {
      return getDGraph();
      }
      
   public TSDNode getDNode()
      {
      return dNode;
      }
      
   public TSDEdge getDEdge()
      {
      return dEdge;
      }

   public TSNodeLabel getNodeLabel()
      {
      return nodeLabel;
      }
      
   public TSEdgeLabel getEdgeLabel()
      {
      return edgeLabel;
      }
   
   public TSLabel getNodeLabelAsLabel()
      {
      return nodeLabel;
      }
      
   public TSLabel getEdgeLabelAsLabel()
      {
      return edgeLabel;
      }
   
   
   /**
    * Checks if the parts of GLT needed for layout and rendering
    * have been initialized.  Any TSDGraph, TSDNode or TSDEdge
    * objects must only be manipulated after
    * <code>TSLayoutEngine.isGLTInitialized()</code>
    * returns true.
    * @return True if DGraph, DNode, DEdge fields can be
    *         used.
    * 
    */
   public static boolean isGLTInitialized()
      {
      return gltInitialized;
      }

   /**
    * Initializes the parts of the GLT needed for
    * layout and rendering.  This method needs to be called before
    * using any objects that might require initializing it e.g. TSDGraph,
    * TSDNode or TSDEdge.
    * <p>This is the same as calling <code>initializeGLT(TSLayoutEngine.ALL_STYLES)</code>
    * 
    */
   public static void initializeGLT()
      {
      initializeGLT(ALL_STYLES);
      }
      
   /**
    * Initializes the parts of the GLT needed for layout and rendering
    * This method needs to be called before
    * using any objects that might require initializing it e.g. TSDGraph,
    * TSDNode or TSDEdge.
    * 
    * @param styles The styles to initialize. For
    *               example, if <code>styles</code> contains 
    *               TSLayoutEngine.CIRCULAR_STYLE|TSLayoutEngine.HIERARCHICAL_STYLE, then
    *               only the circular and hierarchical layout styles will be
    *               made available.  
    */
   public static void initializeGLT(int styles)
      {
      if (!isGLTInitialized())
         {
         availableLayouts = styles;
         TSManager.initGLT(styles);
         
         Vector vec = zd.uq();         
         if (!vec.isEmpty())
            {
            TSLicenseManager lc = new TSLicenseManager();
            for (int i = 0; i < vec.size(); i++)
               {
               lc.addLicense((String) vec.get(i));
               }
            }
         
         factory = new TSFactory();
         if (((styles & CIRCULAR_STYLE) != 0) || 
            ((styles & ALL_STYLES) != 0))
            {
            factory.attach(new TSCLayoutFactory());
            }
         if (((styles & HIERARCHICAL_STYLE) != 0) || 
            ((styles & ALL_STYLES) != 0))
            {
            factory.attach(new TSHLayoutFactory());
            }
         if (((styles & ORTHOGONAL_STYLE) != 0) || 
            ((styles & ALL_STYLES) != 0))
            {
            factory.attach(new TSOLayoutFactory());
            }
         if (((styles & SYMMETRIC_STYLE) != 0) || 
            ((styles & ALL_STYLES) != 0))
            {
            factory.attach(new TSSLayoutFactory());
            }   
         if (((styles & TREE_STYLE) != 0) || 
            ((styles & ALL_STYLES) != 0))
            {
            factory.attach(new TSTLayoutFactory());
            }   
       
         gltInitialized = true;
         }      
      }
   
   /**
    * Returns the version of the server.
    * 
    * @return The version of the server.
    */
   public String getServerVersion()
      {
      if (!isGLTInitialized())
         {
         return null;
         }
      String version = "";
      if ("".equals(version))
         {
         version = null;
         }
      return version;
      }
      
   /**
    * Returns a comma-separated String listing of the supported layout styles.
    * For example, "circular, hierarchical, symmetric, tree, random"
    *
    */
   public String getAvailableStyles() 
      {
      if (!isGLTInitialized())
         {
         return null;
         }
      String layouts = null;
      
      if (((availableLayouts & CIRCULAR_STYLE) != 0) || 
            ((availableLayouts & ALL_STYLES) != 0))
         {
         if (layouts == null)
            {
            layouts = "circular";
            }
         else
            {
            layouts = layouts + ", " + "circular";
            }
         }
      if (((availableLayouts & HIERARCHICAL_STYLE) != 0) || 
            ((availableLayouts & ALL_STYLES) != 0))
         {
         if (layouts == null)
            {
            layouts = "hierarchical";
            }
         else
            {
            layouts = layouts + ", " + "hierarchical";
            }
         }
      if (((availableLayouts & ORTHOGONAL_STYLE) != 0) || 
            ((availableLayouts & ALL_STYLES) != 0))
         {
         if (layouts == null)
            {
            layouts = "orthogonal";
            }
         else
            {
            layouts = layouts + ", " + "orthogonal";
            }
         }
      if (((availableLayouts & SYMMETRIC_STYLE) != 0) || 
            ((availableLayouts & ALL_STYLES) != 0))
         {
         if (layouts == null)
            {
            layouts = "symmetric";
            }
         else
            {
            layouts = layouts + ", " + "symmetric";
            }
         }
      if (((availableLayouts & TREE_STYLE) != 0) || 
            ((availableLayouts & ALL_STYLES) != 0))
         {
         if (layouts == null)
            {
            layouts = "tree";
            }
         else
            {
            layouts = layouts + ", " + "tree";
            }
         }
      if (layouts == null)
         {      
         layouts = "random";
         }
      else
         {
         layouts = layouts + ", " + "random";
         }
      return layouts;
      }   
      
   /**
    * Frees any resources allocated for performing the layout.
    */
   public void freeResources()
      {
      if(dGraphManager != null)
         {
         dGraphManager.emptyTopology();
         dGraphManager.discard();
         }
      dGraph = null;
      dGraphManager = null;
      }

   /**
    * @return true if and only if the user requests that only labels be layed out.
    */
   public boolean isOnlyLabelLayoutRequested()
      {
      return onlyLabelLayout;
      } 

   /**
    * Converts the title of a layout style to its integer equivalence
    */
   protected int convertLayoutStyle(String st)
      {
      int layoutStyle = 1;
      if (st.equals("hierarchical"))
         {
         layoutStyle = 1;
         }
      else if (st.equals("circular"))
         {
         layoutStyle = 2;
         }
      else if (st.equals("orthogonal"))
         {
         layoutStyle = 5;
         }
      else if (st.equals("symmetric"))
         {
         layoutStyle = 3;
         }
      else if (st.equals("tree"))
         {
         layoutStyle = 4;
         }
 
      return layoutStyle;
      }
      
   /**
    * Converts the integer equivalence of a layout style to its title
    */
   protected String convertLayoutStyle(int style)
      {
      String st = "hierarchical";
      if (style == 1)
         {
         st = "hierarchical";
         }
      else if (style == 2)
         {
         st = "circular";
         }
      else if (style == 5)
         {
         st = "orthogonal";
         }
      else if (style == 3)
         {
         st = "symmetric";
         }
      else if (style == 4)
         {
         st = "tree";
         }
 
      return st;
      }
     
   /**
    * Sets layout style from specification in string-based form.
    */
   protected void applyLayoutStyle(String layoutStyle)
      {
      layoutStyleInString = layoutStyle;      
      if ("edge.label".equals(layoutStyle))
         {
         onlyLabelLayout = true;
         labelSelection = EDGE_LABELS;
         }
      else if ("node.label".equals(layoutStyle))
         {
         onlyLabelLayout = true;
         labelSelection = NODE_LABELS;
         }
      else if ("all.label".equals(layoutStyle))
         {
         onlyLabelLayout = true;
         labelSelection = ALL_LABELS;         
         }
      else 
         {
         onlyLabelLayout = false;
         labelSelection = ALL_LABELS;
         if ("orthogonal".equals(layoutStyle))
            {
            this.layoutStyle = 5;
            }
      else if ("circular".equals(layoutStyle))
            {
            this.layoutStyle = 2;
            }
         else if ("symmetric".equals(layoutStyle))
            {
            this.layoutStyle = 3;
            }
         else if ("tree".equals(layoutStyle))
            {
            this.layoutStyle = 4;
            }
         else // "hierarchical".equals(style)
            {
            this.layoutStyle = 1;
            }
         }
      }

   /**
    * Used when transferring glt data to or from a layout server.
    * Commits graph specific properties.
    * 
    * @param graph The graph the property applies to.
    * @param property The property to commit to the graph.
    */
   public void onGraphProperty(TSDGraph graph, TSTailorProperty property)
      {
      if ((property instanceof TSLayoutProperty ||
          property instanceof TSLayoutConstraintProperty) &&
          property.getNameKey().indexOf(".postlayout") == -1)
         {
         dGraph = graph;
         
         if(property instanceof TSLayoutConstraintProperty)
            {
            zd.bm(zd.wo);
            }

         TSCommit commitManager = new TSCommit(property);
         commitManager.commit(this);
         }
      }

   /**
    * Used when transferring glt data to or from a layout server.
    * Commits node specific properties.
    * 
    * @param node The node the property applies to.
    * @param property The property to commit to the node.
    */
   public void onNodeProperty(TSDNode node, TSTailorProperty property)
      {
      if ((property instanceof TSLayoutProperty ||
          property instanceof TSLayoutConstraintProperty) &&
         property.getNameKey().indexOf(".postlayout") == -1)
         {
         dNode = node;
         if(property instanceof TSLayoutConstraintProperty)
            {
            zd.bm(zd.wo);
            }
         if(((Object)property.getPropertyName()).equals(TSTailorProperties.SYMMETRIC_NODE_CONSTRAINED))
            {
            if(((TSBooleanLayoutProperty)property).getCurrentValueAsBoolean())
               {
               zd.bm(zd.wo);
               }
            }
            
         TSCommit commitManager = new TSCommit(property);
         commitManager.commit(this);
         }
      }

   /**
    * Used when transferring glt data to or from a layout server.
    * Commits edge specific properties.
    * 
    * @param edge The edge the property applies to.
    * @param property The property to commit to this edge.
    */
   public void onEdgeProperty(TSDEdge edge, TSTailorProperty property)
      {
      if((property instanceof TSLayoutProperty) &&
         property.getNameKey().indexOf(".postlayout") == -1)
         {
         dEdge = edge;
         TSCommit commitManager = new TSCommit(property);
         commitManager.commit(this);
         }
      }

   /**
    * Used when transferring glt data to or from a layout server.
    * Commits node label specific properties.
    * 
    * @param nodeLabel The nodeLabel the property applies to.
    * @param property The property to commit to this node label.
    */
   public void onNodeLabelProperty(TSNodeLabel nodeLabel, TSTailorProperty property)
      {
      if(property instanceof TSLayoutProperty &&
         property.getNameKey().indexOf(".postlayout") == -1)
         {
         this.nodeLabel = nodeLabel;
         TSCommit commitManager = new TSCommit(property);
         commitManager.commit(this);
         }
      }

   /**
    * Used when transferring glt data to or from a layout server.
    * Commits edge label specific properties.
    * 
    * @param edgeLabel The edge label the property applies to.
    * @param property The property to commit to this edge label.
    */
   public void onEdgeLabelProperty(TSEdgeLabel edgeLabel, TSTailorProperty property)
      {
      if(property instanceof TSLayoutProperty &&
         property.getNameKey().indexOf(".postlayout") == -1)
         {
         this.edgeLabel = edgeLabel;
         TSCommit commitManager = new TSCommit(property);
         commitManager.commit(this);
         }
      }     

   /**
    * Used when transferring glt data to or from a layout server.
    * Commits graph specific post layout properties.
    * 
    * @param graph The graph the property applies to.
    * @param property The property to commit to the graph.
    */
   public void onGraphPostLayoutProperty(TSDGraph graph, TSTailorProperty property)
      {
      if (property.getNameKey().indexOf(".postlayout") != -1)
         {
         dGraph = graph;
         TSCommit commitManager = new TSCommit((TSLayoutProperty)property);
         commitManager.commit(this);
         }
      }

   /**
    * Used when transferring glt data to or from a layout server.
    * Commits node specific post layout properties.
    * 
    * @param node The node the property applies to.
    * @param property The property to commit to the node.
    */
   public void onNodePostLayoutProperty(TSDNode node, TSTailorProperty property)
      {
      if (property.getNameKey().indexOf(".postlayout") != -1)
         {
         dNode = node;
         TSCommit commitManager = new TSCommit((TSLayoutProperty)property);
         commitManager.commit(this);
         }
      }

   /**
    * Used when transferring glt data to or from a layout server.
    * Commits edge specific post layout properties.
    * 
    * @param edge The edge the property applies to.
    * @param property The property to commit to this edge.
    */
   public void onEdgePostLayoutProperty(TSDEdge edge, TSTailorProperty property)
      {
      if(property.getNameKey().indexOf(".postlayout") != -1)
         {
         dEdge = edge;
         TSCommit commitManager = new TSCommit((TSLayoutProperty)property);
         commitManager.commit(this);
         }
      }

   /**
    * Used when transferring glt data to or from a layout server.
    * Commits node label specific post layout properties.
    * 
    * @param nodeLabel The nodeLabel the property applies to.
    * @param property The property to commit to this node label.
    */
   public void onNodeLabelPostLayoutProperty(TSNodeLabel nodeLabel, TSTailorProperty property)
      {
      if(property.getNameKey().indexOf(".postlayout") != -1)
         {
         this.nodeLabel = nodeLabel;
         TSCommit commitManager = new TSCommit((TSLayoutProperty)property);
         commitManager.commit(this);
         }
      }

   /**
    * Used when transferring glt data to or from a layout server.
    * Commits edge label specific post layout properties.
    * 
    * @param edgeLabel The edge label the property applies to.
    * @param property The property to commit to this edge label.
    */
   public void onEdgeLabelPostLayoutProperty(TSEdgeLabel edgeLabel, TSTailorProperty property)
      {
      if(property.getNameKey().indexOf(".postlayout") != -1)
         {
         this.edgeLabel = edgeLabel;
         TSCommit commitManager = new TSCommit((TSLayoutProperty)property);
         commitManager.commit(this);
         }
      }     

   /**
    * Returns the layout style used
    */
   public int getLayoutStyle()
      {
      return layoutStyle;
      }

   /**
    * Returns the layout style used in string from
    */
   public String getLayoutStyleInString()
      {
      return convertLayoutStyle(layoutStyle);
      }

    /**
    * Returns an integer representing label selection.
    * 
    */
   public int getLabelSelection()
      {
      return labelSelection;
      }
   }
