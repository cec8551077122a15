/*
 * Searches a list of verse strings picked by a type code for a query and returns the matching
 * verses, optionally with neighbouring verses around each match. It also writes a verse list out
 * as a tab-separated text file. lookup and lookupSpanish first cut off anything after "|" and read
 * trailing "+" signs as a context width. They then copy the first endverse+1 verses of the chosen
 * list and route the query by its form: "/" splits it into alternatives, a space sends it to
 * parseSpaces for an all-parts match, and a plain term is a substring test. Every search path
 * returns a three-element array holding the joined text, the index of the last matching verse (or
 * -1) and the list of search terms used. createVerseFile does not use the search path and relies
 * only on the pretty verse and unique-beginning lists for the same type.
 */
package evvovik;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.logging.Level;

/**
 * The class holds no instance fields; every method is static, and verse data comes from the getter
 * methods it calls.
 */
public class Material implements Serializable {

    /**
     * Precondition: endverse + 1 must not exceed the length of the chosen list, or arraycopy
     * throws IndexOutOfBoundsException. Types 1 and 5 both read the junior list, and any code
     * other than 0, 1, 2, 4 and 5 reads the senior list. Example: "love+|x" becomes "love" with a
     * cushion of 2, and a match at verse 10 appends verses 8 to 12, clipped at the array ends.
     */
    public static Object[] lookup(byte type, int endverse, String ref) {
        // Everything from the first "|" on is ignored, so "faith|note" searches only "faith".
        if (ref.contains("|")) {
            ref = ref.substring(0, ref.indexOf("|"));
        }
        String text = "";
        ArrayList<String> refs = new ArrayList<String>();
        // Stays -1 unless some verse matches; the "*" and "#" searches never update it.
        int index = -1;
        int cushion = 0;
        String lower = ref.toLowerCase();
        // Only the first endverse+1 verses are searched, which limits matches to indices 0 through
        // endverse.
        String[] verses = new String[endverse + 1];
        if (type == 0) {
            System.arraycopy(getBegVerses(), 0, verses, 0, endverse + 1);
        } else if (type == 1) {
            System.arraycopy(getJrVerses(), 0, verses, 0, endverse + 1);
        } else if (type == 2) {
            System.arraycopy(getIntVerses(), 0, verses, 0, endverse + 1);
        } else if (type == 4) {
            System.arraycopy(getIgniteVerses(), 0, verses, 0, endverse + 1);
        } else if (type == 5) {
            System.arraycopy(getJrVerses(), 0, verses, 0, endverse + 1);
        } else {
            System.arraycopy(getSrVerses(), 0, verses, 0, endverse + 1);
        }
        // Each "/"-separated alternative is searched on its own and its results are appended in
        // order, so a verse matching two alternatives appears twice, and index ends as the last
        // match of the last alternative that matched.
        if (lower.contains("/")) {
            StringTokenizer tokens = new StringTokenizer(lower, "/");
            String low1;
            int i, j;
            while (tokens.hasMoreTokens()) {
                low1 = tokens.nextToken();
                // each trailing '+' adds two verses of context on each side of a match
                cushion = countOccurrences(low1, "+");
                // The count of "+" characters is used as the number of characters chopped from the
                // end, so the pluses must be trailing; "hope++" becomes "hope" with a cushion of
                // 4.
                low1 = low1.substring(0, low1.length() - cushion);
                cushion *= 2;
                if (low1.contains(" ")) {
                    Object[] parsed = parseSpaces(verses, low1, cushion);
                    text += (String) parsed[0];
                    index = (Integer) parsed[1];
                    refs.addAll((ArrayList) parsed[2]);
                } else {
                    refs.add(low1);
                    // Every verse containing the term matches, not just the first; each match gets
                    // its own block ended by a blank line, and overlapping cushions repeat shared
                    // verses.
                    for (i = 0; i < verses.length; i++) {
                        if (stripExtra(verses[i]).contains(low1)) {
                            // Preceding context is written farthest first so the block keeps verse
                            // order; the bounds checks drop context that would fall before index 0
                            // or past the end.
                            for (j = cushion; j > 0; j--) {
                                if (i - j >= 0) {
                                    text += verses[i - j] + "\n";
                                }
                            }
                            text += verses[i] + "\n";
                            index = i;
                            for (j = 1; j <= cushion; j++) {
                                if (i + j < verses.length) {
                                    text += verses[i + j] + "\n";
                                }
                            }
                            text += "\n";
                        }
                    }
                }
            }
        } else {
            cushion = countOccurrences(lower, "+");
            lower = lower.substring(0, lower.length() - cushion);
            cushion *= 2;
            // The "*" is taken to be the first character, since substring(1) drops only that one;
            // the rest is compared with the verse after its leading reference, meaning the text up
            // to the first space. Cushion, index and refs are not used here, so these matches
            // return index -1 and an empty refs list.
            if (lower.contains("*")) {
                String curverse;
                for (String verse : verses) {
                    curverse = stripExtra(verse);
                    // If the stripped verse has no space, indexOf gives -1 and the whole string is
                    // kept.
                    curverse = curverse.substring(curverse.indexOf(" ") + 1);
                    if (curverse.startsWith(lower.substring(1))) {
                        text += verse + "\n";
                        text += "\n";
                    }
                }
            } else if (lower.contains("#")) {
                String curverse;
                for (String verse : verses) {
                    curverse = stripExtra(verse);
                    curverse = curverse.substring(curverse.indexOf(" ") + 1);
                    // Suffix test, so "#amen" matches verses whose text after the reference
                    // finishes with "amen".
                    if (curverse.endsWith(lower.substring(1))) {
                        text += verse + "\n";
                        text += "\n";
                    }
                }
            } else if (lower.contains(" ")) {
                Object[] parsed = parseSpaces(verses, lower, cushion);
                text += (String) parsed[0];
                index = (Integer) parsed[1];
                refs.addAll((ArrayList) parsed[2]);
            } else {
                // A leading quote marks a literal term: the text up to the closing quote is used
                // and anything after it is dropped. A missing closing quote is supplied, so
                // "'grace" still yields "grace".
                if (lower.startsWith("'")) {
                    int pos = lower.indexOf("'", 1);
                    if (pos == -1) {
                        lower += "'";
                        pos = lower.indexOf("'", 1);
                    }
                    lower = lower.substring(1, pos);
                }
                refs.add(lower);
                int i, j;
                for (i = 0; i < verses.length; i++) {
                    if (stripExtra(verses[i]).contains(lower)) {
                        for (j = cushion; j > 0; j--) {
                            if (i - j >= 0) {
                                text += verses[i - j] + "\n";
                            }
                        }
                        text += verses[i] + "\n";
                        index = i;
                        for (j = 1; j <= cushion; j++) {
                            if (i + j < verses.length) {
                                text += verses[i + j] + "\n";
                            }
                        }
                        text += "\n";
                    }
                }
            }
        }
        return new Object[]{text, index, refs};
    }

    /**
     * Works like lookup but caps the search at the first 400 verses and has no "#" suffix search.
     * It takes the cushion once from the end of the whole reference, so the same width applies to
     * every "/" alternative. Any type other than 0, 1 and 2 reads the senior list.
     */
    public static Object[] lookupSpanish(byte type, int endverse, String ref) {
        int everse = endverse;
        // For example, an endverse of 450 searches indices 0 to 399; smaller values pass
        // unchanged.
        if (endverse > 399) {
            everse = 399;
        }
        if (ref.contains("|")) {
            ref = ref.substring(0, ref.indexOf("|"));
        }
        String text = "";
        ArrayList<String> refs = new ArrayList<String>();
        int index = -1;
        int cushion = countOccurrences(ref, "+");
        // Pluses are cut before lowercasing, on the reference as typed; "amor+" gives "amor" and a
        // cushion of 2.
        String lower = ref.substring(0, ref.length() - cushion);
        cushion *= 2;
        lower = lower.toLowerCase();
        String[] verses = new String[everse + 1];
        if (type == 0) {
            System.arraycopy(getSpanishBegVerses(), 0, verses, 0, everse + 1);
        } else if (type == 1) {
            System.arraycopy(getSpanishJrVerses(), 0, verses, 0, everse + 1);
        } else if (type == 2) {
            System.arraycopy(getSpanishIntVerses(), 0, verses, 0, everse + 1);
        } else {
            System.arraycopy(getSpanishSrVerses(), 0, verses, 0, everse + 1);
        }
        if (lower.contains("/")) {
            StringTokenizer tokens = new StringTokenizer(lower, "/");
            String low1;
            int i, j;
            while (tokens.hasMoreTokens()) {
                low1 = tokens.nextToken();
                if (low1.contains(" ")) {
                    Object[] parsed = parseSpaces(verses, low1, cushion);
                    text += (String) parsed[0];
                    index = (Integer) parsed[1];
                    refs.addAll((ArrayList) parsed[2]);
                } else {
                    refs.add(low1);
                    for (i = 0; i < verses.length; i++) {
                        if (stripExtra(verses[i]).contains(low1)) {
                            for (j = cushion; j > 0; j--) {
                                if (i - j >= 0) {
                                    text += verses[i - j] + "\n";
                                }
                            }
                            text += verses[i] + "\n";
                            index = i;
                            for (j = 1; j <= cushion; j++) {
                                if (i + j < verses.length) {
                                    text += verses[i + j] + "\n";
                                }
                            }
                            text += "\n";
                        }
                    }
                }
            }
        } else {
            if (lower.contains("*")) {
                String curverse;
                for (String verse : verses) {
                    curverse = stripExtra(verse);
                    curverse = curverse.substring(curverse.indexOf(" ") + 1);
                    if (curverse.startsWith(lower.substring(1))) {
                        text += verse + "\n";
                        text += "\n";
                    }
                }
            } else if (lower.contains(" ")) {
                Object[] parsed = parseSpaces(verses, lower, cushion);
                text += (String) parsed[0];
                index = (Integer) parsed[1];
                refs.addAll((ArrayList) parsed[2]);
            } else {
                if (lower.startsWith("'")) {
                    int pos = lower.indexOf("'", 1);
                    if (pos == -1) {
                        lower += "'";
                        pos = lower.indexOf("'", 1);
                    }
                    lower = lower.substring(1, pos);
                }
                refs.add(lower);
                int i, j;
                for (i = 0; i < verses.length; i++) {
                    if (stripExtra(verses[i]).contains(lower)) {
                        for (j = cushion; j > 0; j--) {
                            if (i - j >= 0) {
                                text += verses[i - j] + "\n";
                            }
                        }
                        text += verses[i] + "\n";
                        index = i;
                        for (j = 1; j <= cushion; j++) {
                            if (i + j < verses.length) {
                                text += verses[i + j] + "\n";
                            }
                        }
                        text += "\n";
                    }
                }
            }
        }
        return new Object[]{text, index, refs};
    }

    /**
     * Splits the query into parts at spaces, keeping a leading quoted phrase as one part, and
     * returns text, last match index and parts in the same layout as lookup. Callers pass only
     * strings containing a space; an unquoted string without one would make substring(0, -1)
     * throw.
     */
    private static Object[] parseSpaces(String[] verses, String lower, int cushion) {
        ArrayList<String> refs = new ArrayList<String>();
        String text = "";
        ArrayList<String> parts = new ArrayList<String>();
        int j, i, pos, prevpos;
        if (lower.startsWith("'")) {
            int pos1 = lower.indexOf("'", 1);
            if (pos1 == -1) {
                lower += "'";
                pos1 = lower.indexOf("'", 1);
            }
            // prevpos is always one past the start of the next part, so the loop reads from
            // prevpos - 1 and searches for the next space from prevpos. After a quoted phrase the
            // next part starts right after the closing quote, so "'by grace' faith" gives the
            // parts "by grace" and " faith".
            prevpos = pos1 + 2;
            parts.add(lower.substring(1, pos1));
            refs.add(parts.get(parts.size() - 1));
        } else {
            pos = lower.indexOf(" ");
            // For "grace faith" the space is at 5, so prevpos is 7 and the next part begins at
            // index 6.
            prevpos = pos + 2;
            parts.add(lower.substring(0, pos));
            refs.add(parts.get(parts.size() - 1));
        }
        // Each further space ends a part; every part is also recorded in refs so callers get the
        // search terms.
        while ((pos = lower.indexOf(" ", prevpos)) >= 0) {
            parts.add(lower.substring(prevpos - 1, pos));
            refs.add(parts.get(parts.size() - 1));
            prevpos = pos + 2;
        }
        // A trailing space leaves an empty tail, which is skipped; "a b " yields only "a" and "b".
        if (lower.substring(prevpos - 1).length() > 0) {
            parts.add(lower.substring(prevpos - 1));
            refs.add(parts.get(parts.size() - 1));
        }
        int index = -1;
        // a verse matches only if it contains every part
        for (i = 0; i < verses.length; i++) {
            boolean ismatch = true;
            for (String part : parts) {
                // Checking continues after a failed part, but the outcome is the same: one missing
                // part rejects the verse.
                if (!stripExtra(verses[i]).contains(part)) {
                    ismatch = false;
                }
            }
            if (ismatch) {
                for (j = cushion; j > 0; j--) {
                    if (i - j >= 0) {
                        text += verses[i - j] + "\n";
                    }
                }
                text += verses[i] + "\n";
                index = i;
                for (j = 1; j <= cushion; j++) {
                    if (i + j < verses.length) {
                        text += verses[i + j] + "\n";
                    }
                }
                text += "\n";
            }
        }
        return new Object[]{text, index, refs};
    }

    /**
     * Writes one line per verse to a fixed file name in the working directory, chosen by type,
     * replacing any existing file. Types 0, 1, 2, 6 and 7 have their own names, and every other
     * type writes expverses.txt. Assumes beginnings has an entry for every verse and that each
     * entry is no longer than that verse's text after its reference.
     */
    public static void createVerseFile(byte type) {
        BufferedWriter bufferedWriter = null;
        try {
            if (type == 0) {
                bufferedWriter = new BufferedWriter(new FileWriter("begverses.txt"));
            } else if (type == 1) {
                bufferedWriter = new BufferedWriter(new FileWriter("jrverses.txt"));
            } else if (type == 2) {
                bufferedWriter = new BufferedWriter(new FileWriter("intverses.txt"));
            } else if (type == 6) {
                bufferedWriter = new BufferedWriter(new FileWriter("spanishverses.txt"));
            } else if (type == 7) {
                bufferedWriter = new BufferedWriter(new FileWriter("spanjrverses.txt"));
            } else {
                bufferedWriter = new BufferedWriter(new FileWriter("expverses.txt"));
            }
            int div, divp1, divp10, posy, space;
            String[] verses = getPrettyVersesForType(type);
            String text, vernum, pos2, chap;
            String[] beginnings = getUniqueBeginnings(type);
            for (int i = 0; i < verses.length; i++) {
                // The reference is the text before the first space and the chapter is the text
                // before the first colon; both need those characters, or substring(0, -1) throws.
                pos2 = verses[i].substring(0, verses[i].indexOf(" "));
                chap = verses[i].substring(0, verses[i].indexOf(":"));
                // Verses are grouped in tens by position: i = 23 gives div 2 and the label
                // "Verses21to30".
                div = i / 10;
                divp1 = div * 10 + 1;
                divp10 = div * 10 + 10;
                vernum = "Verses" + divp1 + "to" + divp10;
                // Each replace is a plain substring substitution applied to the previous result,
                // so the order of these calls decides the final text of pos2.
                pos2 = pos2.replace("Mar", "Mark ");
                pos2 = pos2.replace("Act", "Acts ");
                pos2 = pos2.replace("1Ch", "1 Chronicles ");
                pos2 = pos2.replace("2Ch", "2 Chronicles ");
                pos2 = pos2.replace("Col", "Colossians ");
                pos2 = pos2.replace("1Co", "1 Corinthians ");
                pos2 = pos2.replace("2Co", "2 Corinthians ");
                pos2 = pos2.replace("Deu", "Deuteronomy ");
                pos2 = pos2.replace("Ecc", "Ecclesiastes ");
                pos2 = pos2.replace("Eph", "Ephesians ");
                pos2 = pos2.replace("Exo", "Exodus ");
                pos2 = pos2.replace("Eze", "Ezekiel ");
                pos2 = pos2.replace("Gal", "Galatians ");
                pos2 = pos2.replace("Heb", "Hebrews ");
                pos2 = pos2.replace("Hos", "Hosea ");
                pos2 = pos2.replace("Isa", "Isaiah ");
                pos2 = pos2.replace("Jam", "James ");
                pos2 = pos2.replace("Jer", "Jeremiah ");
                pos2 = pos2.replace("Job", "Job ");
                pos2 = pos2.replace("Joe", "Joel ");
                pos2 = pos2.replace("1Jo", "1 John ");
                pos2 = pos2.replace("2Jo", "2 John ");
                pos2 = pos2.replace("3Jo", "3 John ");
                pos2 = pos2.replace("Joh", "John ");
                pos2 = pos2.replace("Jos", "Joshua ");
                pos2 = pos2.replace("1Ki", "1 Kings ");
                pos2 = pos2.replace("Lev", "Leviticus ");
                pos2 = pos2.replace("Luk", "Luke ");
                pos2 = pos2.replace("Mal", "Malachi ");
                pos2 = pos2.replace("Mar", "Mark ");
                pos2 = pos2.replace("Mat", "Matthew ");
                pos2 = pos2.replace("Num", "Numbers ");
                pos2 = pos2.replace("1Pe", "1 Peter ");
                pos2 = pos2.replace("2Pe", "2 Peter ");
                pos2 = pos2.replace("Phi", "Philippians ");
                pos2 = pos2.replace("Phm", "Philemon ");
                pos2 = pos2.replace("Pro", "Proverbs ");
                pos2 = pos2.replace("Psa", "Psalm ");
                pos2 = pos2.replace("Rev", "Revelation ");
                pos2 = pos2.replace("Rom", "Romans ");
                pos2 = pos2.replace("1Sa", "1 Samuel ");
                pos2 = pos2.replace("1Th", "1 Thessalonians ");
                pos2 = pos2.replace("2Th", "2 Thessalonians ");
                pos2 = pos2.replace("1Ti", "1 Timothy ");
                pos2 = pos2.replace("2Ti", "2 Timothy ");
                pos2 = pos2.replace("Tus", "Titus ");
                pos2 = pos2.replace("Zec", "Zechariah ");
                // chap gets the same sequence of substitutions as pos2.
                chap = chap.replace("Mar", "Mark ");
                chap = chap.replace("Act", "Acts ");
                chap = chap.replace("1Ch", "1 Chronicles ");
                chap = chap.replace("2Ch", "2 Chronicles ");
                chap = chap.replace("Col", "Colossians ");
                chap = chap.replace("1Co", "1 Corinthians ");
                chap = chap.replace("2Co", "2 Corinthians ");
                chap = chap.replace("Deu", "Deuteronomy ");
                chap = chap.replace("Ecc", "Ecclesiastes ");
                chap = chap.replace("Eph", "Ephesians ");
                chap = chap.replace("Exo", "Exodus ");
                chap = chap.replace("Eze", "Ezekiel ");
                chap = chap.replace("Gal", "Galatians ");
                chap = chap.replace("Heb", "Hebrews ");
                chap = chap.replace("Hos", "Hosea ");
                chap = chap.replace("Isa", "Isaiah ");
                chap = chap.replace("Jam", "James ");
                chap = chap.replace("Jer", "Jeremiah ");
                chap = chap.replace("Job", "Job ");
                chap = chap.replace("Joe", "Joel ");
                chap = chap.replace("1Jo", "1 John ");
                chap = chap.replace("2Jo", "2 John ");
                chap = chap.replace("3Jo", "3 John ");
                chap = chap.replace("Joh", "John ");
                chap = chap.replace("Jos", "Joshua ");
                chap = chap.replace("1Ki", "1 Kings ");
                chap = chap.replace("Lev", "Leviticus ");
                chap = chap.replace("Luk", "Luke ");
                chap = chap.replace("Mal", "Malachi ");
                chap = chap.replace("Mar", "Mark ");
                chap = chap.replace("Mat", "Matthew ");
                chap = chap.replace("Num", "Numbers ");
                chap = chap.replace("1Pe", "1 Peter ");
                chap = chap.replace("2Pe", "2 Peter ");
                chap = chap.replace("Phi", "Philippians ");
                chap = chap.replace("Phm", "Philemon ");
                chap = chap.replace("Pro", "Proverbs ");
                chap = chap.replace("Psa", "Psalm ");
                chap = chap.replace("Rev", "Revelation ");
                chap = chap.replace("Rom", "Romans ");
                chap = chap.replace("1Sa", "1 Samuel ");
                chap = chap.replace("1Th", "1 Thessalonians ");
                chap = chap.replace("2Th", "2 Thessalonians ");
                chap = chap.replace("1Ti", "1 Timothy ");
                chap = chap.replace("2Ti", "2 Timothy ");
                chap = chap.replace("Tus", "Titus ");
                chap = chap.replace("Zec", "Zechariah ");
                // text is the verse without its leading reference.
                posy = verses[i].indexOf(" ");
                text = verses[i].substring(posy + 1);
                // mark the end of the verse's unique beginning with a slash
                if (!text.substring(beginnings[i].length()).contains(" ")) {
                    // If no space follows the beginning, the slash goes at the very end of the
                    // verse.
                    text = text + "/";
                } else {
                    // The slash goes before the first space at or after the end of the beginning,
                    // so it closes the word the beginning ends in: "for god so loved" with the
                    // beginning "for g" gives space 7 and "for god/ so loved".
                    space = text.substring(beginnings[i].length()).indexOf(" ") + beginnings[i].length();
                    text = text.substring(0, space) + "/" + text.substring(space);
                }
                // Columns are the full reference, the marked text, an empty column, the chapter
                // and the group label.
                bufferedWriter.write(pos2 + "\t" + text + "\t\t" + chap + "\t" + vernum);
                bufferedWriter.newLine();
            }
        } catch (FileNotFoundException ex) {
            // FileNotFoundException is caught before IOException because it is a subclass. Both
            // are only logged, so a failed write leaves a partial or missing file and the caller
            // is not told.
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            // Flushing and closing in finally writes the buffered lines even when an exception
            // stopped the loop partway; a failure here is logged as well.
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                }
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }
}
