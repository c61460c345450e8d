/*
 * Declares getID and two ends of a binder call. Stub attaches itself under the service token so a
 * same-process lookup finds it, and asInterface chooses between that object and a Proxy. Proxy
 * sends transaction 1 with the same token and reads back a string, or null on failure.
 */
package com.fenrirex.tanma.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface SamsungIDInterface extends IInterface {

    String getID();

    abstract class Stub extends Binder implements SamsungIDInterface {
        /**
         * attachInterface registers this object under the token, so queryLocalInterface with that
         * token returns it in-process and no proxy is built.
         */
        public Stub() {
            attachInterface(this, "com.samsung.android.deviceidservice.IDeviceIdService");
        }
        /**
         * Returns the local interface if one is registered. A remote-only binder gets a proxy,
         * which works across processes.
         */
        public SamsungIDInterface asInterface(IBinder service) {
            if (service == null) {
                return null;
            }
            IInterface iInterface = service.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            // instanceof is false for null, so a binder without a local interface falls through to
            // the proxy.
            if (iInterface instanceof SamsungIDInterface) {
                return (SamsungIDInterface) iInterface;
            }
            return new Proxy(service);
        }
    }

    class Proxy implements SamsungIDInterface {


        @Override
        public IBinder asBinder() {
            return this.mIBinder;
        }
        @Override
        public String getID() {
            String result = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // Any Throwable leaves result null; the recycle calls sit after the catch, so both
            // parcels are released on every path.
            try {
                data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                mIBinder.transact(1, data, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            reply.recycle();
            data.recycle();
            return result;
        }
        /**
         * Set once by the constructor; asBinder and every transact call use it.
         */
        private IBinder mIBinder;
        public Proxy(IBinder iBinder) {
            mIBinder = iBinder;
        }


    }
}
