// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid): device ids are not supported here.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
