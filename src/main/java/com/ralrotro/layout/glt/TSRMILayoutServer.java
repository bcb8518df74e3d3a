package com.ralrotro.layout.glt;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A server that provides remote layout services.
 *
 * @exclude
 */
public interface TSRMILayoutServer extends Remote {
    /**
     * Obtains a unique id for the client.
     *
     * @return The sequential number or unique generated id for the client.
     * @exception RemoteException
     *                If there is any trouble in processing the request.
     */
    public Integer getID() throws RemoteException;

    /**
     * Accepts graph manager data from a client and tries to invoke
     * off-page layout on it.
     *
     * @param in
     *            The client data presented for fetching.
     * @exception RemoteException
     *                If there is any trouble in processing the request.
     */
    public void store(TSLayoutData in) throws RemoteException;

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
    public TSLayoutData fetch(Integer id) throws RemoteException;

    /**
     * Fetches graph manager data that was previously passed in to the
     * server and is still pending layout.
     *
     * @param id
     *            An identifier used to distinguish the client and the server
     *            data.
     * @return The pending client data.
     * @exception RemoteException
     *                If there is any trouble in processing the request.
     */
    public TSLayoutData fetchData(Integer id) throws RemoteException;

    /**
     * Deposits processed graph manager data for retrieval by the client.
     *
     * @param in
     *            The client data presented for fetching.
     * @exception RemoteException
     *                If there is any trouble in processing the request.
     */
    public void storeData(TSLayoutData in) throws RemoteException;

}
