package quick.dbtable;

/**
 * Stand-in for the table library's DBTypeMap, written from its callers: turns an entered cell value
 * into an object of the column's data type, taking the type from a sample value of that column.
 */
class DBTypeMap {

	/**
	 * A String is converted to the class of sample (dates through valueOf, others through their
	 * String constructor, e.g. "12" to an Integer); when that fails, or there is nothing to
	 * convert, value is returned as it is.
	 */
	static Object createObject(Object sample, Column col, Object value) {
		if (!(value instanceof String) || sample == null || sample instanceof String) {
			return value;
		}
		String s = ((String) value).trim();
		try {
			if (sample instanceof java.sql.Timestamp) return java.sql.Timestamp.valueOf(s);
			if (sample instanceof java.sql.Date) return java.sql.Date.valueOf(s);
			if (sample instanceof java.sql.Time) return java.sql.Time.valueOf(s);
			return sample.getClass().getConstructor(String.class).newInstance(s);
		} catch (Exception e) {
			return value;
		}
	}
}
