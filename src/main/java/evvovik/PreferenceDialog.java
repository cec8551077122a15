/*
 * Shows a modal form for editing the stored application settings and hands back only the settings
 * the user changed. showPreferenceDialog loads the saved map into the static oldprefs, empties the
 * static prefs, and builds the dialog. initComponents then reads oldprefs to set each control, and
 * it writes a default through Preferences for any key that is missing. Because the dialog is
 * modal, setVisible blocks until Save or Cancel disposes it. The caller then receives prefs: Save
 * fills it with the keys whose values differ from oldprefs, and Cancel leaves it empty. Save
 * itself writes nothing to the preferences file.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/** 
 * PreferenceDialog -- edit the application preferences
 */

public class PreferenceDialog extends JDialog implements ActionListener {
/**
 * Shared between the static entry point and the dialog instance. Save adds its changes here and
 * showPreferenceDialog returns it, so it must be reset before each dialog is built.
 */
static Map<String, String> prefs;
/**
 * Snapshot of the stored settings, taken by showPreferenceDialog before the dialog exists.
 * initComponents reads it right away and fills in missing keys, so Save finds a stored value to
 * compare with for every control.
 */
static Map<String, String> oldprefs;
JTextField offset;
JCheckBox coachViewBox;
JCheckBox printFixBox;
JCheckBox qm5secBox;
JCheckBox useMedalsBox;
JCheckBox showBuzzBox;
private JRadioButton smallBtn;
private JRadioButton mediumBtn;
private JRadioButton largeBtn;
private JRadioButton englishBtn;
private JRadioButton russianBtn;
private JRadioButton spanishBtn;
JComboBox endverse;
/**
 * Selects which material list fills the verse box and which per-type key is used; for example,
 * type 2 reads and writes "everse2".
 */
byte quiztype;

	/**
	 * Any exception thrown while building the form is logged here. The dialog is then still shown
	 * with whatever was built before the failure.
	 */
	public PreferenceDialog(Frame owner, boolean scoresheetPrefs, byte qtype, boolean modal) {
		super(owner, "Edit Preferences", modal);
		quiztype = qtype;
		try {
			initComponents();
		} catch (Exception e) {
			EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
		}
	}

	private void initComponents() throws Exception {
	    this.setSize(new Dimension(540, 700));
	    // Centers the dialog on the screen, and adding 0.5 before the int cast rounds to the
	    // nearest pixel. On a 1920x1080 screen, x = 960 - 270 + 0.5 = 690.5, which becomes 690,
	    // and y = 540 - 350 + 0.5 = 190.5, which becomes 190.
	    this.setLocation((int)(((Toolkit.getDefaultToolkit().getScreenSize().width)/2.0)-(getSize().width/2.0)+0.5), (int)(((Toolkit.getDefaultToolkit().getScreenSize().height)/2.0)-(getSize().height/2.0)+0.5));
	    
	    // Columns 1, 3 and 5 hold labels and controls, with fixed gaps in columns 2, 4 and 6. Rows
	    // alternate preferred-height content with 3dlu gaps, which is why every component is
	    // placed on an odd row.
	    FormLayout layout = new FormLayout(
		"right:p, 5dlu, 80px, 5dlu, 190px, 5dlu, 30dlu",
		"p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu, p");
	    PanelBuilder builder = new PanelBuilder(layout);
	    builder.border(Borders.DIALOG);
	    CellConstraints cc = new CellConstraints();

	    builder.addSeparator("Printer Offset", cc.xyw(1, 1, 7));
	    builder.addLabel("Use a negative value such as -10 if the words are printed too low on the label.", cc.xyw(1,3,7));
	    builder.addLabel("Use a positive value such as 10 if the words are printed too high on the label.", cc.xyw(1,5,7));
	    // The stored text is shown as-is with no numeric check, and Save compares and returns the
	    // raw field text.
	    offset = new JTextField(oldprefs.get("offset") == null ? "" : oldprefs.get("offset"));
	    builder.addLabel("Scoresheet Label Printer Offset", cc.xy(1,7));
	    builder.add(offset, cc.xy(3, 7));
	    builder.addSeparator("Coach View", cc.xyw(1, 9, 7));
	    coachViewBox = new JCheckBox("Behind Quizzer Coach View (Yellow on left and Red on right)");
	    String coachview = oldprefs.get("coachview");
		    // A missing key is written as "false" to both the file and oldprefs, so Save always
		    // has a stored value to compare against.
		    if(coachview == null){
			coachview = "false";
			Preferences.setPreference("coachview", "false");
			oldprefs.put("coachview", "false");
		    }
	    // Only the text "false", in any letter case, leaves the box unchecked; any other stored
	    // value checks it.
	    if(coachview.equalsIgnoreCase("false")){
		coachViewBox.setSelected(false);
	    }
	    else{
		coachViewBox.setSelected(true);
	    }
	    builder.add(coachViewBox, cc.xyw(1, 11, 7));
	    builder.addSeparator("Quizzer Name Printer Fix", cc.xyw(1, 13, 7));
	    printFixBox = new JCheckBox("Printer Fix for Quizzer Names (if rotated wrong on printed scoresheet)");
	    String printfix = oldprefs.get("printfix");
		    if(printfix == null){
			printfix = "false";
			Preferences.setPreference("printfix", "false");
			oldprefs.put("printfix", "false");
		    }
	    if(printfix.equalsIgnoreCase("false")){
		printFixBox.setSelected(false);
	    }
	    else{
		printFixBox.setSelected(true);
	    }
	    builder.add(printFixBox, cc.xyw(1, 15, 7));
	    
	    builder.addSeparator("Display Buzzer Status Window", cc.xyw(1, 17, 7));
	    showBuzzBox = new JCheckBox("Initially display buzzer status window when a quiz is opened");
	    String showbuzz = oldprefs.get("showbuzz");
		    if(showbuzz == null){
			showbuzz = "false";
			Preferences.setPreference("showbuzz", "false");
			oldprefs.put("showbuzz", "false");
		    }
	    if(showbuzz.equalsIgnoreCase("false")){
		showBuzzBox.setSelected(false);
	    }
	    else{
		showBuzzBox.setSelected(true);
	    }
	    builder.add(showBuzzBox, cc.xyw(1, 19, 7));
	    
	    smallBtn = new JRadioButton("Small");
	    mediumBtn = new JRadioButton("Medium");
	    largeBtn = new JRadioButton("Large");
	    // The ButtonGroup keeps at most one of the three size buttons selected.
	    ButtonGroup sizeGroup = new ButtonGroup();
	    sizeGroup.add(smallBtn);
	    sizeGroup.add(mediumBtn);
	    sizeGroup.add(largeBtn);
	    
	    builder.addSeparator("Display Gold-Silver-Bronze Medal Winners", cc.xyw(1, 27, 7));
	    useMedalsBox = new JCheckBox("Show Gold-Silver-Bronze Medal Winners using official rules for the awards");
	    String usemedals = oldprefs.get("usemedals");
		    if(usemedals == null){
			usemedals = "false";
			Preferences.setPreference("usemedals", "false");
			oldprefs.put("usemedals", "false");
		    }
	    if(usemedals.equalsIgnoreCase("false")){
		useMedalsBox.setSelected(false);
	    }
	    else{
		useMedalsBox.setSelected(true);
	    }
	    builder.add(useMedalsBox, cc.xyw(1, 29, 7));

	    builder.addSeparator("Set use of quizmaster buzzer handle", cc.xyw(1, 31, 7));
	    qm5secBox = new JCheckBox("Use quizmaster handle as 5 sec timer / indicate not interrupted");
	    String qmhandle = oldprefs.get("qm5sec");
		    if(qmhandle == null){
			qmhandle = "false";
			Preferences.setPreference("qm5sec", "false");
			oldprefs.put("qm5sec", "false");
		    }
	    if(qmhandle.equalsIgnoreCase("false")){
		qm5secBox.setSelected(false);
	    }
	    else{
		qm5secBox.setSelected(true);
	    }
	    builder.add(qm5secBox, cc.xyw(1, 33, 7));
	    
	    englishBtn = new JRadioButton("English");
	    russianBtn = new JRadioButton("Russian");
	    spanishBtn = new JRadioButton("Spanish");
	    ButtonGroup languageGroup = new ButtonGroup();
	    languageGroup.add(englishBtn);
	    languageGroup.add(russianBtn);
	    languageGroup.add(spanishBtn);

	    builder.addSeparator("Select Buzzer System Language", cc.xyw(1, 35, 7));
	    builder.addLabel("Select the language of the buzzer system calls.", cc.xyw(1, 37, 7));
	   
	    String buzzlang = oldprefs.get("buzzlang");
		    // A missing language defaults to English, both on disk and in the snapshot.
		    if(buzzlang == null){
			buzzlang = "English";
			Preferences.setPreference("buzzlang", "English");
			oldprefs.put("buzzlang", "English");
		    }
	    // Matching ignores case, and any value other than Russian or Spanish selects English. A
	    // stored "French" therefore shows as English, and Save then returns buzzlang=English
	    // because it differs from the stored value.
	    if(buzzlang.equalsIgnoreCase("Russian")){
		russianBtn.setSelected(true);
	    }
	    else if(buzzlang.equalsIgnoreCase("Spanish")){
		spanishBtn.setSelected(true);
	    }
	    else{
		englishBtn.setSelected(true);
	    }
	    builder.add(englishBtn, cc.xy(1, 39));
	    builder.add(russianBtn, cc.xy(3, 39));
	    builder.add(spanishBtn, cc.xy(5, 39));

	    // The list comes from Material for this quiz type. The stored preference is the selected
	    // index, not the item text.
	    endverse = new JComboBox(Material.getNumberedRefsForType(quiztype));
	    String everse = oldprefs.get("everse" + quiztype);
		    // With no stored value for this quiz type, the index of the last item is stored; 120
		    // items give "119". An empty list gives "-1", which selects nothing.
		    if(everse == null){
			// default to the last verse of the material
			int mycnt = endverse.getItemCount() - 1;
			everse = "" + mycnt;
			Preferences.setPreference("everse" + quiztype, everse);
			oldprefs.put("everse" + quiztype, everse);
		    }
	    // Non-numeric text or an index outside the list falls back to the last item, the same
	    // default used when nothing is stored.
	    try {
		endverse.setSelectedIndex(Integer.parseInt(everse));
	    } catch (IllegalArgumentException ex) {
		endverse.setSelectedIndex(endverse.getItemCount() - 1);
	    }
	    builder.addSeparator("Set ending verse for material lookup", cc.xyw(1, 41, 7));
	    builder.addLabel("Limit material lookup to all verses up to and including this verse", cc.xyw(1, 43, 7));
	    builder.add(endverse, cc.xyw(1, 45, 3));
		
	    JButton cancelBtn = new JButton();
	    cancelBtn.setText("Cancel");
	    cancelBtn.addActionListener(e -> cancelBtn_actionPerformed(e));
	    JButton saveBtn = new JButton();
	    saveBtn.setText("Save");
	    saveBtn.addActionListener(e -> saveBtn_actionPerformed(e));
	    // Save and Cancel sit in one button bar, aligned right and bottom across columns 3 to 7.
	    builder.add(ButtonBarBuilder.create().addButton(saveBtn, cancelBtn).build(), cc.xyw(3, 51, 5, "right, bottom"));

	    getContentPane().add(builder.getPanel(), null);
	}

	/**
	 * Call this for every showing, because it rereads the file and clears earlier changes. If the
	 * file cannot be read, oldprefs is null and building the form fails at its first read. The
	 * returned map holds only the changed keys plus buzzsize, or nothing after Cancel.
	 */
	public static Map<String, String> showPreferenceDialog(JFrame parent, byte qtype, boolean scoresheetPrefs) {
		oldprefs = Preferences.getPreferences();
		prefs = new HashMap<>();
		PreferenceDialog preferenceDialog = new PreferenceDialog(parent, scoresheetPrefs, qtype, true);
		preferenceDialog.setVisible(true);
		return prefs;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	void cancelBtn_actionPerformed(ActionEvent e) {
		// Replacing the map discards nothing stored; it only makes showPreferenceDialog return no
		// changes.
		prefs = new HashMap<>();
		dispose();
	}

	/**
	 * Each control's value is compared with the snapshot, ignoring case, and only differences are
	 * recorded. For example, checking the coach view box when "false" is stored puts
	 * coachview=true, while leaving it unchanged adds nothing.
	 */
	void saveBtn_actionPerformed(ActionEvent e) {
			String oldoffset = oldprefs.get("offset") == null ? "" : oldprefs.get("offset");
			if(!oldoffset.equalsIgnoreCase(offset.getText())){
			    prefs.put("offset", offset.getText());
			}
			String coachview = "false";
			if(coachViewBox.isSelected()){
			    coachview = "true";
			}
			if(!oldprefs.get("coachview").equalsIgnoreCase(coachview)){
			    prefs.put("coachview", coachview);
			}
			String printfix = "false";
			if(printFixBox.isSelected()){
			    printfix = "true";
			}
			if(!oldprefs.get("printfix").equalsIgnoreCase(printfix)){
			    prefs.put("printfix", printfix);
			}
			String usemedals = "false";
			if(useMedalsBox.isSelected()){
			    usemedals = "true";
			}
			if(!oldprefs.get("usemedals").equalsIgnoreCase(usemedals)){
			    prefs.put("usemedals", usemedals);
			}
			String qmhandle = "false";
			if(qm5secBox.isSelected()){
			    qmhandle = "true";
			}
			if(!oldprefs.get("qm5sec").equalsIgnoreCase(qmhandle)){
			    prefs.put("qm5sec", qmhandle);
			}
			String showbuzz = "false";
			if(showBuzzBox.isSelected()){
			    showbuzz = "true";
			}
			if(!oldprefs.get("showbuzz").equalsIgnoreCase(showbuzz)){
			    prefs.put("showbuzz", showbuzz);
			}
			// the buzzer window size is always stored as small
			String buzzsize = "s";
			// This entry is added on every save, even when the stored size is already "s".
			prefs.put("buzzsize", buzzsize);
			String buzzlang = "English";
			if(russianBtn.isSelected()){
			    buzzlang = "Russian";
			}
			else if(spanishBtn.isSelected()){
			    buzzlang = "Spanish";
			}
			if(!oldprefs.get("buzzlang").equalsIgnoreCase(buzzlang)){
			    prefs.put("buzzlang", buzzlang);
			}
			// The index is saved as text, the same form initComponents parses back with
			// Integer.parseInt.
			String everse = "" + endverse.getSelectedIndex();
			if(!oldprefs.get("everse" + quiztype).equalsIgnoreCase(everse)){
			    prefs.put("everse" + quiztype, everse);
			}
		// Disposing the dialog ends the modal wait in showPreferenceDialog, which then returns
		// prefs.
		dispose();
	}

}
