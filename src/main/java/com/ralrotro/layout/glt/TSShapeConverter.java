package com.ralrotro.layout.glt;

import com.ralrotro.drawing.TSOvalShape;
import com.ralrotro.drawing.TSPolygonShape;
import com.ralrotro.drawing.data.TSShapeTopology;
import com.ralrotro.jnilayout.TSPoint;
import com.ralrotro.jnilayout.TSPointDList;
import com.ralrotro.jnilayout.TSShape;
import com.ralrotro.util.TSConstPoint;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * This class converts RalroTro shapes to layout shapes.
 */
public class TSShapeConverter {
    
    /**
     *  Each ralrotro polygon shape is converted once an stored in this
     *  hashtable.
     */
     private Hashtable polygonShapes;
     
     /**
     *  All ralrotro oval shapes wil be converted to this oval shape. There is no
     *  need to recreate it mulpitle times since it has no coeffients.
     */
     private TSShape ovalShape;
     
     /**
     * Converts ralrotro shape to layout shape.
     * @param shape com.ralrotro.util.TSShape. This is the ralrotro shape that will be
     *        converted.
     * @return com.ralrotro.jnilayout.TSShape. All oval shapes share the same shape
     *         instance. null is returned if shape is not a TSOvalShape or TSPolygonShape.
     */
     public TSShape convert(com.ralrotro.util.TSShape shape) {
     	TSShape returnShape;
     	if (shape instanceof TSPolygonShape) {
     		// see if we have converted the polygon shape before.
     		if (polygonShapes == null)
     			polygonShapes = new Hashtable();
     		
     		returnShape = (TSShape)polygonShapes.get(shape);
     		if (returnShape != null) {
     			// we have it
     			return returnShape;
     		}
     		// convert the shape to layout shape
     		returnShape = new TSShape();
     		returnShape.pointList(getPointDList(((TSPolygonShape) shape).points()));
     		polygonShapes.put(shape,returnShape);
     		return returnShape;
     	}else if (shape instanceof TSOvalShape){
     		if (ovalShape == null) {
     			ovalShape = new TSShape();
     			// ellipse shape type
     			ovalShape.setShapeType(1);
     		}         		
     		return ovalShape;
     	}else{
	     	// do nothing now
	     	return null;
     	}
     	
     }
   
    /**
     * Converts ralrotro drawable shape topology to layout shape.
     * @param shape com.ralrotro.drawing.data.TSShapeTopology. This is the ralrotro shape 
     *        topology that will be converted.
     * @return com.ralrotro.jnilayout.TSShape. All oval shapes share the same shape
     *         instance. null is returned if the topology is neither a polygon nor an oval.
     */
     public TSShape convert(TSShapeTopology shape) {
     	TSShape returnShape;
     	// type 2: polygon
     	if (shape.getType() == 2) {
     		// see if we have converted the polygon shape before.
     		if (polygonShapes == null)
     			polygonShapes = new Hashtable();
     		
     		returnShape = (TSShape)polygonShapes.get(shape);
     		if (returnShape != null) {
     			// we have it
     			return returnShape;
     		}
     		// convert the shape to layout shape
     		returnShape = new TSShape();
     		returnShape.pointList(getPointDList(shape));
     		polygonShapes.put(shape,returnShape);
     		return returnShape;
     	// type 1: oval
     	}else if (shape.getType() == 1){
     		if (ovalShape == null) {
     			ovalShape = new TSShape();
     			// ellipse shape type
     			ovalShape.setShapeType(1);
     		}         		
     		return ovalShape;
     	}else{
	     	// do nothing now
	     	return null;
     	}
     	
     }
   
    /**
     * Get a point dlist that converts from a list of ralrotro points to a
     * point dlist of layout points. The conversion formula is 
     * newX = 20 * oldX - 1000; newY = 20 * oldY - 1000;
     * @param vertices java.util.List. The list of ralrotro vertices.
     * @return com.ralrotro.jnilayout.TSPointDList point dlist of layout points.
     */
    public TSPointDList getPointDList(List vertices) {
        TSPointDList pointDList = new TSPointDList();
        for (Iterator i = vertices.iterator(); i.hasNext(); ) {
            TSConstPoint v = (TSConstPoint) i.next();
            TSPoint tsPoint = new TSPoint();
            tsPoint.moveTo((int)(20 * v.getX() - 1000.0), (int)(20 * v.getY() - 1000.0));
            pointDList.appendPoint(tsPoint);
        }
        return pointDList;
    }
    
    /**
     * Get a point dlist that converts from a list of ralrotro points to a
     * point dlist of layout points. The conversion formula is 
     * newX = 20 * oldX - 1000; newY = 20 * oldY - 1000;
     * @param shapeTopology com.ralrotro.drawing.data.TSShapeTopology. 
     *         The shape topology.
     * @return com.ralrotro.jnilayout.TSPointDList point dlist of layout points.
     */
    public TSPointDList getPointDList(TSShapeTopology shapeTopology) {
        TSPointDList pointDList = new TSPointDList();
        
        for (int i=0, l=shapeTopology.getVertexCount(); i<l; i++) {
            TSPoint tsPoint = new TSPoint();
            tsPoint.moveTo((int)(20 * shapeTopology.getVertexX(i) - 1000.0), 
                (int)(20 * shapeTopology.getVertexY(i) - 1000.0));
            pointDList.appendPoint(tsPoint);
        }
        return pointDList;
    }
    /**
     * Releases the native layout shapes created by this converter.
     */ 
    public void finalize() {
    	if (ovalShape != null)
    		ovalShape.discard();
    	if (polygonShapes != null) {
	        Enumeration shapes = polygonShapes.elements();
    		while (shapes.hasMoreElements())
    			((TSShape)shapes.nextElement()).discard();	
    	}
    }
 }
