// Stand-in for the MSA OAID SDK: hears whether device ids are supported, and gets them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
