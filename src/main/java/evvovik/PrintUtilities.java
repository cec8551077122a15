/*
 * Prints one Swing component as a single page through the Java print API. The static
 * printComponent helpers wrap the component in an instance that serves as its own Printable and
 * show the platform print dialog. The print system then calls print(Graphics, PageFormat, int).
 * That method picks a paper layout from the component's runtime class, applies the vertical
 * offset, works out a scale factor for each axis, and paints the component into the printer
 * graphics with double buffering off. The remaining scale, buffered-image and double-buffering
 * helpers are not called from these paths.
 */
package evvovik;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.logging.Level;

import javax.swing.RepaintManager;

/** 
 * PrintUtilities -- helper class for printing support
 */ 

public class PrintUtilities implements Printable {

private Component componentToBePrinted;
/**
 * Vertical shift in points, applied only on the scoresheet and fallback layouts. A positive value
 * moves content down, so 10 prints it 10 points lower.
 */
private int printOffset;
private Point printLocation;

	 public static void printComponent(Component c) {
	        new PrintUtilities(c).print();
	 }

	 /**
	  * Same as the one-argument form, but adds the vertical shift used when printing scoresheet
	  * labels.
	  */
	 public static void printComponent(Component c, int offset) {
	        new PrintUtilities(c, offset).print();
	 }

	 public PrintUtilities(Component componentToBePrinted) {
	        this.componentToBePrinted = componentToBePrinted;
	        this.printOffset = 0;
	        this.printLocation = new Point(0, 0);
	 }

	 public PrintUtilities(Component componentToBePrinted, int offset) {
	        this.componentToBePrinted = componentToBePrinted;
		this.printOffset = offset;
		this.printLocation = new Point(0, 0);
	 }

	 /**
	  * Nothing prints if the user cancels the print dialog, and printer errors are logged rather
	  * than thrown.
	  */
	 public void print() {
	        PrinterJob printJob = PrinterJob.getPrinterJob();
	        printJob.setPrintable(this);
		if (printJob.printDialog())
	            try {
	                printJob.print();
	            } catch(PrinterException pe) {
			EvvoVikApp.LOGGER.log(Level.SEVERE, null, pe);
	        }
	 }

	@Override
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
	      // Only page index 0 exists, so every job produces exactly one page.
	      if (pageIndex > 0) {
		    return(NO_SUCH_PAGE);
	      } else {
		    Graphics2D g2d = (Graphics2D)g;
		    // A new Paper starts at US letter size, 612 x 792 points, and setPaper stores this
		    // paper's imageable area in the format.
		    Paper pap = new Paper();
if(componentToBePrinted != null){
		    // The class name text must match exactly, so only this nested class matches, not its
		    // subclasses.
		    if("class evvovik.GamePanel$scoresheetPanel".equals(componentToBePrinted.getClass().toString())){
		      // The whole letter page is imageable, with no margins.
		      pap.setImageableArea(0, 0, 612, 792);
		    	pageFormat.setPaper(pap);
		        // With the imageable origin at 0,0, this translation reduces to (0, printOffset).
		        g2d.translate(pageFormat.getImageableX(), printOffset - pageFormat.getImageableY());
			// Sizing the component to the imageable area makes both scale factors below stay 1.0.
			componentToBePrinted.setSize(612, 792);
						    Double xScaleFactor = 1.0;
						    Double yScaleFactor = 1.0;
					// When the sizes differ, each factor is the smaller extent divided by the
					// larger, so it never exceeds 1. A component 700 points wide on a 612-point
					// area gives 612/700, about 0.874.
					if(componentToBePrinted.getWidth() > pageFormat.getImageableWidth()){
							xScaleFactor = pageFormat.getImageableWidth() / componentToBePrinted.getWidth();
					}
					else if(componentToBePrinted.getWidth() < pageFormat.getImageableWidth()){
							xScaleFactor = componentToBePrinted.getWidth() / pageFormat.getImageableWidth();
					}
					if(componentToBePrinted.getHeight() > pageFormat.getImageableHeight()){
							yScaleFactor = pageFormat.getImageableHeight() / componentToBePrinted.getHeight();
					}
					else if(componentToBePrinted.getHeight() < pageFormat.getImageableHeight()){
							yScaleFactor = componentToBePrinted.getHeight() / pageFormat.getImageableHeight();
					}
					    
		        	printImage(g2d, componentToBePrinted, xScaleFactor, yScaleFactor);
		    }
		    else if("class javax.swing.JTextPane".equals(componentToBePrinted.getClass().toString())){
			    // Sets 20-point margins on every side, which leaves 572 x 752 points on letter
			    // paper.
			    pap.setImageableArea(20, 20, pap.getWidth() - 40, pap.getHeight() - 40);
		    	pageFormat.setPaper(pap);
		        // Unlike the other two layouts, this one does not apply printOffset.
		        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
					    Double xScaleFactor = 1.0;
					    Double yScaleFactor = 1.0;
					if(componentToBePrinted.getWidth() > pageFormat.getImageableWidth()){
							xScaleFactor = pageFormat.getImageableWidth() / componentToBePrinted.getWidth();
					}
					else if(componentToBePrinted.getWidth() < pageFormat.getImageableWidth()){
							xScaleFactor = 1.0;
					}
					if(componentToBePrinted.getHeight() > pageFormat.getImageableHeight()){
							yScaleFactor = pageFormat.getImageableHeight() / componentToBePrinted.getHeight();
					}
					else if(componentToBePrinted.getHeight() < pageFormat.getImageableHeight()){
							yScaleFactor = 1.0;
					}
					    
		        	printImage(g2d, componentToBePrinted, xScaleFactor, yScaleFactor);
		    }
		    else{
			    // Any other component prints at its current size on the full letter page, with the
			    // offset applied.
			    System.out.println("class of component is " + componentToBePrinted.getClass().toString());
			pap.setImageableArea(0, 0, 612, 792);
		    	pageFormat.setPaper(pap);
		        g2d.translate(pageFormat.getImageableX(), printOffset - pageFormat.getImageableY());
					    Double xScaleFactor = 1.0;
					    Double yScaleFactor = 1.0;
					if(componentToBePrinted.getWidth() > pageFormat.getImageableWidth()){
							xScaleFactor = pageFormat.getImageableWidth() / componentToBePrinted.getWidth();
					}
					else if(componentToBePrinted.getWidth() < pageFormat.getImageableWidth()){
							xScaleFactor = 1.0;
					}
					if(componentToBePrinted.getHeight() > pageFormat.getImageableHeight()){
							yScaleFactor = pageFormat.getImageableHeight() / componentToBePrinted.getHeight();
					}
					else if(componentToBePrinted.getHeight() < pageFormat.getImageableHeight()){
							yScaleFactor = 1.0;
					}
					    
		        	printImage(g2d, componentToBePrinted, xScaleFactor, yScaleFactor);
		    }

		      return(PAGE_EXISTS);
                }
  // Reached only when the component is null, so page 0 is reported missing and nothing prints.
  return(NO_SUCH_PAGE);
  }
}
	/**
	 * Scales the original to fit into the target size.
	 * Return scale factor
	 * @param original
	 * @param toFit
	 * @return scale factor to fit original dimension into the toFit dimension
	 * if toFit is larger for both dimensions scale factor will be > 1
	 * if toFit is smaller for both dimensions scale factor will be < 1
	 */
	public static double getScaleFactorToFit(Dimension original, Dimension toFit) {

		// Stays 1 when either dimension is null.
		double dScale = 1d;

		if (original != null && toFit != null) {

			double dScaleWidth = getScaleFactor(original.width, toFit.width);
			double dScaleHeight = getScaleFactor(original.height, toFit.height);

			// The smaller factor keeps both sides inside the target. Fitting 800x600 into 400x400
			// gives 0.5 for width and about 0.667 for height, so 0.5 is used.
			dScale = Math.min(dScaleHeight, dScaleWidth);

		}

		return dScale;
	}
	
	/**
	 * Return the scale factor from one size to another.
	 * @param iMasterSize
	 * @param iTargetSize
	 * @return iTargetSize divided by iMasterSize
	 */
	public static double getScaleFactor(int iMasterSize, int iTargetSize) {

		double dScale = 1;
		// Both branches compute target divided by master. Because the division is in floating
		// point, a master of 0 gives Infinity, or NaN when the target is also 0.
		if (iMasterSize > iTargetSize) {

			dScale = (double) iTargetSize / (double) iMasterSize;

		} else {

			dScale = (double) iTargetSize / (double) iMasterSize;

		}

		return dScale;

	}
	
		public void printImage(Graphics2D g2d, Component image, double xScale, double yScale) {
			
		if(image == null || g2d == null){
			return;
		}
		
		int x = (int) this.printLocation.x;
		int y = (int) this.printLocation.y;
		
		// Scaling happens after the caller's translate, so the offset stays in unscaled page
		// points.
		g2d.scale(xScale, yScale);
	
		// Double buffering is turned off so the component paints straight into the printer
		// Graphics instead of an offscreen screen buffer, and it is turned back on afterwards.
		RepaintManager mgr = RepaintManager.currentManager(image);
		mgr.setDoubleBufferingEnabled(false);
		
		image.paint(g2d);

		mgr.setDoubleBufferingEnabled(true);
					
	}
		
	public void printBufferedImage(Graphics2D g2d, BufferedImage image, double xScale, double yScale) {
			
		if(image == null || g2d == null){
			return;
		}
		
		int x = (int) this.printLocation.x;
		int y = (int) this.printLocation.y;
		
		AffineTransform at = new AffineTransform();
		g2d.scale(xScale, yScale);
	
		// The identity transform draws the image at the origin of the already scaled graphics.
		g2d.drawRenderedImage(image, at);
					
	}
		
		 /**
		  * RepaintManager.currentManager returns a shared manager, so this setting affects
		  * repainting of every component, not just c.
		  */
		 public static void disableDoubleBuffering(Component c) {
		 RepaintManager currentManager = RepaintManager.currentManager(c);
			currentManager.setDoubleBufferingEnabled(false);
		 }

		 public static void enableDoubleBuffering(Component c) {
		 RepaintManager currentManager = RepaintManager.currentManager(c);
		 currentManager.setDoubleBufferingEnabled(true);
		 }

}
