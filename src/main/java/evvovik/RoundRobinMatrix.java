/*
 * Builds round-robin schedules as a grid of game boxes and draws them. Each constructor pairs
 * teams by the circle method: team 0 stays fixed and the other indices rotate one step per round.
 * Each game gets one GameRectangle, and the rounds are laid out three columns per band. Each
 * constructor then derives a selection area for every box and links every box to its team indices
 * through putTeamInMatrix. The constructors fill the inherited game_rects, sel_rects, games and
 * per-game results, and they read the team list from EvvoVikApp.currentTourney, so that list must
 * be ready before construction. createWebMatrix later walks game_rects in the same round order and
 * calls drawGame for each valid box.
 */
package evvovik;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.Serializable;

/** Round robin matrix:
    numteams is the number of teams
    numgames is the number of scheduled games
  */
public class RoundRobinMatrix extends Matrix implements Serializable 
{
	static final long serialVersionUID = 1;

	/**
	 * Schedule for any game count, where the last round may be partial. numteams must be at least
	 * 2, because numteams / 2 becomes a divisor below; with 0 or 1 team that division throws
	 * ArithmeticException.
	 */
	public RoundRobinMatrix(int numteams, int numGames)
	{
		int numgames = numGames;
		// Shuffles the shared team list before any index is turned into a name, so the team at
		// fixed index 0 changes from run to run; the seed is the clock.
		if (TeamSetupPanel.randomizeTeams)
			(new Randomizer(System.currentTimeMillis())).randomize(EvvoVikApp.currentTourney.teams);
		// Splits the games into full rounds plus a partial one. For example, 6 teams and 10 games
		// give 3 games per round, 3 full rounds and 1 leftover game.
		int gamesPerRd = numteams / 2;
		int numRounds = numgames / gamesPerRd;
		int leftoverGames = numgames % gamesPerRd;
		// Overwrites the award counts on the shared tourney each time this constructor runs.
		EvvoVikApp.currentTourney.numTrophyTeams = 4;
		EvvoVikApp.currentTourney.numTopQuizzers = 0;
		EvvoVikApp.currentTourney.numTopQTeams = 0;
		EvvoVikApp.currentTourney.numATTQuizzers = 5;
		EvvoVikApp.currentTourney.numATTWins = 0;
		int pagewidth = 1000;
		// This height only sizes the image used to measure the font. It grows with the number of
		// rounds and the games per round, and a partial round counts as one more round.
		int pageheight = numRounds * (numteams / 2) * (numRounds/3 + 1) + 200;
		if (leftoverGames > 0)
		{
			pageheight = (numRounds+1) * (numteams / 2) * ((numRounds+1)/3 + 1) + 200;
		}
		Font f = EvvoVikApp.frame.getFont();
		BufferedImage bufferedImage = new BufferedImage(pagewidth, pageheight, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bufferedImage.createGraphics();
        f = f.deriveFont(12f);
        g.setFont(f);
		FontMetrics fm = g.getFontMetrics();
		// Top margin of one text line plus 30, doubled below, which leaves room above the first
		// band for the round labels.
		int sy = fm.getMaxAscent() + fm.getMaxDescent() + 30;
		int dx = 150;
		int dy = 60;
		sy *= 2;
		// All per-game arrays have length numgames, and index i holds game number i+1.
		game_rects = new GameRectangle[numgames];
		setGameResults(new QuizSummary[game_rects.length]);
		games = new Quiz[game_rects.length];
		byte tourneytype = EvvoVikApp.currentTourney.type;
		for (int i = 0; i < game_rects.length; ++i)
		{
			setGameResult(new QuizSummary(i+1));
			games[i] = new Quiz(i+1, tourneytype);
		}
		int count = 0;

		if (numteams % 2 == 0)
		{
			for (int r = 1; r <= numRounds; ++r)
			{
				// Rounds go three to a band: the column comes from (r-1) % 3 and the band from
				// (r-1) / 3. With 6 teams, columns start at x 0, 330 and 660, and round 4 starts a
				// band 3*60+30 = 210 lower. The 2*dx step leaves one box width free to the right
				// of each box for the winner line in createWebMatrix.
				int ssy = sy + ((r-1) / 3) * (((numteams / 2) * (dy)) + 30);
				int sx = ((r-1) % 3) * (2*dx + 30);
				for (int i = 1; i <= numteams/2; ++i)
				{
					game_rects[count] = new GameRectangle(sx, ssy + (i-1)*dy, dx, dy, true);
					int redIndex;
					int yelIndex;
					if (i == 1)
					{
						// team 0 stays fixed
						redIndex = 0;
						// Circle method over indices 1..numteams-1 with modulus numteams-1. With 4
						// teams, round 1 gives 0-1 and 2-3, round 2 gives 0-2 and 3-1, and round 3
						// gives 0-3 and 1-2, so every pair meets exactly once.
						yelIndex = ((numteams-1 + r-1) % (numteams-1)) + 1;
					}
					else
					{
						redIndex = ((r + i - 2) % (numteams-1)) + 1;
						yelIndex = ((numteams-1 + r - i) % (numteams-1)) + 1;
					}
					
					// flip a coin on the red-yellow order
					if (Math.random() < 0.5)
					{
						game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(redIndex);
						game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(yelIndex);
					}
					else
					{
						game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(yelIndex);
						game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(redIndex);
					}
					game_rects[count].gamenum = count+1;
					++count;
				}
			}
			
			// Add leftover game rectangles
			int ssy = sy + (numRounds / 3) * (((numteams / 2) * (dy)) + 30);
			// The partial round takes the next column. Its formulas equal the round formulas with
			// r = numRounds + 1, so its games are the first leftoverGames pairings of that next
			// round.
			int sx = (numRounds % 3) * (2*dx + 30);
			for (int i = 1; i <= leftoverGames; ++i)
			{
				game_rects[count] = new GameRectangle(sx, ssy + (i-1)*dy, dx, dy, true);
				int redIndex;
				int yelIndex;
				if (i == 1)
				{
					// team 0 stays fixed
					redIndex = 0;
					yelIndex = ((numteams-1 + numRounds) % (numteams-1)) + 1;
				}
				else
				{
					redIndex = ((numRounds + i - 1) % (numteams-1)) + 1;
					yelIndex = ((numteams + numRounds - i) % (numteams-1)) + 1;
				}

				// flip a coin on the red-yellow order
				if (Math.random() < 0.5)
				{
					game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(redIndex);
					game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(yelIndex);
				}
				else
				{
					game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(yelIndex);
					game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(redIndex);
				}
				game_rects[count].gamenum = count+1;
				++count;
			}

		}
		else // numteams is odd
		{
			// pairings that involve index numteams (or a team with itself) are byes and get skipped
			for (int r = 1; r <= numRounds; ++r)
			{
				int ssy = sy + ((r-1) / 3) * (((numteams / 2) * (dy)) + 30);
				int sx = ((r-1) % 3) * (2*dx + 30);
				// reali counts only the kept games, so a skipped pairing leaves no empty row in
				// the column.
				int reali = 1;
				for (int i = 1; i <= numteams/2+1; ++i)
				{
					int redIndex;
					int yelIndex;
					if (i == 1)
					{
						redIndex = 0;
						yelIndex = ((numteams + r-1) % numteams) + 1;
					}
					else
					{
						redIndex = ((r + i - 2) % numteams) + 1;
						yelIndex = ((numteams + r - i) % numteams) + 1;
					}
					
					// This check runs before getTeamName, so the phantom index is never looked up.
					if (redIndex ==  numteams || yelIndex == numteams || redIndex == yelIndex)
						continue;
					
					game_rects[count] = new GameRectangle(sx, ssy + (reali-1)*dy, dx, dy, true);

					// flip a coin on the red-yellow order
					if (Math.random() < 0.5)
					{
						game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(redIndex);
						game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(yelIndex);
					}
					else
					{
						game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(yelIndex);
						game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(redIndex);
					}
					game_rects[count].gamenum = count+1;
					++count;
					++reali;
				}
			}
			
			// Add leftover game rectangles
			int ssy = sy + (numRounds / 3) * (((numteams / 2) * (dy)) + 30);
			int sx = (numRounds % 3) * (2*dx + 30);
			// The condition tests reali, not i, so the loop ends after exactly leftoverGames kept
			// games, however many pairings are skipped.
			for (int i = 1, reali = 1; reali <= leftoverGames; ++i)
			{
				// These leftover pairings continue the bye rotation above with the numteams
				// modulus, and skipped byes leave no gap in the column.
				int redIndex;
				int yelIndex;
				if (i == 1)
				{
					// team 0 stays fixed
					redIndex = 0;
					yelIndex = ((numteams + numRounds) % numteams) + 1;
				}
				else
				{
					redIndex = ((numRounds + i - 1) % numteams) + 1;
					yelIndex = ((numteams + numRounds + 1 - i) % numteams) + 1;
				}

				if (redIndex ==  numteams || yelIndex == numteams || redIndex == yelIndex)
					continue;

				game_rects[count] = new GameRectangle(sx, ssy + (reali-1)*dy, dx, dy, true);
				++reali;

				// flip a coin on the red-yellow order
				if (Math.random() < 0.5)
				{
					game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(redIndex);
					game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(yelIndex);
				}
				else
				{
					game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(yelIndex);
					game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(redIndex);
				}
				game_rects[count].gamenum = count+1;
				++count;
			}

		}
		
		// Each selection area is the top three quarters of its box, from the top down to the lower
		// rule that drawGame draws; with dy 60 it is 45 high.
		sel_rects = new Rectangle2D.Double[game_rects.length];
		for (int i = 0; i < game_rects.length; ++i)
        {
			double startx = game_rects[i].getX();
			double beginy = game_rects[i].getY();
			double distx = game_rects[i].getWidth();
			double disty = game_rects[i].getHeight();
			sel_rects[i] = new Rectangle2D.Double(startx, beginy, distx, disty - disty/4.0);
        }
		
		int gsetup = game_rects.length;
		for (int i = 0; i < gsetup; ++i)
		{
			// Turns each box's stored names back into team indices by scanning the team list in
			// order and comparing names without regard to case. Each scan stops as soon as the
			// game result reports a team for that side.
			if (!game_rects[i].red.equalsIgnoreCase(""))
				for (int teamiter = 0; teamiter < numteams && getGameResult(i).getRedTeam() == null; ++teamiter)
				{
					if (EvvoVikApp.currentTourney.getTeamName(teamiter).equalsIgnoreCase(game_rects[i].red))
						putTeamInMatrix(i, QuizSummary.RED, teamiter);
				}
			if (!game_rects[i].yellow.equalsIgnoreCase(""))
				for (int teamiter = 0; teamiter < numteams && getGameResult(i).getYellowTeam() == null; ++teamiter)
				{
					if (EvvoVikApp.currentTourney.getTeamName(teamiter).equalsIgnoreCase(game_rects[i].yellow))
						putTeamInMatrix(i, QuizSummary.YELLOW, teamiter);
				}
		}
	}

	/** Round robin constructor with a fixed page size and no red-yellow coin flip.
	 numteams is the number of teams
	 numgames is the number of scheduled games
	 */
	public RoundRobinMatrix(int numteams, int numgames, int pagewidth, int pageheight)
	{
		// Same pairing and layout as above, but with larger boxes (300 by 150), an 80 gap between
		// column pairs, a 60 gap between bands and a tripled top margin. This constructor does not
		// shuffle teams, flip colours or change award counts.
		int gamesPerRd = numteams / 2;
		int numRounds = numgames / gamesPerRd;
		int leftoverGames = numgames % gamesPerRd;

		Font f = EvvoVikApp.frame.getFont();
		BufferedImage bufferedImage = new BufferedImage(pagewidth, pageheight, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bufferedImage.createGraphics();
		f = f.deriveFont(12f);
		g.setFont(f);
		FontMetrics fm = g.getFontMetrics();
		int sy = fm.getMaxAscent() + fm.getMaxDescent() + 30;
		int dx = 300;
		int dy = 150;
		sy *= 3;
		game_rects = new GameRectangle[numgames];
		setGameResults(new QuizSummary[game_rects.length]);
		games = new Quiz[game_rects.length];
		byte tourneytype = EvvoVikApp.currentTourney.type;
		for (int i = 0; i < game_rects.length; ++i)
		{
			setGameResult(new QuizSummary(i+1));
			games[i] = new Quiz(i+1, tourneytype);
		}
		int count = 0;

		if (numteams % 2 == 0)
		{
			for (int r = 1; r <= numRounds; ++r)
			{
				// Columns start 2*300+80 = 680 apart, and bands are (numteams/2)*150 + 60 apart.
				int ssy = sy + ((r-1) / 3) * (((numteams / 2) * (dy)) + 60);
				int sx = ((r-1) % 3) * (2*dx + 80);
				for (int i = 1; i <= numteams/2; ++i)
				{
					game_rects[count] = new GameRectangle(sx, ssy + (i-1)*dy, dx, dy, true);
					int redIndex;
					int yelIndex;
					if (i == 1)
					{
						// team 0 stays fixed
						redIndex = 0;
						yelIndex = ((numteams-1 + r-1) % (numteams-1)) + 1;
					}
					else
					{
						redIndex = ((r + i - 2) % (numteams-1)) + 1;
						yelIndex = ((numteams-1 + r - i) % (numteams-1)) + 1;
					}

					// Red is always the formula's redIndex here, so team 0 is red in the first
					// game of every round.
					game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(redIndex);
					game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(yelIndex);
					game_rects[count].gamenum = count+1;
					++count;
				}
			}

			// Add leftover game rectangles
			int ssy = sy + (numRounds / 3) * (((numteams / 2) * (dy)) + 60);
			int sx = (numRounds % 3) * (2*dx + 80);
			for (int i = 1; i <= leftoverGames; ++i)
			{
				game_rects[count] = new GameRectangle(sx, ssy + (i-1)*dy, dx, dy, true);
				int redIndex;
				int yelIndex;
				if (i == 1)
				{
					// team 0 stays fixed
					redIndex = 0;
					yelIndex = ((numteams-1 + numRounds) % (numteams-1)) + 1;
				}
				else
				{
					redIndex = ((numRounds + i - 1) % (numteams-1)) + 1;
					yelIndex = ((numteams + numRounds - i) % (numteams-1)) + 1;
				}

				game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(redIndex);
				game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(yelIndex);
				game_rects[count].gamenum = count+1;
				++count;
			}
		}
		else // numteams is odd
		{
			// pairings that involve index numteams (or a team with itself) are byes and get skipped
			int oddidx = numteams;

			// Same bye rotation as in the first constructor: pairings with the phantom index
			// numteams are skipped.
			for (int r = 1; r <= numRounds; ++r)
			{
				int ssy = sy + ((r-1) / 3) * (((numteams / 2) * (dy)) + 60);
				int sx = ((r-1) % 3) * (2*dx + 80);
				int reali = 1;
				for (int i = 1; i <= numteams/2+1; ++i)
				{
					int redIndex;
					int yelIndex;
					if (i == 1)
					{
						redIndex = 0;
						yelIndex = ((numteams + r-1) % numteams) + 1;
					}
					else
					{
						redIndex = ((r + i - 2) % numteams) + 1;
						yelIndex = ((numteams + r - i) % numteams) + 1;
					}

					if (redIndex ==  numteams || yelIndex == numteams || redIndex == yelIndex)
						continue;

					game_rects[count] = new GameRectangle(sx, ssy + (reali-1)*dy, dx, dy, true);

					game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(redIndex);
					game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(yelIndex);
					game_rects[count].gamenum = count+1;
					++count;
					++reali;
				}
			}

			// Add leftover game rectangles
			int ssy = sy + (numRounds / 3) * (((numteams / 2) * (dy)) + 60);
			int sx = (numRounds % 3) * (2*dx + 80);
			// The loop stops after leftoverGames kept games, because reali only grows when a
			// pairing is kept.
			for (int i = 1, reali = 1; reali <= leftoverGames; ++i)
			{
				int redIndex;
				int yelIndex;
				if (i == 1)
				{
					// team 0 stays fixed
					redIndex = 0;
					yelIndex = ((numteams + numRounds) % numteams) + 1;
				}
				else
				{
					redIndex = ((numRounds + i - 1) % numteams) + 1;
					yelIndex = ((numteams + numRounds + 1 - i) % numteams) + 1;
				}

				if (redIndex ==  numteams || yelIndex == numteams || redIndex == yelIndex)
					continue;

				game_rects[count] = new GameRectangle(sx, ssy + (reali-1)*dy, dx, dy, true);
				++reali;

				game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(redIndex);
				game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(yelIndex);
				game_rects[count].gamenum = count+1;
				++count;
			}

		}

		// With dy 150, each selection area is 112.5 high and ends at the box's lower rule.
		sel_rects = new Rectangle2D.Double[game_rects.length];
		for (int i = 0; i < game_rects.length; ++i)
		{
			double startx = game_rects[i].getX();
			double beginy = game_rects[i].getY();
			double distx = game_rects[i].getWidth();
			double disty = game_rects[i].getHeight();
			sel_rects[i] = new Rectangle2D.Double(startx, beginy, distx, disty - disty/4.0);
		}

		int gsetup = game_rects.length;
		// Same case-insensitive name-to-index linking as in the first constructor, with each scan
		// ending once that side's team is set.
		for (int i = 0; i < gsetup; ++i)
		{
			if (!game_rects[i].red.equalsIgnoreCase(""))
				for (int teamiter = 0; teamiter < numteams && getGameResult(i).getRedTeam() == null; ++teamiter)
				{
					if (EvvoVikApp.currentTourney.getTeamName(teamiter).equalsIgnoreCase(game_rects[i].red))
						putTeamInMatrix(i, QuizSummary.RED, teamiter);
				}
			if (!game_rects[i].yellow.equalsIgnoreCase(""))
				for (int teamiter = 0; teamiter < numteams && getGameResult(i).getYellowTeam() == null; ++teamiter)
				{
					if (EvvoVikApp.currentTourney.getTeamName(teamiter).equalsIgnoreCase(game_rects[i].yellow))
						putTeamInMatrix(i, QuizSummary.YELLOW, teamiter);
				}
		}
	}


	/** Full round robin (numteams - 1 rounds) followed by three extra games without preset teams.
		numteams is the number of teams
	  */
	public RoundRobinMatrix(int numteams, int pagewidth, int pageheight)
	{
		// Full schedule of numteams-1 rounds using the even-team rotation with modulus numteams-1.
		// For example, 6 teams give 5 rounds of 3 games, 15 games in all, plus 3 extra boxes, so
		// 18 boxes.
		int numRounds = numteams - 1;

		Font f = EvvoVikApp.frame.getFont();
		BufferedImage bufferedImage = new BufferedImage(pagewidth, pageheight, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bufferedImage.createGraphics();
        f = f.deriveFont(12f);
        g.setFont(f);
		FontMetrics fm = g.getFontMetrics();
		int sy = fm.getMaxAscent() + fm.getMaxDescent() + 30;
		int dx = 300;
		int dy = 150;
		sy *= 3;
		// ssy is declared outside the loop so that, after the loop, it still holds the top of the
		// last band, and the extra boxes are placed from there.
		int ssy = sy;
		game_rects = new GameRectangle[numRounds * numteams / 2 + 3]; // last 3 are the extra games
		setGameResults(new QuizSummary[game_rects.length]);
		games = new Quiz[game_rects.length];
		byte tourneytype = EvvoVikApp.currentTourney.type;
		for (int i = 0; i < game_rects.length; ++i)
		{
			setGameResult(new QuizSummary(i+1));
			games[i] = new Quiz(i+1, tourneytype);
		}
		int count = 0;

		for (int r = 1; r < numteams; ++r)
		{
			ssy = sy + ((r-1) / 3) * (((numteams / 2) * (dy)) + 60);
			int sx = ((r-1) % 3) * (2*dx + 80);
			for (int i = 1; i <= numteams/2; ++i)
			{
				game_rects[count] = new GameRectangle(sx, ssy + (i-1)*dy, dx, dy, true);
				int redIndex;
				int yelIndex;
				if (i == 1)
				{
					// team 0 stays fixed
					redIndex = 0;
					yelIndex = ((numteams-1 + r-1) % (numteams-1)) + 1;
				}
				else
				{
					redIndex = ((r + i - 2) % (numteams-1)) + 1;
					yelIndex = ((numteams-1 + r - i) % (numteams-1)) + 1;
				}
				game_rects[count].red = EvvoVikApp.currentTourney.getTeamName(redIndex);
				game_rects[count].yellow = EvvoVikApp.currentTourney.getTeamName(yelIndex);
				game_rects[count].gamenum = count+1;
				++count;
			}
		}

		// Create the three extra game rectangles, staggered left to right
		ssy += (numteams / 2) * dy + 60;
		// ssy now lies one band below the last round. The extra boxes sit at x 0, 300 and 600,
		// each one box further right and lower than the one before; with dy 150 their tops are
		// ssy+60, ssy+97.5 and ssy+135. They are built with false and are given no teams.
		game_rects[count] = new GameRectangle(game_rects[0].x, ssy + 60, dx, dy, false);
		game_rects[count].gamenum = count+1;
		++count;
		game_rects[count] = new GameRectangle(game_rects[0].x + game_rects[0].width, (ssy + 60 + (game_rects[0].height / 4.0)), dx, dy, false);
		game_rects[count].gamenum = count+1;
		++count;
		game_rects[count] = new GameRectangle(game_rects[0].x + 2.0*game_rects[0].width, ssy + 60 + (game_rects[0].height / 2.0), dx, dy, false);
		// count is not advanced after the third extra box, since it fills the last slot.
		game_rects[count].gamenum = count+1;

		sel_rects = new Rectangle2D.Double[game_rects.length];
		for (int i = 0; i < game_rects.length; ++i)
        {
			double startx = game_rects[i].getX();
			double beginy = game_rects[i].getY();
			double distx = game_rects[i].getWidth();
			double disty = game_rects[i].getHeight();
			sel_rects[i] = new Rectangle2D.Double(startx, beginy, distx, disty - disty/4.0);
        }
		// Skips the three extra boxes, which have no team names to match.
		for (int i = 0; i < game_rects.length - 3; ++i)
		{
			if (!game_rects[i].red.equalsIgnoreCase(""))
				for (int teamiter = 0; teamiter < numteams && getGameResult(i).getRedTeam() == null; ++teamiter)
				{
					if (EvvoVikApp.currentTourney.getTeamName(teamiter).equalsIgnoreCase(game_rects[i].red))
						putTeamInMatrix(i, QuizSummary.RED, teamiter);
				}

			if (!game_rects[i].yellow.equalsIgnoreCase(""))
				for (int teamiter = 0; teamiter < numteams && getGameResult(i).getYellowTeam() == null; ++teamiter)
				{
					if (EvvoVikApp.currentTourney.getTeamName(teamiter).equalsIgnoreCase(game_rects[i].yellow))
						putTeamInMatrix(i, QuizSummary.YELLOW, teamiter);
				}
		}
	}

	@Override
	public BufferedImage createWebMatrix()
	{
		int fontsize = 15;
		int numteams = EvvoVikApp.currentTourney.num_teams;
		GameRectangle[] rects = game_rects;

		// Draws on a fixed 1125 by 1500 white page whatever the game count, with each box at the
		// coordinates stored when it was built.
		BufferedImage page = new BufferedImage(1125, 1500, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = page.createGraphics();
		g2.setPaint(Color.white);
		g2.fill(new Rectangle2D.Double(0,0,1125,1500));
		g2.setColor(Color.black);
		int dx = 150;
		int i = 0;
		// Walks game_rects in build order, numteams/2 boxes per round, and stops at the end of the
		// array. A partial last round is therefore drawn only in part, and boxes beyond round
		// numteams-1, such as the extra games, are never reached.
		for (int r = 1; r < numteams && i < rects.length; ++r)
		{
			// The round label uses its own column step of 2*150+40 = 340 (0, 340, 680), not the
			// box's x, and sits 20 pixels above the round's first box.
			int sx = ((r-1) % 3) * (2*dx + 40);
			g2.setFont(new Font("Open Sans", Font.BOLD, fontsize));
			g2.drawString("Round " + r, sx, (int)rects[i].y - 20);

			g2.setFont(new Font("Open Sans", Font.PLAIN, fontsize));
			for (int j = 1; j <= numteams/2 && i < rects.length; ++j)
			{
				// A box that fails isValid is left blank but still uses up its index.
				if (rects[i].isValid)
				{
					String redString;
					// A score is added only when it is set and the game is not 0 to 0, so an
					// unplayed game shows bare team names.
					if (getGameResult(i).red_score != null && (getGameResult(i).red_score != 0 || getGameResult(i).yellow_score != 0))
						redString = rects[i].red + " - " + getGameResult(i).red_score;
					else
						redString = rects[i].red;

					String yellowString;
					if (getGameResult(i).yellow_score != null && (getGameResult(i).red_score != 0 || getGameResult(i).yellow_score != 0))
						yellowString = rects[i].yellow + " - " + getGameResult(i).yellow_score;
					else
						yellowString = rects[i].yellow;
					drawGame(g2, redString, yellowString, rects[i].gamenum, rects[i], rects[i].getNote());
					// The winner rule runs from the box's right edge one more box width to the
					// right, at mid-height, inside the gap the layout leaves.
					g2.draw(new Line2D.Double(rects[i].getX() + rects[i].getWidth(), rects[i].getY() + rects[i].getHeight()/2, rects[i].getX() + rects[i].getWidth()*2, rects[i].getY() + rects[i].getHeight()/2));
					if (getGameResult(i).quiz_over)
					{	
						// The winner's name sits 2 pixels right of the box edge and 2 pixels above
						// the rule.
						g2.drawString(getGameResult(i).getWinningTeam().name, (float)(rects[i].getX() + rects[i].getWidth()) + 2, (float)(rects[i].getY() + rects[i].getHeight()/2) - 2 );
					}
				}
				++i;
			}

		}
		g2.dispose();
		return page;
	}

	@Override
	public void drawGame(Graphics2D g2, String red, String yellow, int gamenum, Rectangle2D rect, String note)
	{
		// Draws a box open on the left that spans the middle half of rect: rules at one quarter
		// and three quarters of its height, joined by a right edge. For a 150-high rect at y 0,
		// the rules lie at 37.5 and 112.5, red's baseline at 35.5, yellow's at 110.5 and the
		// label's at 80.
		g2.setPaint(Color.black);

		double startx = rect.getX();
		double starty = rect.getY();
		double distx = rect.getWidth();
		double disty = rect.getHeight();
		// Metrics come from the font already set on g2, so the measured width matches the text
		// that drawString paints.
		FontMetrics metrics = g2.getFontMetrics();
		g2.draw(new Line2D.Double(startx, starty + (disty/4.0), startx + distx, starty + (disty/4.0)));
		g2.draw(new Line2D.Double(startx, starty + disty - (disty/4.0), startx + distx, starty + disty - (disty/4)));
		
		// Draw the right edge of the box.
		g2.draw(new Line2D.Double(startx + distx, starty + (disty/4.0), startx + distx, starty + disty - (disty/4.0)));
			
		// written above top of note box
		g2.drawString(red, (float)startx+2, (float)(starty + ((disty/4.0) - 2)));
		
		// written above bottom of note box
		g2.drawString(yellow, (float)startx+2, (float)(starty + disty - ((disty/4.0) + 2)));

		// note and gamenum (right justified, inside note box)
		String text = note + " Q" + gamenum;
		// Right-aligns the label 2 pixels inside the right edge by subtracting its measured width
		// from that edge.
		Rectangle2D rectString = metrics.getStringBounds(text,g2);
		float textPos = (float) ((startx + distx) - rectString.getWidth() - 2);
		g2.drawString(text, textPos, (float)(starty + (disty/2.0) + 5));
	}
}
