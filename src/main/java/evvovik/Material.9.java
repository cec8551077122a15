/*
 * Builds study lists of words that occur only once, or exactly twice, in a chosen set of verses,
 * and ties each word to a verse. A byte type picks both the verse source and, in the file methods,
 * the output file name. All methods depend on each verse string starting with its reference
 * followed by a space. Each method splits verses with findWordsInString and places a word by
 * rescanning the verses in order. getUniqueWords prints SQL statements to standard output, while
 * the three file methods write tab-separated lines to a file in the working directory and echo
 * each verse's quoted words to standard output.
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

 /**
  * Has only static methods and keeps no state between calls, so each method can be called on its
  * own in any order.
  */
 public class Material implements Serializable{

    /**
     * Chooses a verse list by type: 0, 1, 2, 4 and 5 have their own branches, and any other value,
     * including 3, falls through to getSrVerses. It keeps the words that occur once across the
     * whole list and prints one upsert per word. Only types 0 to 3 print anything. The returned
     * array is always the same placeholder of an empty string, -1 and an empty list, so callers
     * get no data back.
     */
    public static Object[] getUniqueWords(byte type){
        Set<String>set;
        String[]verses;
                if(type == 0){
             verses = getBegVerses();
         }else if(type == 1){
             verses = getJrVerses();
          }else if(type == 2){
             verses = getIntVerses();
          }else if(type == 4){
               verses = getIgniteVerses();
          }else if(type == 5){
             verses =getJrVerses();
            }else{
             verses =getSrVerses();
          }

        // A word seen a second time goes into removeSet, and subtracting it afterwards leaves only
        // words whose total count is one, so a word used twice in a single verse is dropped too.
        set = new HashSet<> ();
        Set<String> removeSet = new HashSet<> ();
        String[] words;
        for(String temp: verses){
            words= findWordsInString(temp);
            for(String wordtmp : words){
                if(set.contains(wordtmp)){
                    removeSet.add(wordtmp);
                }
                set.add(wordtmp);
            }
        }
        set.removeAll(removeSet);

                // Each unique word rescans the verses from the first one, so the work grows with
                // the number of unique words times the number of verses.
                set.stream().forEach((unique)->{
            int count=0;
            boolean found = false;

            // count ends one past the index of the first verse with this word
            while(found == false && count < verses.length){ // repeat until we find a verse with this word
                 String[] verseWords = findWordsInString(verses[count]);
                 List<String> list = Arrays.asList(verseWords);
                 if(list.contains(unique)) found = true;
                 count++;
             }
             // ref_id is the 1-based verse position, so a word first found in verses[3] gets
             // ref_id 4. Types 0 and 1 go to the jr table and types 2 and 3 to the sr table, and
             // on a duplicate key each sets only its own level column.
             if(type == 0) System.out.println("INSERT INTO jr_uniq_2023 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', "+count+ ", 1,0,0,0)ON DUPLICATE KEY UPDATE beg = 1;");
             if(type == 1) System.out.println("INSERT INTO jr_uniq_2023 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', "+count+ ", 0,1,0,0)ON DUPLICATE KEY UPDATE jr = 1;");
             if(type == 2) System.out.println("INSERT INTO sr_uniq_2023 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', "+count+ ", 0,0,1,0)ON DUPLICATE KEY UPDATE intsr = 1;");
             if(type == 3) System.out.println("INSERT INTO sr_uniq_2023 (uniqword, ref_id, beg, jr, intsr, expsr) VALUES ('" + unique + "', "+count+ ", 0,0,0,1)ON DUPLICATE KEY UPDATE expsr = 1;");

        });// end forEach
       return new Object[]{"", -1, new ArrayList<String>  ()};
    }

    /**
     * Writes one tab-separated line per once-only word with five columns: the quoted word, the
     * verse reference, the verse text with a slash marking where its unique beginning ends, the
     * reference again, and a ten-verse block label. Types 3 and 4, and any unlisted value, write
     * exp1x.txt.
     */
    public static void createUniqueVerseFile(byte type){
        BufferedWriter bufferedWriter = null;
        Set<String>set;
        try {
         if(type == 0){
          bufferedWriter = new BufferedWriter(new FileWriter("beg1x.txt"));
         }else if( type == 1){
            bufferedWriter = new BufferedWriter(new FileWriter("jr1x.txt"));
         }else if( type == 2){
            bufferedWriter = new BufferedWriter(new FileWriter("int1x.txt"));
         }else if(type == 5){
          bufferedWriter = new BufferedWriter(new FileWriter("m901x.txt"));
         }else if( type == 6){
            bufferedWriter = new BufferedWriter(new FileWriter("spanish1x.txt"));
         }else if( type == 7){
            bufferedWriter = new BufferedWriter(new FileWriter("spanjr1x.txt"));
         }else{
            bufferedWriter = new BufferedWriter(new FileWriter("exp1x.txt"));
         }
         String[]verses = getPrettyVersesForType(type);
         // For type 5 only the first 90 verses are used, so uniqueness is judged among those
         // alone, and arraycopy throws if the list holds fewer than 90.
         if(type == 5){
             String[] verses2 = new String[90];
             System.arraycopy(verses, 0, verses2,0, 90);
             verses =  verses2;
         }
        // beginnings is read by verse index, so it needs at least as many entries as verses, and
        // each beginnings[i] must be no longer than that verse's text after the reference.
        String[]beginnings = getUniqueBeginnings(type);
        set = new HashSet<> ();
        Set<String> removeSet = new HashSet<> ();
        // One list per verse index collects the once-only words whose first appearance is in that
        // verse.
        @SuppressWarnings("unchecked")
        ArrayList<String>[] uwords = (ArrayList<String>[])new ArrayList[verses.length];
        for (int i=0; i<uwords.length; i++) uwords[i] = new ArrayList<String>();
        String[] words;

        for(String temp: verses){
            words= findWordsInString(temp);
            for(String wordtmp : words){
                if(set.contains(wordtmp)){
                    removeSet.add(wordtmp);
                }
                set.add(wordtmp);
            }
        }
        set.removeAll(removeSet);

        for(String unique : set){
            int count=0;
            boolean found = false;

            while(found == false && count < verses.length){ // repeat until we find a verse with this word
                 words = findWordsInString(verses[count]);
                 List<String> list = Arrays.asList(words);
                 if(list.contains(unique)) found = true;
                 count++;
             }
            // Every word in set came from some verse, so the scan always ends with found true and
            // count-1 is that verse's index.
            uwords [count-1].add(unique);
        }

        int pos,divp1,divp10;
        String chap = "";
        String vernum = "";
            for(int i=0; i<verses.length; i++){
                pos = verses[i].indexOf(" ");
                String pos2 = verses[i].substring(0, verses[i].indexOf(" "));
                chap = verses[i].substring(0, verses[i].indexOf(":"));
                // Verses are labelled in blocks of ten by position: i = 0 gives Verses1to10 and i
                // = 23 gives div 2 and Verses21to30.
                int div = i/ 10;
                divp1 = (div*10)+1;
                divp10=(div*10)+10;
                vernum = "Verses"+(divp1) +"to" +(divp10);
                chap = pos2;
                String text = verses[i].substring(pos+1);
                // mark the end of the first word after the unique beginning with a slash
                if(!text.substring(beginnings[i].length()).contains(" ")) text = text + "/";
                else{
                    // Worked example: with beginning "And th" and text "And the Lord", the rest is
                    // "e Lord", whose first space is at 1, so space is 7 and text becomes "And
                    // the/ Lord". If the beginning already ends on a whole word, the slash lands
                    // right after it.
                    int space = text.substring(beginnings[i].length()).indexOf(" ")+beginnings[i].length();
                    text = text.substring(0,space) +"/" + text.substring(space);
                }

                // A verse with no once-only words writes nothing to the file but still prints an
                // empty line, so standard output keeps one line per verse in verse order.
                Iterator<String>itr = uwords[i].iterator();
                String tmpstr = "";
                String tmpstr1 = "";
                while(itr.hasNext()){
                   tmpstr1 = "\""+itr.next()+"\"";
                   tmpstr += tmpstr1+",";
                   // The reference fills both the second and the fourth column, because chap was
                   // set to pos2 just above.
                   bufferedWriter.write(tmpstr1+"\t"+pos2+"\t" +text+ "\t" + chap  + "\t"+vernum);
                   bufferedWriter.newLine();
                }

                if(tmpstr.length()>0)System.out.println(tmpstr.substring(0,tmpstr.length()-1));
                else System.out.println();

            }

        } catch (FileNotFoundException ex) {
            // Failures in opening or writing are only logged and the method returns normally,
            // leaving whatever lines were already written.
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
           EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }finally{
            // Runs on success and on failure, so a partly written file is still flushed and
            // closed.
            try {
                if(bufferedWriter!=null){
                  bufferedWriter.flush();
                  bufferedWriter.close();
                }
           } catch (IOException ex) {
               EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Writes one line per verse: the verse reference, a tab, and then each word
     * that occurs only once in the material and first appears in that verse,
     * every word preceded by two spaces.
     * @param type
     */
    public static void createUniqueVerseFileRefAllWords(byte type){
        // Types other than 0, 1 and 2 all write expUW.txt. Unlike createUniqueVerseFile, type 5 is
        // not cut to 90 verses here.
        BufferedWriter bufferedWriter = null;
        try {
        if(type == 0){
             bufferedWriter = new BufferedWriter(new FileWriter("begUW.txt"));
         }else if( type == 1){
                 bufferedWriter = new BufferedWriter(new FileWriter("jrUW.txt"));
         }else if( type == 2){
                 bufferedWriter = new BufferedWriter(new FileWriter("intUW.txt"));
         }else{
                 bufferedWriter = new BufferedWriter(new FileWriter("expUW.txt"));
         }

         String[]verses = getPrettyVersesForType(type);
        String[]beginnings = getUniqueBeginnings(type);
        Set<String>set = new HashSet<> ();
        Set<String> removeSet = new HashSet<> ();
        @SuppressWarnings("unchecked")
        ArrayList<String>[] uwords = (ArrayList<String>[])new ArrayList[verses.length];
        for (int i=0; i<uwords.length; i++) uwords[i] = new ArrayList<String>();
        String[] words;
        for(String temp: verses){
            words= findWordsInString(temp);
            for(String wordtmp : words){
                if(set.contains(wordtmp)){
                    removeSet.add(wordtmp);
                }
                set.add(wordtmp);
            }
        }
        set.removeAll(removeSet);

        for(Iterator<String> iter =  set.iterator(); iter.hasNext();){
            String mayWord = iter.next();
            int count=0;
            boolean found = false;

            while(found == false && count < verses.length){
                 words = findWordsInString(verses[count]);
                 List<String> list = Arrays.asList(words);
                 if(list.contains(mayWord)) found = true;
                 count++;
             }
            // Uses the same first-occurrence placement as createUniqueVerseFile: each once-only
            // word is attached to the earliest verse that contains it.
            uwords [count-1].add(mayWord);
         }
        int pos,divp1,divp10;
        String chap = "";
        String vernum = "";
        String text;
            for(int i=0; i<verses.length; i++){
                pos = verses[i].indexOf(" ");
                chap = verses[i].substring(0,3);
                int div = i/ 10;
                divp1 = (div*10)+1;
                divp10=(div*10)+10;
                vernum = "Verses"+(divp1) +"to" +(divp10);
               text = verses[i].substring(pos+1);
               if(!text.substring(beginnings[i].length()).contains(" ")) text = text + "/";
                else{
                    int space = text.substring(beginnings[i].length()).indexOf(" ")+beginnings[i].length();
                    text = text.substring(0,space) +"/" + text.substring(space);
                }
                Iterator<String>itr = uwords[i].iterator();
                // The reference is everything before the first space. A verse with no once-only
                // words still gets a line holding its reference and a tab.
                bufferedWriter.write(verses[i].substring(0, pos)+ "\t");
                    while(itr.hasNext()){
                    bufferedWriter.write("  "+itr.next());

                }
                bufferedWriter.newLine();
                }

        } catch (FileNotFoundException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
           EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }finally{
            try {
                if(bufferedWriter!=null){
                  bufferedWriter.flush();
                  bufferedWriter.close();
                }
           } catch (IOException ex) {
               EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Lists words that occur exactly twice across the chosen verses. Each word is written on the
     * line of the verse holding its second occurrence, along with both references joined by a bar
     * and a ten-verse block label.
     */
    public static void create2xVerseFile(byte type){
        BufferedWriter bufferedWriter = null;
        // The marker line goes to standard output ahead of the per-verse lists printed below it.
        System.out.println("BQSuite stuff below");

        try {
         if(type == 0){
          bufferedWriter = new BufferedWriter(new FileWriter("beg2x.txt"));
         }else if( type == 1){
            bufferedWriter = new BufferedWriter(new FileWriter("jr2x.txt"));
         }else if( type == 2){
            bufferedWriter = new BufferedWriter(new FileWriter("int2x.txt"));
         }else if(type == 5){
          bufferedWriter = new BufferedWriter(new FileWriter("m902x.txt"));
         }else if( type == 6){
            bufferedWriter = new BufferedWriter(new FileWriter("spanish2x.txt"));
         }else if( type == 7){
            bufferedWriter = new BufferedWriter(new FileWriter("spanjr2x.txt"));
         }else{
            bufferedWriter = new BufferedWriter(new FileWriter("exp2x.txt"));
         }
         String[]verses = getPrettyVersesForType(type);
         if(type == 5){
             String[] verses2 = new String[90];
             System.arraycopy(verses, 0, verses2,0, 90);
             verses =  verses2;
         }
        @SuppressWarnings("unchecked")
        ArrayList<String>[] uwords = (ArrayList<String>[])new ArrayList[verses.length];
        @SuppressWarnings("unchecked")
        ArrayList<String>[] urefs  = (ArrayList<String>[])new ArrayList[verses.length];
        for (int i=0; i<uwords.length; i++){
            uwords[i] = new ArrayList<> ();
            urefs[i] = new ArrayList<> ();
        }
        String[] words;
        // Keeps exact counts instead of the seen-twice set used elsewhere, so a word seen twice
        // can be told apart from one seen three or more times.
        Map<String, Integer>freqs = new HashMap<> ();

        for(String temp: verses){
            words= findWordsInString(temp);
            for(String wordtmp : words){
                Integer count = freqs.get(wordtmp);
                if (count == null) {
                  count = 1;
                } else {
                  count++;
                }
                freqs.put(wordtmp, count);
            }
        }
        Collection<String>keys =freqs.keySet();
        for(Iterator<String> iter =  keys.iterator(); iter.hasNext();){ // go through trying to find words that occur exactly twice
            String mayWord = iter.next();
            String twovs = "";
            int totalcount = 0;
            // The scan stops at the verse where the running total reaches 2. For example, a word
            // once in verses[3] (reference R3) and once in verses[8] (R8) builds "R3|R8|", so
            // uwords[8] gets the word and urefs[8] gets "R3|R8". A word used twice in one verse
            // gets that reference twice.
            if(freqs.get(mayWord) == 2){
                boolean found = false;
             for(int count=0; found == false && count < verses.length; count++) { //go through trying to find verse that has 2 of them
                 words = findWordsInString(verses[count]);
                 List<String> list = Arrays.asList(words);
                 if(list.contains(mayWord)){
                     int timesinverse =Collections.frequency(list, mayWord);
                    totalcount+= timesinverse;
                    for(int i=0; i< timesinverse; i++){
                        twovs+=verses[count].substring(0,verses[count].indexOf(" "))+"|";
                    }
                     if(totalcount == 2){
                      found = true;
                      // uwords and urefs are always added to together, so their lists at each
                      // index stay the same length and the output loop can advance both iterators
                      // in step.
                      uwords [count].add(mayWord);
                      urefs[count].add(twovs.substring(0, twovs.length()-1));
                     }
                 }//end if list contains mayword
             }//end for count
            }//end if freqs.get
         }// end for each key
        String chap = "";
        String vernum = "";
            for(int i=0; i<verses.length; i++){
                String pos2 = verses[i].substring(0, verses[i].indexOf(" "));
                chap = verses[i].substring(0, verses[i].indexOf(":"));
                int div = i/ 10;
                int divp1 = (div*10)+1;
                int divp10=(div*10)+10;
                vernum = "Verses"+(divp1) +"to" +(divp10);
                // Three-letter book abbreviations in the reference are expanded by literal
                // replacement; "Rom8:28", for example, becomes "Romans 8:28". Each replace runs on
                // the result of the ones before it.
                pos2 = pos2.replace("Gal", "Galatians ");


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
                pos2 = pos2.replace("Heb", "Hebrews ");
                pos2 = pos2.replace("Hos", "Hosea ");
                pos2 = pos2.replace("Isa", "Isaiah ");
                pos2 = pos2.replace("Jam", "James ");
                pos2 = pos2.replace("Jer", "Jeremiah ");
                pos2 = pos2.replace("Job", "Job ");
                pos2 = pos2.replace("Joe", "Joel ");
                pos2 = pos2.replace("Joh", "John ");
                pos2 = pos2.replace("1Jo", "1 John ");
                pos2 = pos2.replace("2Jo", "2 John ");
                pos2 = pos2.replace("3Jo", "3 John ");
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
                chap = pos2;
                Iterator<String>itr = uwords[i].iterator();
                Iterator<String>itr2 = urefs[i].iterator();
                String itrnext = "";
                String itr2next = "";
                String tmpstr = "";
                String tmpstr1 = "";
                while(itr.hasNext()){
                    itrnext = itr.next()+"";
                    itr2next = itr2.next()+"";

                   tmpstr1 = "\""+itrnext+"\"";
                   tmpstr += tmpstr1+",";
                   // Columns are the bare word, the bar-joined references, an empty column, the
                   // expanded reference and the block label. Unlike createUniqueVerseFile, the
                   // word is not quoted in the file, only in the console list.
                   bufferedWriter.write(itrnext+"\t"+itr2next +"\t" +"" + "\t" +chap+ "\t"+vernum);
                   bufferedWriter.newLine();
                }

                // Prints the verse's quoted words joined by commas after dropping the trailing
                // comma, or an empty line when the verse has none.
                if(tmpstr.length()>0)System.out.println(tmpstr.substring(0,tmpstr.length()-1));
                else System.out.println();

            }

        } catch (FileNotFoundException ex) {
            EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
           EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
        }finally{
            // Flushes and closes in every case, including after a logged write failure.
            try {
                if(bufferedWriter!=null){
                  bufferedWriter.flush();
                  bufferedWriter.close();
                }
           } catch (IOException ex) {
               EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
            }
        }
    }

 };
