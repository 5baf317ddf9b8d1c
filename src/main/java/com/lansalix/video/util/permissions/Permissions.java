package com.lansalix.video.util.permissions;

/**
 * NOT_FOUND is not DENIED: the permission is missing from the manifest altogether.
 */
enum Permissions {
        /** Permission is granted by default. */
        GRANTED,
        /** Permission is not granted by default. */
        DENIED,
        /**
         * Permission is not defined in the AndroidManifest file's list of
         * {@code
         * <uses-permission>} elements.
         */
        NOT_FOUND
}
