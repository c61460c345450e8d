package com.fenrirex.tanma.callback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface HWIDInterface extends IInterface {


    /**
     * Hand-written proxy; both methods send transaction 1 with the same token.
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
                // Uses the same code 1 as getIDs but reads an int instead of a string.
                iBinder.transact(1, data, reply, 0);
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
