/*
 * Stand-in for the layout engine's circular graph tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSCGraphTailor extends TSTailor {
    public void addSubnetMask(String ip, String mask) {
        set("addSubnetMask", ip + "/" + mask);
    }

    public void proportionalNodeSpacing(int value) {
        set("proportionalNodeSpacing", value);
    }

    public void maxNumberOfNodesInCluster(int value) {
        set("maxNumberOfNodesInCluster", value);
    }

    public void clusterByGroupID(boolean value) {
        set("clusterByGroupID", value);
    }

    public void constantSubsiteClusterRadialSpacing(int value) {
        set("constantSubsiteClusterRadialSpacing", value);
    }

    public void incrementalDisconnectedNodesLayout(boolean value) {
        set("incrementalDisconnectedNodesLayout", value);
    }

    public void disableMaxNumberOfNodesInCluster(boolean value) {
        set("disableMaxNumberOfNodesInCluster", value);
    }

    public void proportionalSubsiteClusterTangentialSpacing(int value) {
        set("proportionalSubsiteClusterTangentialSpacing", value);
    }

    public void automateGroupIDs(boolean value) {
        set("automateGroupIDs", value);
    }

    public void incrementalComponentsLayout(boolean value) {
        set("incrementalComponentsLayout", value);
    }

    public void constantSubsiteClusterTangentialSpacing(int value) {
        set("constantSubsiteClusterTangentialSpacing", value);
    }

    public void clusterByBiconnectivity(boolean value) {
        set("clusterByBiconnectivity", value);
    }

    public void disableMinNumberOfNodesInCluster(boolean value) {
        set("disableMinNumberOfNodesInCluster", value);
    }

    public void proportionalSubsiteClusterRadialSpacing(int value) {
        set("proportionalSubsiteClusterRadialSpacing", value);
    }

    public void incrementalWithinComponentLayout(boolean value) {
        set("incrementalWithinComponentLayout", value);
    }

    public void degree(int value) {
        set("degree", value);
    }

    public void subsiteClusterRadialAlignment(int value) {
        set("subsiteClusterRadialAlignment", value);
    }

    public void constantNodeSpacing(int value) {
        set("constantNodeSpacing", value);
    }

    public void minNumberOfNodesInCluster(int value) {
        set("minNumberOfNodesInCluster", value);
    }

    public void clusterByIPAddress(boolean value) {
        set("clusterByIPAddress", value);
    }
}
