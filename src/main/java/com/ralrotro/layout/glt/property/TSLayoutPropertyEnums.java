package com.ralrotro.layout.glt.property;

/**
 * These are some useful constants, related to the Tailor.
 */
public class TSLayoutPropertyEnums
{


	public static final int NODE_LABEL_ORIENTATION_INSIDE = 0;
	public static final int NODE_LABEL_ORIENTATION_OUTSIDE = 1;
	public static final int NODE_LABEL_REGION_ABOVE = 0;
	public static final int NODE_LABEL_REGION_BELOW = 1;
	public static final int NODE_LABEL_REGION_LEFT = 2;
	public static final int NODE_LABEL_REGION_RIGHT = 3;
	public static final int NODE_LABEL_REGION_DONT_CARE = 4;
	public static final int NODE_LABEL_REGION_CENTER = 5;

	public static final int EDGE_LABEL_REGION_ABOVE = 0;
	public static final int EDGE_LABEL_REGION_BELOW = 1;
	public static final int EDGE_LABEL_REGION_LEFT = 2;
	public static final int EDGE_LABEL_REGION_RIGHT = 3;
	public static final int EDGE_LABEL_REGION_DONT_CARE = 4;

	public static final int EDGE_LABEL_ASSOCIATION_SOURCE = 0;
	public static final int EDGE_LABEL_ASSOCIATION_CENTER = 1;
	public static final int EDGE_LABEL_ASSOCIATION_TARGET = 2;
	public static final int EDGE_LABEL_ASSOCIATION_DONT_CARE = 3;


	public static final int DISCONNECTED_PACK = 0;
	public static final int DISCONNECTED_TILE = 1;
	public static final int DISCONNECTED_TILE_TO_GRID = 0;
	public static final int DISCONNECTED_TILE_TO_ROWS = 1;
	public static final int DISCONNECTED_TILE_TO_COLUMNS = 2;
	public static final int DISCONNECTED_PACK_TOWARDS_UPPER_LEFT = 0;
	public static final int DISCONNECTED_PACK_TOWARDS_LOWER_LEFT = 1;
	public static final int DISCONNECTED_PACK_TOWARDS_UPPER_RIGHT = 2;
	public static final int DISCONNECTED_PACK_TOWARDS_LOWER_RIGHT = 3;
	public static final int DISCONNECTED_PACK_TOWARDS_MIDDLE = 4;


	public static final int PACK = 0;
	public static final int TILE = 1;
	public static final int TILE_TO_GRID = 0;
	public static final int TILE_TO_ROWS = 1;
	public static final int TILE_TO_COLUMNS = 2;
	public static final int PACK_TOWARDS_UPPER_LEFT = 0;
	public static final int PACK_TOWARDS_LOWER_LEFT = 1;
	public static final int PACK_TOWARDS_UPPER_RIGHT = 2;
	public static final int PACK_TOWARDS_LOWER_RIGHT = 3;
	public static final int PACK_TOWARDS_MIDDLE = 4;

	public static final int NO_LABELS = 0;
	public static final int NODE_LABELS = 2;
	public static final int EDGE_LABELS = 3;
	public static final int NODE_AND_EDGE_LABELS = 7;

	public static final int DIRECTION_LEFT_TO_RIGHT = 0; /*  From left to right */
	public static final int DIRECTION_BOTTOM_TO_TOP = 1; /*  From bottom to top */
	public static final int DIRECTION_RIGHT_TO_LEFT = 2; /*  From right to left */
	public static final int DIRECTION_TOP_TO_BOTTOM = 3; /*  From top to bottom */
	public static final int DIRECTION_UNDEFINED = 4; /*  Direction neither induced nor defined */
	public static final int CENTER_ALIGNED = 0;      /*  Centers are aligned */
	public static final int TOP_ALIGNED = 1;		  /*  Top positions are aligned */
	public static final int BOTTOM_ALIGNED = 2;	  /*  Bottom positions are aligned */
	public static final int LEFT_ALIGNED = 1;	  /*  Left positions are aligned */
	public static final int RIGHT_ALIGNED = 2;	  /*  Right positions are aligned */
	public static final int LAYOUT_QUALITY_DRAFT = 0;
	public static final int LAYOUT_QUALITY_MEDIUM = 1;
	public static final int LAYOUT_QUALITY_PROOF = 2;
	public static final int LABEL_LAYOUT_QUALITY_DRAFT = 0;
	public static final int LABEL_LAYOUT_QUALITY_MEDIUM = 1;
	public static final int LABEL_LAYOUT_QUALITY_PROOF = 2;
	public static final int LABEL_LAYOUT_QUALITY_AUTOMATIC = 3;
	public static final int RESIZE_STYLE_STRETCHABLE = 0;
	public static final int RESIZE_STYLE_PRESERVE_ASPECT_RATIO = 1;

    /** No requirement on port placement. */
    public static final int PORTSTYLE_NONE                          = 0;

    public static final int PORTSTYLE_TOP_OR_BOTTOM                 = 1;

    public static final int PORTSTYLE_LEFT_OR_RIGHT                 = 2;

    /** All edges are connected to the right of each node. */
    public static final int PORTSTYLE_RIGHT                         = 3;

    /** All edges are connected to the top of each node. */
    public static final int PORTSTYLE_TOP                           = 4;

    /** All edges are connected to the left of each node. */
    public static final int PORTSTYLE_LEFT                          = 5;

    /** All edges are connected to the bottom of each node. */
    public static final int PORTSTYLE_BOTTOM                        = 6;
}
