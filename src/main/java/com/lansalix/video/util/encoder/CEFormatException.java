package com.lansalix.video.util.encoder;

import java.io.IOException;

/**
 * The Core Exchange data was malformed if this exception is thrown.
 */
public class CEFormatException extends IOException {
    /**
     * The message goes to IOException, so IOException handlers can still read it.
     */
    public CEFormatException(String message) {
        super(message);
    }
}
