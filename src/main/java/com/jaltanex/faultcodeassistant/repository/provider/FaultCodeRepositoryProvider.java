/*
 * Hands out the fault-code repository; each call returns a new database-backed instance, which
 * holds no state of its own.
 */
package com.jaltanex.faultcodeassistant.repository.provider;

import com.jaltanex.faultcodeassistant.repository.FaultCodeRepository;
import com.jaltanex.faultcodeassistant.repository.database.DatabaseFaultCodeRepository;

public class FaultCodeRepositoryProvider {
    public static FaultCodeRepository getRepository() {
        return new DatabaseFaultCodeRepository();
    }
}
