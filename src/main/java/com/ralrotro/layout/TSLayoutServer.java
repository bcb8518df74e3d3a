package com.ralrotro.layout;

import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.drawing.TSDGraphManager;

/**
 * This interface defines the layout actions to be implemented by
 * the layout server.
 * 
 */

public interface TSLayoutServer 
   {
   public void globalLayout(TSDGraph graph) throws Exception;
   public void globalLayout(TSDGraphManager graphManager) throws Exception;
   public void incrementalLayout(TSDGraph graph) throws Exception;
   public void incrementalLayout(TSDGraphManager graphManager) throws Exception;
   public String getServerVersion();
   public String getServerType();
   public boolean isPureJavaLayout();
   public String getAvailableStyles();
   }
