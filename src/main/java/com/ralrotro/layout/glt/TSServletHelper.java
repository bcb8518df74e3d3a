package com.ralrotro.layout.glt;

import com.ralrotro.drawing.data.TSGraphManagerTopology;
import com.ralrotro.util.zd;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class TSServletHelper extends TSRemoteLayoutEngine{
	
	/**
	 * Layout data to be decoded from the byte input stream.
	 */
	private TSLayoutData layoutData;
	
	/**
	* Input stream to receive layout input data.
	*/
	private InputStream input;
	
	/**
	 * Output stream to send layout output data.
	 */
	private OutputStream output;

	public TSServletHelper(InputStream httpInput, OutputStream httpOutput)
	{
		input = httpInput;
		output = httpOutput;
	}
	
	public void run()
	throws IOException
	{
		try
		{
			//receive graph manager topology from input stream.
			fetchGraphData();
			String[] keys = layoutData.licenseKeys;
			if (keys != null && keys.length > 0)
			{
				for(int i = 0; i < keys.length; i++)
				{
					zd.zl(keys[i]);
				}
			}
			//convert layout style name to style id.
			layoutStyle = convertLayoutStyle(layoutData.layoutStyle);
			// apply the requested layout style
			applyLayoutStyle(getLayoutData().layoutStyle);
			//convert graph manager data to TD graph manager.
			graphManagerDataToDGraphManager();
			//perform layout.
			if(performLayout() == 16)
			{
				getLayoutData().status = TSLayoutData.STATUS_LAYOUT_LICENSE_ERROR;
			}
			else
			{
				getLayoutData().status = TSLayoutData.STATUS_LAYOUT_COMPLETE;
			}
			//store back to graph manager data.
			dGraphManagerToGraphManagerData();
			//send graph manager topology back to client side.
			storeGraphData();
		}
		finally
		{
			//free internal resources including graph manager and native resources.
			freeResources();
		}
		
	}
	
	/**
	* Fetches the graph manager topology for layout.
	* 
	*/
	public void fetchGraphData()
	throws IOException
	{
		try
		{
			ObjectInputStream objectInputStream = new ObjectInputStream(input);
			// read only the classes that layout data is made of
			objectInputStream.setObjectInputFilter(ObjectInputFilter.Config.createFilter("com.ralrotro.**;java.lang.*;java.util.*;!*"));
			layoutData = (TSLayoutData) objectInputStream.readObject();
		}
		catch (Exception e)
		{
  			e.printStackTrace();
			throw new IOException(e.getMessage()); 
		}
		
		if (debugLevel > 0) {
			
			TSGraphManagerTopology gmt = getLayoutData().graphManagerData;
			
			try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream("fetchData.out")))
			{
				oos.writeObject(gmt);
				oos.flush();
			}
			
		}
	}

	/**
	* Returns the graph manager topology for layout.
	*
	*/
	
	public TSLayoutData getLayoutData()
	{
		return layoutData;
	}
	
	/**
	* Sends the laid out graph manager topology to the output stream.
	*
	*/
   
	public void storeGraphData()
	throws IOException
	{	
		if (debugLevel > 0) {
			
			TSGraphManagerTopology gmt = getLayoutData().graphManagerData;
			
			try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream("storeData.out")))
			{
				oos.writeObject(gmt);
				oos.flush();
			}
			
		}
	
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(output);
		objectOutputStream.writeObject(layoutData);
		objectOutputStream.flush();
	}

}
