/*
 * Static null check that throws an unchecked RuntimeException, so callers need no throws clause.
 */
package com.obrovan.mbrowser.utils;

public final class Preconditions {
    private Preconditions() {
        
    }

    public static void checkNonNull(Object obj) {
        if (obj == null) {
            throw new RuntimeException("Object must not be null");
        }
    }
}
