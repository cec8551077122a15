package evvovik;

/**
 * The UPC quiz program: its districts, the last of which is the placeholder used for very large
 * invitationals, extravaganzas and nationals, and its results server and database.
 */
public class UPCQuizProgram extends QuizProgram {
  static final long serialVersionUID = 1L;

  public UPCQuizProgram() {
    title = "UPC Quizzing";
    quizProgram = 0;
    server = "upc.quiz.example";
    myDB = "bqstats";
  }

  @Override
  public String[] getDistricts() {
    String[] districts = {"Central", "Eastern", "Northern", "Southern", "Western", "North American"};
    return districts;
  }

  @Override
  public String[] getDistrictAbbrevs() {
    String[] districtAbbrevs = {"CEN", "EAS", "NOR", "SOU", "WES", "NA"};
    return districtAbbrevs;
  }
}
