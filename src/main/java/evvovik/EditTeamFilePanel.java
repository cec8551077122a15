/*
 * Builds an editable team roster screen: a grid of team names, each with up to five quizzer names
 * and a check-in column, plus buttons to add blank rows, save to a spreadsheet, print, or leave.
 * buildPanel stores the starting file name, has initComponents create the grid and the button
 * handlers, and lays them out in a vertical split pane. Every change to the grid's set of rows
 * goes through resetTable, which reloads the data and reapplies the column setup. Saving reads the
 * grid back, rejects repeated team names, compacts each team's quizzers, and writes one
 * spreadsheet row per kept team.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import quick.dbtable.CellPropertiesModel;
import quick.dbtable.Column;
import quick.dbtable.DBTable;

public class EditTeamFilePanel extends JPanel {
    /**
     * Grid shared by all handlers; new data is loaded into it through resetTable rather than by
     * creating a new table.
     */
    DBTable dBTable1;
    JButton cancelBtn;
    JButton saveBtn;
    JButton addBtn;
    JButton printBtn;
    JScrollPane scrollPane;
    JSplitPane splitPane;
    /**
     * Name proposed in the save dialog; buildPanel sets it and the save handler rewrites it to end
     * in ".xls".
     */
    String filename;

    /**
     * Creates the grid and the four buttons and wires each button's handler; resetTable needs the
     * table to exist so it can configure the columns.
     */
    private void initComponents(Object[][] mydata) {
	dBTable1 = new DBTable();
	resetTable(mydata);
	this.scrollPane = new JScrollPane(dBTable1);
	scrollPane.getVerticalScrollBar().setUnitIncrement(16);
	scrollPane.getHorizontalScrollBar().setUnitIncrement(16);
	addBtn = new JButton();
	addBtn.setText("Add More Teams");
	addBtn.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(ActionEvent e) {
		    addBtn_actionPerformed(e);
		}
		
		private void addBtn_actionPerformed(ActionEvent e) {
		    try {
			// Keeps the existing rows first and appends five rows of six empty strings, so 12 rows
			// become 17; resetTable then reapplies the headers and the check-in column.
			Object[][] olddata = dBTable1.getDataArray();
			Object[][] newdata = new Object[olddata.length + 5][];

			System.arraycopy(olddata,0,newdata,0,olddata.length);

			for(int i = newdata.length-5; i < newdata.length; i++) {
			    newdata[i] = new Object[] {"", "", "", "", "", ""};
			}
			
			resetTable(newdata);
		    }
		    catch(Exception ex) {
			ex.printStackTrace();
		    }
		}
	    });
	cancelBtn = new JButton();
	cancelBtn.setText("Done");
	cancelBtn.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    cancelBtn_actionPerformed(e);
		}
		
		private void cancelBtn_actionPerformed(ActionEvent e) {
		    int response = JOptionPane.showConfirmDialog(
		    		    null,
		    		    "Changes made since your last save will be lost.",
		    		    "Confirm Done",
		    		    2,
		    			3);
		    // Only OK discards the edits; Cancel or closing the dialog returns.
		    if(response != JOptionPane.OK_OPTION)
			return;
		    EvvoVikApp.cancelAndReset();
		}
	    });
	saveBtn = new JButton();
	saveBtn.setText("Save");
	saveBtn.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    saveBtn_actionPerformed(e);
		}
		
		private void saveBtn_actionPerformed(ActionEvent e) {
		    // Each cell is cast to String and trimmed, so every cell in the first six columns must
		    // be a non-null String or the save stops with an exception.
		    Object[][] changes = dBTable1.getDataArray();

		    // collect the trimmed team names
		    ArrayList<String> teamnames = new ArrayList<String>();
		    for(Object[] change : changes) {
			teamnames.add(((String)change[0]).trim());
		    }

		    // check for duplicate team names
		    for(String teamname : teamnames) {
			if(!teamname.equalsIgnoreCase("") && !teamname.equalsIgnoreCase("bye")
				&& teamnames.indexOf(teamname) != teamnames.lastIndexOf(teamname)) {
			    JOptionPane.showMessageDialog(EvvoVikApp.frame, "You have named two teams " + teamname + ".\nA team cannot be named twice in the same tournament.");
			    return;
			}
		    }

		    ArrayList<String[]> newdata = new ArrayList<String[]>();
		    for(Object[] change : changes) {
			// convert changes to newdata
			String teamname = ((String)change[0]).trim();
			// Rows whose name is blank or "bye", in any letter case, are left out of the file.
			if(!teamname.equalsIgnoreCase("") && !teamname.equalsIgnoreCase("bye")) {
			    String[] newteam = new String[6];

			    newteam[0] = teamname;
			    
			    for(int k = 1; k < 6; k++)
				newteam[k] = "";
			    
			    // move down empty cells
			    int counter = 1;
			    for(int m = 1; m < 6; m++) {
				String quizzername = ((String)change[m]).trim();
				if(quizzername.length() > 0) {
				    newteam[counter] = quizzername;
				    counter++;
				}
			    }

			    newdata.add(newteam);
			}
		    }
		    
		    String savedir = Preferences.getPreference("savedir");
		    JFileChooser fc = new JFileChooser();
		    // The first save stores the chooser's default directory; later saves open in the
		    // stored directory.
		    if (savedir == null) {
			savedir = "" + fc.getCurrentDirectory();
			Preferences.setPreference("savedir", savedir);
		    } else {
			fc = new JFileChooser(savedir);
		    }
		    ImportFilter f = new ImportFilter();

		    fc.addChoosableFileFilter(f);

		    File file;
		    // Proposes "teams.xls" when no name was given; otherwise the last four characters are
		    // replaced, so "roster.csv" becomes "roster.xls".
		    if(filename.length() == 0)
			filename = "teams.xls";
		    else if(!filename.endsWith(".xls"))
			filename = filename.substring(0, filename.length() - 4) + ".xls";
		    
		    file = new File(filename);

		    fc.setSelectedFile(file);

		    int returnVal = fc.showDialog(EvvoVikApp.frame,"Save Team File");
		    if (returnVal == JFileChooser.APPROVE_OPTION) {
			file = fc.getSelectedFile();
			// A name without ".xls" is accepted only if the on-disk rename succeeds; file then
			// points at the renamed path, so the write below goes to the suffixed path.
			if (!(file.getName().endsWith(".xls")) && (!file.renameTo(new File(file.getAbsolutePath() + ".xls")))) {
			    JOptionPane.showMessageDialog(EvvoVikApp.frame, "Please end the name of the file with the .xls extension.");
			    return;
			}
			if (!file.getName().endsWith(".xls"))
			    file = new File(file.getAbsolutePath() + ".xls");
			// An existing file is replaced only when the user answers OK.
			if(file.exists()) {
			    int response = JOptionPane.showConfirmDialog(
									 null,
									 "Overwrite existing file?",
									 "Confirm Overwrite",
									 2,
									 3);
			    if(response != JOptionPane.OK_OPTION)
				return;
			}
			try {
			    // create sheet
			    HSSFWorkbook wb = new HSSFWorkbook();
			    HSSFSheet sheet = wb.createSheet("sheet1");

			    // write data
			    for(int i = 0; i < newdata.size(); i++) {
				String[] curteam = newdata.get(i);
				// Teams start at sheet row 1, leaving row 0 empty; three teams fill rows 1 to 3,
				// with the name in column 0 and quizzers in columns 1 to 5.
				HSSFRow row = sheet.createRow((short)(i+1));
				row.createCell((short)0).setCellValue(curteam[0]);
				for(int j = 1; j < 6; j++) {
				    row.createCell((short)j).setCellValue(curteam[j]);
				}
			    }
		
			    // write data to file
			    try (FileOutputStream fileOut = new FileOutputStream(file)) {
				wb.write(fileOut);
			    }
			    JOptionPane.showMessageDialog(EvvoVikApp.frame, "File Saved.");
			} catch (IOException | HeadlessException exc) {
			    exc.printStackTrace();
			    JOptionPane.showMessageDialog(EvvoVikApp.frame, "The file could not be saved.");
			} 

			// The directory is remembered after any approved dialog, whether or not the write
			// succeeded.
			savedir = "" + fc.getCurrentDirectory();
			Preferences.setPreference("savedir", savedir);
		    }
		}
	    });

	ImageIcon printIcon = new JARImage().getImage("print.gif");
	printBtn = new JButton(printIcon);
	printBtn.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    printBtn_actionPerformed(e);
		}
		
		private void printBtn_actionPerformed(ActionEvent e) {
		    try {
			// Prints the grid's own printable rendering, in landscape, on the default print
			// service without showing a print dialog; any failure, such as having no default
			// printer, is only printed as a stack trace.
			Printable print = dBTable1.getPrintable(new MyPrintProperties());

			// Construct the print request specification.
			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
			SimpleDoc doc = new SimpleDoc(print, flavor, null);
			PrintRequestAttributeSet attr_set = new HashPrintRequestAttributeSet();
			attr_set.add(OrientationRequested.LANDSCAPE);

			PrintService service =PrintServiceLookup.lookupDefaultPrintService();
			// Print it
			DocPrintJob job = service.createPrintJob();
			job.print(doc, attr_set);
		    }
		    catch (Exception ex) {
			ex.printStackTrace();
		    }
		}
	    });
    }
    
    /**
     * Must run before the panel is shown, since it creates every component the handlers use. The
     * top pane holds the hint label, the add button spanning columns 4 to 6, and the Save, Done
     * and print buttons centered below it; the bottom pane holds the grid.
     */
    public JComponent buildPanel(String _filename, Object[][] teamdata) {
	this.filename = _filename;
	initComponents(teamdata);

	FormLayout layout = new FormLayout("5dlu, p, 5dlu, p, 5dlu, p", "5dlu, p, 5dlu, p");
	PanelBuilder builder = new PanelBuilder(layout);
	CellConstraints cc = new CellConstraints();

	// setup titlebar
	builder.addLabel("Empty rows and cells will be ignored.", cc.xy(2,2));
	builder.add(addBtn, cc.xyw(4,2,3));
	builder.add(ButtonBarBuilder.create().addButton(saveBtn, cancelBtn, printBtn).build(), cc.xy(4,4,"center, bottom"));

	splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	// Leaves about 70 pixels at the top for the button area; the grid gets the rest.
	splitPane.setDividerLocation(70);


	JScrollPane scroller = new JScrollPane(builder.getPanel());
	scroller.getVerticalScrollBar().setUnitIncrement(16);
	scroller.getHorizontalScrollBar().setUnitIncrement(16);

	// The grid's scroll pane is wrapped in a second one, and both scroll 16 pixels per step.
	JScrollPane scroller2 = new JScrollPane(scrollPane);
	scroller2.getVerticalScrollBar().setUnitIncrement(16);
	scroller2.getHorizontalScrollBar().setUnitIncrement(16);

	splitPane.setTopComponent(scroller);
	splitPane.setBottomComponent(scroller2);
	
	return splitPane;
    }

    /**
     * Reloads the grid from mydata and then sets the headers, widths and editable flags on the
     * columns of the loaded data, so it must run after every refresh. An exception stops the setup
     * partway and is only printed.
     */
    private void resetTable(Object[][] mydata) {
	dBTable1.setPreferredSize(new java.awt.Dimension(600,500));
	dBTable1.enableExcelCopyPaste();

	try {
	    dBTable1.refresh(mydata);
	    
	    Column c = dBTable1.getColumn(0);
	    c.setNullable(true);
	    c.setHeaderValue("Team Name");
	    c.setPreferredWidth(140);
	    c.setReadOnly(false);

	    c = dBTable1.getColumn(1);
	    c.setNullable(true);
	    c.setHeaderValue("Quizzer 1");
	    c.setPreferredWidth(125);
	    c.setReadOnly(false);

	    c = dBTable1.getColumn(2);
	    c.setNullable(true);
	    c.setHeaderValue("Quizzer 2");
	    c.setPreferredWidth(125);
	    c.setReadOnly(false);

	    c = dBTable1.getColumn(3);
	    c.setNullable(true);
	    c.setHeaderValue("Quizzer 3");
	    c.setPreferredWidth(125);
	    c.setReadOnly(false);

	    c = dBTable1.getColumn(4);
	    c.setNullable(true);
	    c.setHeaderValue("Quizzer 4");
	    c.setPreferredWidth(110);
	    c.setReadOnly(false);

	    c = dBTable1.getColumn(5);
	    c.setNullable(true);
	    c.setHeaderValue("Quizzer 5");
	    c.setPreferredWidth(110);
	    c.setReadOnly(false);

	    // Adds a seventh column whose cell component is built from a table mapping "Y" to true and
	    // "N" to false, then moves it from index 6 to index 0, so it appears before the team name
	    // on screen.
	    dBTable1.addColumn("Ckd In");
	    c = dBTable1.getColumn(6);
	    c.setPreferredWidth(50);
            Hashtable h = new Hashtable();
	    h.put("Y", true);
	    h.put("N", false);
            dBTable1.setCellComponent(c,1,h);
	    c.setReadOnly(false);

	    CellPropertiesModel centeredCellModel = new CellPropertiesModel() {
		    // The check-in column, index 6, gets a different alignment value from all other
		    // columns.
		    public int getAlignment(int row, int col) {
			if(col == 6)
			    return 4;
			return 2;
		    }
		};

	    dBTable1.setCellPropertiesModel(centeredCellModel);
	    dBTable1.moveColumn(6,0);
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * Splits at the first space: "Mary Ann Smith" gives {"Mary", "Ann Smith"}, and a name with no
     * space gives {name, ""}. A leading space yields an empty first part.
     */
    public static String[] parseName(String fullname) {
	String[] parsedname = new String[2];
	int idx = fullname.indexOf(" ");
	if(idx == -1) {
	    parsedname[0] = fullname;
	    parsedname[1] = "";
	}
	else {
	    parsedname[0] = fullname.substring(0, idx);
	    parsedname[1] = fullname.substring(idx + 1);
	}
	return parsedname;
    }
}
