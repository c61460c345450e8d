/*
 * Declares getID and supplies ASUSID, a hand-written client proxy for a remote binder. It writes
 * the service's interface token, sends transaction 3, checks the remote exception status and then
 * reads a string. Any failure is printed and yields null.
 */
package com.fenrirex.tanma.callback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ASUSIDInterface extends IInterface {


    final class ASUSID implements ASUSIDInterface {

        private IBinder iBinder;

        public ASUSID(IBinder iBinder) {
            this.iBinder = iBinder;
        }
        @Override
        public IBinder asBinder() {
            return iBinder;
        }

        @Override
        public String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String result = null;
            try {
                data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                iBinder.transact(3, data, reply, 0);
                // Rethrows an exception reported by the remote side, which the catch turns into a
                // null result.
                reply.readException();
                result = reply.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Recycling runs after a catch of Throwable, so both pooled parcels are released
            // whether the call succeeded or failed.
            data.recycle();
            reply.recycle();
            return result;
        }
    }
    String getID();
}
