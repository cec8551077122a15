/*
 * Builds a Swing editor for one team of the current tournament at a time, and writes the edits
 * back to that team. buildPanel runs initComponents and then puts the team controls in the top of
 * a vertical split pane and the quizzer sections from createQuizzerPanel in the bottom. The action
 * listeners write district and team level straight into selTeam, and quizzer level choices into
 * q1Level to q5Level; edits also set hasChanged. Choosing another team in the combo box calls
 * setSelectedTeam, which asks whether to keep pending edits. saveSelectedTeam copies the field
 * text into the team's quizzer list and stores the team at teamIndex.
 */
package evvovik;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class IndTeamSetupPanel extends JPanel implements java.awt.event.ActionListener, javax.swing.event.ChangeListener
{
	/**
	 * Static, so every instance of this panel shares one split pane, and the latest buildPanel
	 * call replaces it; stateChanged and setSelectedTeam swap its bottom component.
	 */
	private static JSplitPane splitPane;
	private JTextField teamNameField;
	/**
	 * Its selected index is used directly as the team's district_id, in both directions.
	 */
	JComboBox districts;
	/**
	 * Holds the team names sorted by TreeSet order, except that a renamed team is appended at the
	 * end by saveSelectedTeam.
	 */
	JComboBox teamBox;

	JRadioButton beginnerBtn;
	JRadioButton juniorBtn;
	JRadioButton intermediateBtn;
	JRadioButton seniorBtn;
	ButtonGroup typeGroup;
	JPanel typePanel;

	JRadioButton anyExpBtn;
	JRadioButton noviceBtn;
	JRadioButton experiencedBtn;
	ButtonGroup levelGroup;
	JPanel levelPanel;

	JPanel numQuizzersPanel;
	JSpinner numQuizzersSpinner;


	Team selTeam; //holds the currently selected team for team editing
	int teamIndex; //holds the index of the currently selected team

	JTextField q1FirstNameField;
	JTextField q1LastNameField;
	/**
	 * Level that saveSelectedTeam writes for quizzer 1: seeded from the quizzer list whenever
	 * createQuizzerPanel runs, and changed by the q1 level buttons; the q2 to q5 fields work the
	 * same way.
	 */
	byte q1Level;

	JTextField q2FirstNameField;
	JTextField q2LastNameField;
	byte q2Level;

	JTextField q3FirstNameField;
	JTextField q3LastNameField;
	byte q3Level;

	JTextField q4FirstNameField;
	JTextField q4LastNameField;
	byte q4Level;

	JTextField q5FirstNameField;
	JTextField q5LastNameField;
	byte q5Level;

	JTextField q1AgeFld;
	JTextField q2AgeFld;
	JTextField q3AgeFld;
	JTextField q4AgeFld;
	JTextField q5AgeFld;

	JRadioButton q1NoviceBtn;
	JRadioButton q1ExperiencedBtn;
	ButtonGroup q1LevelGroup;

	JRadioButton q2NoviceBtn;
	JRadioButton q2ExperiencedBtn;
	ButtonGroup q2LevelGroup;

	JRadioButton q3NoviceBtn;
	JRadioButton q3ExperiencedBtn;
	ButtonGroup q3LevelGroup;

	JRadioButton q4NoviceBtn;
	JRadioButton q4ExperiencedBtn;
	ButtonGroup q4LevelGroup;

	JRadioButton q5NoviceBtn;
	JRadioButton q5ExperiencedBtn;
	ButtonGroup q5LevelGroup;


	boolean hasChanged;  //keeps track of whether changes have been made

	/**
	 * This is an ordinary method, not a constructor, because it declares a return type; the panel
	 * shows nothing until a caller invokes it and adds the returned split pane.
	 */
	public JComponent IndTeamSetupPanel()
	{
		setPreferredSize(new Dimension(600, 800));
		revalidate();
		return buildPanel();
	}

	/**
	 * Creates the team-level controls from the tournament data and picks the first team;
	 * buildPanel must call this before laying anything out, because selTeam, teamBox and the three
	 * small panels are null until then.
	 */
	private void initComponents()
	{
		SortedSet<String> set = new TreeSet<String>();
		hasChanged = false;

		Team thisTeam = null;
		Matrix mat = EvvoVikApp.currentTourney.matrix;

		// Replaces each game result and each game in the tournament matrix with the object its
		// makeCopy returns.
		for (int j = 0; j < mat.getGameResultsLength(); j++)
			mat.setGameResult(mat.getGameResult(j).makeCopy());

		for (int j = 0; j < mat.games.length; j++)
		{
			Quiz temp = mat.games[j];
			mat.games[j] = temp.makeCopy();
		}

		// The TreeSet sorts the names in String order and drops exact duplicates, so index 0 in
		// the combo box is the alphabetically first name, not team 0.
		for (int j = 0; j < EvvoVikApp.currentTourney.teams.length; j++)
			set.add(EvvoVikApp.currentTourney.getTeamName(j));
		teamBox = new JComboBox(set.toArray(new String[set.size()]));
		teamBox.setEditable(false);
		teamBox.setSelectedIndex(0);

		String selTeamName = (String) teamBox.getSelectedItem();
		selTeam = null;
		int count = 0;

		// Walks the tournament's teams in their own order until one matches the combo name
		// ignoring case; teamIndex is that team's position in the tournament, which can differ
		// from its combo index.
		while (selTeam == null)
		{
			thisTeam = EvvoVikApp.currentTourney.getTeam(count);

			if (thisTeam.getName().equalsIgnoreCase(selTeamName))
			{
				selTeam = thisTeam;
				teamIndex = count;
			}

			count++;
		}

		teamBox.setActionCommand("teams");
		teamBox.addActionListener(this);
		teamNameField = new JTextField(selTeam.getName());
		teamNameField.addActionListener(new MyTextActionListener());
		teamNameField.setActionCommand("name");
		teamNameField.getDocument().addDocumentListener(new MyDocumentListener());
		teamNameField.getDocument().putProperty("field", "name");
		districts = new JComboBox(EvvoVikApp.currentTourney.getDistricts());
		districts.setSelectedIndex(selTeam.district_id);
		districts.setActionCommand("districts");
		districts.addActionListener(this);

		beginnerBtn = new JRadioButton("Beginner");
		beginnerBtn.setActionCommand("Beginner");
		juniorBtn = new JRadioButton("Junior");
		juniorBtn.setActionCommand("Junior");
		intermediateBtn = new JRadioButton("Intermediate");
		intermediateBtn.setActionCommand("Intermediate");
		seniorBtn = new JRadioButton("Experienced");
		seniorBtn.setActionCommand("Senior");
		typeGroup = new ButtonGroup();
		typeGroup.add(beginnerBtn);
		typeGroup.add(juniorBtn);
		typeGroup.add(intermediateBtn);
		typeGroup.add(seniorBtn);

		// Types 0, 1 and 2 pick Beginner, Junior and Intermediate; any other value picks the
		// button labelled Experienced, whose action command is "Senior".
		if (EvvoVikApp.currentTourney.type == 0)
			beginnerBtn.setSelected(true);
		else
			if (EvvoVikApp.currentTourney.type == 1)
				juniorBtn.setSelected(true);
			else
				if (EvvoVikApp.currentTourney.type == 2)
					intermediateBtn.setSelected(true);
				else
					seniorBtn.setSelected(true);

		beginnerBtn.addActionListener(this);
		juniorBtn.addActionListener(this);
		intermediateBtn.addActionListener(this);
		seniorBtn.addActionListener(this);

		//the team type buttons only show the tournament type and are disabled
		beginnerBtn.setEnabled(false);
		juniorBtn.setEnabled(false);
		intermediateBtn.setEnabled(false);
		seniorBtn.setEnabled(false);

		FormLayout playout =
				new FormLayout("5dlu, left:max(70dlu;p)",
						"p, 2dlu, p, 2dlu, p, 2dlu, p, 2dlu");
		PanelBuilder pbuilder = new PanelBuilder(playout);
		pbuilder.border(BorderFactory.createTitledBorder("Team Type"));

		CellConstraints cc = new CellConstraints();

		pbuilder.add(beginnerBtn, cc.xy(2, 1));
		pbuilder.add(juniorBtn, cc.xy(2, 3));
		pbuilder.add(intermediateBtn, cc.xy(2, 5));
		pbuilder.add(seniorBtn, cc.xy(2, 7));
		typePanel = pbuilder.getPanel();

		anyExpBtn = new JRadioButton("Any Level");
		anyExpBtn.setActionCommand("ANY_EXPERIENCE");
		noviceBtn = new JRadioButton("Novice");
		noviceBtn.setActionCommand("Novice");
		experiencedBtn = new JRadioButton("Experienced");
		experiencedBtn.setActionCommand("Experienced");

		levelGroup = new ButtonGroup();
		levelGroup.add(anyExpBtn);
		levelGroup.add(noviceBtn);
		levelGroup.add(experiencedBtn);

		// Team level 0 selects Novice, 1 selects Experienced, and any other value selects Any
		// Level.
		if (selTeam.level == 0)
			noviceBtn.setSelected(true);
		else
			if (selTeam.level == 1)
				experiencedBtn.setSelected(true);
			else
				anyExpBtn.setSelected(true);

		anyExpBtn.addActionListener(this);
		noviceBtn.addActionListener(this);
		experiencedBtn.addActionListener(this);

		pbuilder = new PanelBuilder(playout);
		pbuilder.border(BorderFactory.createTitledBorder("Team Level"));
		cc = new CellConstraints();

		pbuilder.add(anyExpBtn, cc.xy(2, 1));
		pbuilder.add(noviceBtn, cc.xy(2, 3));
		pbuilder.add(experiencedBtn, cc.xy(2, 5));
		levelPanel = pbuilder.getPanel();

		playout = new FormLayout("5dlu, p, 5dlu, p",
				"p, 3dlu, p, 3dlu, p, 3dlu, p, 3dlu");
		pbuilder = new PanelBuilder(playout);
		pbuilder.border(BorderFactory.createTitledBorder("Quizzers Information"));
		cc = new CellConstraints();

		pbuilder.addLabel("Number of Quizzers", cc.xy(2, 3));
		// SpinnerNumberModel throws IllegalArgumentException when the initial value lies outside
		// min and max, so the team must have 2 to 5 quizzers when this runs.
		SpinnerModel model =
				new SpinnerNumberModel(selTeam.getNumQuizzers(), //initial value
						2, //min
						5, //max
						1); //step

		numQuizzersSpinner = new JSpinner(model);
		// Each change of the spinner value runs stateChanged, which resizes the quizzer list and
		// rebuilds the bottom panel.
		numQuizzersSpinner.addChangeListener(this);
		pbuilder.add(numQuizzersSpinner, cc.xy(2, 5));
		numQuizzersPanel = pbuilder.getPanel();
	} //end of initComponents()

	/**
	 * Builds a fresh panel of quizzer sections from selTeam's quizzer list, replacing the
	 * q-numbered field and button references; sections 1 and 2 are always built and sections 3 to
	 * 5 only when the team has that many quizzers. Fields for sections not built keep whatever
	 * they referred to before, which may be null.
	 */
	public JPanel createQuizzerPanel()
	{
		// Preferred, minimum and maximum sizes all report a 150 pixel width with the content's own
		// height, so BoxLayout in an enclosing container cannot stretch or squeeze it sideways.
		JPanel p = new JPanel()
		{
			@Override
			public Dimension getMinimumSize()
			{
				return getPreferredSize();
			}

			@Override
			public Dimension getPreferredSize()
			{
				return new Dimension(150, super.getPreferredSize().height);
			}

			@Override
			public Dimension getMaximumSize()
			{
				return getPreferredSize();
			}
		};

		p.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Quizzers on " + selTeam.getName() + " Team"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		p.setLayout(new BoxLayout(p, BoxLayout.PAGE_AXIS));
		FormLayout layout = new FormLayout("right:max(35dlu;p)", "");
		DefaultFormBuilder builder = new DefaultFormBuilder(layout);

		FormLayout qlayout =
				new FormLayout("right:max(40dlu;p), 4dlu, 114dlu, 10dlu, right:45dlu, 4dlu, 45dlu, 5dlu", "p, 2dlu, p, 2dlu, p, 2dlu");
		PanelBuilder qbuilder = new PanelBuilder(qlayout);
		qbuilder.border(BorderFactory.createTitledBorder("Quizzer 1"));
		CellConstraints cc = new CellConstraints();

		qbuilder.addLabel("First Name", cc.xy(1, 3));
		q1FirstNameField = new JTextField(selTeam.quizzers.get(0).first_name);
		// The team name, the quizzer name fields and the age fields get document listeners, so
		// any edit to them sets hasChanged.
		q1FirstNameField.addActionListener(new MyTextActionListener());
		q1FirstNameField.setActionCommand("fname1");
		q1FirstNameField.getDocument().addDocumentListener(new MyDocumentListener());
		q1FirstNameField.getDocument().putProperty("field", "fname1");
		qbuilder.add(q1FirstNameField, cc.xy(3, 3));

		qbuilder.addLabel("Last Name", cc.xy(1, 5));
		q1LastNameField = new JTextField(selTeam.quizzers.get(0).last_name);
		q1LastNameField.getDocument().addDocumentListener(new MyDocumentListener());
		qbuilder.add(q1LastNameField, cc.xy(3, 5));
		q1AgeFld = new JTextField("" + selTeam.quizzers.get(0).getAge());
		q1AgeFld.addActionListener(new MyTextActionListener());
		q1AgeFld.setActionCommand("age1");
		q1AgeFld.getDocument().addDocumentListener(new MyDocumentListener());
		q1AgeFld.getDocument().putProperty("field", "age1");
		qbuilder.addLabel("Age", cc.xy(5, 5));
		qbuilder.add(q1AgeFld, cc.xy(7, 5));

		q1NoviceBtn = new JRadioButton("Novice");
		q1NoviceBtn.setActionCommand("q1Novice");
		q1ExperiencedBtn = new JRadioButton("Experienced");
		q1ExperiencedBtn.setActionCommand("q1Experienced");
		q1LevelGroup = new ButtonGroup();
		q1LevelGroup.add(q1NoviceBtn);
		q1LevelGroup.add(q1ExperiencedBtn);

		// Level 0 selects Novice and 1 selects Experienced; for any other value both freshly made
		// buttons stay unselected, and q1Level still holds that value so Save writes it back
		// unchanged.
		q1Level = selTeam.quizzers.get(0).level;
		if (selTeam.quizzers.get(0).level == 0)
			q1NoviceBtn.setSelected(true);
		else
			if (selTeam.quizzers.get(0).level == 1)
				q1ExperiencedBtn.setSelected(true);
			else
			{
				q1NoviceBtn.setSelected(false);
				q1ExperiencedBtn.setSelected(false);
			}

		q1NoviceBtn.addActionListener(this);
		q1ExperiencedBtn.addActionListener(this);

		FormLayout levlayout =
				new FormLayout("right:p, 4dlu, right:p", "p");
		PanelBuilder levbuilder = new PanelBuilder(levlayout);
		levbuilder.border(BorderFactory.createLineBorder(Color.GRAY));
		cc = new CellConstraints();

		levbuilder.add(q1NoviceBtn, cc.xy(1, 1));
		levbuilder.add(q1ExperiencedBtn, cc.xy(3, 1));

		// The level buttons span columns 5 to 7 of row 3, beside the first name and above the age
		// field.
		qbuilder.add(levbuilder.getPanel(), cc.xyw(5, 3, 3));

		builder.append(qbuilder.getPanel());
		builder.nextLine();

		qlayout =	new FormLayout("right:max(40dlu;p), 4dlu, 114dlu, 10dlu, right:45dlu, 4dlu, 45dlu, 5dlu", "p, 2dlu, p, 2dlu, p, 2dlu");
		qbuilder = new PanelBuilder(qlayout);
		qbuilder.border(BorderFactory.createTitledBorder("Quizzer 2"));
		cc = new CellConstraints();

		qbuilder.addLabel("First Name", cc.xy(1, 3));
		q2FirstNameField = new JTextField(selTeam.quizzers.get(1).first_name);
		q2FirstNameField.getDocument().addDocumentListener(new MyDocumentListener());
		qbuilder.add(q2FirstNameField, cc.xy(3, 3));

		qbuilder.addLabel("Last Name", cc.xy(1, 5));
		q2LastNameField = new JTextField(selTeam.quizzers.get(1).last_name);
		q2LastNameField.getDocument().addDocumentListener(new MyDocumentListener());
		qbuilder.add(q2LastNameField, cc.xy(3, 5));

		q2AgeFld = new JTextField("" + selTeam.quizzers.get(1).getAge());
		q2AgeFld.addActionListener(new MyTextActionListener());
		q2AgeFld.setActionCommand("age2");
		q2AgeFld.getDocument().addDocumentListener(new MyDocumentListener());
		q2AgeFld.getDocument().putProperty("field", "age2");
		qbuilder.addLabel("Age", cc.xy(5, 5));
		qbuilder.add(q2AgeFld, cc.xy(7, 5));

		q2NoviceBtn = new JRadioButton("Novice");
		q2NoviceBtn.setActionCommand("q2Novice");
		q2ExperiencedBtn = new JRadioButton("Experienced");
		q2ExperiencedBtn.setActionCommand("q2Experienced");
		q2LevelGroup = new ButtonGroup();
		q2LevelGroup.add(q2NoviceBtn);
		q2LevelGroup.add(q2ExperiencedBtn);

		q2Level = selTeam.quizzers.get(1).level;
		if (selTeam.quizzers.get(1).level == 0)
			q2NoviceBtn.setSelected(true);
		else
			if (selTeam.quizzers.get(1).level == 1)
				q2ExperiencedBtn.setSelected(true);
			else
			{
				q2NoviceBtn.setSelected(false);
				q2ExperiencedBtn.setSelected(false);
			}

		q2NoviceBtn.addActionListener(this);
		q2ExperiencedBtn.addActionListener(this);
		levlayout = new FormLayout("right:p, 4dlu, right:p", "p");
		levbuilder = new PanelBuilder(levlayout);
		levbuilder.border(BorderFactory.createLineBorder(Color.GRAY));
		cc = new CellConstraints();

		levbuilder.add(q2NoviceBtn, cc.xy(1, 1));
		levbuilder.add(q2ExperiencedBtn, cc.xy(3, 1));

		qbuilder.add(levbuilder.getPanel(), cc.xyw(5, 3, 3));

		builder.append(qbuilder.getPanel());
		builder.nextLine();

		// Quizzer 3 to 5 sections depend on the list size, which stateChanged has already adjusted
		// to the spinner before calling this method.
		if (selTeam.getNumQuizzers() >= 3)
		{
			qlayout =
					new FormLayout("right:max(40dlu;p), 4dlu, 114dlu, 10dlu, right:45dlu, 4dlu, 45dlu, 5dlu", "p, 2dlu, p, 2dlu, p, 2dlu");
			qbuilder = new PanelBuilder(qlayout);
			qbuilder.border(BorderFactory.createTitledBorder("Quizzer 3"));
			cc = new CellConstraints();

			qbuilder.addLabel("First Name", cc.xy(1, 3));
			q3FirstNameField = new JTextField(selTeam.quizzers.get(2).first_name);
			q3FirstNameField.getDocument().addDocumentListener(new MyDocumentListener());
			qbuilder.add(q3FirstNameField, cc.xy(3, 3));

			qbuilder.addLabel("Last Name", cc.xy(1, 5));
			q3LastNameField = new JTextField(selTeam.quizzers.get(2).last_name);
			q3LastNameField.getDocument().addDocumentListener(new MyDocumentListener());
			qbuilder.add(q3LastNameField, cc.xy(3, 5));
			q3AgeFld = new JTextField("" + selTeam.quizzers.get(2).getAge());
			q3AgeFld.addActionListener(new MyTextActionListener());
			q3AgeFld.setActionCommand("age3");
			q3AgeFld.getDocument().addDocumentListener(new MyDocumentListener());
			q3AgeFld.getDocument().putProperty("field", "age3");
			qbuilder.addLabel("Age", cc.xy(5, 5));
			qbuilder.add(q3AgeFld, cc.xy(7, 5));

			q3NoviceBtn = new JRadioButton("Novice");
			q3NoviceBtn.setActionCommand("q3Novice");
			q3ExperiencedBtn = new JRadioButton("Experienced");
			q3ExperiencedBtn.setActionCommand("q3Experienced");
			q3LevelGroup = new ButtonGroup();
			q3LevelGroup.add(q3NoviceBtn);
			q3LevelGroup.add(q3ExperiencedBtn);

			q3Level = selTeam.quizzers.get(2).level;
			if (selTeam.quizzers.get(2).level == 0)
				q3NoviceBtn.setSelected(true);
			else
				if (selTeam.quizzers.get(2).level == 1)
					q3ExperiencedBtn.setSelected(true);
				else
				{
					q3NoviceBtn.setSelected(false);
					q3ExperiencedBtn.setSelected(false);
				}

			q3NoviceBtn.addActionListener(this);
			q3ExperiencedBtn.addActionListener(this);
			levlayout = new FormLayout("right:p, 4dlu, right:p", "p");
			levbuilder = new PanelBuilder(levlayout);
			levbuilder.border(BorderFactory.createLineBorder(Color.GRAY));
			cc = new CellConstraints();
			levbuilder.add(q3NoviceBtn, cc.xy(1, 1));
			levbuilder.add(q3ExperiencedBtn, cc.xy(3, 1));

			qbuilder.add(levbuilder.getPanel(), cc.xyw(5, 3, 3));

			builder.append(qbuilder.getPanel());
			builder.nextLine();
		}

		if (selTeam.getNumQuizzers() >= 4)
		{
			qlayout =
					new FormLayout("right:max(40dlu;p), 4dlu, 114dlu, 10dlu, right:45dlu, 4dlu, 45dlu, 5dlu", "p, 2dlu, p, 2dlu, p, 2dlu");
			qbuilder = new PanelBuilder(qlayout);
			qbuilder.border(BorderFactory.createTitledBorder("Quizzer 4"));
			cc = new CellConstraints();

			qbuilder.addLabel("First Name", cc.xy(1, 3));
			q4FirstNameField = new JTextField(selTeam.quizzers.get(3).first_name);
			q4FirstNameField.getDocument().addDocumentListener(new MyDocumentListener());
			qbuilder.add(q4FirstNameField, cc.xy(3, 3));

			qbuilder.addLabel("Last Name", cc.xy(1, 5));
			q4LastNameField = new JTextField(selTeam.quizzers.get(3).last_name);
			q4LastNameField.getDocument().addDocumentListener(new MyDocumentListener());
			qbuilder.add(q4LastNameField, cc.xy(3, 5));
			q4AgeFld = new JTextField("" + selTeam.quizzers.get(3).getAge());
			q4AgeFld.addActionListener(new MyTextActionListener());
			q4AgeFld.setActionCommand("age4");
			q4AgeFld.getDocument().addDocumentListener(new MyDocumentListener());
			q4AgeFld.getDocument().putProperty("field", "age4");
			qbuilder.addLabel("Age", cc.xy(5, 5));
			qbuilder.add(q4AgeFld, cc.xy(7, 5));

			q4NoviceBtn = new JRadioButton("Novice");
			q4NoviceBtn.setActionCommand("q4Novice");
			q4ExperiencedBtn = new JRadioButton("Experienced");
			q4ExperiencedBtn.setActionCommand("q4Experienced");
			q4LevelGroup = new ButtonGroup();
			q4LevelGroup.add(q4NoviceBtn);
			q4LevelGroup.add(q4ExperiencedBtn);

			q4Level = selTeam.quizzers.get(3).level;
			if (selTeam.quizzers.get(3).level == 0)
				q4NoviceBtn.setSelected(true);
			else
				if (selTeam.quizzers.get(3).level == 1)
					q4ExperiencedBtn.setSelected(true);
				else
				{
					q4NoviceBtn.setSelected(false);
					q4ExperiencedBtn.setSelected(false);
				}

			q4NoviceBtn.addActionListener(this);
			q4ExperiencedBtn.addActionListener(this);
			levlayout = new FormLayout("right:p, 4dlu, right:p", "p");
			levbuilder = new PanelBuilder(levlayout);
			levbuilder.border(BorderFactory.createLineBorder(Color.GRAY));
			cc = new CellConstraints();
			levbuilder.add(q4NoviceBtn, cc.xy(1, 1));
			levbuilder.add(q4ExperiencedBtn, cc.xy(3, 1));

			qbuilder.add(levbuilder.getPanel(), cc.xyw(5, 3, 3));

			builder.append(qbuilder.getPanel());
			builder.nextLine();
		}

		if (selTeam.getNumQuizzers() >= 5)
		{
			qlayout =
					new FormLayout("right:max(40dlu;p), 4dlu, 114dlu, 10dlu, right:45dlu, 4dlu, 45dlu, 5dlu", "p, 2dlu, p, 2dlu, p, 2dlu");
			qbuilder = new PanelBuilder(qlayout);
			qbuilder.border(BorderFactory.createTitledBorder("Quizzer 5"));
			cc = new CellConstraints();

			qbuilder.addLabel("First Name", cc.xy(1, 3));
			q5FirstNameField = new JTextField(selTeam.quizzers.get(4).first_name);
			q5FirstNameField.getDocument().addDocumentListener(new MyDocumentListener());
			qbuilder.add(q5FirstNameField, cc.xy(3, 3));

			qbuilder.addLabel("Last Name", cc.xy(1, 5));
			q5LastNameField = new JTextField(selTeam.quizzers.get(4).last_name);
			q5LastNameField.getDocument().addDocumentListener(new MyDocumentListener());
			qbuilder.add(q5LastNameField, cc.xy(3, 5));
			q5AgeFld = new JTextField("" + selTeam.quizzers.get(4).getAge());
			q5AgeFld.addActionListener(new MyTextActionListener());
			q5AgeFld.setActionCommand("age5");
			q5AgeFld.getDocument().addDocumentListener(new MyDocumentListener());
			q5AgeFld.getDocument().putProperty("field", "age5");
			qbuilder.addLabel("Age", cc.xy(5, 5));
			qbuilder.add(q5AgeFld, cc.xy(7, 5));

			q5NoviceBtn = new JRadioButton("Novice");
			q5NoviceBtn.setActionCommand("q5Novice");
			q5ExperiencedBtn = new JRadioButton("Experienced");
			q5ExperiencedBtn.setActionCommand("q5Experienced");
			q5LevelGroup = new ButtonGroup();
			q5LevelGroup.add(q5NoviceBtn);
			q5LevelGroup.add(q5ExperiencedBtn);

			q5Level = selTeam.quizzers.get(4).level;
			if (selTeam.quizzers.get(4).level == 0)
				q5NoviceBtn.setSelected(true);
			else
				if (selTeam.quizzers.get(4).level == 1)
					q5ExperiencedBtn.setSelected(true);
				else
				{
					q5NoviceBtn.setSelected(false);
					q5ExperiencedBtn.setSelected(false);
				}

			q5NoviceBtn.addActionListener(this);
			q5ExperiencedBtn.addActionListener(this);
			levlayout = new FormLayout("right:p, 4dlu, right:p", "p");
			levbuilder = new PanelBuilder(levlayout);
			levbuilder.border(BorderFactory.createLineBorder(Color.GRAY));
			cc = new CellConstraints();
			levbuilder.add(q5NoviceBtn, cc.xy(1, 1));
			levbuilder.add(q5ExperiencedBtn, cc.xy(3, 1));

			qbuilder.add(levbuilder.getPanel(), cc.xyw(5, 3, 3));

			builder.append(qbuilder.getPanel());
			builder.nextLine();
		}

		// The whole stack of sections scrolls inside the fixed-width outer panel.
		JScrollPane scroller = new JScrollPane(builder.getPanel());
		scroller.getVerticalScrollBar().setUnitIncrement(16);
		scroller.getHorizontalScrollBar().setUnitIncrement(16);

		p.add(scroller);
		return p;
	}

	/**
	 * Lays out the top half on a five-column form: team picker in row 3, name in row 7, district
	 * in row 9, the type, level and count panels side by side in row 11, and the button bar in row
	 * 13.
	 */
	public JComponent buildPanel()
	{
		initComponents();

		FormLayout layout =
				new FormLayout("right:max(80dlu;p), 5dlu, 80dlu, 5dlu, 100dlu",
						"p, 2dlu, p, 2dlu, p, 2dlu, p, 2dlu, p, 2dlu, p, 2dlu, p");
		PanelBuilder builder = new PanelBuilder(layout);
		builder.border(Borders.DIALOG);

		CellConstraints cc = new CellConstraints();
		/*
		* The teams panel includes the teams combo box.
		*/

		builder.addSeparator("Select Team to Edit", cc.xyw(1, 1, 5));
		builder.addLabel("Select Team", cc.xy(1, 3));
		builder.add(teamBox, cc.xyw(3, 3, 3));

		/*
		* the team info includes its name, district, and other info. It also has
		* its quizzers
		*/
		builder.addSeparator(selTeam.getName() + " Team Information", cc.xyw(1, 5, 5));
		builder.addLabel("Team Name", cc.xy(1, 7));
		builder.add(teamNameField, cc.xyw(3, 7, 3));
		builder.addLabel("District", cc.xy(1, 9));
		builder.add(districts, cc.xyw(3, 9, 3));
		builder.add(typePanel, cc.xy(1, 11));
		builder.add(levelPanel, cc.xy(3, 11));
		builder.add(numQuizzersPanel, cc.xy(5, 11));

		JButton cancelBtn = new JButton();
		cancelBtn.setText("Cancel");
		cancelBtn.addActionListener(e -> {cancelBtn_actionPerformed(e);
		});

		JButton saveBtn = new JButton();
		saveBtn.setText("Save");
		saveBtn.addActionListener(e -> {
			saveBtn_actionPerformed(e);
		});

		JButton helpBtn = new JButton("Help");
		// The Help button is wired through the application's help broker to the "editTeams" topic.
		EvvoVikApp.mainHB.enableHelpOnButton(helpBtn, "editTeams", null);

		builder.add(ButtonBarBuilder.create().addButton(saveBtn, cancelBtn,
						helpBtn).build(), cc.xyw(1, 13, 5, "right, bottom"));

		JComponent comp = builder.getPanel();
		JScrollPane scroller = new JScrollPane(comp);
		scroller.getVerticalScrollBar().setUnitIncrement(16);
		scroller.getHorizontalScrollBar().setUnitIncrement(16);

		JScrollPane scroller2 = new JScrollPane(createQuizzerPanel());
		scroller2.getVerticalScrollBar().setUnitIncrement(16);
		scroller2.getHorizontalScrollBar().setUnitIncrement(16);

		// The divider at 265 pixels gives the top controls that height; stateChanged and
		// setSelectedTeam set it again after each bottom swap.
		splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitPane.setDividerLocation(265);
		splitPane.setTopComponent(scroller);
		splitPane.setBottomComponent(scroller2);
		return splitPane;
	}

	/**
	 * Dispatches on the action command, compared ignoring case except in the regex branch; team
	 * type, team level and district write into selTeam at once, while quizzer level buttons only
	 * record a value for Save.
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt)
	{
		if (evt.getActionCommand().equalsIgnoreCase("Beginner") || evt.getActionCommand().equalsIgnoreCase("Junior")
				|| evt.getActionCommand().equalsIgnoreCase("Intermediate") ||
				evt.getActionCommand().equalsIgnoreCase("Senior"))
		{
			selTeam.type = QuizType.getTypeFromString(evt.getActionCommand());
			hasChanged = true;
		}
		else
			if (evt.getActionCommand().equalsIgnoreCase("Novice") ||
					evt.getActionCommand().equalsIgnoreCase("Experienced") || evt.getActionCommand().equalsIgnoreCase(
							"ANY_EXPERIENCE"))
			{
				selTeam.level = QuizLevel.getLevelFromString(evt.getActionCommand());
				hasChanged = true;
			}
			else
				if (evt.getActionCommand().equalsIgnoreCase("teams"))
				{
					setSelectedTeam();
				}
				else
					if (evt.getActionCommand().equalsIgnoreCase("districts"))
					{
						selTeam.district_id = districts.getSelectedIndex();
						hasChanged = true;
					}
					else
						if (evt.getActionCommand().matches("q[1-5](Novice|Experienced)"))
						{
							// A quizzer's level button sets the level that Save writes for it.
							byte level = QuizLevel.getLevelFromString(evt.getActionCommand().substring(2));
							switch (evt.getActionCommand().charAt(1))
							{
								case '1': q1Level = level; break;
								case '2': q2Level = level; break;
								case '3': q3Level = level; break;
								case '4': q4Level = level; break;
								default: q5Level = level;
							}
							hasChanged = true;
						}
	}

	/**
	 * Sets hasChanged on any insertion or removal in a field it is attached to; the action string
	 * passed to updateLog is not used.
	 */
	class MyDocumentListener implements DocumentListener
	{

		public void insertUpdate(DocumentEvent e) {updateLog(e, "inserted into");}

		public void removeUpdate(DocumentEvent e) {updateLog(e, "removed from");}

		public void changedUpdate(DocumentEvent e) {
		//Plain text components do not fire these events
		}

		public void updateLog(DocumentEvent e, String action)
		{
			hasChanged = true;
		}
	}

	/**
	 * Reacts only to the "name" command: pressing Enter in the team name field selects its text;
	 * Enter in the age fields and the first name field of quizzer 1 does nothing here.
	 */
	class MyTextActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (e.getActionCommand().equalsIgnoreCase("name"))
			{
				teamNameField.selectAll();
				hasChanged = true;
			}
		}
	}

	/**
	 * Resizes the team's quizzer list to the spinner value and swaps in a rebuilt quizzer panel,
	 * keeping the text typed into the surviving sections. Level choices are reread from the
	 * quizzer list by createQuizzerPanel, so only text is carried over.
	 */
	public void stateChanged(ChangeEvent e)
	{
		hasChanged = true;
		// When the user changes the count, the quizzer list still holds the old count, and the
		// text in the sections kept by the new count is carried over to the rebuilt panel. When
		// setSelectedTeam sets the spinner, the counts already match and nothing is carried over.
		int spinnerCount = (Integer) numQuizzersSpinner.getValue();
		// Example: with 3 quizzers and the spinner raised to 4, the counts differ and keptSections
		// is min(3, 4) = 3, so the first nine fields are copied; lowering from 3 to 2 keeps 2
		// sections, six fields.
		int keptSections = selTeam.getNumQuizzers() == spinnerCount ? 0 : Math.min(selTeam.getNumQuizzers(), spinnerCount);
		// Taken before the rebuild, so this array still refers to the fields currently on screen.
		JTextField[] oldFields = quizzerFields();
		//update the number of quizzers here. Add more if spinner wants it increased
		while (selTeam.getNumQuizzers() < (Integer) numQuizzersSpinner.getValue())
		{
			int num = selTeam.getNumQuizzers() + 1;
			// A new quizzer is named from its position, so growing from 3 to 4 adds "Quizzer4";
			// shrinking removes from the end of the list.
			selTeam.quizzers.add(new Quizzer("Quizzer" + num));
		}

		//otherwise, remove the right number of quizzers
		while (selTeam.getNumQuizzers() > (Integer) numQuizzersSpinner.getValue())
			selTeam.quizzers.remove(selTeam.getNumQuizzers() - 1);

		JScrollPane scroller3 = new JScrollPane(createQuizzerPanel());
		JTextField[] newFields = quizzerFields();
		for (int i = 0; i < keptSections * 3; i++)
			newFields[i].setText(oldFields[i].getText());
		scroller3.getVerticalScrollBar().setUnitIncrement(16);
		scroller3.getHorizontalScrollBar().setUnitIncrement(16);

		splitPane.setBottomComponent(scroller3);
		splitPane.setDividerLocation(265);
	}

	/**
	 * Returns 15 entries, three per quizzer in the order first name, last name, age, so quizzer k
	 * starts at index 3 * (k - 1); entries for sections never built are null.
	 */
	private JTextField[] quizzerFields()
	{
		return new JTextField[] {q1FirstNameField, q1LastNameField, q1AgeFld,
				q2FirstNameField, q2LastNameField, q2AgeFld,
				q3FirstNameField, q3LastNameField, q3AgeFld,
				q4FirstNameField, q4LastNameField, q4AgeFld,
				q5FirstNameField, q5LastNameField, q5AgeFld};
	}

	/**
	 * Loads the team now chosen in the combo box, after resolving pending edits to the previous
	 * team. When hasChanged is false, n stays 1 and the dialog is skipped, so the code behaves as
	 * Discard.
	 */
	private void setSelectedTeam()
	{
		//first off, if the selection of team changes, check if the current selected team has had any changes made to it
		//and if so, keep the changes
		int n = 1;

		if (hasChanged)
		{
			Object[] options =
			{"Keep Changes", "Discard Changes", "Cancel"};

			// showOptionDialog returns the index of the chosen option: 0 Keep, 1 Discard, 2
			// Cancel; closing the dialog returns -1, which matches neither branch below and goes
			// on like Discard.
			n = JOptionPane.showOptionDialog(EvvoVikApp.frame,
					"Keep changes to Team " + selTeam.getShortName() + "?",
					"Keep Team Changes",
					JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		}

		if (n == 0)//user decided to keep the changes
		{
			// A rename is checked for clashes only when the new name differs from the current one
			// ignoring case; a clash restores the old name, points the combo back at the old team
			// and returns without loading the new one.
			if (!selTeam.getName().equalsIgnoreCase(teamNameField.getText()))
			{
				if (EvvoVikApp.currentTourney.getTeamWithName(teamNameField.getText()) != null)
				{
					JOptionPane.showMessageDialog(EvvoVikApp.frame,
							"This team already exists in this tournament." +
									"\nA team cannot be named twice in the same tournament.");
					teamNameField.setText(selTeam.getName());
					teamBox.setSelectedItem(selTeam.getName());
					return;
				}
			}

			saveSelectedTeam();
		}

		else
			if (n == 2) //cancel was selected
			{
				teamBox.setSelectedItem(selTeam.getShortName());
				return;
			}

		// Same lookup as in initComponents: the first tournament team whose name matches ignoring
		// case becomes selTeam and its position becomes teamIndex.
		String selTeamName = (String) teamBox.getSelectedItem();
		selTeam = null;
		int count = 0;

		while (selTeam == null)
		{
			Team thisTeam = EvvoVikApp.currentTourney.getTeam(count);

			if (thisTeam.getName().equalsIgnoreCase(selTeamName))
			{
				selTeam = thisTeam;
				teamIndex = count;
			}

			count++;
		}

		// The type buttons are not refreshed here, because they show the tournament's type rather
		// than the team's.
		teamNameField.setText(selTeam.getName());
		districts.setSelectedIndex(selTeam.district_id);

		if (selTeam.level == 0)
			noviceBtn.setSelected(true);
		else
			if (selTeam.level == 1)
				experiencedBtn.setSelected(true);
			else
				anyExpBtn.setSelected(true);

		// When the value differs, this fires stateChanged; the counts already match at that point,
		// so no quizzers are added or removed there.
		numQuizzersSpinner.setValue(selTeam.getNumQuizzers());
		splitPane.setBottomComponent(new JScrollPane(createQuizzerPanel()));
		splitPane.setDividerLocation(265);
		// The setText, district selection and spinner calls above fire listeners that set
		// hasChanged, so it is cleared last to mark the freshly loaded team as unedited.
		hasChanged = false;
	}

	/**
	 * Leaves the edits unsaved and hands control back to the application, which resets the view.
	 */
	void cancelBtn_actionPerformed(ActionEvent e)
	{
		EvvoVikApp.cancelAndReset();
	}

	/**
	 * Refuses a name that another team in the tournament already uses, restoring the old name and
	 * saving nothing; otherwise stores the team and lets the application save and reset the view.
	 */
	void saveBtn_actionPerformed(ActionEvent e)
	{
		if (!selTeam.getName().equalsIgnoreCase(teamNameField.getText()))
		{
			if (EvvoVikApp.currentTourney.getTeamWithName(teamNameField.getText()) != null)
			{
				JOptionPane.showMessageDialog(EvvoVikApp.frame,
						"This team already exists in this tournament." +
								"\nA team cannot be named twice in the same tournament.");
				teamNameField.setText(selTeam.getName());
				return;
			}
		}

		saveSelectedTeam();

		EvvoVikApp.saveAndReset();
	}

	/**
	 * Copies the editor's contents into selTeam and stores it in the tournament at teamIndex.
	 * Callers must have checked the new name for clashes, since this method renames without
	 * checking.
	 */
	private void saveSelectedTeam()
	{
		String oldName = selTeam.getName();
		String newName = teamNameField.getText();
		int age1 = Integer.parseInt(q1AgeFld.getText());
		int age2 = Integer.parseInt(q2AgeFld.getText());
		int age3 = selTeam.getNumQuizzers() >= 3 ? Integer.parseInt(q3AgeFld.getText()) : 0;
		int age4 = selTeam.getNumQuizzers() >= 4 ? Integer.parseInt(q4AgeFld.getText()) : 0;
		// Ages of sections that are not shown are not read and stay 0, which is never written
		// because the matching blocks below are skipped too.
		int age5 = selTeam.getNumQuizzers() == 5 ? Integer.parseInt(q5AgeFld.getText()) : 0;

		if (!oldName.equalsIgnoreCase(newName)) //team name has changed
		{
			//detach the listener so that renaming the combo box item
			//does not trigger a team switch
			teamBox.removeActionListener(this);
			teamBox.removeItem(oldName);
			// The new name goes to the end of the combo list rather than into sorted position.
			teamBox.addItem(newName);
			selTeam.setName(newName);
			teamBox.addActionListener(this);
		}

		// The selected type button always reflects the tournament's type, so the team's type is
		// set to it: 0 Beginner, 1 Junior, 2 Intermediate, otherwise 3.
		if (beginnerBtn.isSelected())
			selTeam.type = 0;
		else
			if (juniorBtn.isSelected())
				selTeam.type = 1;
			else
				if (intermediateBtn.isSelected())
					selTeam.type = 2;
				else
					selTeam.type = 3;

		//first quizzer. Will always be there
		Quizzer tempQuizzer = selTeam.quizzers.get(0);
		tempQuizzer.first_name = q1FirstNameField.getText();
		tempQuizzer.last_name = q1LastNameField.getText();
		// The ages are parsed at the start of this method, so an empty or non-numeric age throws
		// NumberFormatException before anything is written.
		tempQuizzer.setAge(age1);
		tempQuizzer.level = q1Level;
		// Removing and re-adding the same object at index 0 leaves the list's order and size as
		// they were.
		selTeam.quizzers.remove(0);
		selTeam.quizzers.add(0, tempQuizzer);

		//2nd quizzer
		tempQuizzer = selTeam.quizzers.get(1);
		tempQuizzer.first_name = q2FirstNameField.getText();
		tempQuizzer.last_name = q2LastNameField.getText();
		tempQuizzer.setAge(age2);
		tempQuizzer.level = q2Level;
		selTeam.quizzers.remove(1);
		selTeam.quizzers.add(1, tempQuizzer);

		if (selTeam.getNumQuizzers() >= 3)
		{
			tempQuizzer = selTeam.quizzers.get(2);
			tempQuizzer.first_name = q3FirstNameField.getText();
			tempQuizzer.last_name = q3LastNameField.getText();
			tempQuizzer.setAge(age3);
			tempQuizzer.level = q3Level;
			selTeam.quizzers.remove(2);
			selTeam.quizzers.add(2, tempQuizzer);
		}

		if (selTeam.getNumQuizzers() >= 4)
		{
			tempQuizzer = selTeam.quizzers.get(3);
			tempQuizzer.first_name = q4FirstNameField.getText();
			tempQuizzer.last_name = q4LastNameField.getText();
			tempQuizzer.setAge(age4);
			tempQuizzer.level = q4Level;
			selTeam.quizzers.remove(3);
			selTeam.quizzers.add(3, tempQuizzer);
		}

		if (selTeam.getNumQuizzers() == 5)
		{
			tempQuizzer = selTeam.quizzers.get(4);
			tempQuizzer.first_name = q5FirstNameField.getText();
			tempQuizzer.last_name = q5LastNameField.getText();
			tempQuizzer.setAge(age5);
			tempQuizzer.level = q5Level;
			selTeam.quizzers.remove(4);
			selTeam.quizzers.add(4, tempQuizzer);
		}

		// The team is written back at the tournament position found by the lookup, and its name is
		// then updated in the matrix using that same index.
		EvvoVikApp.currentTourney.setTeam(teamIndex, selTeam);
		selTeam.updateNameInMatrix(teamIndex, EvvoVikApp.currentTourney.matrix);
	}
}
