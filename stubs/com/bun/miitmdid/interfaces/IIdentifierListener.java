// Stand-in for the MSA OAID SDK (not served): only the members com/zalroro calls.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier ids);
}
