/*
 * Keeps application settings as a serialized HashMap<String, String> in bqdata/preferences.obj,
 * relative to the working directory. Every call opens the file afresh, so nothing is cached.
 * Setters read the whole map, change one key and write the whole map back. Getters return a single
 * value or the full map, or null when reading fails. When a setter cannot read the file, it
 * rewrites the file holding "program" and the requested setting, and all other
 * settings are dropped.
 */
package evvovik;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/** 
 * Preferences -- load and store preferences in the preferences object
 */

public class Preferences {
    
    /**
     * On success, both the stored "program" title and EvvoVikApp.quizProgram change. If reading
     * or writing fails, the requested program is still assigned and written together with
     * whatever settings were read.
     */
    public static void setQuizProgram(QuizProgram _quizProgram) throws FileNotFoundException, IOException{
	File fp = new File("bqdata" + File.separator + "preferences.obj");
	Map<String, String> map = new HashMap<>();
	try{
	    // The input stream is closed before the same file is reopened for writing, since
	    // FileOutputStream truncates the file when it opens.
	    try (ObjectInputStream obj = new ObjectInputStream(new FileInputStream(fp))) {
		map = (HashMap<String, String>)obj.readObject();
	    }
	    map.put("program", _quizProgram.title);
	    EvvoVikApp.quizProgram = _quizProgram;
	    try (ObjectOutput ObjOut = new ObjectOutputStream(new FileOutputStream(fp))) {
		ObjOut.writeObject(map);
	    }
	}
	catch(IOException | ClassNotFoundException e){
	    // preferences not read or not written: store the chosen program with whatever was read
	    try {
		    map.put("program", _quizProgram.title);
		    EvvoVikApp.quizProgram = _quizProgram;
		    try (ObjectOutput ObjOut = new ObjectOutputStream(new FileOutputStream(fp))) {
			ObjOut.writeObject(map);
			ObjOut.close();
		    }
	    } catch (Exception ex) {
		EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
	    }
	}
    }

       
    /**
     * After a failed read, the file is rewritten holding only the default "program" and the
     * requested label.
     */
    public static void setPreference(String label, String item){
	File fp = new File("bqdata" + File.separator + "preferences.obj");
	try{
            Map<String, String> map;
            try (ObjectInputStream obj = new ObjectInputStream(new FileInputStream(fp))) {
                map = (HashMap<String, String>)obj.readObject();
            }
            map.put(label, item);
            try (ObjectOutput ObjOut = new ObjectOutputStream(new FileOutputStream(fp))) {
                ObjOut.writeObject(map);
            }
	}
	catch(IOException | ClassNotFoundException e){
	    // unreadable preferences: start over with the default program
	    try {
		Map<String, String> map = new HashMap<>();
		map.put("program", (new UPCQuizProgram()).title);
		map.put(label, item);
		try (ObjectOutput ObjOut = new ObjectOutputStream(new FileOutputStream(fp))) {
		    ObjOut.writeObject(map);
		}
	    } catch (IOException ex) {
		EvvoVikApp.LOGGER.log(Level.SEVERE, null, ex);
	    }
	}
    }

    /**
     * Returns null both for an absent key and for a failed read, and only the log tells the two
     * apart.
     */
    public static String getPreference(String label){
	File fp = new File("bqdata" + File.separator + "preferences.obj");
	try{
            Map<String, String> map;
            try (ObjectInputStream obj = new ObjectInputStream(new FileInputStream(fp))) {
                map = (HashMap<String, String>)obj.readObject();
            }
            return map.get(label);
		} catch (FileNotFoundException e) {
	    EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
		} catch (IOException | ClassNotFoundException e) {
	    EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
		}
		return null;
	}
	
	/**
	 * Returns the deserialized map itself, so changes made to it stay in memory unless they are
	 * written through a setter. Returns null when the file is missing or unreadable.
	 */
	public static Map<String, String> getPreferences(){
	File fp = new File("bqdata" + File.separator + "preferences.obj");
	try{
            Map<String, String> map;
            try (ObjectInputStream obj = new ObjectInputStream(new FileInputStream(fp))) {
                map = (HashMap<String, String>)obj.readObject();
            }
            return map;
		} catch (FileNotFoundException e) {
	    EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
		} catch (IOException | ClassNotFoundException e) {
	    EvvoVikApp.LOGGER.log(Level.SEVERE, null, e);
		}
		return null;
	}
}
