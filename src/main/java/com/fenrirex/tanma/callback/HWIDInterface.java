package com.fenrirex.tanma.callback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface HWIDInterface extends IInterface {


    /**
     * Hand-written proxy; both methods send the same token, getIDs as transaction 1 and getBoos as
     * transaction 2.
     */
    final class HWID implements HWIDInterface {

        private IBinder iBinder;

        public HWID(IBinder iBinder) {
            this.iBinder = iBinder;
        }
        @Override
        public IBinder asBinder() {
            return iBinder;
        }

        @Override
        public String getIDs() {
            // Returns null when the call throws; callers must handle null.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String result = null;
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                iBinder.transact(1, data, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            data.recycle();
            reply.recycle();
            return result;
        }

        @Override
        public boolean getBoos() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean result = false;
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                // Code 2 is the service's boolean query, answered as an int instead of a string.
                iBinder.transact(2, data, reply, 0);
                reply.readException();
                // True only when the int read is exactly 0, so any nonzero reply gives false.
                result = 0 == reply.readInt();
            } catch (Throwable throwable) {
                // result stays false; the parcels are recycled below
            }
            data.recycle();
            reply.recycle();
            return result;
        }
    }
    String getIDs();
    boolean getBoos();
}
