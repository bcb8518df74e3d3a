package com.ralrotro.layout.glt.property;

import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.jnilayout.TSCGraphTailor;
import com.ralrotro.jnilayout.TSCNodeTailor;
import com.ralrotro.jnilayout.TSDEdge;
import com.ralrotro.jnilayout.TSDGraph;
import com.ralrotro.jnilayout.TSDNode;
import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.property.TSLayoutProperty;

import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * Commits a property to the layout engine.
 * Also handles commits of Post Layout activity.
 */
public class TSCommit
	implements Serializable
{

	/**
	 * Property value that has not been committed to the engine.
	 */
	private TSTailorProperty property;


	/**
	 * Constructs with a layout property.
	 * @param p The property value that will be committed.
	 */
	public TSCommit(TSTailorProperty p)
	{
		property = p;
	}


	/**
	 * Commit the value in this property to the engine.
	 * @param e The engine where the property's value will be committed to.
	 */
	public void commit(TSLayoutEngine e)
	{
		if (property instanceof TSLayoutConstraintProperty)
		{
			TSLayoutConstraintProperty lcp = (TSLayoutConstraintProperty)property;
			lcp.commit(e);
		}
		else
		{
			TSLayoutProperty lp = (TSLayoutProperty)property;
			String classification = getCategory(), layoutStyle = getLayoutStyle();
			Object tailorObj = null;

			if (classification.equalsIgnoreCase("graph"))
			{
				TSDGraph dgraph = e.getDGraph();
				if (layoutStyle.equalsIgnoreCase("global"))
					tailorObj = invokeTailorMethod(dgraph.tailor());
				else
				if (layoutStyle.equalsIgnoreCase("hierarchical"))
					tailorObj = invokeTailorMethod(dgraph.hTailor());
				else
				if (layoutStyle.equalsIgnoreCase("circular"))
					tailorObj = invokeTailorMethod(dgraph.cTailor());
				else
				if (layoutStyle.equalsIgnoreCase("symmetric"))
					tailorObj = invokeTailorMethod(dgraph.sTailor());
				else
				if (layoutStyle.equalsIgnoreCase("tree"))
					tailorObj = invokeTailorMethod(dgraph.tTailor());
				else
				if (layoutStyle.equalsIgnoreCase("orthogonal"))
					tailorObj = invokeTailorMethod(dgraph.oTailor());
			}


			if (classification.equalsIgnoreCase("node"))
			{
				TSDNode dnode = e.getDNode();
				if (layoutStyle.equalsIgnoreCase("global"))
					tailorObj = invokeTailorMethod(dnode.tailor());
				else
				if (layoutStyle.equalsIgnoreCase("hierarchical"))
					tailorObj = invokeTailorMethod(dnode.hTailor());
				else
				if (layoutStyle.equalsIgnoreCase("circular"))
					tailorObj = invokeTailorMethod(dnode.cTailor());
				else
				if (layoutStyle.equalsIgnoreCase("symmetric"))
					tailorObj = invokeTailorMethod(dnode.sTailor());
				else
				if (layoutStyle.equalsIgnoreCase("tree"))
					tailorObj = invokeTailorMethod(dnode.tTailor());
				else
				if (layoutStyle.equalsIgnoreCase("orthogonal"))
					tailorObj = invokeTailorMethod(dnode.oTailor());
			}


			if (classification.equalsIgnoreCase("edge"))
			{
				TSDEdge dedge = e.getDEdge();
				if (layoutStyle.equalsIgnoreCase("global"))
					tailorObj = invokeTailorMethod(dedge.tailor());
				else
				if (layoutStyle.equalsIgnoreCase("hierarchical"))
					tailorObj = invokeTailorMethod(dedge.hTailor());
				else
				if (layoutStyle.equalsIgnoreCase("circular"))
				{
					// circular layout has no edge tailor
				}
				else
				if (layoutStyle.equalsIgnoreCase("symmetric"))
					tailorObj = invokeTailorMethod(dedge.sTailor());
				else
				if (layoutStyle.equalsIgnoreCase("tree"))
					tailorObj = invokeTailorMethod(dedge.tTailor());
			}


			if (classification.equalsIgnoreCase("nodelabel"))
				tailorObj = invokeTailorMethod(e.getNodeLabel());

			if (classification.equalsIgnoreCase("edgelabel"))
				tailorObj = invokeTailorMethod(e.getEdgeLabel());

			if (classification.equalsIgnoreCase("dgraph"))
			{
				TSDGraph dgraph = e.getDGraph();
				if (layoutStyle.equalsIgnoreCase("global"))
					tailorObj = invokeTailorMethod(dgraph);
			}


			if (tailorObj != null)
			{
				String nameKey = lp.getNameKey();
				if (nameKey.indexOf(".postlayout") != -1)
				{
					lp.setCurrentValue(tailorObj);
				}
			}
		}
	}


	/**
	 * Simple reflection to invoke the appropriate method from a set of tailor properties.
	 * @param tailorObj The tailor object
	 * @return An object that is retrieved from the tailor's property.
	 */
	private Object invokeTailorMethod(Object tailorObj)
	{
		Object o = null;
		if (tailorObj != null)
		{
			TSLayoutProperty lp = (TSLayoutProperty)property;
			String methodName = getMethodName();
			try
			{
				String nameKey = lp.getNameKey();
				Method m;

				if (nameKey.indexOf(".postlayout") != -1)
				{
					m = tailorObj.getClass().getMethod(methodName);
					o = m.invoke(tailorObj);
				}
				else
				{
					Object currentValue = lp.getCurrentValue();
						try
						{
							if (currentValue instanceof Boolean)
							{
								m = tailorObj.getClass().getMethod(methodName, Boolean.TYPE);
								o = m.invoke(tailorObj, lp.getCurrentValue());
							}
							else if (currentValue instanceof Integer)
							{
								m = tailorObj.getClass().getMethod(methodName, Integer.TYPE);
								o = m.invoke(tailorObj, lp.getCurrentValue());
							}
							else if (currentValue instanceof Double)
							{
								m = tailorObj.getClass().getMethod(methodName, Double.TYPE);
								o = m.invoke(tailorObj, lp.getCurrentValue());
							}
							else if (currentValue instanceof String)
							{
								m = tailorObj.getClass().getMethod(methodName, String.class);
								o = m.invoke(tailorObj, lp.getCurrentValue());
							}
						}
						catch(java.lang.NoSuchMethodException nsme)
						{
							throw nsme;
						}
				}
			}
			catch( Exception e)
			{
				// methods that the generic reflective call cannot handle
				if(methodName.equals("addSubnetMask"))
				{
					String ipMask = (String)lp.getCurrentValue();
					String ip = ipMask.substring(0, ipMask.lastIndexOf(','));
					String mask = ipMask.substring(ipMask.lastIndexOf(',') + 1);
					TSCGraphTailor t = (TSCGraphTailor)tailorObj;
					t.addSubnetMask(ip, mask);
				}
				else if(methodName.equals("discardIPAddress"))
				{
					Object discardIPAddress = lp.getCurrentValue();
					if(discardIPAddress instanceof Boolean && ((Boolean)discardIPAddress).booleanValue() == true)
					{
						TSCNodeTailor t = (TSCNodeTailor)tailorObj;
						t.discardIPAddress();
					}
				}
				else
					e.printStackTrace();
			}
		}

		return o;
	}


	/**
	 * Retrieves the layout style based on the property's name key.
	 * @return The layout style as a String
	 */
	protected String getLayoutStyle()
	{
		String layoutName = property.getNameKey();

		return layoutName.substring(0, layoutName.indexOf("."));
	}


	/**
	 * Retrieves the Category from which the layout property belongs to.
	 * @return The property's category.
	 */
	private String getCategory()
	{
		String category;
		String layoutName = property.getNameKey();

		int start = layoutName.indexOf(".") + 1;
		int end;
		end = layoutName.indexOf(".", start);
		if (end == -1)
		{
			category = "graph";
		}
		else
		{
			category = layoutName.substring(start, end);
			if (category.equals("postlayout"))
				category = "graph";
		}

		return category;
	}


	/**
	 * Retrieves the method name.
	 * @return The name of the method that will be called to set values.
	 */
	protected String getMethodName()
	{
		String layoutName = property.getNameKey();
		return layoutName.substring(layoutName.lastIndexOf(".") + 1);
	}
}
