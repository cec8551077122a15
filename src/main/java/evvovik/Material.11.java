/*
 * Derives per-verse data from the verse arrays returned by the get*Verses methods, choosing the
 * array by a byte material type. Most methods treat each verse string as a reference, then a
 * space, then the verse text, and split it at that first space. Results go to standard output as
 * JavaScript array literals or SQL statements, except create4xVerseFile, which writes a
 * tab-separated file. The unique beginning and ending methods share one approach: grow a prefix or
 * suffix one character at a time until no other verse shares it, then widen it to whole words.
 * getDatabaseVersesForType chains the reference, beginning and ending methods into one INSERT line
 * per verse.
 */
package evvovik;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

public class Material implements Serializable {

    /**
     * Instance state of the Serializable class; the loop variable of the same name in
     * getUniqueEndings is a local that shadows it, so that method never reads or changes this
     * field.
     */
    int verseIdx;
    
    /**
     * Returns, for each verse of the type, the shortest run of whole trailing words that no other
     * verse ends with, in the same order as the verse array. It also prints one UPDATE line per
     * verse with a 1-based id.
     */
    public static String[] getUniqueEndings(byte bqtype) {
        String[] verses;
        // Types 1 and 5 both read getJrVerses, and type 3 or any unlisted value falls through to
        // getSrVerses.
        if (bqtype == 0) {
            verses = getBegVerses();
        } else if (bqtype == 1) {
            verses = getJrVerses();
        } else if (bqtype == 2) {
            verses = getIntVerses();
        } else if (bqtype == 4) {
            verses = getIgniteVerses();
        } else if (bqtype == 5) {
            verses = getJrVerses();
        } else if (bqtype == 6) {
            verses = getSpanishSrVerses();
        } else if (bqtype == 7) {
            verses = getSpanishJrVerses();
        } else {
            verses = getSrVerses();
        }
        
        // Now retrieve to see if we can find unique verse endings for this material type
        for (int i = 0; i < verses.length; i++) {
            // Punctuation is removed and text lowercased before comparing, so a trailing period or
            // capital does not make two endings differ; the reference before the first space is
            // then dropped.
            String tempStr = stripExtraNoPunc(verses[i]);
            tempStr = tempStr.trim();
            int pos = tempStr.indexOf( " " );
            verses[i] = tempStr.substring(pos+1);
        }   // end strip extra
        
        String[] endings = new String[verses.length];
        for ( int i=0; i<verses.length; i++ ) {
            // Starts at one character and keeps growing the suffix while some other verse still
            // ends with it; the pass that finds no match also increments wordidx, so the loop
            // exits one past the shortest unique length.
            boolean foundMatch = true;
            int wordidx = 1;
            while ( foundMatch ) {
                foundMatch = false;

                // Once the suffix covers the whole verse, foundMatch stays false and the loop
                // ends, so an identical duplicate verse gets its full text as the ending.
                if ( wordidx <= verses[i].length() ) {
                    String tempStr = verses[i].substring(verses[i].length()-wordidx);

                    // Stops scanning at the first other verse sharing the suffix, since one match
                    // is enough to need a longer suffix.
                    for (int verseIdx = 0; verseIdx < verses.length && !foundMatch; verseIdx++) {
                        if (verses[verseIdx].endsWith(tempStr) && verseIdx != i) {
                            foundMatch = true;
                        }
                    }   // end for
                    wordidx++;
                }   // end if
            }   // end while

            // Undoes the extra increment so wordidx is the shortest unique suffix length.
            wordidx--;
            int j;
            // Walks back from where the unique suffix starts to the preceding space, widening it
            // to whole words. Example: "we love one another" against "they pray for one another"
            // is unique at "e one another" (13 chars), so j starts at 6, stops at the space at 2,
            // and the ending becomes "love one another".
            for ( j = verses[i].length()-wordidx; j > 0; j-- ) {
                if ( verses[i].charAt(j) == ' ' ) {
                    break;
                }
            }
            endings[i] = verses[i].substring(j+1);
            int idx = i+1; 
            // The id is the 1-based position of the verse in the array.
            System.out.println( "UPDATE srverses SET ending = '" + endings[i] + "' WHERE id = " + idx + ";" );
        }   // end for
        return endings;
    }
    
    /**
     * Writes one tab-separated line per word that occurs exactly four times across all verses of
     * the type, placed under the verse where its fourth occurrence falls, and prints each verse's
     * list of such words to standard output.
     */
    public static void create4xVerseFile( byte bqtype ) {
        BufferedWriter writer = null;
        try {
            if (bqtype == 0) {
                writer = new BufferedWriter( new FileWriter( "beg4x.txt" ) );
            } else if (bqtype == 1) {
                writer = new BufferedWriter( new FileWriter( "jr4x.txt" ) );
            } else if (bqtype == 2) {
                writer = new BufferedWriter( new FileWriter( "int4x.txt" ) );
            } else if (bqtype == 5) {
                writer = new BufferedWriter( new FileWriter( "m904x.txt" ) );
            } else if (bqtype == 6) {
                writer = new BufferedWriter( new FileWriter( "spanish4x.txt" ) );
            } else if (bqtype == 7) {
                writer = new BufferedWriter( new FileWriter( "spanjr4x.txt" ) );
            } else {
                writer = new BufferedWriter( new FileWriter( "exp4x.txt" ) );
            }
            String verses[] = getPrettyVersesForType(bqtype);
            
            // Type 5 uses only the first 90 verses, so the array must hold at least 90 entries.
            if ( bqtype == 5 ) {
                String uverses[] = new String[90];
                System.arraycopy( verses, 0, uverses, 0, 90 );
                verses = uverses;
            }
            
            // Parallel per-verse lists: uwords[i] holds the four-times words recorded at verse i
            // and urefs[i] the matching pipe-separated references, added together so the two
            // iterators below stay in step.
            ArrayList uwords[] = new ArrayList[verses.length];
            ArrayList urefs[] = new ArrayList[verses.length];
            
            for ( int i=0; i<uwords.length; i++ ) {
                uwords[i] = new ArrayList<>();
                urefs[i] = new ArrayList<>();
            }
            Map<String,Integer> map = new HashMap<>();
            
            // loop over verses and record which words
            // occur four times, and which have it.
            
            for ( String verse : verses ) {
                String words[] = findWordsInString( verse );
                for ( String word : words ) {
                    // First pass: total count of every word over all verses, counting repeats
                    // within one verse.
                    Integer frequency = (Integer) map.get( word );
                    if ( frequency == null ) {
                        frequency = 1;
                    } else {
                        int value = frequency.intValue();
                        frequency = value + 1;
                    }
                    map.put( word, frequency );
                }
            }   // end for
            
            // Iterate again to find words with a frequency of four, and which verses they occur in. 
            
            Collection c = map.keySet();      
            Iterator itr = c.iterator();
            while( itr.hasNext() ) {
                String word = (String) itr.next();
                int frequency = ((Integer) map.get(word)).intValue();
                String twovs = "";
                // Only words with a total of exactly four are placed; twovs is rebuilt from empty
                // for each word.
                if ( frequency == 4 ) {
                    int count = 0;
                    boolean found = false;
                    for (int i=0; !found && i<verses.length; i++) {
                        String words[] = findWordsInString( verses[i] );
                        List<String> list = Arrays.asList(words);
                        if (list.contains(word)) {
                            int timesinverse = Collections.frequency(list, word);
                            count += timesinverse;
                            for ( int j=0; j < timesinverse; j++ ) {
                                // Appends the verse reference once per occurrence in that verse,
                                // so a word used twice in one verse lists that reference twice.
                                twovs = twovs + verses[i].substring(0, verses[i].indexOf(" ") ) + "|";
                            }
                            
                            // Because the total is four, count reaches exactly four at the verse
                            // holding the last occurrence; the trailing pipe is removed before
                            // storing. Example: occurrences in verses 3, 7, 7 and 12 give
                            // "r3|r7|r7|r12" stored at verse 12.
                            if ( count == 4 ) {
                                found = true;
                                uwords[i].add(word);
                                urefs[i].add( twovs.substring(0,twovs.length()-1) );
                            }
                        }
                    }
                }
            }
            
            // Verses are labelled in fixed groups of ten by array position: index 23 gives div 2
            // and the label "Verses21to30".
            final int VERSES_PER_CHAPTER = 10;  // Number of verses per group.
            String chap = "";
            String vernum = "";
            for ( int i=0; i < verses.length; i++ ) {
                String pos = verses[i].substring(0, verses[i].indexOf( " " ) );
                chap = verses[i].substring(0, verses[i].indexOf( ":" ) );   
                int div = (int)(i/VERSES_PER_CHAPTER);
                int divp1 = div*VERSES_PER_CHAPTER+1;
                int divp10 = div*VERSES_PER_CHAPTER+VERSES_PER_CHAPTER;
                vernum = "Verses" + divp1 + "to" + divp10;
                // Proper capitalization for Bible references.                 
                String ref = "";
                // Each replace acts on the whole reference string, turning a book abbreviation
                // into its full name plus a space, e.g. "Eph2:8" becomes "Ephesians 2:8".
                ref = pos.replace("Gal","Galatians ");
                ref = ref.replace("Act","Acts ");
                ref = ref.replace("1Ch","1 Chronicles ");
                ref = ref.replace("2Ch","2 Chronicles ");
                ref = ref.replace("Col","Colossians ");
                ref = ref.replace("1Co","1 Corinthians ");
                ref = ref.replace("2Co","2 Corinthians ");
                ref = ref.replace("Deu","Deuteronomy ");
                ref = ref.replace("Ecc","Ecclesiastes ");
                ref = ref.replace("Eph","Ephesians ");
                ref = ref.replace("Exo","Exodus ");
                ref = ref.replace("Eze","Ezekiel ");
                ref = ref.replace("Gal","Galatians ");
                ref = ref.replace("Heb","Hebrews ");
                ref = ref.replace("Hos","Hosea ");
                ref = ref.replace("Isa","Isaiah ");
                ref = ref.replace("Jam","James ");
                ref = ref.replace("Jer","Jeremiah ");
                ref = ref.replace("Job","Job ");
                ref = ref.replace("Joe","Joel ");
                ref = ref.replace("1Jo","1 John ");
                ref = ref.replace("2Jo","2 John ");
                ref = ref.replace("3Jo","3 John ");
                ref = ref.replace("Joh","John ");
                ref = ref.replace("Jos","Joshua ");
                ref = ref.replace("1Ki","1 Kings ");
                ref = ref.replace("Lev","Leviticus ");
                ref = ref.replace("Luk","Luke ");
                ref = ref.replace("Mal","Malachi ");
                ref = ref.replace("Mar","Mark ");
                ref = ref.replace("Mat","Matthew ");
                ref = ref.replace("Num","Numbers ");
                ref = ref.replace("1Pe","1 Peter ");
                ref = ref.replace("2Pe","2 Peter ");
                ref = ref.replace("Phi","Philippians ");
                ref = ref.replace("Phm","Philemon ");
                ref = ref.replace("Pro","Proverbs ");
                ref = ref.replace("Psa","Psalm ");
                ref = ref.replace("Rev","Revelation ");
                ref = ref.replace("Rom","Romans ");
                ref = ref.replace("1Sa","1 Samuel ");
                ref = ref.replace("1Th","1 Thessalonians ");
                ref = ref.replace("2Th","2 Thessalonians ");
                ref = ref.replace("1Ti","1 Timothy ");
                ref = ref.replace("2Ti","2 Timothy ");
                ref = ref.replace("Tus","Titus ");
                ref = ref.replace("Zec","Zechariah ");
                pos = ref;
                // chap is overwritten here, so the value written to the file is the expanded
                // reference, not the text before the colon.
                chap = ref;
                
                itr = uwords[i].iterator();
                Iterator itr2 = urefs[i].iterator();
                String tmpstr = "";
                while ( itr.hasNext() ) {
                    String itrnext = "" + itr.next();
                    String itr2next = "" + itr2.next();
                    String tmpstr1 = "\"" + itrnext + "\"";
                    tmpstr = tmpstr + tmpstr1 + ",";
                    // Each output line is word, its references, an empty column, the expanded
                    // reference of the verse, and the group label.
                    writer.write( itrnext + "\t" + itr2next + "\t\t" + chap + "\t" + vernum );
                    writer.newLine();
                }   // end while
                // Prints the verse's quoted words joined by commas, or a blank line, so standard
                // output keeps one line per verse.
                if ( tmpstr.length() > 0 ) {
                    System.out.println( tmpstr.substring(0, tmpstr.length()-1) );
                } else {
                    System.out.println();
                }
            }   // end for
        } catch (FileNotFoundException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            // The writer is flushed and closed on every path, including after a logged
            // IOException.
            try {
                if ( writer != null ) {
                    writer.flush();
                    writer.close();
                }
            } catch (IOException ex) {
                EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * Returns each reference with its period turned into a colon, the book name expanded, and a
     * 1-based position prefix, e.g. the first entry "Eph2.8 ..." becomes "1 - Ephesians 2:8".
     */
    public static String[] getNumberedRefsForType(byte bqtype) {
        String[] verses = getVersesForType(bqtype);
        String[] refs = new String[verses.length];
        int cnt = 1;
        for ( int i=0; i < verses.length; i++ ) {
            String ref = verses[i].substring(0, verses[i].indexOf( " " ) );  // keep only the reference, drop the verse text
            
            // Replace the period with a colon
            ref = ref.replace('.',':');
            
            // Proper capitalization for Bible references                 
            ref = ref.replace("Act","Acts ");
            ref = ref.replace("1Ch","1 Chronicles ");
            ref = ref.replace("2Ch","2 Chronicles ");
            ref = ref.replace("Col","Colossians ");
            ref = ref.replace("1Co","1 Corinthians ");
            ref = ref.replace("2Co","2 Corinthians ");
            ref = ref.replace("Deu","Deuteronomy ");
            ref = ref.replace("Ecc","Ecclesiastes ");
            ref = ref.replace("Eph","Ephesians ");
            ref = ref.replace("Exo","Exodus ");
            ref = ref.replace("Eze","Ezekiel ");
            ref = ref.replace("Gal","Galatians ");
            ref = ref.replace("Heb","Hebrews ");
            ref = ref.replace("Hos","Hosea ");
            ref = ref.replace("Isa","Isaiah ");
            ref = ref.replace("Jam","James ");
            ref = ref.replace("Jer","Jeremiah ");
            ref = ref.replace("Job","Job ");
            ref = ref.replace("Joe","Joel ");
            ref = ref.replace("1Jo","1 John ");
            ref = ref.replace("2Jo","2 John ");
            ref = ref.replace("3Jo","3 John ");
            ref = ref.replace("Joh","John ");
            ref = ref.replace("Jos","Joshua ");
            ref = ref.replace("1Ki","1 Kings ");
            ref = ref.replace("Lev","Leviticus ");
            ref = ref.replace("Luk","Luke ");
            ref = ref.replace("Mal","Malachi ");
            ref = ref.replace("Mar","Mark ");
            ref = ref.replace("Mat","Matthew ");
            ref = ref.replace("Num","Numbers ");
            ref = ref.replace("1Pe","1 Peter ");
            ref = ref.replace("2Pe","2 Peter ");
            ref = ref.replace("Phi","Philippians ");
            ref = ref.replace("Phm","Philemon ");
            ref = ref.replace("Pro","Proverbs ");
            ref = ref.replace("Psa","Psalm ");
            ref = ref.replace("Rev","Revelation ");
            ref = ref.replace("Rom","Romans ");
            ref = ref.replace("1Sa","1 Samuel ");
            ref = ref.replace("1Th","1 Thessalonians ");
            ref = ref.replace("2Th","2 Thessalonians ");
            ref = ref.replace("1Ti","1 Timothy ");
            ref = ref.replace("2Ti","2 Timothy ");
            ref = ref.replace("Tus","Titus ");
            ref = ref.replace("Zec","Zechariah ");
            
            refs[i] = cnt + " - " + ref;
            cnt++;

        }   // end for
        return refs;
    }   // end method getNumberedRefsForType

    /**
     * Replaces each element of the array from getVersesForType with the text after the first space
     * and prints it as a comma-led quoted entry, then returns that same array.
     */
    public static String[] getJustVersesForType(byte bqtype) {
        String verses[] = getVersesForType(bqtype);
        for ( int i=0; i < verses.length; i++ ) {
            int pos = verses[i].indexOf( " " );
            verses[i] = verses[i].substring(pos+1);
            System.out.println( ",\"" + verses[i] + "\"" );
        }
        return verses;
    }   // end method getJustVersesForType
    
    
    /**
     * Prints a full SQL load for the type: escaped verse texts, then the output of the three
     * helper methods, then one INSERT per verse.
     */
    public static void getDatabaseVersesForType(byte bqtype ) {
        String verses[] = getVersesForType(bqtype);
        for ( int i=0; i < verses.length; i++ ) {
            int pos = verses[i].indexOf( " " );
            verses[i] = verses[i].substring(pos+1);
            // In a replaceAll replacement string a backslash must itself be escaped, so "it's"
            // becomes "it\'s" with a single backslash.
            verses[i] = verses[i].replaceAll( "'", "\\\\'" );
            System.out.println( ",\"" + verses[i] + "\"" );
        }
        
        // Each helper prints its own output here, and all arrays are indexed in parallel with
        // verses, so they must have the same length and order.
        String refs[] = getJustReferencesForType(bqtype);
        String begins[] = getUniqueBeginnings(bqtype);
        String ends[] = getUniqueEndings(bqtype);
        
        int id = 0;
        for (int i = 0; i < verses.length; i++) {
            id = i+1;
            System.out.println("INSERT INTO jrverses VALUES (" + id + ", '" + refs[i] + "', '" + verses[i] + "', '" + begins[i] + "', '" + ends[i] + "');" );
        }
    }   // end method getDatabaseVersesForType
    
    
    /**
     * Returns the reference part of each pretty verse and prints the list as a JavaScript array
     * literal; the trailing comma before ")" is left in.
     */
    public static String[] getJustReferencesForType(byte bqtype) {
        String verses[] = getPrettyVersesForType(bqtype);
        System.out.println( "new Array(" );
        
        for ( int i=0; i < verses.length; i++ ) {
            verses[i] = verses[i].substring(0, verses[i].indexOf( " " ) );
            System.out.print( "\"" + verses[i] + "\"," );
        }
        System.out.println( ");" );
        return verses;
    }   // end method getJustReferencesForType
    
    /**
     * Works on the first 90 senior verses: prints them and their references as array literals,
     * then returns the shortest unique prefix of each verse widened to whole words.
     */
    public static String[] getM90UniqueBeginnings() {
        String verses[] = new String[90];
        System.arraycopy( getSrVerses(), 0, verses, 0, 90 );

        System.out.println( "new Array(" );

        for ( int i=0; i < verses.length; i++ ) {
            // Only the first period in the whole string becomes a colon, which is the one in the
            // reference.
            verses[i] = verses[i].replaceFirst( "\\.", ":" );
            System.out.print( "\"" + verses[i] + "\"," );
        }
        System.out.println( ");" );
        System.out.println( );

        System.out.println( "new Array(" );

        for ( String verse : verses ) {
            String tmep = verse.substring(0, verse.indexOf( " " ) );
            System.out.print( "\"" + tmep + "\"," );
        }
        System.out.println( ");" );
        System.out.println( );

        for ( int i=0; i < verses.length; i++ ) {
            // stripExtra keeps ? ! and apostrophes, so beginnings here can differ by those marks
            // while getM90UniqueEndings ignores them.
            String tempStr = Material.stripExtra(verses[i]);
            int pos = tempStr.indexOf( " " );
            verses[i] = tempStr.substring(pos+1);
        }   // end for

        String[] beginnings = new String[verses.length];
        // Grows the prefix one character at a time until no other verse starts with it, with the
        // same one-past exit as the ending search.
        for ( int i=0; i < verses.length; i++ ) {
            boolean foundMatch = true;
            int wordidx = 1;
            while ( foundMatch ) {
                foundMatch = false;

                if ( wordidx <= verses[i].length() ) {
                    String tempStr = verses[i].substring(0,wordidx);
                    for (int j = 0; j < verses.length && !foundMatch; j++) {
                        if (verses[j].startsWith(tempStr) && j != i) {
                            foundMatch = true;
                        }
                    }   // end for
                    wordidx++;
                }   // end if
            }   // end while
            wordidx--;
            // Searches for a space from the end of the unique prefix to finish the current word.
            // Example: "for god so loved" against "for all have sinned" is unique at "for g"
            // (k=5), the next space is at 7, giving "for god"; with no later space the whole verse
            // is used.
            int pos = verses[i].indexOf( " ", wordidx );
            if ( pos == -1 ) {
                beginnings[i] = verses[i];
            } else {
                beginnings[i] = verses[i].substring(0,pos);
            }
            System.out.print( "\"" + beginnings[i] + "\"," );
        }
        return beginnings;
    }   // end method getM90UniqueBeginnings

    /**
     * Same suffix search as getUniqueEndings over the first 90 senior verses, printing comma-led
     * quoted endings instead of UPDATE lines; here the stripped text is not trimmed before the
     * reference is dropped.
     */
    public static String[] getM90UniqueEndings() {
        String verses[] = new String[90];
        System.arraycopy( getSrVerses(), 0, verses, 0, 90 );

            for ( int i=0; i < verses.length; i++ ) {
            String tempStr = Material.stripExtraNoPunc(verses[i]);
            int pos = tempStr.indexOf( " " );
            verses[i] = tempStr.substring(pos+1);
        }
        String[] endings = new String[verses.length];
        for ( int i=0; i < verses.length; i++ ) {
            boolean foundMatch = true;
            int wordidx = 1;
            while ( foundMatch ) {
                foundMatch = false;

                if ( wordidx <= verses[i].length() ) {
                    String tempStr = verses[i].substring(verses[i].length()-wordidx);
                    for (int j = 0; j < verses.length && !foundMatch; j++) {
                        if (verses[j].endsWith(tempStr) && j != i) {
                            foundMatch = true;
                        }
                    }   // end for
                    wordidx++;
                }   // end if
            }   // end while

            wordidx--;
            int j;
            for ( j = verses[i].length()-wordidx; j > 0; j-- ) {
                if ( verses[i].charAt(j) == ' ' ) {
                    break;
                }
            }
            endings[i] = verses[i].substring(j+1);
            System.out.print( ",\"" + endings[i] + "\"" );
        }   // end for
        System.out.println( );
        System.out.println( );
        return endings;
    }   // end method getM90UniqueEndings

    // Look up the data
    public static Object[] lookup(byte bqType, int index) {
        // Returns {verse string, index, ""} for the chosen type, or {"", -1, empty list} when
        // reading the element throws, such as for an out-of-range index.
        Object[] ret = new Object[3];
        String[] arrayVerses = {};
        
        if(bqType == 0) {
            arrayVerses = Material.getBegVerses();
        } else if(bqType == 1) {
            arrayVerses = Material.getJrVerses();
        } else if(bqType == 2) {
            arrayVerses = Material.getIntVerses();
        } else if(bqType == 4) {
            arrayVerses = Material.getIgniteVerses();
        } else if(bqType == 5) {
            arrayVerses = Material.getJrVerses();
        } else {
            // Types 3, 6, 7 and any other unlisted value all read getSrVerses here.
            arrayVerses = Material.getSrVerses();
        }
        
        try {
            ret[0] = arrayVerses[index];
            ret[1] = index;
            ret[2] = "";
        } catch (Exception e) {
            ret[0] = "";
            ret[1] = -1;
            ret[2] = new ArrayList<>();
        }
        return ret;
    }

    /**
     * Keeps everything up to and including the first space unchanged, then keeps only spaces,
     * ASCII letters, digits, ? ! ' and the listed accented letters, and lowercases the whole
     * result. Example: "Joh3.16 For God, so loved!" becomes "joh3.16 for god so loved!".
     */
    public static String stripExtra(String s) {
        String good = " abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789?!'\u00e1\u00e9\u00ed\u00f3\u00fa\u00c1\u00c9\u00cd\u00d3\u00da\u00d1\u00f1";
        // With no space, idx is -1, so the kept head is empty and filtering starts at index 0,
        // covering the whole string.
        int idx = s.indexOf( " " );
        String result = s.substring(0,idx+1);
        for (int i=idx+1; i<s.length(); i++) {
            if (good.indexOf( s.charAt(i)) >= 0) {
                result += s.charAt(i);
            }
        }
        return result.toLowerCase();
    }
    
    /**
     * Same as stripExtra but drops ? ! and apostrophes too, so "loved!" ends as "loved".
     */
    public static String stripExtraNoPunc(String s) {
        String good = " abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u00e1\u00e9\u00ed\u00f3\u00fa\u00c1\u00c9\u00cd\u00d3\u00da\u00d1\u00f1";
        int idx = s.indexOf( " " );
        String result = s.substring(0,idx+1);
        for (int i=idx+1; i<s.length(); i++) {
            if (good.indexOf( s.charAt(i)) >= 0) {
                result += s.charAt(i);
            }
        }
        return result.toLowerCase();
    }

    /**
     * Counts overlapping matches because the search restarts one character after each hit: "aaa"
     * with "aa" gives 2. An empty sub matches at every position up to the end, giving length plus
     * one.
     */
    public static int countOccurrences(String text, String sub) {
        int count = 0, index=0;
        while ((index = text.indexOf(sub, index)) != -1) {
            index++;
            count++;
        }
        return count;
    }

}
