/*
 * Completes a service binding for a connection. Under the connection's lock it either fails the
 * connection or stores a wrapped binder, moves its state to 2 and schedules a ConnectionRunnable
 * on the client's scheduler.
 */
package messaging;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectionTask implements Runnable {
    public final IBinder binder;
    public final ExternalConnectorDataSource client;

    public ServiceConnectionTask(ExternalConnectorDataSource externalConnectorDataSource, IBinder iBinder) {
        this.client = externalConnectorDataSource;
        this.binder = iBinder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExternalConnectorDataSource externalConnectorDataSource = this.client;
        IBinder iBinder = this.binder;
        synchronized (externalConnectorDataSource) {
            // A null binder fails the connection with code 0 instead of being wrapped.
            if (iBinder == null) {
                externalConnectorDataSource.fail(0, "Null service connection");
                return;
            }
            try {
                externalConnectorDataSource.messenger = new BorderedItemBinding(iBinder);
                externalConnectorDataSource.state = 2;
                ExternalConnectorDataSource currentConnection = this.client;
                currentConnection.ipcClient.scheduler.execute(new ConnectionRunnable(currentConnection, 1));
            } catch (RemoteException e) {
                externalConnectorDataSource.fail(0, e.getMessage());
            }
        }
    }
}
