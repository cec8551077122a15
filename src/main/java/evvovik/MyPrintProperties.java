/*
 * Overrides print settings with a fixed border width, paper width and paper height.
 */
package evvovik;

import quick.dbtable.PrintProperties;

class MyPrintProperties extends PrintProperties
{
	
	
	public int getBorderWidth() {return 36;}
	public int getPaperWidth() {return 792;}
	public int getPaperHeight() {return 612;}

}
