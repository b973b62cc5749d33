/*
 * Lookup of fault-code records by code, returning a raw list.
 */
package com.jaltanex.faultcodeassistant.repository;

import java.util.List;

public interface FaultCodeRepository {
    public List findByFaultCode(String faultCode);
}
