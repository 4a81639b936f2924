// Stand-in for room-runtime's MultiInstanceInvalidationService binder (R8 name $b; room serves no class of that name).
package androidx.room;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import app.invalidation.MultiInstanceInvalidationCallback;
import app.invalidation.MultiInstanceInvalidationServiceBase;

public class MultiInstanceInvalidationService$b extends MultiInstanceInvalidationServiceBase {
    private int maxClientId;
    private final Map<Integer, MultiInstanceInvalidationCallback> callbacks = new HashMap<>();
    private final Map<Integer, String> clientNames = new HashMap<>();

    public synchronized int Y(MultiInstanceInvalidationCallback callback, String name) {
        int clientId = ++maxClientId;
        callbacks.put(clientId, callback);
        clientNames.put(clientId, name);
        return clientId;
    }

    /**
     * This stub ignores the callback and removes by id alone; Room unregisters the callback
     * itself.
     */
    public synchronized void j0(MultiInstanceInvalidationCallback callback, int clientId) {
        callbacks.remove(clientId);
        clientNames.remove(clientId);
    }

    public synchronized void J(int clientId, String[] tables) throws RemoteException {
        String name = clientNames.get(clientId);
        for (Map.Entry<Integer, MultiInstanceInvalidationCallback> client : callbacks.entrySet()) {
            if (client.getKey() != clientId && clientNames.get(client.getKey()).equals(name)) {
                // Here a RemoteException propagates, whereas Room logs it and goes on.
                client.getValue().onInvalidated(tables);
            }
        }
    }
}
