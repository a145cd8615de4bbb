package oaid.msa.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MsaIdInterface extends IInterface {

    abstract class Stub extends Binder implements MsaIdInterface {

        /**
         * Returns null for a null binder. A same-process binder whose local interface matches the
         * descriptor is returned directly; any other binder is wrapped in a Proxy.
         */
        public static MsaIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (iInterface != null && iInterface instanceof MsaIdInterface) {
                return (MsaIdInterface) iInterface;
            }
            return new Proxy(binder);
        }

        /**
         * Proxy only keeps the binder and hands it back from asBinder; it declares no transaction
         * calls of its own.
         */
        public static class Proxy implements MsaIdInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
