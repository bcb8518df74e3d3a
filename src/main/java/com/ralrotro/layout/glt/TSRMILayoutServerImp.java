package com.ralrotro.layout.glt;

import com.ralrotro.jnilayout.TSManager;

import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.Hashtable;

/**
 * A remote layout server.
 *
 * @exclude
 */
public class TSRMILayoutServerImp extends UnicastRemoteObject
    implements TSRMILayoutServer {
    /**
     * The symbolic name of this server.
     */
    String m_name;

    /**
     * True if more information must be displayed while executing.
     */
    boolean m_verbose;

    /**
     * The symbolic name of this host machine this server runs on.
     */
    String m_host;

    /**
     * A table maintaining data temporarily placed on the server by clients.
     */
    Hashtable pendingData;

    /**
     * A table of data ready to be retrieved from the server by clients.
     */
    Hashtable depositedData;

    /**
     * Space for id seed allocation.
     */
    static int idSeed = 0;

    /**
     * Creates a new server.
     *
     * @param argv
     *            Invocation arguments, if any.
     * @exception UnknownHostException
     *                If binding to a machine on the internet fails.
     * @exception RemoteException
     *                If the remote method invocation fails.
     */
    public TSRMILayoutServerImp(String argv[]) throws RemoteException {
        super();

        // Initialize server state.
        pendingData = new Hashtable(10, 0.9f);
        depositedData = new Hashtable(10, 0.9f);
        // Default server modes.
        m_verbose = false;
        try {
            m_host = InetAddress.getLocalHost().getHostName() + ":" + Registry.REGISTRY_PORT;  //$NON-NLS-1$
        } catch (UnknownHostException e) {
            throw new java.rmi.UnknownHostException(e.getMessage());
        }
        m_name = null;

        // Parse arguments, if any.
        for (int i = 0; i < argv.length; ++i) {
            String arg = argv[i];
            if (arg.charAt(0) == '-') {
                // Optional arguments start with '-'.
                if ("-verbose".equals(arg)) { //$NON-NLS-1$
                    // Display detailed logs.
                    m_verbose = true;
                } else if ("-host".equals(arg)) { //$NON-NLS-1$
                    // Set the host to bind to.
                    if (++i < argv.length) {
                        m_host = argv[i];
                    }
                } else if ("-serviceport".equals(arg)) { //$NON-NLS-1$
                    // RMI Port, not used by this constructor; skip its value
                    ++i;
                } else if ("-help".equals(arg)) { //$NON-NLS-1$
                    printHelpMessage(System.out);
                    System.exit(0);
                } else {
                    System.out.println("Unrecognized parameter " + arg); //$NON-NLS-1$
                }
            } else {
                // Process the required parameter(s).
                m_name = arg;
            }
        }
        // Initialize GLT.
        TSManager.initGLT(true);

    }
    
    /**
     * Creates a new server.
     *
     * @param argv
     *            Invocation arguments, if any.
     * @param rmiPort
     * 			  if it is 0, starts the RMI server at any available anon port.
     * 			  else starts at the specified port.
     * @exception UnknownHostException
     *                If binding to a machine on the internet fails.
     * @exception RemoteException
     *                If the remote method invocation fails.
     */
    public TSRMILayoutServerImp(String argv[], int rmiPort) throws RemoteException {
        super(rmiPort);

        // Initialize server state.
        pendingData = new Hashtable(10, 0.9f);
        depositedData = new Hashtable(10, 0.9f);
        // Default server modes.
        m_verbose = false;
        try {
            m_host = InetAddress.getLocalHost().getHostName() + ":" + Registry.REGISTRY_PORT;  //$NON-NLS-1$
        } catch (UnknownHostException e) {
            throw new java.rmi.UnknownHostException(e.getMessage());
        }
        m_name = null;

        // Parse arguments, if any.
        for (int i = 0; i < argv.length; ++i) {
            String arg = argv[i];
            if (arg.charAt(0) == '-') {
                // Optional arguments start with '-'.
                if ("-verbose".equals(arg)) { //$NON-NLS-1$
                    // Display detailed logs.
                    m_verbose = true;
                } else if ("-host".equals(arg)) { //$NON-NLS-1$
                    // Set the host to bind to.
                    if (++i < argv.length) {
                        m_host = argv[i];
                    }
                } else if ("-serviceport".equals(arg)) { //$NON-NLS-1$
					// RMI Port, parsed in main; skip its value
					++i;
				} else if ("-help".equals(arg)) { //$NON-NLS-1$
                    printHelpMessage(System.out);
                    System.exit(0);
                } else {
                    System.out.println("Unrecognized parameter " + arg); //$NON-NLS-1$
                }
            } else {
                // Process the required parameter(s).
                m_name = arg;
            }
        }
        // Initialize GLT.
        TSManager.initGLT(true);

    }

    /**
     * Display commands allowed while running the server as a stand-alone
     * application.
     *
     * @param out
     *            The print stream to display the output on.
     */
    protected void printHelpMessage(java.io.PrintStream out) {
        out.println("Use: java -Djava.security.policy=\"Layout.policy\" " +
                "com.ralrotro.layout.glt.TSRMILayoutServerImp " +
                "[-verbose] [-host HOST] ServerName");
        out.println();
        out.println("\t-verbose:" + "\t" +
                "Request detailed log of server activities.");
        out.println("\t\t\t"
                + "By default the server operates in the quiet mode.");
        out.println("\t-host:" + "\t\t"
                + "Request the server to bind to the specified host.");
        out.println("\t\t\t"
                + "By default the server binds to the local host on port " +
                Registry.REGISTRY_PORT + ".");
        out.println("\tServerName:" + "\t"
                + "The name used by clients when binding to this server.");
    }

    /**
     * Fetches previously deposited data from the pending table and
     * updates its fetch time stamp.
     *
     * @param id
     *            The client ID requesting the data.
     * @return The pending layout data for the specified client ID.
     */
    public synchronized TSLayoutData fetchData(Integer id) {
        TSLayoutData data = (TSLayoutData) pendingData.get(id);

        report("Graph Manager data " + id + " fetched at "
                + new Date(System.currentTimeMillis()));

        // Update the fetch time stamp.
        pendingData.put(id, new Long(System.currentTimeMillis()));

        return data;
    }

    /**
     * Stores passed in data in the deposited table, ready to be
     * retrieved by the client.
     *
     * @param data
     *            The data to be put in the deposited table.
     */
    public synchronized void storeData(TSLayoutData data) {
        report("Graph Manager data " + data.id + " deposited at "
                + new Date(System.currentTimeMillis()));
        depositedData.put(data.id, data);
        //wake up anybody who is waiting for the data deposit
        notifyAll();
    }

    /**
     * Suspends the current thread while the specified id has no data
     * deposited on the server. The method will block until the server
     * is done laying out the topology data that corresponds to the
     * specified id.
     *
     * @param id    An identifier uniquely identifying a client.
     */
    public synchronized void waitForID(Integer id)
    {
        while(!depositedData.containsKey(id))
        {
            report("Request " + id + " suspended at "
                    + new Date(System.currentTimeMillis()));
            try
            {
                wait();
            }
            catch(InterruptedException ex)
            {
                //do nothing
            }
        }
        report("Request " + id + " ready at "
                + new Date(System.currentTimeMillis()));
        report(null);
    }

    /**
     * Obtains a unique id for the client.
     *
     * @return The sequential number or unique generated id for the client.
     * @exception RemoteException
     *                If there is any trouble in processing the request.
     */
    public Integer getID() throws RemoteException {
        // Return the next available ID seed.
        synchronized (TSRMILayoutServerImp.class) {
            return new Integer(idSeed++);
        }
    }

    /**
     * Accepts graph manager data from a client and tries to invoke
     * off-page layout on it.
     *
     * @param in
     *            The client data presented for fetching.
     * @exception RemoteException
     *                If there is any trouble in processing the request.
     */
    public void store(TSLayoutData in) throws RemoteException {
        // Display request arrival time.
        report("Client data received at "
                + new Date(System.currentTimeMillis()));

        // Add current request to the list of pending requests.
        pendingData.put(in.id, in);

        // Invoke this serverHelper as a daemon Thread.
        TSRMIHelper serverHelper = getServerHelper(in.id);
        Thread helperThread = new Thread(serverHelper);
        helperThread.setDaemon(true);
        helperThread.start();
    }

    /**
     * Provides an accessor to obtain a server helper
     * for this server.
     *
     * @param id    The task id the helper will work on.
     */
    public TSRMIHelper getServerHelper(Integer id)
    {
        return new TSRMIHelper(this, id);
    }

    /**
     * Accepts a request to provide off-page layout for a graph manager
     * whose data was previously passed in to the server.
     *
     * @param id
     *            An identifier used to distinguish the client and the server
     *            data.
     * @return Laid out client data.
     * @exception RemoteException
     *                If there is any trouble in processing the request.
     */
    public TSLayoutData fetch(Integer id) throws RemoteException {
        // Display request arrival time.
        report("Client data requested at "
                + new Date(System.currentTimeMillis()));

        // Check for unresolved cases by same as yet unserved client.
        if (!depositedData.containsKey(id)) {
            if (!pendingData.containsKey(id)) {
                throw new RemoteException("Unknown ID: " + id);
            } 
            else 
            {
                // wait on this thread by id
                waitForID(id);
                // will only be null if some bad timing occurred...
                if(!depositedData.containsKey(id))
                    throw new RemoteException("Missing data for ID: " + id);
            }
        }
        
        TSLayoutData out = (TSLayoutData)depositedData.get(id);

        // Remove the current request from the lists of pending tasks.
        pendingData.remove(id);
        depositedData.remove(id);

        // Report the data to the client.
        return out;
    }

    /**
     * Returns the symbolic name of the server used by clients to bind to it.
     *
     * @return The name of the server.
     */
    public String getName() {
        return m_name;
    }

    /**
     * Notifies the user about the server activity.
     *
     * @param report
     *            The server status report to be displayed.
     */
    public void report(String report) {
        report(System.out, report);
    }

    /**
     * Notifies the user about the server activity.
     *
     * @param out
     *            The output stream to display the output on.
     * @param report
     *            The server status report to be displayed.
     */
    public void report(java.io.PrintStream out, String report) {
        if (isVerbose()) {
            if ((report != null) && (report.length() > 0)) {
                out.println(getName() + ": " + report); //$NON-NLS-1$
            } else {
                out.println();
            }
        }
    }

    /**
     * Returns the symbolic name of the host this server binds to.
     *
     * @return The name of the host this server runs on.
     */
    public String getHost() {
        return m_host;
    }

    /**
     * Determines the verbosity of the server instance.
     *
     * @return true if the server must display information while
     * executing.
     */
    public boolean isVerbose() {
        return m_verbose;
    }

    /**
     * Invoked when the server is launched from a command line.
     *
     * @param argv
     *            Invocation arguments, if any.
     */
    public static void main(String[] argv) {
        // Establish the security manager.
        System.setSecurityManager(new RMISecurityManager());
        int serviceport = 0;
        
        for (int i = 0; i < argv.length; ++i) {
            String arg = argv[i];
            if ("-serviceport".equals(arg) && i + 1 < argv.length) { //$NON-NLS-1$
            	try {
            		serviceport = Integer.parseInt(argv[++i]);
            	} catch (NumberFormatException e) {
            		// Not a number: leave the port to RMI.
            		System.out.println("Invalid service port " + argv[i]); //$NON-NLS-1$
            	}
				break;
			}
        }

        // Bring in the server.
        TSRMILayoutServerImp server;
        try 
        {
            // The -serviceport option is only used when the Java version
            // is 1.2 or later.
            String version = System.getProperty("java.version");
            if (!version.startsWith("1.") || version.charAt(2) >= '2') {
            	server = new TSRMILayoutServerImp(argv, serviceport);
			} else {
				server = new TSRMILayoutServerImp(argv);
			}            
            
            // Bind the server as a Naming directory service.
            System.out.println("Binding to " + server.getHost());  //$NON-NLS-1$
            Naming.rebind("//" + server.getHost()            //$NON-NLS-1$
                    + "/" + server.getName(), server);  //$NON-NLS-1$
            server.report("bound in registry");
        } catch (Exception e) {
            System.out.println("Error: " + e.getMessage()); //$NON-NLS-1$
            e.printStackTrace();
        }
    }

}
