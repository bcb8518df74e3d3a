package com.ralrotro.layout.glt;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TSServletLayoutServer extends HttpServlet implements SingleThreadModel {

	/**
	 * Initializes the servlet.
	 * 
	 * @param  config ServletConfig instance.
	 * 
	 * @exception ServletException Exception wraps initialization errors.
	*/
	public void init(ServletConfig config)
	throws ServletException
	{
		try 
		{	
			super.init(config);
		} 
		catch (Throwable t) 
		{
			throw new ServletException(t.getMessage());
		}
	}
	
	public void destroy(){
		System.out.println("Layout servlet destroyed ...");
	}

	/**
	 * Http get handler.
	 * @param  request HttpServletRequest. Http client request.
	 * @param  response HttpServletResponse. Response to be received by client.
	 * @exception ServletException  Layout servlet exceptions.
	 * @exception IOException Data IO exception.
	*/
	public void doGet(HttpServletRequest request,
	    HttpServletResponse response)
		throws ServletException, IOException
	{
		doPost(request,response);
	}
	
	/**
	 * Http post handler.
	 * @param  request HttpServletRequest. Http client request.
	 * @param  response HttpServletResponse. Response to be received by client.
	 * @exception ServletException  Layout servlet exceptions.
	 * @exception IOException Data IO exception.
	*/
	public void doPost(HttpServletRequest request,
	    HttpServletResponse response)
		throws ServletException, IOException
	{
	    response.setContentType("application/java");
	    TSServletHelper helper = new TSServletHelper(request.getInputStream(),response.getOutputStream());
	    helper.run();
	}

}
