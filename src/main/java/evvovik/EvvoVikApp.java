package evvovik;

import java.awt.Component;
import java.awt.image.RenderedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.ftdichip.ftd2xx.Device;
import com.ftdichip.ftd2xx.FTD2xxException;
import com.ftdichip.ftd2xx.Service;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;

/**
 * The program's start and its main window: the navigation tree of practices and tournaments on
 * the left and the selected view on the right. Holds, for every panel, the loaded tournaments, the
 * one being worked on with a copy of its last saved state, the open scoresheet, and the team
 * files. Everything is kept in files under bqdata/ in the working directory: one serialized
 * Tournament per file in bqdata/tournaments, named by its getFileName(), and team files in
 * bqdata/teams.
 */
public class EvvoVikApp {

    public static final Logger LOGGER = Logger.getLogger(EvvoVikApp.class.getName());
    public static JFrame frame;
    public static Tournament currentTourney;
    /** A copy of currentTourney as it was last loaded or saved. */
    public static Tournament backupTourney;
    public static List<Tournament> tourneys = new ArrayList<>();
    public static QuizProgram quizProgram = new UPCQuizProgram();
    /** The open scoresheet, practice or tournament, or null. */
    public static GamePanel scoresheet;
    public static HelpBroker mainHB;
    public static boolean isMac = System.getProperty("os.name").toLowerCase().startsWith("mac");

    private static JSplitPane splitPane;
    private static final File TOURNEY_DIR = new File("bqdata" + File.separator + "tournaments");
    private static final File TEAM_DIR = new File("bqdata" + File.separator + "teams");
    /**
     * The file each tournament was last loaded from or saved to. A tournament whose start date,
     * type, level or district changed gets a new file name, and its old file is removed on save.
     */
    private static final Map<Tournament, File> savedFiles = new IdentityHashMap<>();

    public static void main(String[] args) {
        for (String dir : new String[]{"teams", "notes", "practices", "quizzes", "stats", "tournaments"}) {
            new File("bqdata" + File.separator + dir).mkdirs();
        }
        // A missing preferences file is created holding only the default program.
        if (!new File("bqdata" + File.separator + "preferences.obj").exists()) {
            Preferences.setPreference("program", new UPCQuizProgram().title);
        }
        if (Preferences.getPreference("offset") == null) {
            Preferences.setPreference("offset", "0");
        }
        if (new WPFQuizProgram().title.equals(Preferences.getPreference("program"))) {
            quizProgram = new WPFQuizProgram();
        } else {
            quizProgram = new UPCQuizProgram();
        }
        loadTournaments();
        try {
            ClassLoader loader = EvvoVikApp.class.getClassLoader();
            URL hsURL = HelpSet.findHelpSet(loader, "help/evvovik.hs");
            mainHB = new HelpSet(loader, hsURL).createHelpBroker();
        } catch (HelpSetException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
        SwingUtilities.invokeLater(EvvoVikApp::createAndShowGUI);
    }

    private static void createAndShowGUI() {
        frame = new JFrame("EvvoVik");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setRightComponent(new JPanel());
        frame.getContentPane().add(splitPane);
        frame.setJMenuBar(buildMenuBar());
        frame.setSize(1200, 850);
        frame.setLocationRelativeTo(null);
        // The tree selects the current tournament's Matrix as it is built, which fills the right
        // side, so the split pane must exist first.
        splitPane.setLeftComponent(new NavTreePanel().buildPanel());
        splitPane.setDividerLocation(260);
        frame.setVisible(true);
    }

    /**
     * The way in to the parts that no view of the tree opens. An item that works on the current
     * tournament's matrix is enabled only while there is one.
     */
    private static JMenuBar buildMenuBar() {
        JMenuBar menuBar = new JMenuBar();
        JMenu file = addMenu(menuBar, "File");
        addItem(file, "New Tournament", false, () -> {
            setCurrentTourney(new Tournament());
            showView(new MainTournamentSetup().buildSetupGUI());
        });
        addItem(file, "Import Tournament File", true, () -> {
            File chosen = chooseFile("Import", TOURNEY_DIR, ".bqf");
            Tournament imported = (chosen == null) ? null : readTournament(chosen);
            if (imported != null) {
                currentTourney.mergeWithTournament(imported);
                saveAndReset();
            }
        });
        file.addSeparator();
        addItem(file, "Save Notes File", true, () -> currentTourney.createNotesFile());
        addItem(file, "Use Notes File", true, () -> currentTourney.readNotesFile());
        addItem(file, "Edit Quiz Notes", true, () -> EditQuizNotesDialog.showEditQuizNotesDialog(frame));
        addItem(file, "Delete Notes Files", false, () -> DeleteNotesDialog.showDeleteNotesDialog(frame));
        file.addSeparator();
        addItem(file, "Export Matrix", true, () -> {
            RenderedImage image;
            if (currentTourney.matrix.loser_locs == null) {
                // the page matrix, laid out for the page, with the games of the screen matrix
                Matrix page = new RoundRobinMatrix(currentTourney.num_teams, currentTourney.matrix.game_rects.length, 2250, 3000);
                for (int i = 0; i < page.game_rects.length; i++) {
                    page.game_rects[i].red = currentTourney.matrix.game_rects[i].red;
                    page.game_rects[i].yellow = currentTourney.matrix.game_rects[i].yellow;
                    page.game_rects[i].setNote(currentTourney.matrix.game_rects[i].getNote());
                }
                page.setGameResults(currentTourney.matrix.getGameResults());
                image = new MatrixImage().createRoundRobinImages(currentTourney.num_teams, currentTourney.name,
                        currentTourney.location, currentTourney.getLongDate(), 2250, 3000, page)[0];
            } else {
                image = new MatrixImage().createMatrix();
            }
            saveImage(image, currentTourney.getFileName() + "Matrix.png");
        });
        addItem(file, "Export Web Matrix", true,
                () -> saveImage(currentTourney.matrix.createWebMatrix(), currentTourney.getFileName() + "WebMatrix.png"));
        addItem(file, "Get Live Updates", true, () -> {
            currentTourney.getLiveUpdates();
            createMatrix();
        });
        file.addSeparator();
        addItem(file, "Preferences", false, () -> {
            byte qtype = (currentTourney == null) ? 1 : currentTourney.type;
            PreferenceDialog.showPreferenceDialog(frame, qtype, false).forEach(Preferences::setPreference);
        });
        addItem(file, "Change Quiz Program", false, () -> QuizProgramDialog.showQuizProgramDialog(frame));
        file.addSeparator();
        addItem(file, "Exit", false, () -> System.exit(0));

        JMenu teams = addMenu(menuBar, "Teams");
        addItem(teams, "New Team File", false, () -> {
            Object[][] rows = new Object[10][];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = new Object[]{"", "", "", "", "", ""};
            }
            showView(new EditTeamFilePanel().buildPanel("", rows));
        });
        addItem(teams, "Edit Team File", false, () -> {
            File chosen = chooseFile("Open", TEAM_DIR, ".xls");
            if (chosen != null) {
                ArrayList<DatedTeam> fileTeams = importDataFromXLS(chosen, (byte) 0, false);
                Object[][] rows = new Object[fileTeams.size()][];
                for (int i = 0; i < rows.length; i++) {
                    rows[i] = new Object[]{fileTeams.get(i).getName(), "", "", "", "", ""};
                    for (int q = 0; q < fileTeams.get(i).getNumQuizzers() && q < 5; q++) {
                        rows[i][q + 1] = fileTeams.get(i).quizzers.get(q).getName().trim();
                    }
                }
                showView(new EditTeamFilePanel().buildPanel(chosen.getPath(), rows));
            }
        });
        addItem(teams, "Edit Individual Team", true, () -> showView(new IndTeamSetupPanel().IndTeamSetupPanel()));
        addItem(teams, "Delete Team Files", false, () -> DeleteTeamsDialog.showDeleteTeamsDialog(frame));

        JMenu practice = addMenu(menuBar, "Practice");
        addItem(practice, "New Practice Quiz", false, () -> PracticeGameDialog.showPracticeGameDialog(frame));

        JMenu tools = addMenu(menuBar, "Tools");
        addItem(tools, "Blank Matrix", true, () -> showView(new BlankMatrixPanel().BlankMatrixPanel()));
        addItem(tools, "Wireless Buzzer Setup", false, () -> {
            try {
                Device[] devices = Service.listDevices();
                if (devices.length == 0) {
                    JOptionPane.showMessageDialog(frame, "No wireless buzzer system is connected.");
                } else {
                    WirelessBuzzerDialog.showWirelessBuzzerDialog(frame, null);
                }
            } catch (FTD2xxException ex) {
                LOGGER.log(Level.SEVERE, null, ex);
            }
        });
        tools.addSeparator();
        addItem(tools, "Tournament Question Summary", true, GenericScripts::TournamentQuestionSummary);
        addItem(tools, "Medal Ceremony Numbers", true, GenericScripts::MedalCeremonyNumbers);
        addItem(tools, "Get Notes For Web", true, GenericScripts::GetNotesForWeb);
        addItem(tools, "Skunk Award Rankings", true, GenericScripts::SkunkAwardRankings);
        addItem(tools, "Rank By pPPG", true, GenericScripts::RankBypPPG);

        JMenu help = addMenu(menuBar, "Help");
        addItem(help, "Help Contents", false, () -> {
            mainHB.setCurrentID("top");
            mainHB.setDisplayed(true);
        });
        return menuBar;
    }

    private static JMenu addMenu(JMenuBar menuBar, String label) {
        JMenu menu = new JMenu(label);
        menu.addMenuListener(new MenuListener() {
            @Override
            public void menuSelected(MenuEvent e) {
                for (Component item : menu.getMenuComponents()) {
                    if (item instanceof JMenuItem) {
                        boolean needsMatrix = (Boolean) ((JMenuItem) item).getClientProperty("needsMatrix");
                        item.setEnabled(!needsMatrix || (currentTourney != null && currentTourney.matrix != null));
                    }
                }
            }

            @Override
            public void menuDeselected(MenuEvent e) {
            }

            @Override
            public void menuCanceled(MenuEvent e) {
            }
        });
        menuBar.add(menu);
        return menu;
    }

    private static void addItem(JMenu menu, String label, boolean needsMatrix, Runnable action) {
        JMenuItem item = new JMenuItem(label);
        item.putClientProperty("needsMatrix", needsMatrix);
        item.addActionListener(e -> action.run());
        menu.add(item);
    }

    /** A file chosen to open, or null when cancelled. */
    private static File chooseFile(String approve, File dir, String extension) {
        JFileChooser fc = new JFileChooser(dir);
        fc.setFileFilter(new FileNameExtensionFilter("*" + extension, extension.substring(1)));
        return (fc.showDialog(frame, approve) == JFileChooser.APPROVE_OPTION) ? fc.getSelectedFile() : null;
    }

    private static void saveImage(RenderedImage image, String fileName) {
        JFileChooser fc = new JFileChooser();
        fc.setSelectedFile(new File(fileName));
        if (fc.showDialog(frame, "Save") == JFileChooser.APPROVE_OPTION) {
            try {
                ImageIO.write(image, "png", fc.getSelectedFile());
                JOptionPane.showMessageDialog(frame, "Matrix saved.");
            } catch (IOException ex) {
                LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }

    /** Loads every saved tournament; the last one becomes current. */
    private static void loadTournaments() {
        tourneys = new ArrayList<>();
        savedFiles.clear();
        File[] files = TOURNEY_DIR.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                Tournament tourney = readTournament(file);
                if (tourney != null) {
                    tourneys.add(tourney);
                    savedFiles.put(tourney, file);
                }
            }
        }
        currentTourney = null;
        setCurrentTourney(tourneys.isEmpty() ? null : tourneys.get(tourneys.size() - 1));
    }

    /** Reads one serialized Tournament, or returns null after logging when it cannot. */
    static Tournament readTournament(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            in.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
                    "evvovik.*;java.lang.*;java.util.*;java.math.*;java.text.*;java.time.*;java.awt.**;!*"));
            return (Tournament) in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /** A different tournament also gets a new copy of its saved state in backupTourney. */
    public static void setCurrentTourney(Tournament tourney) {
        if (tourney != currentTourney) {
            currentTourney = tourney;
            backupTourney = (tourney == null) ? null : tourney.makeCopy();
        }
    }

    private static void showView(Component view) {
        int divider = splitPane.getDividerLocation();
        splitPane.setRightComponent(view);
        splitPane.setDividerLocation(divider);
    }

    private static JScrollPane scroll(Component view) {
        JScrollPane scroller = new JScrollPane(view);
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        scroller.getHorizontalScrollBar().setUnitIncrement(16);
        return scroller;
    }

    public static void displayTournamentSummary() {
        showView(new TournamentSummaryPanel().TournamentSummaryPanel());
    }

    /**
     * Builds and saves the matrix of a tournament that has none yet. Double elimination shows the
     * matrix under the panel that moves losers; a round robin, which has no losers' bracket, shows
     * the matrix alone.
     */
    public static void createMatrix() {
        if (currentTourney.matrix == null) {
            currentTourney.matrix = new Matrix(currentTourney.num_teams, currentTourney.oneQuizmaster,
                    currentTourney.type);
            saveCurrentTourney();
        }
        if (currentTourney.matrix.loser_locs == null) {
            showView(scroll(new MatrixPanel()));
        } else {
            showView(new EditMatrixPanel().buildPanel());
        }
    }

    public static void displayTeamStats() {
        showView(new TeamStatsPanel().buildPanel());
    }

    public static void displayPPSTeamStats() {
        showView(new PPSTeamStatsPanel().buildPanel());
    }

    public static void displayQuizzerStats() {
        showView(new QuizzerStatPanel().buildPanel());
    }

    public static void displayPPSQuizzerStats() {
        showView(new PPSQuizzerStatsPanel().buildPanel());
    }

    public static void displayTeamScoreHelpers() {
        showView(new ScoreHelperPanel().buildPanel());
    }

    /** Asks which team, then writes its report under bqdata/stats and opens it. */
    public static void displayTeamBuzzInSummary() {
        String[] names = new String[currentTourney.teams.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = (i + 1) + " - " + currentTourney.getTeamName(i);
        }
        Object choice = JOptionPane.showInputDialog(frame, "Select Team", "Team BuzzIn Summary",
                JOptionPane.QUESTION_MESSAGE, null, names, names[0]);
        if (choice != null) {
            currentTourney.analyzeTeamBuzzins(Arrays.asList(names).indexOf(choice));
        }
    }

    public static void displayPracticeBuzzInSummary() {
        Date[] dates = PracticeDatesDialog.showPracticeDatesDialog(frame);
        if (dates != null && dates[0] != null) {
            PracticeQuiz.analyzePracticeBuzzins(dates[0], dates[1]);
        }
    }

    public static void displayPracticeStats() {
        Date[] dates = PracticeDatesDialog.showPracticeDatesDialog(frame);
        if (dates != null && dates[0] != null) {
            showView(new QuizzerStatPanel().buildPracticePanel(dates[0], dates[1]));
        }
    }

    public static void displayPracticeQuiz(PracticeQuiz pquiz) throws IOException {
        if (pquiz.redTeam.type == 5) {
            AblePracticeGamePanel panel = new AblePracticeGamePanel();
            showView(panel.buildPanel(pquiz));
            scoresheet = panel;
        } else {
            showView(new PracticeGamePanel().buildPanel(pquiz));
        }
    }

    public static void editTournament() {
        showView(scroll(new TournamentSetupPanel().TournamentSetupPanel()));
    }

    public static void editTournamentTeams(boolean showWarn) {
        showView(new EditTeamsPanel().buildPanel(showWarn));
    }

    public static void editQuizNotes() {
        showView(new EditQuizNotesDialog(frame, false).buildPanel());
    }

    /** ABLE teams (type 5) get the ABLE scoresheet, as the practice dialog sends them. */
    public static void editPracticeScoresheet(Team red, Team yellow) {
        if (red.type == 5) {
            editAblePracticeScoresheet(red, yellow);
        } else {
            showView(new PracticeGamePanel().buildPanel(red, yellow));
        }
    }

    public static void editAblePracticeScoresheet(Team red, Team yellow) {
        AblePracticeGamePanel panel = new AblePracticeGamePanel();
        showView(panel.buildPanel(red, yellow));
        scoresheet = panel;
    }

    /** The scoresheet of the current tournament's game gamenum (1-based). */
    public static void editScoresheet(int gamenum) {
        showView(new GamePanel().buildPanel(gamenum));
    }

    public static void editAbleScoresheet(int gamenum) {
        AbleGamePanel panel = new AbleGamePanel();
        showView(panel.buildPanel(gamenum));
        scoresheet = panel;
    }

    /** Writes the current tournament to its file and takes a new copy of its saved state. */
    public static void saveCurrentTourney() {
        File file = new File(TOURNEY_DIR, currentTourney.getFileName() + ".bqf");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(currentTourney);
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            return;
        }
        File oldFile = savedFiles.put(currentTourney, file);
        if (oldFile != null && !oldFile.equals(file)) {
            oldFile.delete();
        }
        backupTourney = currentTourney.makeCopy();
    }

    /** Saves the current tournament, adds it to the list when it is new and rebuilds the tree. */
    public static void saveAndReset() {
        saveCurrentTourney();
        if (!tourneys.contains(currentTourney)) {
            tourneys.add(currentTourney);
        }
        resetNavPanel();
    }

    /**
     * Throws away every change made since the current tournament was last saved by reading it
     * again from its file; a new tournament that was never saved is dropped for the last saved
     * one. The tree's nodes are pointed at the reloaded tournament, and its matrix is shown.
     */
    public static void cancelAndReset() {
        Tournament oldTourney = currentTourney;
        File file = savedFiles.get(oldTourney);
        Tournament saved = (file == null) ? null : readTournament(file);
        if (saved != null) {
            tourneys.set(tourneys.indexOf(oldTourney), saved);
            savedFiles.remove(oldTourney);
            savedFiles.put(saved, file);
            if (NavTreePanel.navTree != null) {
                DefaultMutableTreeNode root = (DefaultMutableTreeNode) NavTreePanel.navTree.getModel().getRoot();
                Enumeration<?> nodes = root.breadthFirstEnumeration();
                while (nodes.hasMoreElements()) {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
                    if (node.getUserObject() == oldTourney) {
                        node.setUserObject(saved);
                    }
                }
            }
            setCurrentTourney(saved);
        } else if (file == null) {
            setCurrentTourney(tourneys.isEmpty() ? null : tourneys.get(tourneys.size() - 1));
        }
        if (currentTourney != null) {
            createMatrix();
        } else {
            showView(new JPanel());
        }
    }

    /** Rebuilds the tree, which selects the current tournament's matrix; any scoresheet is over. */
    public static void resetNavPanel() {
        scoresheet = null;
        int divider = splitPane.getDividerLocation();
        splitPane.setRightComponent(new JPanel());
        splitPane.setLeftComponent(new NavTreePanel().buildPanel());
        splitPane.setDividerLocation(divider);
    }

    /** Back to the tree, with nothing selected, and a blank view. */
    public static void resetSplitpane() {
        scoresheet = null;
        if (NavTreePanel.navTree != null) {
            NavTreePanel.navTree.clearSelection();
        }
        showView(new JPanel());
    }

    public static void setQuizProgram(QuizProgram _quizProgram) throws FileNotFoundException, IOException {
        Preferences.setQuizProgram(_quizProgram);
    }

    /**
     * Reads a team file: sheet 0, with row 0 left for the header, a team name in column 0 and up
     * to five quizzers in columns 1 to 5. Empty rows and cells are skipped. A file whose name
     * starts with yyyyMMdd carries that date, any other today's. With store set, the file is kept
     * in bqdata/teams as yyyyMMdd_type_name.xls.
     */
    public static ArrayList<DatedTeam> importDataFromXLS(File file, byte type, boolean store) {
        ArrayList<DatedTeam> teams = new ArrayList<>();
        String date = getFileDate(file);
        try (FileInputStream in = new FileInputStream(file); HSSFWorkbook wb = new HSSFWorkbook(in)) {
            HSSFSheet sheet = wb.getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                HSSFRow row = sheet.getRow(r);
                if (row != null) {
                    String[] cells = new String[6];
                    for (int c = 0; c < 6; c++) {
                        cells[c] = formatter.formatCellValue(row.getCell(c)).trim();
                    }
                    addTeam(teams, cells, type, date);
                }
            }
            if (store && !file.getAbsoluteFile().getParentFile().equals(TEAM_DIR.getAbsoluteFile())) {
                Files.copy(file.toPath(), new File(TEAM_DIR, date + "_" + type + "_" + file.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException | RuntimeException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
        return teams;
    }

    /** The same columns as a team xls file, separated by tabs, with the first line the header. */
    public static ArrayList<DatedTeam> importDataFromTXT(File file, byte type) {
        ArrayList<DatedTeam> teams = new ArrayList<>();
        String date = getFileDate(file);
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] cells = Arrays.copyOf(line.split("\t"), 6);
                for (int c = 0; c < 6; c++) {
                    cells[c] = (cells[c] == null) ? "" : cells[c].trim();
                }
                addTeam(teams, cells, type, date);
            }
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
        return teams;
    }

    private static String getFileDate(File file) {
        if (file.getName().matches("\\d{8}.*")) {
            return file.getName().substring(0, 8);
        }
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private static void addTeam(ArrayList<DatedTeam> teams, String[] cells, byte type, String date) {
        if (cells[0].isEmpty()) {
            return;
        }
        ArrayList<Quizzer> quizzers = new ArrayList<>();
        for (int c = 1; c < 6; c++) {
            if (!cells[c].isEmpty()) {
                quizzers.add(new Quizzer(cells[c], true));
            }
        }
        teams.add(new DatedTeam(cells[0], type, quizzers, date));
    }

    /**
     * Every team of this type known from the saved tournaments, dated by their start date, and
     * from the team files in bqdata/teams. Slot numbers, byes and teams of another level are left
     * out; level ANY_EXPERIENCE matches every level.
     */
    private static ArrayList<DatedTeam> getKnownTeams(byte type, byte level) {
        ArrayList<DatedTeam> known = new ArrayList<>();
        for (Tournament tourney : tourneys) {
            for (Team team : tourney.teams) {
                if (team != null && team.type == type && !team.getName().matches("\\d*")
                        && !team.getName().equalsIgnoreCase("bye")) {
                    ArrayList<Quizzer> quizzers = new ArrayList<>();
                    for (Quizzer quizzer : team.quizzers) {
                        quizzers.add(quizzer.makeCopy());
                    }
                    DatedTeam dated = new DatedTeam(team.getName(), team.type, quizzers, tourney.getStartDate());
                    dated.level = team.level;
                    dated.district_id = team.district_id;
                    known.add(dated);
                }
            }
        }
        File[] files = TEAM_DIR.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().length() > 9 && file.getName().charAt(9) == (char) ('0' + type)) {
                    known.addAll(importDataFromXLS(file, type, false));
                }
            }
        }
        known.removeIf(team -> level != QuizLevel.ANY_EXPERIENCE && team.level != QuizLevel.ANY_EXPERIENCE
                && team.level != level);
        return known;
    }

    /**
     * The team with this name, from the current tournament's imported teams or from every known
     * team; with useLatest the one of the newest date, otherwise the first found. Null when none.
     */
    public static Team getTeamWithName(String name, byte type, byte level, boolean useLatest, boolean fromImported) {
        ArrayList<DatedTeam> candidates = fromImported ? currentTourney.getDatedTeams() : getKnownTeams(type, level);
        DatedTeam found = null;
        for (DatedTeam team : candidates) {
            if (team.getName().equalsIgnoreCase(name)
                    && (found == null || (useLatest && team.getDate().after(found.getDate())))) {
                found = team;
            }
        }
        return found;
    }

    /**
     * The teams that may be placed in the current tournament: its imported teams when it has
     * them, otherwise every known team of the type and level, less those already in it.
     */
    public static SortedSet<String> getTeamNameSet(byte type, byte level) {
        SortedSet<String> names = new TreeSet<>();
        if (currentTourney.getImportedTeams() != null) {
            names.addAll(currentTourney.getImportedTeams());
        } else {
            getKnownTeams(type, level).forEach(team -> names.add(team.getName()));
        }
        for (Team team : currentTourney.teams) {
            if (team != null) {
                names.remove(team.getName());
            }
        }
        return names;
    }

    /** Every known team of the type and level, after a generic team of five quizzers. */
    public static SortedSet<String> getAllTeamNameSet(byte type, byte level) {
        SortedSet<String> names = new TreeSet<>();
        getKnownTeams(type, level).forEach(team -> names.add(team.getName()));
        names.add("Any Generic Team");
        return names;
    }

    /** Editable, so a name or slot number that is not in the list can still be shown. */
    public static JComboBox<String> getTeamComboBox(SortedSet<String> names) {
        JComboBox<String> teamBox = new JComboBox<>(names.toArray(new String[names.size()]));
        teamBox.setEditable(true);
        return teamBox;
    }

    /**
     * Opens the quiz program's database for reading and writing. The system property
     * evvovik.db.host, when set, names the database host in place of the quiz program's server.
     */
    public static Connection getDatabaseConnection() throws ClassNotFoundException, SQLException {
        Class.forName("org.mariadb.jdbc.Driver");
        String host = System.getProperty("evvovik.db.host", quizProgram.getIP());
        return DriverManager.getConnection("jdbc:mariadb://" + host + "/" + quizProgram.myDB + "?connectTimeout=5000",
                quizProgram.getUserReadWrite(), quizProgram.getPassReadWrite());
    }

    /**
     * The licence server is not part of this program: this stand-in for the upload always
     * refuses, so no licence is ever activated through it.
     */
    public static boolean uploadLicenseToServer(String orderId) {
        return false;
    }
}
