/*
 * Loads a File resource, passing the file unchanged to ResourceLoader.
 */
package app.net;

import java.io.File;

public class FileModel extends ResourceLoader<File> {

    public FileModel(File resourceId) {
        super(resourceId);
    }

}
