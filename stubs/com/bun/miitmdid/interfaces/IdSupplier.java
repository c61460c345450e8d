// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid): device ids are not supported here.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
