/*
 * Appends ByteBuffer chunks to a file through its FileChannel, copying each chunk into one reused
 * direct buffer first. Writes run on the caller's thread, while close is queued on a
 * LooperExecutor. If the file cannot be opened, the exception is printed and fileChannel stays
 * null.
 */
package test;

import com.sohu.jch.rloud.util.LooperExecutor;
import com.sohu.jch.rloud.util.NBMLogCat;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class WritePCM {
    private FileOutputStream fos;
    private ByteBuffer buffer;
    private LooperExecutor executor = new LooperExecutor();
    private FileChannel fileChannel;

    /**
     * capacity must be at least the largest chunk passed to write, or put throws
     * BufferOverflowException.
     */
    public WritePCM(int capacity, String path) {
        executor.requestStart();
        executor.execute(() -> {

        });
        buffer = ByteBuffer.allocateDirect(capacity);
        try {
            fos = new FileOutputStream(path);
            fileChannel = fos.getChannel();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the caller's remaining bytes, flips the copy for writing, and resets the caller's
     * position to 0 so the same buffer can be read again.
     */
    public void write(ByteBuffer buffer) {
        NBMLogCat.debug("buffer position before \uff1a " + buffer.position());
        ((Buffer) this.buffer).clear();
        ((Buffer) this.buffer).rewind();
        this.buffer.put(buffer);
        ((Buffer) this.buffer).flip();
        ((Buffer) buffer).position(0);
        try {
            fileChannel.write(this.buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        // Closing runs on the executor thread, so this returns before the file is actually closed.
        executor.execute(() -> {
            try {
                fileChannel.close();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

}
