/*
 * Chooser filter that always passes directories, so the user can browse, and passes files whose
 * name ends in .pdf in any letter case.
 */
package evvovik;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and PDF files.
 */
public class PDFFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".pdf");
    }

    @Override
    public String getDescription() {
        return "PDF Files (*.pdf)";
    }
}
