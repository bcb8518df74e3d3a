/*
 * Server-side RMI dispatcher for the layout server. It takes a remote call, works out which of the
 * five server methods is meant, reads that method's arguments from the call's input stream, and
 * invokes it on the TSRMILayoutServerImp target. It then writes any return value to the result
 * stream. Each case follows the same order: read the arguments, release the input stream, call the
 * server, then open the result stream. Read and write failures are wrapped in UnmarshalException
 * or MarshalException.
 */
package com.ralrotro.layout.glt;

public final class TSRMILayoutServerImp_Skel
    implements java.rmi.server.Skeleton {
    /**
     * The position of each entry in this array is its operation number, so the entries must stay
     * in the order of switch cases 0 to 4.
     */
    private static final java.rmi.server.Operation[] operations = {
        new java.rmi.server.Operation(
            "com.ralrotro.layout.glt.TSLayoutData fetch(java.lang.Integer)"),  //$NON-NLS-1$
        new java.rmi.server.Operation(
            "com.ralrotro.layout.glt.TSLayoutData fetchData(java.lang.Integer)"),  //$NON-NLS-1$
        new java.rmi.server.Operation(
            "java.lang.Integer getID()"),  //$NON-NLS-1$
        new java.rmi.server.Operation(
            "void store(com.ralrotro.layout.glt.TSLayoutData)"),  //$NON-NLS-1$
        new java.rmi.server.Operation(
            "void storeData(com.ralrotro.layout.glt.TSLayoutData)")  //$NON-NLS-1$
    };

    private static final long interfaceHash = 7206138466753184511L;

    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
        throws java.lang.Exception
    {
        // A negative opnum means the caller named the method by its per-method hash rather than by
        // number. Each known hash is mapped to its case index, and an unknown hash is rejected
        // before the server is touched.
        if (opnum < 0) {
            if (hash == 5098725987810632369L)
                opnum = 0;
            else if (hash == 6212968519844399614L)
                opnum = 1;
            else if (hash == -5162034146657755123L)
                opnum = 2;
            else if (hash == 4941324317719021404L)
                opnum = 3;
            else if (hash == -7801826469818102693L)
                opnum = 4;
            else
                throw new java.rmi.UnmarshalException("invalid method hash");  //$NON-NLS-1$
        }
        else {
            // For a non-negative opnum, the hash argument carries the interface hash instead and
            // must equal interfaceHash. Otherwise SkeletonMismatchException is thrown.
            if (hash != 7206138466753184511L)
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");  //$NON-NLS-1$
        }
        
        // Throws ClassCastException if the exported object is not a TSRMILayoutServerImp.
        com.ralrotro.layout.glt.TSRMILayoutServerImp server = (com.ralrotro.layout.glt.TSRMILayoutServerImp) obj;

        switch (opnum) {
        case 0: // fetch(Integer)
        {
            java.lang.Integer $param_Integer_1;
            try {
                java.io.ObjectInput in = call.getInputStream();
                $param_Integer_1 = (java.lang.Integer) in.readObject();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);  //$NON-NLS-1$
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);  //$NON-NLS-1$
            } finally {
                // Releasing in finally frees the input stream even when unmarshalling fails. It
                // also frees the stream before server.fetch runs, and that call can block in
                // waitForID until a helper deposits the laid-out data.
                call.releaseInputStream();
            }
            com.ralrotro.layout.glt.TSLayoutData $result = server.fetch($param_Integer_1);
            try {
                // getResultStream(true) marks a normal return. An exception thrown by server.fetch
                // leaves dispatch before this point.
                java.io.ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);  //$NON-NLS-1$
            }
            break;
        }

        case 1: // fetchData(Integer)
        {
            java.lang.Integer $param_Integer_1;
            try {
                java.io.ObjectInput in = call.getInputStream();
                $param_Integer_1 = (java.lang.Integer) in.readObject();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);  //$NON-NLS-1$
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);  //$NON-NLS-1$
            } finally {
                call.releaseInputStream();
            }
            com.ralrotro.layout.glt.TSLayoutData $result = server.fetchData($param_Integer_1);
            try {
                java.io.ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);  //$NON-NLS-1$
            }
            break;
        }

        case 2: // getID()
        {
            // getID takes no arguments, so the input stream is released without being read.
            call.releaseInputStream();
            java.lang.Integer $result = server.getID();
            try {
                java.io.ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);  //$NON-NLS-1$
            }
            break;
        }

        case 3: // store(TSLayoutData)
        {
            com.ralrotro.layout.glt.TSLayoutData $param_TSLayoutData_1;
            try {
                java.io.ObjectInput in = call.getInputStream();
                $param_TSLayoutData_1 = (com.ralrotro.layout.glt.TSLayoutData) in.readObject();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);  //$NON-NLS-1$
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);  //$NON-NLS-1$
            } finally {
                call.releaseInputStream();
            }
            server.store($param_TSLayoutData_1);
            try {
                // store returns void, but the result stream is still opened to mark a successful
                // return, and nothing is written to it. Because store starts the layout on a
                // daemon thread, this reply goes out before layout finishes.
                call.getResultStream(true);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);  //$NON-NLS-1$
            }
            break;
        }

        case 4: // storeData(TSLayoutData)
        {
            com.ralrotro.layout.glt.TSLayoutData $param_TSLayoutData_1;
            try {
                java.io.ObjectInput in = call.getInputStream();
                $param_TSLayoutData_1 = (com.ralrotro.layout.glt.TSLayoutData) in.readObject();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);  //$NON-NLS-1$
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);  //$NON-NLS-1$
            } finally {
                call.releaseInputStream();
            }
            server.storeData($param_TSLayoutData_1);
            try {
                call.getResultStream(true);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);  //$NON-NLS-1$
            }
            break;
        }

        // Reached only when a non-negative opnum greater than 4 has passed the interface hash
        // check.
        default:
            throw new java.rmi.UnmarshalException("invalid method number");  //$NON-NLS-1$
        }    
    }

    public java.rmi.server.Operation[] getOperations()
    {
        // Returns a clone so that callers cannot alter the shared static array that defines the
        // operation numbering.
        return (java.rmi.server.Operation[]) operations.clone();
    }
}
