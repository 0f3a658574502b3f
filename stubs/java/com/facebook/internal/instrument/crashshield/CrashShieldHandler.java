/*
 * Stand-in for the Facebook SDK's crash shield (com.facebook.internal.instrument.crashshield
 * .CrashShieldHandler), which is not served here. Code guarded by it asks whether it is disabled
 * after a crash and hands it what it threw: this one records nothing, so no code is ever disabled,
 * and it swallows what it is handed, as the shield does.
 */
package com.facebook.internal.instrument.crashshield;

public final class CrashShieldHandler {
    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object o) {
        return false;
    }

    public static void handleThrowable(Throwable e, Object o) {
    }
}
