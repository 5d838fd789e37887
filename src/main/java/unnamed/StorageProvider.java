/*
 * No instances from outside: the constructor is private.
 */
package unnamed;

/** MmkvProvider under another name. */
public class StorageProvider extends MmkvProvider {

    private StorageProvider() {
    }
}
