package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

/**
 * Every transaction casts this to MultiInstanceInvalidationService$b, so each instance must be of
 * that type or dispatch fails with ClassCastException.
 */
public abstract class MultiInstanceInvalidationServiceBase extends Binder implements IInterface {
    // Registra este Binder como implementación local de la interfaz del servicio.
    public MultiInstanceInvalidationServiceBase() {
        // Lets queryLocalInterface with the same descriptor return this object in-process,
        // skipping Parcel marshalling.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * @param code  El identificador del método que se desea invocar.
     * @param data  Parcela de la información que se pasa en esta llamada.
     * @param reply Parcel para el valor de retorno.
     * @param flags Opciones adicionales de la llamada.
     * @return Boolean true si se atendió la transacción, y false en cualquier otro caso.
     * @throws RemoteException Excepción de errores remoto
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each case reads arguments in exactly the order the caller wrote them; changing the order
        // on one side alone garbles the values.
        switch (code) {
            case 1: // Código identificador para el método Y.

                // Comprobamos el token de la interfaz.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");

                // Leemos el callback.
                MultiInstanceInvalidationCallback _arg0_y =
                        MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());

                // Leemos la cadena de texto enviada.
                String _arg1_y = data.readString();

                // Se llama a la función y se pone el código de devolución en respuesta.
                int _result_y = ((MultiInstanceInvalidationService$b) this).Y(_arg0_y, _arg1_y);
                // The no-exception header must precede the result so the caller can check for an
                // exception before reading the int.
                reply.writeNoException();
                reply.writeInt(_result_y);
                return true;

            case 2: // Código identificador para el método j0.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");

                // Se lee el callback.
                MultiInstanceInvalidationCallback _arg0_j0 =
                        MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());

                // Se lee el entero enviado.
                int _arg1_j0 = data.readInt();

                ((MultiInstanceInvalidationService$b) this).j0(_arg0_j0, _arg1_j0);
                // j0 returns nothing, so only the header is written.
                reply.writeNoException();
                return true;

            case 3: // Código identificador para el método J.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");

                // Leemos el entero enviado.
                int _arg0_J = data.readInt();
                // Leemos el arreglo de cadenas enviado.
                String[] _arg1_J = data.createStringArray();
                ((MultiInstanceInvalidationService$b) this).J(_arg0_J, _arg1_J);
                // Code 3 writes nothing to reply, so a caller must not read a result or an
                // exception header.
                return true;
            // Equals IBinder.INTERFACE_TRANSACTION; the reply carries only the descriptor, with no
            // exception header.
            case 1598968902: // Código de transacción que consulta el descriptor de la interfaz.
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            default:
                // Unknown codes fall through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
