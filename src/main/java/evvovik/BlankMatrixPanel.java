/*
 * Builds a Swing form for making a blank tournament matrix and turns its settings into page images
 * and PDF files. The form collects a team count, optional header text, a page size and a
 * tournament type. The Save, Print and Print & Save actions pass these to Matrix and MatrixImage,
 * then write the resulting pages into a PDF the user names, into the fixed file printmatrix.pdf
 * for printing, or into both. The panel listens to its own radio buttons and spinner to keep the
 * fields pheight and type and the page-count label current, and the actions read those same
 * fields. buildPanel must run before any action or listener fires, because they all read the
 * controls it creates, and every action ends with EvvoVikApp.resetSplitpane.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.tools.Executable;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * BlankMatrixPanel is a JPanel that provides a dialog for creating blank
 * tournament matrixes.
 */
public class BlankMatrixPanel extends JPanel
        implements ActionListener, ChangeListener {

    /**
     * Created in buildPanel rather than initComponents; it sets the team count (4 to 195, default
     * 8) that drives the page count, the default file name and the Matrix size.
     */
    JSpinner numTeamsSpinner;
    JTextField nameField;
    JTextField locationField;
    JTextField dateField;
    JRadioButton regularPageBtn;
    JRadioButton legalPageBtn;
    ButtonGroup pageSizeGroup;
    JLabel numPagesLabel;
    JRadioButton beginnerBtn;
    JRadioButton juniorBtn;
    JRadioButton intermediateBtn;
    JRadioButton seniorBtn;
    ButtonGroup typeGroup;
    JPanel typePanel;
    /**
     * Tournament type passed to Matrix; it starts at 3 alongside the preselected Senior button,
     * and actionPerformed replaces it through QuizType when another type button is chosen.
     */
    byte type;
    Action printAction;
    Action saveAction;
    Action printSaveAction;
    Action cancelAction;
    /**
     * Page image size in pixels. pwidth stays at 2250, and pheight is 3000 for Regular or 3900 for
     * Legal; every PDF path picks the legal page size only when pheight is above 3000.
     */
    int pwidth = 2250;
    int pheight = 3000;
    /**
     * Filled by the Print and Print & Save actions and read only by MatrixPrint, so MatrixPrint
     * needs one of those actions to have run first.
     */
    BufferedImage[] printImages;

    /**
     * Sets up this panel and builds the matrix creation dialog.
     *
     * @return the built dialog panel
     */
    public JComponent BlankMatrixPanel() {
        // Sets the preferred size on this panel object, but the component returned is a separate
        // panel made by buildPanel.
        this.setPreferredSize(new java.awt.Dimension(600, 800));
        this.revalidate();

        // Each call rebuilds every control from scratch through initComponents, so controls from
        // an earlier call are no longer the ones the fields point to.
        return buildPanel();
    }

    /**
     * Creates the header fields, the page-size and type radio groups, the type sub-panel and the
     * four actions; buildPanel lays most of them out afterwards.
     */
    private void initComponents() {
        nameField = new JTextField("");
        locationField = new JTextField("");
        dateField = new JTextField("");

        regularPageBtn = new JRadioButton("Regular (8.5x11)");
        regularPageBtn.setActionCommand("Regular");
        legalPageBtn = new JRadioButton("Legal (8.5x14)");
        legalPageBtn.setActionCommand("Legal");
        pageSizeGroup = new ButtonGroup();
        pageSizeGroup.add(regularPageBtn);
        pageSizeGroup.add(legalPageBtn);
        // Regular is selected in code, which fires no action event, so pheight keeps its starting
        // value of 3000 to match it.
        regularPageBtn.setSelected(true);
        regularPageBtn.addActionListener(this);
        legalPageBtn.addActionListener(this);
        // The starting text matches the default of 8 teams, which calculateNeededPages places on
        // one page.
        numPagesLabel = new JLabel("the matrix fits on 1 page.");
        SpinnerModel numpagesModel = new SpinnerNumberModel(1, 1, 4, 1);

        beginnerBtn = new JRadioButton("Beginner");
        beginnerBtn.setActionCommand("Beginner");
        juniorBtn = new JRadioButton("Junior");
        juniorBtn.setActionCommand("Junior");
        intermediateBtn = new JRadioButton("Int Sr");
        intermediateBtn.setActionCommand("Intermediate");
        seniorBtn = new JRadioButton("Exp Sr");
        seniorBtn.setActionCommand("Senior");
        typeGroup = new ButtonGroup();
        typeGroup.add(beginnerBtn);
        typeGroup.add(juniorBtn);
        typeGroup.add(intermediateBtn);
        typeGroup.add(seniorBtn);
        // Set directly, because selecting seniorBtn in code does not fire actionPerformed.
        type = 3;
        seniorBtn.setSelected(true);
        beginnerBtn.addActionListener(this);
        juniorBtn.addActionListener(this);
        intermediateBtn.addActionListener(this);
        seniorBtn.addActionListener(this);
        // Column 1 is a 5dlu indent and the buttons sit in column 2. The odd rows hold the four
        // buttons and the even rows are gaps.
        FormLayout playout = new FormLayout(
                "5dlu, left:max(70dlu;p)",
                "p, 2dlu, p, 3dlu, p, 3dlu, p, 7dlu");
        PanelBuilder pbuilder = new PanelBuilder(playout);
        pbuilder.border(BorderFactory.createTitledBorder("Tournament Type"));
        CellConstraints pcc = new CellConstraints();
        pbuilder.add(beginnerBtn, pcc.xy(2, 1));
        pbuilder.add(juniorBtn, pcc.xy(2, 3));
        pbuilder.add(intermediateBtn, pcc.xy(2, 5));
        pbuilder.add(seniorBtn, pcc.xy(2, 7));
        typePanel = pbuilder.getPanel();

        // The mnemonic values make Alt+P, Alt+S, Alt+B and Alt+X trigger the buttons built from
        // these actions.
        printAction = new PrintAction("Print",
                "Print Blank Matrix",
                new Integer(KeyEvent.VK_P));

        saveAction = new SaveAction("Save",
                "Save As PDF",
                new Integer(KeyEvent.VK_S));
        printSaveAction = new PrintSaveAction("Print & Save",
                "Print & Save",
                new Integer(KeyEvent.VK_B));
        cancelAction = new CancelAction("Cancel",
                "Cancel Matrix Creation",
                new Integer(KeyEvent.VK_X));
    }

    /**
     * Builds the whole dialog as a single JGoodies Forms grid of three columns: a label column, a
     * gap and a field column. Each section spans all three columns on odd rows 1 to 11, and the
     * even rows are spacing.
     */
    public JComponent buildPanel() {
        // Must come first, because the sections below add the controls it creates, and the action
        // buttons need the action objects.
        initComponents();
        FormLayout layout = new FormLayout(
                "right:max(100dlu;p), 5dlu, left:max(100dlu;p)",
                "p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 7dlu, p");
        PanelBuilder builder = new PanelBuilder(layout);
        builder.border(Borders.DIALOG);
        CellConstraints cc = new CellConstraints();
        builder.addSeparator("Create a Blank Tournament Matrix", cc.xyw(1, 1, 3));

        //Number of teams section
        FormLayout playout = new FormLayout(
                "left:p, 5dlu, left:p, 5dlu, right:105dlu",
                "p, 3dlu");
        PanelBuilder pbuilder = new PanelBuilder(playout);
        CellConstraints pcc = new CellConstraints();
        pbuilder.addLabel("Number of Teams", pcc.xy(1, 1));
        // The value, minimum, maximum and step are 8, 4, 195 and 1. Every action casts getValue()
        // to Integer, which holds because this is a SpinnerNumberModel built from ints.
        SpinnerModel numteamsModel = new SpinnerNumberModel(8, 4, 195, 1);
        numTeamsSpinner = new JSpinner(numteamsModel);
        // Each change of team count recomputes the page-fit label through stateChanged and
        // setNeedPages.
        numTeamsSpinner.addChangeListener(this);
        pbuilder.add(numTeamsSpinner, pcc.xy(3, 1));
        builder.add(pbuilder.getPanel(), cc.xyw(1, 3, 3));

        //Matrix headers section
        playout = new FormLayout(
                "right:max(80dlu;p), 5dlu, 110dlu",
                "p, 3dlu, p, 3dlu, p");
        pbuilder = new PanelBuilder(playout);
        pbuilder.border(BorderFactory.createTitledBorder("Optional Matrix Headers"));
        pcc = new CellConstraints();
        pbuilder.addLabel("Tournament Name", pcc.xy(1, 1));
        pbuilder.add(nameField, pcc.xy(3, 1));
        pbuilder.addLabel("Location", pcc.xy(1, 3));
        pbuilder.add(locationField, pcc.xy(3, 3));
        pbuilder.addLabel("Date", pcc.xy(1, 5));
        pbuilder.add(dateField, pcc.xy(3, 5));
        builder.add(pbuilder.getPanel(), cc.xyw(1, 5, 3));

        //Page size settings
        FormLayout pslayout = new FormLayout(
                "5dlu, left:max(70dlu;p)",
                "p, 1dlu, p, 1dlu, p");
        PanelBuilder psbuilder = new PanelBuilder(pslayout);
        psbuilder.border(BorderFactory.createTitledBorder("Page Size"));
        CellConstraints pscc = new CellConstraints();
        psbuilder.add(regularPageBtn, pscc.xy(2, 1));
        psbuilder.add(legalPageBtn, pscc.xy(2, 3));

        //Number of pages label
        FormLayout prlayout = new FormLayout(
                "5dlu, center:max(70dlu;p)",
                "p, 1dlu, p");
        PanelBuilder prbuilder = new PanelBuilder(prlayout);
        prbuilder.border(BorderFactory.createTitledBorder("Page Fit Information"));
        CellConstraints prcc = new CellConstraints();
        prbuilder.addLabel("With the current settings,", prcc.xy(2, 1));
        prbuilder.add(numPagesLabel, prcc.xy(2, 3));

        //Combine setttings and page fit info
        playout = new FormLayout(
                "right:max(80dlu;p), 5dlu, 110dlu",
                "p");
        pbuilder = new PanelBuilder(playout);
        pcc = new CellConstraints();
        pbuilder.add(psbuilder.getPanel(), pcc.xy(1, 1));
        pbuilder.add(prbuilder.getPanel(), pcc.xy(3, 1));

        builder.add(pbuilder.getPanel(), cc.xyw(1, 7, 3));

        // typePanel was already built in initComponents, so it is only placed here.
        builder.add(typePanel, cc.xyw(1, 9, 3));

        //Buttons
        builder.add(ButtonBarBuilder.create()
                    .addButton(new JButton(printAction),
                               new JButton(saveAction),
                               new JButton(printSaveAction),
                               new JButton(cancelAction))
                    .build(),
                    cc.xyw(1, 11, 3, "right, bottom"));

        return builder.getPanel();
    }

    /**
     * SaveAction saves a tournament matrix as a pdf document
     */
    public class SaveAction extends AbstractAction {

        /**
         * Creates a new instance of SaveAction
         *
         * @param text
         * @param desc
         * @param mnemonic
         */
        public SaveAction(String text, String desc, Integer mnemonic) {
            super(text);
            putValue(SHORT_DESCRIPTION, desc);
            putValue(MNEMONIC_KEY, mnemonic);
        }

        /**
         * The JFileChooser starts in the directory stored under the savedir preference. If none is
         * stored yet, the chooser's default directory is saved as the first value.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                String savedir = Preferences.getPreference("savedir");
                JFileChooser fc = new JFileChooser();
                if (savedir == null) {
                    savedir = "" + fc.getCurrentDirectory();
                    Preferences.setPreference("savedir", savedir);
                } else {
                    fc = new JFileChooser(savedir); // get remembered browsing directory
                }
                fc.addChoosableFileFilter(new PDFFilter());
                // With the default 8 teams this gives the prefix Matrix8team, so the suggested
                // file is Matrix8team.pdf and the page images are Matrix8team_Page1.jpg and so on.
                String fileprefix = "Matrix" + numTeamsSpinner.getValue() + "team";
                File pdfFile = new File(fileprefix + ".pdf");
                fc.setSelectedFile(pdfFile);
                // Nothing is written unless the user approves; on cancel the method goes straight
                // to the finally block and resetSplitpane.
                int returnVal = fc.showDialog(EvvoVikApp.frame, "Save Matrix");
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    pdfFile = fc.getSelectedFile();
                    EvvoVikApp.frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    // Called before reading pheight below, because for more than 111 teams
                    // calculateNeededPages also forces Legal and sets pheight to 3900.
                    int numpages = calculateNeededPages();
                    boolean oneQuizMaster = false;
                    // With 14 teams or fewer, oneQuizMaster is true, and the flag goes to both
                    // Matrix and MatrixImage so that they agree.
                    if ((Integer) numTeamsSpinner.getValue() <= 14) {
                        oneQuizMaster = true;
                    }
                    // The Matrix is built with the same team count, page pixel size, page count
                    // and type, then handed to MatrixImage, which renders one image per page
                    // together with the three header texts.
                    Matrix mat = new Matrix((Integer) numTeamsSpinner.getValue(),
                            oneQuizMaster, pwidth, pheight, numpages, type);
                    MatrixImage matimage = new MatrixImage();
                    RenderedImage[] outputImages = matimage.createMatrixImages(
                            (Integer) numTeamsSpinner.getValue(), nameField.getText(),
                            locationField.getText(), dateField.getText(), pwidth, pheight,
                            numpages, mat, oneQuizMaster);

                    int iter = 1;
                    Rectangle psize;
                    // Legal is chosen only when pheight is 3900, either picked by the user or
                    // forced for large team counts; otherwise Letter is used.
                    if (pheight > 3000) {
                        psize = PageSize.LEGAL;
                    } else {
                        psize = PageSize.LETTER;
                    }
                    Document document = new Document(psize);
                    // Zero margins let scaleToFit use the full page. Each JPEG is then scaled
                    // uniformly to fit page width and height, so any space left over is on one
                    // side only.
                    document.setMargins(0, 0, 0, 0);
                    // The try-with-resources closes the output stream even when writing a page
                    // fails. document.close() runs only on success, after every image has been
                    // added.
                    try (FileOutputStream pdfOut = new FileOutputStream(pdfFile.getAbsolutePath())) {
                        PdfWriter.getInstance(document, pdfOut);
                        document.open();
                        for (int i = 0; i < outputImages.length; i++) {
                            iter = i + 1;
                            // Each page goes through a JPEG file in the working directory, named
                            // prefix_PageN with N counting from 1, and is read back by iText.
                            // These files are left on disk here, unlike in PrintSaveAction.
                            String filename = fileprefix + "_Page" + iter + ".jpg";
                            File file = new File(filename);
                            ImageIO.write(outputImages[i], "jpg", file);
                            Image jpg = Image.getInstance(filename);
                            jpg.scaleToFit(document.getPageSize().width(), document.getPageSize().height());
                            document.add(jpg);
                        }
                        document.close();
                    }
                    // The directory is remembered only after a successful write, so the next
                    // chooser opens where the user last saved.
                    savedir = "" + fc.getCurrentDirectory();
                    Preferences.setPreference("savedir", savedir);
                }
            } catch (DocumentException de) {
                // A DocumentException from iText is only logged; the user gets no dialog, unlike
                // an IOException.
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, de);
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                              "Creation of jpeg images failed.",
                                              "Image Creation Error",
                                              JOptionPane.ERROR_MESSAGE);
            } finally {
                // The finally block restores the normal cursor on every path, including a
                // cancelled chooser, where the wait cursor was never set.
                EvvoVikApp.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }

            // Runs after every outcome (saved, cancelled or failed), so the dialog is always left
            // afterwards.
            EvvoVikApp.resetSplitpane();
        }
    }

    /**
     * PrintAction prints a blank tournament matrix.
     */
    public class PrintAction extends AbstractAction {

        /**
         * Creates a new instance of PrintAction
         *
         * @param text
         * @param desc
         * @param mnemonic
         */
        public PrintAction(String text, String desc, Integer mnemonic) {
            super(text);
            putValue(SHORT_DESCRIPTION, desc);
            putValue(MNEMONIC_KEY, mnemonic);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                EvvoVikApp.frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                int numpages = calculateNeededPages();
                boolean oneQuizMaster = false;
                if ((Integer) numTeamsSpinner.getValue() <= 14) {
                    oneQuizMaster = true;
                }
                Matrix mat = new Matrix((Integer) numTeamsSpinner.getValue(),
                                        oneQuizMaster, pwidth, pheight, numpages, type);
                MatrixImage matimage = new MatrixImage();
                RenderedImage[] outputImages = matimage.createMatrixImages(
                        (Integer) numTeamsSpinner.getValue(), nameField.getText(),
                        locationField.getText(), dateField.getText(), pwidth, pheight,
                        numpages, mat, oneQuizMaster);
                // The cast requires MatrixImage to return BufferedImage instances. A
                // ClassCastException here falls through to the outer catch, where it is only
                // logged.
                printImages = new BufferedImage[outputImages.length];
                for (int i = 0; i < outputImages.length; i++) {
                    printImages[i] = (BufferedImage) outputImages[i];
                }

                //Write a PDF file to print from
                try {
                    Document document;
                    if (pheight > 3000) {
                        document = new Document(PageSize.LEGAL, 0, 0, 0, 0);
                    } else {
                        document = new Document(PageSize.LETTER, 0, 0, 0, 0);
                    }
                    // Opening the stream overwrites any earlier printmatrix.pdf. If another
                    // program holds that file open, the IOException leads to the first message
                    // dialog below.
                    try (FileOutputStream printOut = new FileOutputStream("printmatrix.pdf")) { //always print from string printmatrix.pdf
                        PdfWriter writer = PdfWriter.getInstance(document, printOut);
                        // Asks the PDF viewer not to scale the pages when it prints them, so the
                        // page-sized images print at page size.
                        writer.addViewerPreference(PdfName.PRINTSCALING,
                                                   PdfName.NONE);
                        document.open();
                        for (int i = 0; i < outputImages.length; i++) {
                            Image image = Image.getInstance(printImages[i], null);
                            // The margins are zero, so these come out as the full page width and
                            // height, for example 612 by 792 points for Letter.
                            float documentWidth = document.getPageSize().width() - document.leftMargin() - document.rightMargin();
                            float documentHeight = document.getPageSize().height() - document.topMargin() - document.bottomMargin();
                            image.scaleToFit(documentWidth, documentHeight);
                            document.add(image);
                        }
                        document.close();
                    }

                    //Ask if user wants to change printer settings
                    Object[] options = {"Change Printer Settings", "Print Now"};
                    // options[0] is Change Printer Settings, which showOptionDialog returns as 0
                    // and which equals YES_OPTION. Choosing Print Now (1) or closing the dialog
                    // (-1) both take the silent branch.
                    int choice = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                            "Printing uses the default printer with default settings."
                            + "\nYou can adjust printer settings or just print using default settings now.",
                            "Change Printer Settings or Print Now",
                            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                    if (choice == JOptionPane.YES_OPTION) {
                        Executable.printDocument("printmatrix.pdf");
                    } else {
                        Executable.printDocumentSilent("printmatrix.pdf");
                    }
                } catch (java.io.IOException ex) {
                    JOptionPane.showMessageDialog(
                            EvvoVikApp.frame,
                            "Print failed because print matrix is open by another application.");
                } catch (DocumentException | HeadlessException ex) {
                    System.out.println(ex);
                    JOptionPane.showMessageDialog(
                            EvvoVikApp.frame,
                            "Print failed because the print matrix could not be created.");
                }

                EvvoVikApp.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            } catch (Exception ex) {
                // Catches anything else, such as a failure inside Matrix or MatrixImage or a
                // failed cast. It is only logged, and the finally block still resets the cursor.
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            } finally {
                EvvoVikApp.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            EvvoVikApp.resetSplitpane();
        }
    }

    /**
     * PrintSaveAction saves a tournament matrix as a pdf document and prints the
     * document.
     */
    public class PrintSaveAction extends AbstractAction {

        /**
         * Creates a new instance of PrintSaveAction
         *
         * @param text
         * @param desc
         * @param mnemonic
         */
        public PrintSaveAction(String text, String desc, Integer mnemonic) {
            super(text);
            putValue(SHORT_DESCRIPTION, desc);
            putValue(MNEMONIC_KEY, mnemonic);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                // The chooser setup, default name and savedir handling are the same as in
                // SaveAction.
                String savedir = Preferences.getPreference("savedir");
                JFileChooser fc = new JFileChooser();
                if (savedir == null) {
                    savedir = "" + fc.getCurrentDirectory();
                    Preferences.setPreference("savedir", savedir);
                } else {
                    fc = new JFileChooser(savedir); // get remembered browsing directory
                }
                fc.addChoosableFileFilter(new PDFFilter());
                String fileprefix = "Matrix" + numTeamsSpinner.getValue() + "team";
                File pdfFile = new File(fileprefix + ".pdf");
                fc.setSelectedFile(pdfFile);
                int returnVal = fc.showDialog(EvvoVikApp.frame, "Save Matrix");
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    pdfFile = fc.getSelectedFile();
                    EvvoVikApp.frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    int numpages = calculateNeededPages();
                    boolean oneQuizMaster = false;
                    if ((Integer) numTeamsSpinner.getValue() <= 14) {
                        oneQuizMaster = true;
                    }
                    Matrix mat = new Matrix((Integer) numTeamsSpinner.getValue(),
                            oneQuizMaster, pwidth, pheight, numpages, type);
                    MatrixImage matimage = new MatrixImage();
                    RenderedImage[] outputImages = matimage.createMatrixImages(
                            (Integer) numTeamsSpinner.getValue(), nameField.getText(),
                            locationField.getText(), dateField.getText(), pwidth, pheight,
                            numpages, mat, oneQuizMaster);

                    int iter = 1;
                    Rectangle psize;
                    if (pheight > 3000) {
                        psize = PageSize.LEGAL;
                    } else {
                        psize = PageSize.LETTER;
                    }
                    Document document = new Document(psize);
                    document.setMargins(0, 0, 0, 0);
                    try (FileOutputStream pdfOut = new FileOutputStream(pdfFile.getAbsolutePath())) {
                        PdfWriter.getInstance(document, pdfOut);
                        document.open();
                        // Same JPEG round trip as in SaveAction, but each JPEG is deleted once its
                        // page has been added to the document.
                        for (int i = 0; i < outputImages.length; i++) {
                            iter = i + 1;
                            String filename = fileprefix + "_Page" + iter + ".jpg";
                            File file = new File(filename);
                            ImageIO.write(outputImages[i], "jpg", file);
                            EvvoVikApp.frame.setCursor(
                                    new Cursor(Cursor.DEFAULT_CURSOR));
                            EvvoVikApp.frame.setCursor(
                                    new Cursor(Cursor.WAIT_CURSOR));
                            Image jpg = Image.getInstance(filename);
                            jpg.scaleToFit(
                                    document.getPageSize().width(),
                                    document.getPageSize().height());
                            document.add(jpg);
                            // Deleted right after document.add, so a failure partway through can
                            // leave only the JPEG of the page being written.
                            file.delete();

                        }
                        document.close();
                    }

                    //Copy outputImages to printImages
                    printImages = new BufferedImage[outputImages.length];
                    for (int i = 0; i < outputImages.length; i++) {
                        printImages[i] = (BufferedImage) outputImages[i];
                    }

                    EvvoVikApp.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                    //Write a PDF file to print from
                    try {
                        // Page size and viewer preference match PrintAction, so the print file has
                        // the same layout as a print-only run.
                        Document printDocument;
                        if (pheight > 3000) {
                            printDocument = new Document(PageSize.LEGAL, 0, 0, 0, 0);
                        } else {
                            printDocument = new Document(PageSize.LETTER, 0, 0, 0, 0);
                        }
                        try (FileOutputStream printOut = new FileOutputStream("printmatrix.pdf")) { //always print from string printmatrix.pdf
                            PdfWriter writer = PdfWriter.getInstance(printDocument, printOut);
                            writer.addViewerPreference(PdfName.PRINTSCALING,
                                                       PdfName.NONE);
                            printDocument.open();
                            for (int i = 0; i < outputImages.length; i++) {
                                Image image = Image.getInstance(printImages[i], null);
                                float documentWidth = printDocument.getPageSize().width() - printDocument.leftMargin() - printDocument.rightMargin();
                                float documentHeight = printDocument.getPageSize().height() - printDocument.topMargin() - printDocument.bottomMargin();
                                image.scaleToFit(documentWidth, documentHeight);
                                printDocument.add(image);
                            }
                            printDocument.close();
                        }
                        //Ask if user wants to change printer settings
                        Object[] options = {"Change Printer Settings", "Print Now"};
                        int choice = JOptionPane.showOptionDialog(EvvoVikApp.frame,
                                "Printing uses the default printer with default settings."
                                + "\nYou can adjust printer settings or just print using default settings now.",
                                "Change Printer Settings or Print Now",
                                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                        // The button mapping is the same as in PrintAction: Change Printer
                        // Settings uses printDocument, while Print Now or closing the dialog uses
                        // printDocumentSilent.
                        if (choice == JOptionPane.YES_OPTION) {
                            Executable.printDocument("printmatrix.pdf");
                        } else {
                            Executable.printDocumentSilent("printmatrix.pdf");
                        }
                    } catch (java.io.IOException ex) {
                        JOptionPane.showMessageDialog(
                                EvvoVikApp.frame,
                                "Print failed because print matrix is open by another application.");
                    } catch (DocumentException | HeadlessException ex) {
                        System.out.println(ex);
                        JOptionPane.showMessageDialog(
                                EvvoVikApp.frame,
                                "Print failed because the print matrix could not be created.");
                    }

                    // This runs after the print attempt whether or not printing succeeded, because
                    // the print errors were already handled above.
                    savedir = "" + fc.getCurrentDirectory();
                    Preferences.setPreference("savedir", savedir);
                }
            } catch (DocumentException de) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, de);
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(EvvoVikApp.frame,
                                              "Creation of jpeg images failed.",
                                              "Image Creation Error",
                                              JOptionPane.ERROR_MESSAGE);
            } finally {
                EvvoVikApp.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            EvvoVikApp.resetSplitpane();
        }
    }

    /**
     * CancelAction cancels the make blank matrix dialog.
     */
    public static class CancelAction extends AbstractAction {

        /**
         * Creates a new instance of CancelAction
         *
         * @param text
         * @param desc
         * @param mnemonic
         */
        public CancelAction(String text, String desc, Integer mnemonic) {
            super(text);
            putValue(SHORT_DESCRIPTION, desc);
            putValue(MNEMONIC_KEY, mnemonic);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            EvvoVikApp.resetSplitpane();
        }
    }

    /**
     * Handles the page-size and type radio buttons by their action commands. The page-size buttons
     * change pheight and refresh the page-fit label; the type buttons set type through QuizType.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equalsIgnoreCase("Regular")) {
            pheight = 3000;
            setNeedPages();
        } else if (e.getActionCommand().equalsIgnoreCase("Legal")) {
            // 3900 is what the save and print actions test against, since any pheight above 3000
            // selects the legal page size.
            pheight = 3900;
            setNeedPages();
        } else if (e.getActionCommand().equalsIgnoreCase("Beginner")
                || e.getActionCommand().equalsIgnoreCase("Junior")
                || e.getActionCommand().equalsIgnoreCase("Intermediate")
                || e.getActionCommand().equalsIgnoreCase("Senior")) {
            // The action commands Beginner, Junior, Intermediate and Senior are passed to
            // QuizType.getTypeFromString; the shorter labels Int Sr and Exp Sr are display text
            // only.
            type = QuizType.getTypeFromString(e.getActionCommand());
        }
    }

    /**
     * Called for each spinner change, so the label always reflects the current team count.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        setNeedPages();
    }

    /**
     * Only the label's wording depends on the count: for example 1 gives "1 page." and 2 gives "2
     * pages."
     */
    private void setNeedPages() {
        int np = calculateNeededPages();
        if (np > 1) {
            numPagesLabel.setText("the matrix fits on " + np + " pages.");
        } else {
            numPagesLabel.setText("the matrix fits on " + np + " page.");
        }
    }

    /**
     * Besides returning the page count, this also updates controls. For more than 111 teams it
     * selects Legal, sets pheight to 3900 and disables Regular; at 111 or fewer it re-enables
     * Regular but leaves the current selection and pheight as they are.
     */
    private int calculateNeededPages() {
        int numteams = (Integer) numTeamsSpinner.getValue();
        boolean useLegal = legalPageBtn.isSelected();
        if (numteams > 111) {
            legalPageBtn.setSelected(true);
            pheight = 3900;
            // setNeedPages replaces this text with its own wording right after this method
            // returns.
            numPagesLabel.setText("the matrix fits on 2 pages.");
            regularPageBtn.setEnabled(false);
        } else {
            regularPageBtn.setEnabled(true);
        }
        // Traced: 16 teams gives 1 on either size, 20 teams gives 1 on Legal and 2 on Regular, and
        // 30 or more gives 2. All branches after the first two return 2, so the result is only
        // ever 1 or 2.
        if (numteams <= 16) {
            return 1;
        } else if (numteams <= 28 && useLegal) {
            return 1;
        } else if (numteams <= 111 || (numteams <= 200 && useLegal)) {
            return 2;
        } else if (numteams <= 140 || (numteams <= 150 && useLegal)) {
            return 2;
        } else {
            return 2;
        }
    }

    /**
     * Scales pheight in proportion to a narrower width, and returns pheight itself when the width
     * is pwidth or more. For example, width 1500 with pheight 3000 and pwidth 2250 gives 1500 *
     * 3000 / 2250 = 2000. Multiplying first keeps the integer division exact for these sizes.
     */
    private int findCurrentHeight(int currentWidth) {
        int currheight = pheight;
        if (currentWidth < pwidth) {
            currheight = currentWidth * pheight / pwidth;
        }
        return currheight;
    }

    /**
     * A Printable and AWT Panel that draws from printImages; print draws the page requested by
     * pageIndex, while paint draws only the first image at its own pixel size.
     */
    public class MatrixPrint extends Panel implements Printable {

        @Override
        public void paint(Graphics g) {
            super.paint(g);
            Graphics2D g2 = (Graphics2D) g;
            drawMatrix(g2);
        }

        public void drawMatrix(Graphics2D g2) {
            g2.drawImage(printImages[0], 0, 0, printImages[0].getWidth(),
                         printImages[0].getHeight(), null);
        }

        /**
         * Returns NO_SUCH_PAGE once pageIndex passes the last image, which ends the print job.
         * Each page is moved to the printable origin and scaled by one uniform factor so its
         * aspect ratio is kept.
         */
        @Override
        public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
                throws PrinterException {
            if (pageIndex >= printImages.length) {
                return NO_SUCH_PAGE;
            }

            Graphics2D g2d = (Graphics2D) graphics;
            g2d.translate(pageFormat.getImageableX(),
                          pageFormat.getImageableY());

            AffineTransform at = new AffineTransform();
            at.translate(0, 0);
            double xScale = pageFormat.getImageableWidth()
                    / printImages[pageIndex].getWidth();
            double yScale = pageFormat.getImageableHeight()
                    / printImages[pageIndex].getHeight();
            // Using the smaller factor keeps the whole image inside the printable area. For
            // example, a 2250 by 3000 image on a 468 by 648 point area gives 0.208 across and
            // 0.216 down, so 0.208 is used and the image prints about 468 by 624.
            double aspectScale = Math.min(xScale, yScale);
            at.scale(aspectScale, aspectScale);
            g2d.drawRenderedImage(printImages[pageIndex], at);

            return Printable.PAGE_EXISTS;
        }
    }

    /**
     * Stacks three round images on a white page that has margins. The width comes from the wider
     * of the first two images, and the height is the matching page height from findCurrentHeight.
     */
    private BufferedImage createPage(RenderedImage roundImage1,
            RenderedImage roundImage2, RenderedImage roundImage3) {
        BufferedImage image, scaledImage;
        int heightsum, scaleheight;
        int currwidth = Math.max(roundImage1.getWidth(), roundImage2.getWidth());
        int currheight = findCurrentHeight(currwidth);
        // At full width and the default height the margins are 150 pixels on every side (2250/15,
        // 3000/20, or 3900/26 for Legal). The page is then 2550 by 3300 or 2550 by 4200, which is
        // 8.5 by 11 or 8.5 by 14 at 300 pixels per inch.
        int xmargin = currwidth / 15;
        int ymargin = currheight / 20;
        if (legalPageBtn.isSelected()) {
            ymargin = currheight / 26;
        }
        heightsum = roundImage1.getHeight() + roundImage2.getHeight()
                + roundImage3.getHeight();
        // When the images fit, they are drawn onto a page-sized canvas. When they do not, they are
        // drawn at natural size onto a larger square canvas, which is then resampled down to page
        // size.
        if (heightsum < currheight) {
            image = new BufferedImage(2 * xmargin + currwidth,
                                      2 * ymargin + currheight,
                                      BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = image.createGraphics();
            g2.setPaint(Color.white);
            g2.fill(new Rectangle2D.Double(0, 0,
                                           image.getWidth(), image.getHeight()));
            // For more than 16 teams each image is drawn at the full content width; for 16 or
            // fewer each keeps its own size.
            if ((Integer) numTeamsSpinner.getValue() > 16) {
                int diff = currheight - heightsum;
                scaleheight = roundImage1.getHeight()
                        + roundImage1.getHeight() / heightsum * diff;
                g2.drawImage((BufferedImage) roundImage1, xmargin, ymargin,
                             currwidth, scaleheight, null);
                scaleheight = roundImage2.getHeight()
                        + roundImage2.getHeight() / heightsum * diff;
                g2.drawImage((BufferedImage) roundImage2, xmargin,
                             ymargin + roundImage1.getHeight(),
                             currwidth, scaleheight, null);
                scaleheight = roundImage3.getHeight()
                        + roundImage3.getHeight() / heightsum * diff;
                // The third image's top is placed at ymargin plus the sum of all three heights
                // minus its own height, which equals the bottom of the second image.
                g2.drawImage((BufferedImage) roundImage3, xmargin,
                             ymargin + heightsum - roundImage3.getHeight(),
                             currwidth, scaleheight, null);
            } else {
                g2.drawImage((BufferedImage) roundImage1, xmargin, ymargin,
                             roundImage1.getWidth(), roundImage1.getHeight(), null);
                g2.drawImage((BufferedImage) roundImage2, xmargin,
                             ymargin + roundImage1.getHeight(),
                             roundImage2.getWidth(), roundImage2.getHeight(), null);
                g2.drawImage((BufferedImage) roundImage3, xmargin,
                             ymargin + heightsum - roundImage3.getHeight(),
                             roundImage3.getWidth(), roundImage3.getHeight(), null);
            }
            g2.dispose();
        } else {
            // The canvas is square on heightsum plus margins. For example, heightsum 4000 with
            // 150-pixel margins gives 4300 by 4300, which is later squeezed to 2550 by 3300.
            image = new BufferedImage(2 * xmargin + heightsum,
                                              2 * ymargin + heightsum,
                                              BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = image.createGraphics();
            g2.setPaint(Color.white);
            g2.fill(new Rectangle2D.Double(0, 0,
                                           image.getWidth(), image.getHeight()));
            g2.drawImage((BufferedImage) roundImage1, xmargin, ymargin,
                         roundImage1.getWidth(), roundImage1.getHeight(), null);
            g2.drawImage((BufferedImage) roundImage2, xmargin,
                         ymargin + roundImage1.getHeight(),
                         roundImage2.getWidth(), roundImage2.getHeight(), null);
            g2.drawImage((BufferedImage) roundImage3, xmargin,
                         ymargin + heightsum - roundImage3.getHeight(),
                         roundImage3.getWidth(), roundImage3.getHeight(), null);

            //Now need to scale up image to fit page with margins calculated above
            scaledImage = new BufferedImage(2 * xmargin + currwidth,
                                            2 * ymargin + currheight,
                                            BufferedImage.TYPE_INT_RGB);
            g2 = (Graphics2D) scaledImage.getGraphics();
            // The x and y factors differ (0.593 and 0.767 in the example above), so this
            // resampling changes the aspect ratio of the stacked images.
            g2.scale((double) scaledImage.getWidth() / image.getWidth(),
                     (double) scaledImage.getHeight() / image.getHeight());
            g2.drawImage(image, 0, 0, null);
            image = scaledImage;
        }
        return image;
    }

    /**
     * Two-image version of the page layout, using the same margin, fit test and resampling rules
     * as the three-image version.
     */
    private BufferedImage createPage(RenderedImage roundImage1,
            RenderedImage roundImage2) {
        BufferedImage image, scaledImage;
        int heightsum;
        int currwidth = Math.max(roundImage1.getWidth(), roundImage2.getWidth());
        int currheight = findCurrentHeight(currwidth);
        int xmargin = currwidth / 15;
        int ymargin = currheight / 20;
        if (legalPageBtn.isSelected()) {
            ymargin = currheight / 26;
        }
        // This fit test uses a strict less-than, so a pair exactly as tall as the page takes the
        // resample path.
        heightsum = roundImage1.getHeight() + roundImage2.getHeight();
        if (heightsum < currheight) {
            image = new BufferedImage(2 * xmargin + currwidth,
                                      2 * ymargin + currheight,
                                      BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = image.createGraphics();
            g2.setPaint(Color.white);
            g2.fill(new Rectangle2D.Double(0, 0,
                                           image.getWidth(), image.getHeight()));
            if ((Integer) numTeamsSpinner.getValue() > 16) {
                g2.drawImage((BufferedImage) roundImage1, xmargin, ymargin,
                             currwidth, currheight, null);
            } else {
                g2.drawImage((BufferedImage) roundImage1, xmargin, ymargin,
                             roundImage1.getWidth(), roundImage1.getHeight(), null);
                g2.drawImage((BufferedImage) roundImage2, xmargin,
                             ymargin + roundImage1.getHeight(),
                             roundImage2.getWidth(), roundImage2.getHeight(), null);
            }
            g2.dispose();
        } else {
            // Same oversize handling as the three-image version: the images are drawn at natural
            // size onto a square canvas, which is then scaled to page size with separate x and y
            // factors.
            image = new BufferedImage(2 * xmargin + heightsum,
                                              2 * ymargin + heightsum,
                                              BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = image.createGraphics();
            g2.setPaint(Color.white);
            g2.fill(new Rectangle2D.Double(0, 0,
                                           image.getWidth(), image.getHeight()));
            g2.drawImage((BufferedImage) roundImage1, xmargin, ymargin,
                         roundImage1.getWidth(), roundImage1.getHeight(), null);
            g2.drawImage((BufferedImage) roundImage2, xmargin,
                         ymargin + roundImage1.getHeight(),
                         roundImage2.getWidth(), roundImage2.getHeight(), null);

            //Now need to scale up image to fit page with margins calculated above
            scaledImage = new BufferedImage(2 * xmargin + currwidth,
                                            2 * ymargin + currheight,
                                            BufferedImage.TYPE_INT_RGB);
            Graphics2D g2d = (Graphics2D) scaledImage.getGraphics();
            g2d.scale((double) scaledImage.getWidth() / image.getWidth(),
                      (double) scaledImage.getHeight() / image.getHeight());
            g2d.drawImage(image, 0, 0, null);
            image = scaledImage;
        }
        return image;
    }

    /**
     * Single-image version; it decides fit with less-than-or-equal, so an image exactly as tall as
     * the page is drawn directly without resampling.
     */
    private BufferedImage createPage(RenderedImage roundImage1) {
        BufferedImage image, scaledImage;
        int heightsum;
        int currwidth = roundImage1.getWidth();
        int currheight = findCurrentHeight(currwidth);
        int xmargin = currwidth / 15;
        int ymargin = currheight / 20;
        if (legalPageBtn.isSelected()) {
            ymargin = currheight / 26;
        }
        heightsum = roundImage1.getHeight();
        if (heightsum <= currheight) {
            image = new BufferedImage(2 * xmargin + currwidth,
                                      2 * ymargin + currheight,
                                      BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = image.createGraphics();
            g2.setPaint(Color.white);
            g2.fill(new Rectangle2D.Double(0, 0,
                                           image.getWidth(), image.getHeight()));
            // For more than 16 teams the image is stretched to fill the area inside the margins;
            // for 16 or fewer it is drawn at its own size from the top-left margin.
            if ((Integer) numTeamsSpinner.getValue() > 16) {
                g2.drawImage((BufferedImage) roundImage1, xmargin, ymargin,
                             currwidth, currheight, null);
            } else { //less than 17 teams
                g2.drawImage((BufferedImage) roundImage1, xmargin, ymargin,
                             roundImage1.getWidth(), roundImage1.getHeight(), null);
            }
            g2.dispose();
        } else {
            image = new BufferedImage(2 * xmargin + heightsum,
                                              2 * ymargin + heightsum,
                                              BufferedImage.TYPE_INT_RGB);
            // The oversize path prints the canvas size here and again before resampling. Both
            // lines report this square canvas, because image is reassigned only after the scaled
            // draw.
            System.out.println("Fit with force.  image width: " + image.getWidth() + " height: " + image.getHeight());
            Graphics2D g2 = image.createGraphics();
            g2.setPaint(Color.white);
            g2.fill(new Rectangle2D.Double(0, 0,
                                           image.getWidth(), image.getHeight()));
            g2.drawImage((BufferedImage) roundImage1, xmargin, ymargin,
                         roundImage1.getWidth(), roundImage1.getHeight(), null);

            //Now need to scale up image to fit page with margins calculated above
            scaledImage = new BufferedImage(2 * xmargin + currwidth,
                                            2 * ymargin + currheight,
                                            BufferedImage.TYPE_INT_RGB);
            System.out.println("Resize to image width: " + image.getWidth() + " height: " + image.getHeight());
            g2 = (Graphics2D) scaledImage.getGraphics();
            g2.scale((double) scaledImage.getWidth() / image.getWidth(),
                     (double) scaledImage.getHeight() / image.getHeight());
            g2.drawImage(image, 0, 0, null);
            image = scaledImage;
        }
        return image;
    }
}
