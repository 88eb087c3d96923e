// Stand-in for the MSA OAID SDK: hands out the device id.
package com.bun.miitmdid.interfaces;

/**
 * The SDK's supplier also hands out VAID and AAID and says whether ids are supported.
 */
public interface IdSupplier {
    String getOAID();
}
