package com.ralrotro.layout.glt;

import com.ralrotro.drawing.data.TSGraphManagerTopology;

import java.io.Serializable;

/**
 * This class is used to transfer layout data to/from the layout server
 * and the layout client.
 */
public class TSLayoutData implements Serializable
   {
   public boolean layoutMainDisplayGraphOnly;
   public TSGraphManagerTopology graphManagerData;
   public Integer id;
   public String status;
   public static final String STATUS_NEEDS_LAYOUT = "needs layout";
   public static final String STATUS_LAYOUT_COMPLETE = "layout complete";
   public static final String STATUS_LAYOUT_LICENSE_ERROR = "layout license error";
   
   public String layoutStyle;
   public boolean incrementalLayout;
   public String serverVersion;
   public String availableStyles;
   public long timeout;
   public String[] licenseKeys;
   }
