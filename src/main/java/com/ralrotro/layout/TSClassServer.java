/*
 * Serves files from a document root over a minimal HTTP/1.0 exchange, handling one connection at a
 * time. The constructor parses the command line and binds the listening socket, so a port that
 * cannot be bound makes construction fail. run then loops forever over accepted connections: each
 * socket's input goes to getResource to find the requested path, and its output goes to
 * sendResponse. getResource returns null for anything but a GET, and sendResponse then writes
 * nothing, so the socket is simply closed. The document root is the only shared state and does not
 * change after construction.
 */
package com.ralrotro.layout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.StringTokenizer;

class TSClassServer implements Runnable
   {
   /**
    * Bound at the end of the constructor and used by run for every accept.
    */
   private ServerSocket serverSocket;
   private String documentRoot;
   
   public static void main(String[] args) throws java.io.IOException
      {
      new TSClassServer(args).run();
      }
      
   TSClassServer(String[] args) throws java.io.IOException
      {
      // A flag at the end of the arguments with no value after it fails the i+1 check and is
      // ignored, as are unknown arguments. A port that fails to parse keeps the previous value,
      // which is 80 by default.
      int port = 80;
      documentRoot = new File(".").getAbsolutePath();
      for (int i = 0; (i < args.length); i++)
         {
         if (("-port".equals(args[i])) && (i+1 < args.length))
            {
            i++;
            String portString = args[i];
            try
               {
               port = Integer.parseInt(portString);
               }
            catch (NumberFormatException e)
               {
               System.err.println("Badly formatted port number " + portString);
               }
            }
         else if (("-root".equals(args[i])) && (i+1 < args.length))
            {
            i++;
            String pathName = args[i];
            File path = new File(pathName);
            if (path.exists())
               {
               if (path.isDirectory())
                  {
                  documentRoot = path.getAbsolutePath();
                  }
               else
                  {
                  System.err.println(pathName + " is not a directory");
                  }
               }
            else
               {
               System.out.println(pathName + " does not exits");
               }
            }
         else if ("-help".equals(args[i]))
            {
            printHelpMessage(System.out);
            // Exits before the socket is bound, so -help never occupies the port.
            System.exit(0);
            }
         }
      
      if (documentRoot.charAt(documentRoot.length()-1) == File.pathSeparatorChar)
         {
         documentRoot = documentRoot.substring(0, documentRoot.length()-1);
         }
      
      System.out.println("TSClassServer running on port: " + port);
      System.out.println("Document root is: " + documentRoot);
      
      serverSocket = new ServerSocket(port);
      }
   
   void printHelpMessage(PrintStream out)
      {
      out.println("Use: java TSClassServer [-port NUMBER] [-root PATH]");
      out.println();
      out.println("\t-port NUMBER:\tSpecifies the port the server is listening on.");
      out.println("\t\t\tThe default value is 80.");
      out.println("\t-root PATH:\tSpecifies the root directory of the server.");
      out.println("\t\t\tThe default value is the current directory");
      }

   public void run()
      {
      // Requests are handled one after another on this thread. An IOException on one connection is
      // printed, and the loop goes on to accept the next.
      for (;;) // Read/Process loop
         {
         Socket s = null;
         try
            {
            // Read request
            s = serverSocket.accept();
            String resource = getResource(s.getInputStream());
            System.out.println("Request from " + s.getInetAddress().getHostName() + ": " + resource);
            sendResponse(resource, s.getOutputStream());
            s.close();
            // Cleared after a normal close so the finally block closes the socket only when an
            // exception skipped that close.
            s = null;
            }
         catch (IOException x) 
            {
            x.printStackTrace();
            }   
         finally
            {
            try
               {
               if (s != null)
                  {
                  s.close();
                  }
               }
            catch (IOException x)
               {
               x.printStackTrace();
               }
            }
         }
      }
   
   String getResource(InputStream in) throws java.io.IOException
      {
      BufferedReader bufferedInput = new BufferedReader(new InputStreamReader(in));
      String line = bufferedInput.readLine();
      // A null line at end of stream is treated as empty, so it fails the token count check below
      // and the method returns null.
      StringTokenizer requestLine = new StringTokenizer(line == null ? "" : line);
      if (requestLine.countTokens() < 2 || !"GET".equals(requestLine.nextToken()))
         {
         return null;
         }
      // For the request line "GET /a/b.class HTTP/1.0" this yields "a/b.class".
      String resource = requestLine.nextToken().substring(1); // skip the '/' in front
      // skip the header lines
      while ((line = bufferedInput.readLine()) != null && line.trim().length() > 0)
         ;

      // Headers have been read up to the first blank line or end of stream, so the client has
      // finished its request before any response is written.
      return resource;
      }
      
   void sendResponse(String resource, OutputStream out) throws java.io.IOException
      {
      if (resource == null)
         {
         return;
         }
      PrintStream output = new PrintStream(out);
      // With root /srv and resource "a/b.class" this builds /srv/a/b.class, using the platform
      // separator.
      String pathName = documentRoot + File.separatorChar + resource.replace('/', File.separatorChar);
      File file = new File(pathName);
      // only serve files that lie inside the document root
      String rootPath = new File(documentRoot).getCanonicalPath();
      String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
      String filePath = file.getCanonicalPath();
      boolean insideRoot = filePath.startsWith(rootPrefix) || filePath.equals(rootPath);
      if (!file.exists() || !insideRoot)
         {
         output.print("HTTP/1.0 404 File not Found\r\n\r\n");
         output.flush();
         System.out.println("Could not find resource: " + file);
         return;
         }
            
      // Opened before the status line, so a file that cannot be read throws here and no 200 header
      // is sent.
      FileInputStream fileInput = new FileInputStream(file);
      output.print("HTTP/1.0 200 OK\r\n\r\n");
      try
         {
         byte[] buffer = new byte[2056];
         int bytesRead;
         // Copies in chunks until read returns -1. No length header is sent, so the client sees
         // the end of the body when the socket is closed.
         while ((bytesRead = fileInput.read(buffer)) != -1)
            {
            output.write(buffer, 0, bytesRead);
            }
         output.flush();
         }
      finally
         {
         fileInput.close();
         }
      }   
      
   }
