package com.lansalix.video.util.encoder;

import java.io.IOException;

/**
 * The Core Exchange byte-stream has ended abnormally
 * without the desired number of bytes's being read
 */
public class CEStreamExhausted extends IOException {}
