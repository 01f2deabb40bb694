// Stand-in for the Paper key-value store's book: each key is a file holding its value serialised.
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Values are kept with Java serialisation here, whereas Paper uses Kryo, so its values need not be
 * Serializable, and its failures throw PaperDbException rather than IllegalStateException.
 */
public class Book {
    private final File folder;

    Book(File folder) {
        this.folder = folder;
    }

    private File file(String key) {
        return new File(folder, key);
    }

    public synchronized <T extends Serializable> Book write(String key, T value) {
        folder.mkdirs();
        File target = file(key);
        // One temporary file per write, so writers on other threads never take each other's.
        File temp = new File(folder, key + "." + Thread.currentThread().getId() + "." + System.nanoTime() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + key, e);
        }
        if (!temp.renameTo(target)) {
            throw new IllegalStateException("Could not write " + key);
        }
        return this;
    }

    public <T> T read(String key) {
        return read(key, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File source = file(key);
        if (!source.exists()) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(source))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + key, e);
        }
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }
}
