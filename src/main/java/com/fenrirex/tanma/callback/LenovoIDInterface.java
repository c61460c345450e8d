/*
 * Defines five identifier queries and both ends of the binder call. len_up is an abstract Binder
 * whose onTransact maps codes 1 to 5 onto getFirstId, getSecondId, isSupported,
 * getFirstIdWithParam and getSecondIdWithParam. len_down is the client proxy that sends those same
 * codes. getHelper picks between them: it uses a same-process object that already implements the
 * interface, and otherwise wraps the binder in len_down. Both ends must agree on the token and
 * code numbers, or enforceInterface rejects the call or the wrong method answers.
 */
package com.fenrirex.tanma.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LenovoIDInterface extends IInterface {


	String getFirstId();

	String getSecondId();

	String getFirstIdWithParam(String SignerVerifyInfo);

	String getSecondIdWithParam(String DeviceSignCertInfo);

	boolean isSupported();

	/**
	 * Subclasses supply the five query methods; this class only unmarshals incoming calls and
	 * marshals their results.
	 */
	public static abstract class len_up extends Binder implements LenovoIDInterface {


		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			String token = "com.zui.deviceidservice.IDeviceidInterface";
			switch(code) {
				// The framework's descriptor query answers with the token and skips
				// enforceInterface.
				case INTERFACE_TRANSACTION:
					reply.writeString(token);
					return true;
				case 1:
					// Each case checks the caller's token first; a mismatch throws
					// SecurityException before the method runs.
					data.enforceInterface(token);
					String id = getFirstId();
					// The status is written before the result because the proxy calls
					// readException before readString; swapping the order would misread the reply.
					reply.writeNoException();
					reply.writeString(id);
					return true;

				case 2:
					data.enforceInterface(token);
					String id2 = getSecondId();
					reply.writeNoException();
					reply.writeString(id2);
					return true;

				case 3:
					data.enforceInterface(token);
					boolean isSuppo = isSupported();
					reply.writeNoException();
					// A boolean travels as an int, 1 or 0, which len_down turns back into a
					// boolean by testing for nonzero.
					reply.writeInt(isSuppo ? 1 : 0);
					return true;

				case 4:
					data.enforceInterface(token);
					// The single string argument is read after the token, in the same order
					// len_down writes it.
					String id4 = getFirstIdWithParam(data.readString());
					reply.writeNoException();
					reply.writeString(id4);
					return true;

				case 5:
					data.enforceInterface(token);
					String id5 = getSecondIdWithParam(data.readString());
					reply.writeNoException();
					reply.writeString(id5);
					return true;
			}
			// Any other code falls through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Returns null for a null binder. queryLocalInterface only finds an object attached under
		 * this token in the same process; in every other case the caller gets a len_down proxy.
		 */
		public static LenovoIDInterface getHelper(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface iInterface = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
			if (iInterface != null && iInterface instanceof LenovoIDInterface) {
				return (LenovoIDInterface) iInterface;
			}
			return new len_down(binder);
		}

		public static class len_down implements LenovoIDInterface {

			private IBinder iBinder;

			public len_down(IBinder iBinder) {
				this.iBinder = iBinder;
			}

			@Override
			public IBinder asBinder() {
				return null;
			}

			@Override
			public String getFirstId() {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
					iBinder.transact(1, data, reply, 0);
					reply.readException();
					return reply.readString();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The finally block runs after readString has produced the return value, so
					// both parcels are recycled on success and on failure.
					reply.recycle();
					data.recycle();
				}
				return null;
			}

			@Override
			public String getFirstIdWithParam(String SignerVerifyInfo) {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
					// The argument is written after the token, matching the order onTransact reads
					// for code 4; code 5 below follows the same layout.
					data.writeString(SignerVerifyInfo);
					iBinder.transact(4, data, reply, 0);
					reply.readException();
					return reply.readString();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return null;
			}

			@Override
			public String getSecondId() {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
					iBinder.transact(2, data, reply, 0);
					reply.readException();
					return reply.readString();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return null;
			}

			@Override
			public String getSecondIdWithParam(String DeviceSignCertInfo) {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
					data.writeString(DeviceSignCertInfo);
					iBinder.transact(5, data, reply, 0);
					reply.readException();
					return reply.readString();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return null;
			}

			@Override
			public boolean isSupported() {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean result = false;
				try {
					data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
					iBinder.transact(3, data, reply, 0);
					reply.readException();
					// Any nonzero int counts as true: a reply of 1 gives true, 0 gives false, and
					// 2 would also give true.
					result = reply.readInt() != 0;
					// The parcels are recycled both here and in the catch, so they are released on
					// either path; a Throwable leaves result false.
					reply.recycle();
					data.recycle();
					return result;
				} catch (Throwable th) {
					reply.recycle();
					data.recycle();
				}
				return result;
			}
		}
	}
}
