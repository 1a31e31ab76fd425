package com.dorberia.galleryvault.cloud;

import com.dorberia.galleryvault.AppFlow;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** The device side of the cloud jobs: answers of the servers on this machine reach the main thread. */
final class Cloud {
    private Cloud() {}

    /** As on a device: Retrofit hands its answers to the main looper. */
    static void asOnDevice() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Lets the main looper run the servers' answers until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppFlow.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        AppFlow.idle();
    }
}
