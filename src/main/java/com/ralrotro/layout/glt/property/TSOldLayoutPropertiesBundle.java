/*
 * Maps dotted property key strings, kept for an older properties format, to typed layout property
 * objects, so code that still looks settings up by those names can reach the matching
 * TSTailorProperties values. The class is a ListResourceBundle: its inherited lookup methods call
 * getContents, load each two-element row into a key-to-value map, and then answer getObject,
 * getKeys and similar queries from that map. Each value wraps one TSTailorProperties constant in a
 * wrapper class chosen per row, and that class tells a caller whether to read the setting as an
 * int, a boolean, a double or a string. No per-call state is kept: the whole table is built once,
 * when the class is initialized, and every bundle instance reads that one shared table.
 */
package com.ralrotro.layout.glt.property;

import java.util.ListResourceBundle;

/*
 *	This bundle is for the reason to support the old properties file.
 */


public class TSOldLayoutPropertiesBundle extends ListResourceBundle {

    static final Object[][] contents =
    {
        {"TSAllowedLabelOverlapPerMilProperty", new TSIntLayoutProperty(TSTailorProperties.ALLOWED_LABEL_OVERLAP_PER_MIL)},
        {"TSComponentsConstantColumnSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.COMPONENTS_CONSTANT_COLUMN_SPACING)},
        {"TSComponentsConstantRowSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.COMPONENTS_CONSTANT_ROW_SPACING)},
        {"TSComponentsLayoutStyleProperty", new TSIntLayoutProperty(TSTailorProperties.COMPONENTS_LAYOUT_STYLE)},
        {"TSComponentsPackingStyleProperty", new TSIntLayoutProperty(TSTailorProperties.COMPONENTS_PACKING_STYLE)},
        {"TSComponentsProportionalColumnSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.COMPONENTS_PROPORTIONAL_COLUMN_SPACING)},
        {"TSComponentsProportionalRowSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.COMPONENTS_PROPORTIONAL_ROW_SPACING)},
        {"TSComponentsTilingStyleProperty", new TSIntLayoutProperty(TSTailorProperties.COMPONENTS_TILING_STYLE)},
        {"TSDetectComponentsProperty", new TSBooleanLayoutProperty(TSTailorProperties.DETECT_COMPONENTS)},
        {"TSDetectDisconnectedNodesProperty", new TSBooleanLayoutProperty(TSTailorProperties.DETECT_DISCONNECTED_NODES)},
        {"TSDisconnectedNodesConstantColumnSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.DISCONNECTED_NODES_CONSTANT_COLUMN_SPACING)},
        {"TSDisconnectedNodesConstantRowSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.DISCONNECTED_NODES_CONSTANT_ROW_SPACING)},
        {"TSDisconnectedNodesLayoutStyleProperty", new TSIntLayoutProperty(TSTailorProperties.DISCONNECTED_NODES_LAYOUT_STYLE)},
        {"TSDisconnectedNodesPackingStyleProperty", new TSIntLayoutProperty(TSTailorProperties.DISCONNECTED_NODES_PACKING_STYLE)},
        {"TSDisconnectedNodesProportionalColumnSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.DISCONNECTED_NODES_PROPORTIONAL_COLUMN_SPACING)},
        {"TSDisconnectedNodesProportionalRowSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.DISCONNECTED_NODES_PROPORTIONAL_ROW_SPACING)},
        {"TSDisconnectedNodesTilingStyleProperty", new TSIntLayoutProperty(TSTailorProperties.DISCONNECTED_NODES_TILING_STYLE)},
        {"TSIncrementalAllStylesComponentsLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.INCREMENTAL_ALL_STYLES_COMPONENTS_LAYOUT)},
        {"TSIncrementalAllStylesDisconnectedNodesLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.INCREMENTAL_ALL_STYLES_DISCONNECTED_NODES_LAYOUT)},
        {"TSLabelSelectionProperty", new TSIntLayoutProperty(TSTailorProperties.LABEL_SELECTION)},
        {"TSSpecifiedAspectRatioProperty", new TSDoubleLayoutProperty(TSTailorProperties.SPECIFIED_ASPECT_RATIO)},
        {"TSStaggerComponentsByProperty", new TSIntLayoutProperty(TSTailorProperties.STAGGER_COMPONENTS_BY)},
        {"TSStaggerComponentsProperty", new TSBooleanLayoutProperty(TSTailorProperties.STAGGER_COMPONENTS)},
        {"TSStaggerDisconnectedNodesByProperty", new TSIntLayoutProperty(TSTailorProperties.STAGGER_DISCONNECTED_NODES_BY)},
        {"TSStaggerDisconnectedNodesProperty", new TSBooleanLayoutProperty(TSTailorProperties.STAGGER_DISCONNECTED_NODES)},
        {"TSTileDisconnectedNodesByNameProperty", new TSBooleanLayoutProperty(TSTailorProperties.TILE_DISCONNECTED_NODES_BY_NAME)},
        {"TSUndirectedLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.UNDIRECTED_LAYOUT)},
        
        {"circular.TSAddSubnetMaskProperty", new TSStringLayoutProperty(TSTailorProperties.CIRCULAR_ADD_SUBNET_MASK)},
        {"circular.TSAutomateGroupIDsProperty", new TSBooleanLayoutProperty(TSTailorProperties.CIRCULAR_AUTOMATE_GROUP_IDS)},
        {"circular.TSClusterByBiconnectivityProperty", new TSBooleanLayoutProperty(TSTailorProperties.CIRCULAR_CLUSTER_BY_BICONNECTIVITY)},
        {"circular.TSClusterByGroupIDProperty", new TSBooleanLayoutProperty(TSTailorProperties.CIRCULAR_CLUSTER_BY_GROUP_ID)},
        {"circular.TSClusterByIPAddressProperty", new TSBooleanLayoutProperty(TSTailorProperties.CIRCULAR_CLUSTER_BY_IP_ADDRESS)},
        {"circular.TSConstantNodeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_CONSTANT_NODE_SPACING)},
        {"circular.TSConstantSubsiteClusterRadialSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_CONSTANT_SUBSITE_CLUSTER_RADIAL_SPACING)},
        {"circular.TSConstantSubsiteClusterTangentialSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_CONSTANT_SUBSITE_CLUSTER_TANGENTIAL_SPACING)},
        {"circular.TSDegreeProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_DEGREE)},
        {"circular.TSDisableMaxNumberOfNodesInClusterProperty", new TSBooleanLayoutProperty(TSTailorProperties.CIRCULAR_DISABLE_MAX_NUMBER_OF_NODES_IN_CLUSTER)},
        {"circular.TSDisableMinNumberOfNodesInClusterProperty", new TSBooleanLayoutProperty(TSTailorProperties.CIRCULAR_DISABLE_MIN_NUMBER_OF_NODES_IN_CLUSTER)},
        {"circular.TSIncrementalComponentsLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.CIRCULAR_INCREMENTAL_COMPONENTS_LAYOUT)},
        {"circular.TSIncrementalDisconnectedNodesLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.CIRCULAR_INCREMENTAL_DISCONNECTED_NODES_LAYOUT)},
        {"circular.TSIncrementalWithinComponentLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.CIRCULAR_INCREMENTAL_WITHIN_COMPONENT_LAYOUT)},
        {"circular.TSMaxNumberOfNodesInClusterProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_MAX_NUMBER_OF_NODES_IN_CLUSTER)},
        {"circular.TSMinNumberOfNodesInClusterProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_MIN_NUMBER_OF_NODES_IN_CLUSTER)},
        {"circular.TSProportionalNodeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_PROPORTIONAL_NODE_SPACING)},
        {"circular.TSProportionalSubsiteClusterRadialSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_PROPORTIONAL_SUBSITE_CLUSTER_RADIAL_SPACING)},
        {"circular.TSProportionalSubsiteClusterTangentialSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_PROPORTIONAL_SUBSITE_CLUSTER_TANGENTIAL_SPACING)},
        {"circular.TSSubsiteClusterRadialAlignmentProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_SUBSITE_CLUSTER_RADIAL_ALIGNMENT)},
        {"circular.node.TSDiscardIPAddressProperty", new TSBooleanLayoutProperty(TSTailorProperties.CIRCULAR_NODE_DISCARD_IP_ADDRESS)},
        {"circular.node.TSGroupIDProperty", new TSIntLayoutProperty(TSTailorProperties.CIRCULAR_NODE_GROUP_ID)},
        {"circular.node.TSSetIPAddressProperty", new TSStringLayoutProperty(TSTailorProperties.CIRCULAR_NODE_SET_IP_ADDRESS)},
        
        {"edgelabel.TSOrientationProperty", new TSIntLayoutProperty(TSTailorProperties.EDGE_LABEL_ASSOCIATION)},
        {"edgelabel.TSRegionProperty", new TSIntLayoutProperty(TSTailorProperties.EDGE_LABEL_REGION)},
        
        {"hierarchical.TSConstantLevelSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_CONSTANT_LEVEL_SPACING)},
        {"hierarchical.TSConstantNodeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_CONSTANT_NODE_SPACING)},
        {"hierarchical.TSDisableMinSlopePerMilProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_DISABLE_MIN_SLOPE_PER_MIL)},
        {"hierarchical.TSEdgeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_EDGE_SPACING)},
        {"hierarchical.TSHorizontalEdgeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_HORIZONTAL_EDGE_SPACING)},
        {"hierarchical.TSIncrementalComponentsLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_INCREMENTAL_COMPONENTS_LAYOUT)},
        {"hierarchical.TSIncrementalDisconnectedNodesLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_INCREMENTAL_DISCONNECTED_NODES_LAYOUT)},
        {"hierarchical.TSIncrementalWithinComponentLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_INCREMENTAL_WITHIN_COMPONENT_LAYOUT)},
        {"hierarchical.TSLevelAlignmentProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_LEVEL_ALIGNMENT)},
        {"hierarchical.TSLevelOrientationProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_LEVEL_ORIENTATION)},
        {"hierarchical.TSMergeEdgeChannelsProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_MERGE_EDGE_CHANNELS)},
        {"hierarchical.TSMinSlopePerMilProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_MIN_SLOPE_PER_MIL)},
        {"hierarchical.TSOrthogonalRoutingProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_ORTHOGONAL_ROUTING)},
        {"hierarchical.TSPortSharingMaximizationProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_PORT_SHARING_MAXIMIZATION)},
        {"hierarchical.TSPreserveClippingSidesProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_PRESERVE_CLIPPING_SIDES)},
        {"hierarchical.TSProportionalLevelSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_PROPORTIONAL_LEVEL_SPACING)},
        {"hierarchical.TSProportionalNodeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_PROPORTIONAL_NODE_SPACING)},
        {"hierarchical.TSQualityProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_QUALITY)},
        {"hierarchical.TSReduceCrossingsInIncrementalLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_REDUCE_CROSSINGS_IN_INCREMENTAL_LAYOUT)},
        {"hierarchical.TSRespectFlowInIncrementalLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_RESPECT_FLOW_IN_INCREMENTAL_LAYOUT)},
        {"hierarchical.TSStaggerEndNodesByProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_STAGGER_END_NODES_BY)},
        {"hierarchical.TSStaggerEndNodesProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_STAGGER_END_NODES)},
        {"hierarchical.TSUsePortsProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_USE_PORTS)},
        {"hierarchical.TSVariableLevelSpacingProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_VARIABLE_LEVEL_SPACING)},
        {"hierarchical.TSVerticalEdgeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_VERTICAL_EDGE_SPACING)},
        
        {"hierarchical.edge.TSFromPortNumberProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_EDGE_SOURCE_PORT_NUMBER)},
        {"hierarchical.edge.TSFromPortStyleProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_EDGE_SOURCE_PORT_STYLE)},
        {"hierarchical.edge.TSNonLevelingProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_EDGE_NON_LEVELING)},
        {"hierarchical.edge.TSToPortNumberProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_EDGE_TARGET_PORT_NUMBER)},
        {"hierarchical.edge.TSToPortStyleProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_EDGE_TARGET_PORT_STYLE)},
        
        {"hierarchical.node.TSDesiredLevelNumberProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_NODE_DESIRED_LEVEL_NUMBER)},
        {"hierarchical.node.TSInvertibleProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_NODE_INVERTIBLE)},
        {"hierarchical.node.TSMinStretchableSizeProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_NODE_MIN_STRETCHABLE_SIZE)},
        {"hierarchical.node.TSNumberOfBottomPortsProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_NODE_NUMBER_OF_BOTTOM_PORTS)},
        {"hierarchical.node.TSNumberOfLeftPortsProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_NODE_NUMBER_OF_LEFT_PORTS)},
        {"hierarchical.node.TSNumberOfRightPortsProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_NODE_NUMBER_OF_RIGHT_PORTS)},
        {"hierarchical.node.TSNumberOfTopPortsProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_NODE_NUMBER_OF_TOP_PORTS)},
        {"hierarchical.node.TSSideOffsetProperty", new TSIntLayoutProperty(TSTailorProperties.HIERARCHICAL_NODE_SIDE_OFFSET)},
        {"hierarchical.node.TSStretchableProperty", new TSBooleanLayoutProperty(TSTailorProperties.HIERARCHICAL_NODE_STRETCHABLE)},
        
        {"nodelabel.TSOrientationProperty", new TSIntLayoutProperty(TSTailorProperties.NODE_LABEL_ORIENTATION)},
        {"nodelabel.TSRegionProperty", new TSIntLayoutProperty(TSTailorProperties.NODE_LABEL_REGION)},
        
        {"orthogonal.TSHorizontalEdgeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.ORTHOGONAL_HORIZONTAL_EDGE_SPACING)},
        {"orthogonal.TSHorizontalNodeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.ORTHOGONAL_HORIZONTAL_NODE_SPACING)},
        {"orthogonal.TSIncrementalComponentsLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.ORTHOGONAL_INCREMENTAL_COMPONENTS_LAYOUT)},
        {"orthogonal.TSIncrementalDisconnectedNodesLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.ORTHOGONAL_INCREMENTAL_DISCONNECTED_NODES_LAYOUT)},
        {"orthogonal.TSIncrementalWithinComponentLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.ORTHOGONAL_INCREMENTAL_WITHIN_COMPONENT_LAYOUT)},
        {"orthogonal.TSKeepNodeSizesProperty", new TSBooleanLayoutProperty(TSTailorProperties.ORTHOGONAL_KEEP_NODE_SIZES)},
        {"orthogonal.TSNumberOfCompactionsProperty", new TSIntLayoutProperty(TSTailorProperties.ORTHOGONAL_NUMBER_OF_COMPACTIONS)},
        {"orthogonal.TSRespectNodePositionsInIncrementalLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.ORTHOGONAL_RESPECT_NODE_POSITIONS_IN_INCREMENTAL_LAYOUT)},
        {"orthogonal.TSSideOffsetPerMilProperty", new TSIntLayoutProperty(TSTailorProperties.ORTHOGONAL_SIDE_OFFSET_PER_MIL)},
        {"orthogonal.TSUpwardDrawingProperty", new TSBooleanLayoutProperty(TSTailorProperties.ORTHOGONAL_UPWARD_DRAWING)},
        {"orthogonal.TSVerticalEdgeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.ORTHOGONAL_VERTICAL_EDGE_SPACING)},
        {"orthogonal.TSVerticalNodeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.ORTHOGONAL_VERTICAL_NODE_SPACING)},
        
        {"symmetric.TSIncrementalComponentsLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.SYMMETRIC_INCREMENTAL_COMPONENTS_LAYOUT)},
        {"symmetric.TSIncrementalDisconnectedNodesLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.SYMMETRIC_INCREMENTAL_DISCONNECTED_NODES_LAYOUT)},
        {"symmetric.TSIncrementalWithinComponentLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.SYMMETRIC_INCREMENTAL_WITHIN_COMPONENT_LAYOUT)},
        {"symmetric.TSNodeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.SYMMETRIC_NODE_SPACING)},
        {"symmetric.TSRandomSeedProperty", new TSIntLayoutProperty(TSTailorProperties.SYMMETRIC_RANDOM_SEED)},
        {"symmetric.TSRouteEdgesProperty", new TSBooleanLayoutProperty(TSTailorProperties.SYMMETRIC_ROUTE_EDGES)},
        
        {"symmetric.node.TSConstrainedProperty", new TSBooleanLayoutProperty(TSTailorProperties.SYMMETRIC_NODE_CONSTRAINED)},
        
        {"tree.TSAlignmentProperty", new TSIntLayoutProperty(TSTailorProperties.TREE_ALIGNMENT)},
        {"tree.TSConstantBranchSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.TREE_CONSTANT_BRANCH_SPACING)},
        {"tree.TSConstantLevelSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.TREE_CONSTANT_LEVEL_SPACING)},
        {"tree.TSConstantSiblingSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.TREE_CONSTANT_SIBLING_SPACING)},
        {"tree.TSHorizontalEdgeSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.TREE_HORIZONTAL_EDGE_SPACING)},
        {"tree.TSIncrementalComponentsLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.TREE_INCREMENTAL_COMPONENTS_LAYOUT)},
        {"tree.TSIncrementalDisconnectedNodesLayoutProperty", new TSBooleanLayoutProperty(TSTailorProperties.TREE_INCREMENTAL_DISCONNECTED_NODES_LAYOUT)},
        {"tree.TSProportionalBranchSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.TREE_PROPORTIONAL_BRANCH_SPACING)},
        {"tree.TSProportionalLevelSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.TREE_PROPORTIONAL_LEVEL_SPACING)},
        {"tree.TSProportionalSiblingSpacingProperty", new TSIntLayoutProperty(TSTailorProperties.TREE_PROPORTIONAL_SIBLING_SPACING)},
        {"tree.TSRouteNonTreeEdgesWithinLevelsProperty", new TSBooleanLayoutProperty(TSTailorProperties.TREE_ROUTE_NON_TREE_EDGES_WITHIN_LEVELS)},
        
        {"tree.edge.TSDesiredTreeEdgeProperty", new TSBooleanLayoutProperty(TSTailorProperties.TREE_EDGE_DESIRED_TREE_EDGE)},
        
        {"tree.node.TSDesiredRootNodeProperty", new TSBooleanLayoutProperty(TSTailorProperties.TREE_NODE_DESIRED_ROOT_NODE)}
    };
    
    /**
     * This method is not meant for direct callers. ListResourceBundle calls it when it builds its
     * lookup map, which the JDK does lazily, on the first key query or key listing for each bundle
     * instance. The result must be a non-null array of key-value rows in the shape the field
     * comment describes. Overriding it is what turns the static table into the bundle's contents.
     * Everything else, including fallback to a parent bundle and the exception for a missing key,
     * comes from the inherited ResourceBundle behaviour.
     */
    @Override
    public Object[][] getContents() {
        // The shared static array itself is returned, not a copy. As a result, every instance of
        // this bundle loads the same rows and hands out the same wrapper objects, so any state a
        // wrapper holds is shared by all users of the bundle. It also means a caller that gets
        // this array can change what later bundle instances load.
        return contents;
    }

}
