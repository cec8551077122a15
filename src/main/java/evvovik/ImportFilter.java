package evvovik;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the team files that can be imported: .xls and .txt.
 */
public class ImportFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        String name = f.getName().toLowerCase();
        return f.isDirectory() || name.endsWith(".xls") || name.endsWith(".txt");
    }

    @Override
    public String getDescription() {
        return "Team Files (*.xls, *.txt)";
    }
}
