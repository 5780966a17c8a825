package talvalix.util;

import java.io.File;
import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with the given extension, in any case.
 */
public class ExtensionFileFilter extends FileFilter {

    private final String description;
    private final String extension;

    public ExtensionFileFilter(String description, String extension) {
        this.description = description;
        this.extension = "." + extension.toLowerCase();
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory() || file.getName().toLowerCase().endsWith(extension);
    }

    @Override
    public String getDescription() {
        return description;
    }
}
