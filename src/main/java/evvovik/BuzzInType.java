/*
 * Turns a numeric setting, given as a float or as its text, into one of eight byte codes from 0 to
 * 7; only exact matches count, and any other input gives NOBUZZIN (7).
 */
package evvovik;

public class BuzzInType {
    final static byte BUZZIN = 0;
    final static byte LESS01 = 1;
    final static byte LESS05 = 2;
    final static byte LESS1 = 3;
    final static byte LESS25 = 4;
    final static byte LESS5 = 5;
    final static byte GREATER5 = 6;
    final static byte NOBUZZIN = 7;
    
    /**
     * Compares with ==, so only a float that is bit-for-bit the literal shown matches, and a
     * computed value that lands a hair off 0.1f gives NOBUZZIN.
     */
    public static byte getTypeFromFloat(float _type) {
        if(_type==0.0f) return BUZZIN;
        
        if(_type==0.01f) return LESS01;
        if(_type==0.05f) return LESS05;
        if(_type==0.1f) return LESS1;
        
        if(_type==0.25f) return LESS25;
        if(_type==0.5f) return LESS5;
        if(_type==1.0f) return GREATER5;
        
        return NOBUZZIN;
    }
    
    /**
     * Also maps "0.005" to LESS01 and needs the exact text, so "1" gives GREATER5 but "1.0" gives
     * NOBUZZIN; a null argument throws NullPointerException.
     */
    public static byte getTypeFromString(String _type) {
        if(_type.equalsIgnoreCase("0")) return BUZZIN;
        
        if(_type.equalsIgnoreCase("0.005") || _type.equalsIgnoreCase("0.01")) return LESS01;
        if(_type.equalsIgnoreCase("0.05")) return LESS05;
        if(_type.equalsIgnoreCase("0.1")) return LESS1;
        
        if(_type.equalsIgnoreCase("0.25")) return LESS25;
        if(_type.equalsIgnoreCase("0.5")) return LESS5;
        if(_type.equalsIgnoreCase("1")) return GREATER5;
        
        return NOBUZZIN;
    }
}
