package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    /**
     * Notifica los nombres de tablas invalidadas.
     */
    void onInvalidated(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
                onInvalidated(data.createStringArray());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Convierte un IBinder en un MultiInstanceInvalidationCallback.
         * @param obj El IBinder que se convertirá.
         * @return Un MultiInstanceInvalidationCallback, o null si obj es null.
         */
        public static MultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // This descriptor must equal the token written in onInvalidated and checked by the
            // receiving side.
            IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (iin != null && iin instanceof MultiInstanceInvalidationCallback) {
                // Se ha hallado una interfaz en el mismo proceso, se devuelve directamente.
                return (MultiInstanceInvalidationCallback) iin;
            }
            // El objeto no está en el mismo proceso, se usa el Proxy.
            return new MultiInstanceInvalidationCallback.Stub.Proxy(obj);
        }

        /**
         * Used when the binder lives in another process; turns each call into a Parcel sent
         * through transact.
         */
        public static class Proxy implements MultiInstanceInvalidationCallback {
            /**
             * El IBinder remoto.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * @return El IBinder remoto.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Envía al remoto, de forma unidireccional, los nombres de las tablas.
             *
             * @param tables Los nombres de las tablas que se envían.
             */
            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    // The array must follow the token, because the receiver reads them in this
                    // order.
                    data.writeStringArray(tables);
                    // Code 1 is sent with FLAG_ONEWAY, so the call does not wait for the remote,
                    // reply is null, and no remote exception ever comes back.
                    remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // In finally so the parcel is recycled even when transact throws.
                    data.recycle();
                }
            }
        }
    }
}
