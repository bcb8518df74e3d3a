/*
 * Runs one remote layout job for a graph id. It fetches that job's TSLayoutData from the server
 * and applies any license keys and the requested style. It then converts the topology into a graph
 * manager, lays it out, and writes the result and a status back into the same data object. Finally
 * it returns that object to the server and frees the graph manager. The whole sequence holds the
 * server's monitor, so helpers sharing a server run one at a time.
 */
package com.ralrotro.layout.glt;

import com.ralrotro.drawing.data.TSGraphManagerTopology;
import com.ralrotro.util.zd;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/**
 * This class controls the transfer of data between the model and
 * the server.
 */
public class TSRMIHelper extends TSRemoteLayoutEngine implements Runnable
   {
   /**
    * Filled by fetchGraphData and, with its status and topology updated, sent back as the same
    * object by storeGraphData.
    */
   TSLayoutData layoutData; 
   Integer graphId; 
   TSRMILayoutServer server;
   
   /**
    *  Constructor.
    */
   public TSRMIHelper(TSRMILayoutServer server, Integer graphId)
      {
      this.graphId = graphId; 
      this.server = server;
      }
   
   public void run()
      {
      synchronized(server)
         {
         // Fetch the data
         // Convert topology data to DGM
         // Do layout
         // Convert DGM back to topology data
         // Store the topology data
         fetchGraphData();

         // Apply the license keys if required
         String[] keys = layoutData.licenseKeys;
         if (keys != null && keys.length > 0)
            {
            for (int i = 0; i < keys.length; i++)
               {
               zd.zl(keys[i]);
               }
            }
         
         // Unknown and label-only names map to 1 here. applyLayoutStyle then overrides this for
         // the named layout styles, but for "edge.label" it keeps this 1 and only switches to
         // label-only layout.
         layoutStyle = convertLayoutStyle(layoutData.layoutStyle);
         applyLayoutStyle(getLayoutData().layoutStyle); 
         
         graphManagerDataToDGraphManager();
         // A result of 16 is reported as a license error; any other result counts as complete.
         if (performLayout() == 16)
            {
            getLayoutData().status = TSLayoutData.STATUS_LAYOUT_LICENSE_ERROR;
            }
         else
            {
            getLayoutData().status = TSLayoutData.STATUS_LAYOUT_COMPLETE;
            }
         dGraphManagerToGraphManagerData();
         storeGraphData();
         freeResources();
         }
      }
   
   public void fetchGraphData()
      {
      try
         {
         layoutData = server.fetchData(graphId);
         // With debugLevel above 0, the fetched topology is also serialized to fetchData.out in
         // the working directory.
         if(debugLevel > 0)
             {
             TSGraphManagerTopology topology = getLayoutData().graphManagerData;
                           
             try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("fetchData.out")))
                {
                out.writeObject(topology);
                out.flush();
                }
             }
         }
      catch (Exception ex)
         {
         // Failures are printed and not passed to the caller.
         ex.printStackTrace();
         }
      }
      
   public TSLayoutData getLayoutData()
      {
      return layoutData;
      }
   
   public void storeGraphData()
      {
      try
         {
         if(debugLevel > 0)
            {
            TSGraphManagerTopology topology = getLayoutData().graphManagerData;
                           
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("storeData.out")))
               {
               out.writeObject(topology);
               out.flush();
               }
            }
            // Sends back the whole data object, status included; the debug dump above goes to
            // storeData.out first.
            server.storeData(layoutData);      
         }
      catch (Exception e)
         {
         e.printStackTrace();
         }
      }
   }
