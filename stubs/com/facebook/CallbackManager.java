package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's sign-in callback registry (a sign-in host): the screen that
 * started a Facebook sign-in hands it the activity result, and it answers whether a callback took
 * it.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Makes a registry. No Facebook screen is ever started here, so no activity result belongs
     * to it: every result is left to the caller.
     */
    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
