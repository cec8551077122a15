package quick.dbtable;

/**
 * Stand-in for the table library's PrintProperties, written from its callers: the page that
 * DBTable.getPrintable lays the table out on, in points. Subclasses override the sizes; the
 * default is a portrait letter page with half-inch borders.
 */
public class PrintProperties {

	public int getBorderWidth() { return 36; }
	public int getPaperWidth() { return 612; }
	public int getPaperHeight() { return 792; }
}
