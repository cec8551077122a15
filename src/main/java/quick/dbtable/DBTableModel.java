/*
 * A Swing table model that keeps its rows in memory as vectors of cell values. It fills them from
 * a JDBC query, a supplied ResultSet, a Vector, an array, a delimited or fixed-width text stream,
 * or a list of objects, as chosen by gridType. When a row count is known, database rows are paged
 * in on demand as getValueAt reaches past lastAvailableRow. setValueAt marks the edited row as
 * updated or inserted. rowSelectionChanged later writes that pending change through update or
 * insert, binding registered SQL parameters from the row by 0-based column pointers, and delete
 * removes rows. The shared oldRow, rowUpdated, rowInserted, failedRow and primaryColumnOldDataHash
 * state ties these steps together, and listeners may veto or rewrite each step.
 */
package quick.dbtable;

import java.awt.Component;
import java.awt.Cursor;
import java.io.BufferedReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Data columns are addressed 1-based at the model level: model column c reads element c-1 of a row
 * vector, and column 0 always yields null from getValueAt.
 */
class DBTableModel extends AbstractTableModel {

		/**
		 * Component whose cursor becomes the wait cursor during lazy fetches and database writes;
		 * the constructor sets it to the DBTable.
		 */
		public Component parent;
		private DBTable dbTable;

		/**
		 * One QuickVector per loaded row, holding cell values in model order followed by
		 * addedColumnSize empty strings; for class grids getRow treats the last element as the
		 * row's source object.
		 */
		protected QuickVector dataVector = new QuickVector();
		/**
		 * Minimum number of rows fetch reads per call, and the step by which fetchAll grows
		 * capacity.
		 */
		int pageSize = 40;
		/**
		 * Row count reported to JTable; for paged database grids it can exceed dataVector.size(),
		 * and the missing rows are loaded when getValueAt asks for them.
		 */
		protected int totalRow = 0;
		/**
		 * Model row whose pending insert or update rowSelectionChanged will flush; setValueAt and
		 * insertTable move it, and rowSelectionChanged resets it to the selected row.
		 */
		private int oldRow = 0;
		/**
		 * rowUpdated and rowInserted are never both set by setUpdate or setInsert;
		 * clearInsertUpdate drops both.
		 */
		private boolean rowUpdated = false;
		protected boolean rowInserted = false;
		/**
		 * True only when createDatabaseConnection opened the connection, so close() closes it; a
		 * connection passed to setConnection is left open.
		 */
		boolean selfConnection = true;
		/**
		 * Index of the last row held in dataVector, or -1 when none is loaded.
		 */
		int lastAvailableRow = -1;
		protected boolean designTime = false;
		QuickVector tableCellListenerVector;
		QuickVector databaseChangeListenerVector;
		/**
		 * Row and column of the cell whose empty-value message is showing.
		 */
		protected int[] errorCell;
		/**
		 * Parallel vectors: element i of each holds the i-th update SQL text, its 0-based column
		 * pointer array, and the pointers that belong to its where clause.
		 */
		private QuickVector updateSqlVector, updateSqlMappingVector,updatePrimaryColumnVector;
		/**
		 * Prepared statements parallel to updateSqlVector; when left null they are prepared from
		 * the text on the first update.
		 */
		private QuickVector updateStatement;
		private QuickVector insertSqlVector, insertSqlMappingVector;
		private QuickVector insertStatement;
		private QuickVector deleteSqlVector, deleteSqlMappingVector;
		private QuickVector deleteStatement;
		private Connection dbConnection;
		private Statement tableStatement;
		private ResultSet tableResultSet;
		private transient DBTableColumnModel dbColumnModel;
    /**
     * Set while setValueAt flushes the previous row, so that flush does not start again and update
     * does not stop the cell editor a second time.
     */
    private boolean sucessive=false;
    /**
     * failedRow maps an Integer model row to "" after a failed insert or to "postpone" after a
     * vetoed insert; insertFailed stays true while it holds any entry.
     */
    private boolean insertFailed = false;
    private Hashtable failedRow = new Hashtable();
    /**
     * Set of 0-based model columns that appear in update where clauses, used as a key set only.
     */
    private Hashtable primaryColumnHash = new Hashtable();
    /**
     * Maps "row,col" to the value a key cell had before its first edit, so the update's where
     * clause can still find the database row after the key was changed.
     */
    private Hashtable primaryColumnOldDataHash = new Hashtable();

    /**
     * Grid types that tell refresh how to read its input argument.
     */
    protected static final int DATABASE_GRID = 0;
    protected static final int VECTOR_GRID = 1;
    protected static final int ARRAY_GRID = 2;
    protected static final int RESULTSET_GRID = 3;
    protected static final int STREAM_GRID = 4;
    protected static final int CLASS_GRID = 5;
		private TableSorter tableSorter;
		boolean editable=true;
		/**
		 * Upper bound on rows loaded or reported, applied by fetch, fetchAll, the stream loaders,
		 * Proxy.getData and the row count cap in refresh.
		 */
		private int maxRow = Integer.MAX_VALUE;
		/**
		 * Number of virtual columns added through addColumn; each fetched row is padded with this
		 * many empty strings so its width matches rows already loaded.
		 */
		private int addedColumnSize=0;

	/**
	 * Registers this model with the column model before anything else, and installs default
	 * columns when the column model has none.
	 */
	DBTableModel(DBTableColumnModel dbColumnModel, DBTable dbTable) {
			this.dbColumnModel = dbColumnModel;
			this.dbTable = dbTable;
			parent = dbTable;
			dbColumnModel.set(dbTable, this);
			totalRow = 0;
			if (dbColumnModel.getColumnCount() == 0) {
				dbColumnModel.setDefaultColumns();
			}
		}

	protected void setTableSorter (TableSorter ts){
		tableSorter=ts;
	}
	/**
	 * Loads the driver class only when DriverManager cannot already find a driver for the URL,
	 * then opens a connection with the DBTable's credentials and shares it with the column model.
	 */
	protected void createDatabaseConnection() throws SQLException, ClassNotFoundException{
		try{
			DriverManager.getDriver(dbTable.jdbcUrl);
		}catch (SQLException ex){
			Class.forName(dbTable.dbDriver);
		}
		dbConnection = DriverManager.getConnection(dbTable.jdbcUrl, dbTable.user, dbTable.password);
		dbColumnModel.setConnection(dbConnection);
		selfConnection = true;
	}

	protected void setConnection(Connection newConnection){
		selfConnection=false;
		dbConnection=newConnection;
		dbColumnModel.setConnection(dbConnection);
	}

	protected Connection getConnection(){
		return dbConnection;
	}

	protected void setMaximumRow(int row){
		maxRow = row;
	}

	protected int getMaximumRow(){
		return maxRow;
	}
	/**
	 * Appends an empty cell to every loaded row; the counter makes later fetches pad new rows the
	 * same way.
	 */
	protected void addColumn(){
		for (int i=0;i<dataVector.size();i++){
			QuickVector v =(QuickVector)dataVector.elementAt(i);
			v.addElement("");
		}
		addedColumnSize++;
	}

	protected void removeColumnData(Column col){
		// The model index is 1-based while row vectors are 0-based, so model index 3 removes
		// element 2 from every row.
		int remCol = col.getModelIndex() -1;
		for (int i=0;i<dataVector.size();i++){
			QuickVector v =(QuickVector)dataVector.elementAt(i);
			v.removeElementAt(remCol);
		}
		if (col.isVirtual()){
			addedColumnSize--;
		}
	}
	/**
	 * Class grids keep the source object as the last element of each row, so that object is
	 * returned instead of the vector.
	 */
	protected Object getRow(int row){
		QuickVector v =(QuickVector) dataVector.elementAt(row);
		if (getGridType()==CLASS_GRID){
				return v.elementAt(v.size()-1);
		}else{
				return v;
		}

	}

	protected void updateTable(int row, int col, Object value){
		setValueAt(value,row,col);
	}

	/**
	 * A column pointer such as "3,1,2" becomes {2,0,1}, and SQL parameter j is later bound from
	 * row element arr[j-1]. Without explicit primary columns, the where-clause pointers are
	 * derived from the SQL text, and checkSqlValid throws a RuntimeException when the '?' count
	 * differs from the pointer count.
	 */
	protected void addUpdateSql(String updateStatement,String columnPointer, int[] primaryColumns){
		if (updateStatement==null || columnPointer==null ) return;
		if (updateSqlVector==null) {
			updateSqlVector = new QuickVector();
			updateSqlMappingVector = new QuickVector();
			updatePrimaryColumnVector = new QuickVector();
		}

		//parse column pointer and store it
		StringTokenizer st = new StringTokenizer(columnPointer, ",");
		int[] arr = new int[st.countTokens()];
		int i=0;
		while (st.hasMoreTokens()){
			arr[i]=Integer.parseInt((String)st.nextToken()) -1 ;
			i++;
		}

		updateSqlVector.addElement(updateStatement);
		updateSqlMappingVector.addElement(arr);
		if (primaryColumns==null){
			primaryColumns=getWhereClauseColumns(updateStatement,arr);
		}
		updatePrimaryColumnVector.addElement(primaryColumns);
		addPrimaryColumns(primaryColumns);
		checkSqlValid(updateStatement,arr.length);
	}

	/**
	 * Only the keys matter; they mark columns whose old values setValueAt must remember.
	 */
	private void addPrimaryColumns(int[] primaryColumns) {
		for (int i=0;i<primaryColumns.length;i++){
			primaryColumnHash.put(new Integer(primaryColumns[i]),"");
		}
	}

	/**
	 * The statement's toString text goes into updateSqlVector so the vectors keep the same indexes
	 * and the debug output has something to print. No '?' count check is made here. With null
	 * primary columns an empty array is stored, so no parameter uses remembered old key values.
	 */
	protected void addUpdateSql(PreparedStatement updateStatement,String columnPointer, int[] primaryColumns){
			if (updateStatement==null || columnPointer==null ) return;
			if (updateSqlVector==null) {

				updateSqlVector = new QuickVector();
				updateSqlMappingVector = new QuickVector();
				this.updateStatement = new QuickVector();
				updatePrimaryColumnVector = new QuickVector();
			}
			//parse column pointer and store it
			StringTokenizer st = new StringTokenizer(columnPointer, ",");
			int[] arr = new int[st.countTokens()];
			int i=0;
			while (st.hasMoreTokens()){
				arr[i]=Integer.parseInt((String)st.nextToken()) -1 ;
				i++;
			}

			updateSqlVector.addElement(updateStatement.toString());
			updateSqlMappingVector.addElement(arr);
			this.updateStatement.addElement(updateStatement);
      if (primaryColumns!=null){
        updatePrimaryColumnVector.addElement(primaryColumns);
        addPrimaryColumns(primaryColumns);
      }else{
        updatePrimaryColumnVector.addElement(new int[0]);
      }
	}

	/**
	 * Counts every '?' character in the text, including any inside quoted literals; for example
	 * "UPDATE t SET a=? WHERE id=?" with pointers "2,1" passes, while pointers "2" would throw.
	 */
	private void checkSqlValid(String sql,int length){
		int count=0;
		for (int i=0;i<sql.length();i++){
			if (sql.charAt(i)=='?'){
				count++;
			}
		}
		if (count!=length){
			throw new RuntimeException ("Number of '?' in the following sql doesn't match number of column pointers.\n" + sql);
		}
	}
	/**
	 * The '?' marks after the first "WHERE" (matched case-insensitively) are taken as the last
	 * pointers. For "UPDATE t SET a=?, b=? WHERE id=?" with pointers {1,2,0}, one mark follows
	 * WHERE, so the result is {0}. A RuntimeException is thrown when no WHERE is present.
	 */
	private int[] getWhereClauseColumns(String sql, int[] allSqlColumns){
      int count=0;
      int whereLoc=sql.toUpperCase().indexOf("WHERE");
      if (whereLoc==-1) throw new RuntimeException ("Where clause not found in sql" + sql);
      for (int i=whereLoc;i<sql.length();i++){
          if (sql.charAt(i)=='?'){
              count++;
          }
      }
      int[] primaryColumns=new int[count];
      for (int i=0;i<count;i++){
          primaryColumns[i] = allSqlColumns[allSqlColumns.length-count+i];
          if (dbTable.debug) System.out.println("Primary Column: " + primaryColumns[i]);
      }
      return primaryColumns;
  }



  protected void clearAllUpdateSql(){
	// Flushes any pending edit first, so it is written with the statements about to be discarded.
	rowSelectionChanged();
	try{
    for (int i=0;updateStatement!=null && i<updateStatement.size();i++){
		((PreparedStatement)updateStatement.elementAt(i)).close();
    }
	} catch (Exception e){}
	updateStatement=null;
    updateSqlVector = null;
    updateSqlMappingVector = null;
    updatePrimaryColumnVector = null;
    primaryColumnHash.clear();
    primaryColumnOldDataHash.clear();
  }

	/**
	 * Insert SQL has no where-clause columns, so only the text and pointers are kept; the '?'
	 * count is checked as for updates.
	 */
	protected void addInsertSql(String insertStatement,String columnPointer){
		if (insertStatement==null || columnPointer==null ) return;
		if (insertSqlVector==null) {
			insertSqlVector = new QuickVector();
			insertSqlMappingVector = null;
			insertSqlMappingVector = new QuickVector();
		}
		//parse column pointer and store it
		StringTokenizer st = new StringTokenizer(columnPointer, ",");
		int[] arr = new int[st.countTokens()];
		int i=0;
		while (st.hasMoreTokens()){
			arr[i]=Integer.parseInt((String)st.nextToken()) -1 ;
			i++;
		}

		insertSqlVector.addElement(insertStatement);
		insertSqlMappingVector.addElement(arr);
		checkSqlValid(insertStatement,arr.length);
	}

	/**
	 * As with the update overload, the '?' count is not checked and the text is kept only to keep
	 * the vectors parallel and for debug output.
	 */
	protected void addInsertSql(PreparedStatement insertStatement,String columnPointer){
			if (insertStatement==null || columnPointer==null ) return;
			if (insertSqlVector==null) {
				insertSqlVector = new QuickVector();
				insertSqlMappingVector = new QuickVector();
				this.insertStatement = new QuickVector();
			}
			//parse column pointer and store it
			StringTokenizer st = new StringTokenizer(columnPointer, ",");
			int[] arr = new int[st.countTokens()];
			int i=0;
			while (st.hasMoreTokens()){
				arr[i]=Integer.parseInt((String)st.nextToken()) -1 ;
				i++;
			}

			insertSqlVector.addElement(insertStatement.toString());
			insertSqlMappingVector.addElement(arr);
			this.insertStatement.addElement(insertStatement);
	}

	protected void clearAllInsertSql(){
	// A pending insert or update is written before the statements are closed and the registrations
	// dropped.
	rowSelectionChanged();
	try{
		for (int i=0;insertStatement!=null && i<insertStatement.size();i++){
			((PreparedStatement)insertStatement.elementAt(i)).close();
		}
	} catch (Exception e){}
	insertStatement=null;
		insertSqlMappingVector =null;
		insertSqlVector =null;

	}

	/**
	 * Delete parameters are bound from the deleted row by these 0-based pointers, and the '?'
	 * count must match.
	 */
	protected void addDeleteSql(String deleteStatement,String columnPointer){
		if (deleteStatement==null || columnPointer==null ) return;
		if (deleteSqlVector==null) {
			deleteSqlVector = new QuickVector();
			deleteSqlMappingVector = new QuickVector();
		}

		//parse column pointer and store it
		StringTokenizer st = new StringTokenizer(columnPointer, ",");
		int[] arr = new int[st.countTokens()];
		int i=0;
		while (st.hasMoreTokens()){
			arr[i]=Integer.parseInt((String)st.nextToken()) -1 ;
			i++;
		}
		deleteSqlVector.addElement(deleteStatement);
		deleteSqlMappingVector.addElement(arr);
		checkSqlValid(deleteStatement,arr.length);
	}

	protected void addDeleteSql(PreparedStatement deleteStatement,String columnPointer){
				if (deleteStatement==null || columnPointer==null ) return;
				if (deleteSqlVector==null) {
					deleteSqlVector = new QuickVector();
					deleteSqlMappingVector = new QuickVector();
					this.deleteStatement = new QuickVector();
				}

				//parse column pointer and store it
				StringTokenizer st = new StringTokenizer(columnPointer, ",");
				int[] arr = new int[st.countTokens()];
				int i=0;
				while (st.hasMoreTokens()){
					arr[i]=Integer.parseInt((String)st.nextToken()) -1 ;
					i++;
				}
				deleteSqlVector.addElement(deleteStatement.toString());
				deleteSqlMappingVector.addElement(arr);
				this.deleteStatement.addElement(deleteStatement);
	}

	protected void clearAllDeleteSql(){
		// Flushes the pending edit, then closes and forgets every delete statement, ignoring close
		// errors.
		rowSelectionChanged();
		try{
			for (int i=0;deleteStatement!=null && i<deleteStatement.size();i++){
				((PreparedStatement)deleteStatement.elementAt(i)).close();
			}
		} catch (Exception e){}
		deleteStatement=null;
		deleteSqlVector =null;
		deleteSqlMappingVector =null;

	}

	/**
	 * The listener vector is created on first use, and the same listener added twice is called
	 * twice.
	 */
	protected void addTableCellListener(DBTableCellListener tc) {
    if (tableCellListenerVector == null) {
      tableCellListenerVector = new QuickVector();
    }
    tableCellListenerVector.addElement(tc);
  }

  protected void removeTableCellListener(DBTableCellListener tc) {
    if (tableCellListenerVector == null) {
      return;
    }
    tableCellListenerVector.removeElement(tc);
  }

  protected void addDatabaseChangeListener(DatabaseChangeListener tc) {
    if (databaseChangeListenerVector == null) {
      databaseChangeListenerVector = new QuickVector();
    }
    databaseChangeListenerVector.addElement(tc);
  }

  protected void removeDatabaseChangeListener(DatabaseChangeListener tc) {
    if (databaseChangeListenerVector == null) {
      return;
    }
    databaseChangeListenerVector.removeElement(tc);
  }

	/**
	 * Rows actually loaded, which can be fewer than getRowCount while a database grid is being
	 * paged.
	 */
	protected int getAvailableRowCount(){
		return dataVector.size();
	}

	/**
	 * On failure, an empty table still gets a change event so the view redraws, and any non-SQL
	 * exception is rethrown as an SQLException carrying its message.
	 */
	protected void refresh() throws SQLException{
		try{
			refresh(null,null);
		}catch (Exception e){
			if (totalRow==0) fireTableChanged(new TableModelEvent(this));
			if (dbTable.debug) e.printStackTrace();
			if (e instanceof SQLException) throw (SQLException)e;
			throw new SQLException(e.getMessage());
		}
	}


	protected void refresh(Object input, Properties prop) throws Exception{

		// Stops editing and flushes pending edits before any row data is replaced, since row
		// indexes change afterwards.
		beforeRefresh();
		int tempTotalRow=0;

		// tempTotalRow holds the row count from the count query, or Integer.MAX_VALUE when the
		// count is unknown; a supplied ResultSet always counts as unknown.
		if (gridType==DATABASE_GRID || gridType==RESULTSET_GRID){
			if (gridType==DATABASE_GRID){
				// With no select SQL, nothing is loaded and afterRefresh is skipped.
				if (dbTable.selectSql==null) return;
				tempTotalRow=executeQuery();
			}else{
				tempTotalRow = Integer.MAX_VALUE;
				tableResultSet =(ResultSet) input;
			}
			// Columns are rebuilt from result set metadata while default columns are shown, or for
			// result set grids unless old column properties are kept.
			if (dbColumnModel.defaultColumnsDisplayed || (gridType==RESULTSET_GRID && !dbTable.useOldColumnProperties)) {
				if (dbTable.debug) {
					System.out.println("Initializing column properties. Any properties set using getColumn(i).setXXXX() will be lost. To retain old column properties use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
				}
				createColumnModelFromQuery(tableResultSet);
			}else{
				if (dbTable.debug) {
					System.out.println("Skipping recreating columns. To refresh column properties everytime, use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
				}
			}
			dataVector=null;

			// With a known count, fetch(0) loads one page (pageSize rows, 40 by default), and
			// totalRow is the count capped at maxRow; for example, a count of 1000 shows 1000 rows
			// with 40 loaded. Unknown counts load every row up to maxRow through fetchAll.
			if (tempTotalRow!=Integer.MAX_VALUE){
				dataVector = new QuickVector(tempTotalRow);
				fetch(0);
				if (tempTotalRow > maxRow){
					totalRow = maxRow;
				}else{
					totalRow = tempTotalRow;
				}
			}else{
				dataVector = new QuickVector();
				totalRow = fetchAll();
			}
		}else if (gridType==VECTOR_GRID){
			QuickVector tempVector =null;
			try{
				// If the input cannot be turned into rows, the old data stays and afterRefresh is
				// skipped.
				tempVector = new QuickVector((Vector)input,true);
			}catch (Exception e){
				System.out.println("Data vector is not in right format: " + e.getMessage());
				return;
			}
			dataVector =null;
			dataVector = tempVector;
			checkAndCreateDefaultColumns();
			totalRow = dataVector.size();
			lastAvailableRow = totalRow -1;
		}else if (gridType==ARRAY_GRID){

			QuickVector tempVector =null;
			try{
				tempVector = new QuickVector((Object[])input,true);
			}catch (Exception e){
				System.out.println("Data Array is not valid: " + e.getMessage());
				return;
			}
			dataVector =null;
			dataVector = tempVector;
			checkAndCreateDefaultColumns();
			totalRow = dataVector.size();
			lastAvailableRow = totalRow -1;
		}else if (gridType==STREAM_GRID){
			// A "delimiter" property selects delimited parsing; otherwise "columnLengthArray"
			// supplies fixed column widths.
			if (prop.get("delimiter") != null){
				loadStreamByDelimiter((BufferedReader)input,prop);
			}else{
				loadStreamByFixedLengthData((BufferedReader)input,prop);
			}
		}else if (gridType==CLASS_GRID){
			Vector en = (Vector)input;
			// Columns are taken from the first object, optionally restricted to methodNames; with
			// an empty list they are built from the method names alone.
			if (dbColumnModel.defaultColumnsDisplayed) {
				if (dbTable.debug) System.out.println("Initializing column properties. Any properties set using getColumn(i).setXXXX() will be lost. To retain old column properties use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
				String[] methodNames = (String[])prop.get("methodNames");
				if (en.size()>0){
					if (methodNames!=null){
						dbColumnModel.createColumnModel(Proxy.getAllColumns(en.elementAt(0),methodNames,dbTable));
					}else{
						dbColumnModel.createColumnModel(Proxy.getAllColumns(en.elementAt(0),dbTable));
					}
				}else{ //create col model from method names
					if (methodNames!=null && methodNames.length>0){
						QuickVector mVector = new QuickVector();
						for (int k=0;k<methodNames.length;k++){
							mVector.addElement(Proxy.getColumnName(methodNames[k]));
						}
						dbColumnModel.createColumnModelFromNames(mVector);
					}
				}
			}else{
				if (dbTable.debug) System.out.println("Skipping recreating columns. To refresh column properties everytime use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
			}
			QuickVector tempVector =null;
			try{
				// Proxy.getData receives maxRow, so the object list is capped like the other
				// sources.
				tempVector = Proxy.getData(en,dbTable,maxRow);
			}catch (Exception e){
				System.out.println("Error loading data: " + e.getMessage());
				return;
			}
			dataVector =null;
			dataVector = tempVector;
			totalRow = dataVector.size();
			lastAvailableRow = totalRow -1;
		} else{
			System.out.println("Nothing to refresh. No grid type provided");
		}

		afterRefresh();
	}



	/**
	 * Stopping the editor pushes its value through setValueAt, and rowSelectionChanged then writes
	 * it. Failed-insert marks and old key values are dropped because they refer to row indexes
	 * that are about to change.
	 */
	private void beforeRefresh(){
		JTable thisTable = dbTable.getTable();
		if (thisTable.isEditing()){
			thisTable.editingStopped(new ChangeEvent(thisTable));
			thisTable.transferFocus();
		}
		rowSelectionChanged();
		failedRow.clear();
		primaryColumnOldDataHash.clear();
	}

	/**
	 * The sorter's indexes are rebuilt before the change event, so the view maps rows onto the new
	 * data, and the first row is then selected.
	 */
	private void afterRefresh(){
		clearInsertUpdate();
		insertFailed=false;
		tableSorter.reallocateAllIndexes();
		fireTableDataChanged();
		if (tableSorter.getRowCount()>0){
			dbTable.getTable().setRowSelectionInterval(0,0);
		}


	}

	/**
	 * Empties only the in-memory rows; no delete SQL runs.
	 */
	protected void removeAllRows(){
		beforeRefresh();
		dataVector.removeAllElements();
		totalRow=0;
		lastAvailableRow = totalRow -1;
		afterRefresh();
	}

	private int gridType=DATABASE_GRID;

	/**
	 * Leaving the database grid flushes and drops all update, insert and delete SQL and forgets
	 * the select SQL. With retainConnection, resources are closed and selfConnection is cleared so
	 * a later close leaves the connection alone.
	 */
	protected void setGridType(int type){
    if (gridType == type) return;
    if (gridType == DATABASE_GRID) {
      clearAllDeleteSql();
      clearAllInsertSql();
      clearAllUpdateSql();
      if (dbTable.retainConnection) {
				try{close();}catch (SQLException e){}
       selfConnection=false;
      }
	    dbTable.selectSql=null;
    }
    gridType = type;
	}

	protected int getGridType(){
		return gridType;
	}

	/**
	 * Opens a connection on first use; on later calls it closes the previous result set and
	 * statement first. If the driver class is missing, error listeners get code 2 and one
	 * returning true makes this return -1; otherwise a dialog is shown.
	 */
	private int executeQuery() throws SQLException{

		if (tableStatement == null){
			if (dbConnection == null) {
        try{
				  createDatabaseConnection();
        } catch (ClassNotFoundException e){
        for (int i=0;dbTable.errorListenerVector!=null && i<dbTable.errorListenerVector.size();i++){
          if (((DBTableErrorListener)dbTable.errorListenerVector.elementAt(i)).errorOccured(2,e.getMessage(),e)) return -1;
        }
        dbTable.setMessageStart();
				JOptionPane.showMessageDialog(dbTable.getParentFrame(),dbTable.getString("DriverNotFound"));
        dbTable.setMessageEnd();
        }
			}
		}else{
			if (tableResultSet!=null){
				try{
				tableResultSet.close();
				}catch (Exception e){};
				tableResultSet=null;
			}
			try{
				tableStatement.close();
				tableStatement=null;
			}catch (Exception e){}
		}

		int tempTotalRow = 0;
		// Create and execute the statement

		if (dbTable.rowCountSql == null && dbTable.userRowCountSql == null){
			tempTotalRow = Integer.MAX_VALUE;
		} else {
			String sql=dbTable.userRowCountSql!=null?dbTable.userRowCountSql:dbTable.rowCountSql;
			tableStatement =dbConnection.createStatement();
			try {

				if (dbTable.debug) {
					System.out.println("Executing row count sql="+sql);
				}
				long start = System.currentTimeMillis();
				tableResultSet = tableStatement.executeQuery(sql);
				if (tableResultSet.next()) {
					tempTotalRow = tableResultSet.getInt(1);
				} else {
					tempTotalRow = 0;
				}
				if (dbTable.debug ) System.out.println("Time taken to execute rowcount sql="+(System.currentTimeMillis() -start) + "ms");
			} catch (SQLException e) {
				if (dbTable.debug) System.out.println("Error while executing row count sql="+e.getMessage());
            				System.out.println("Unable to automatically create rowcount sql. For better performance, provide an sql using dbTable.setRowCountSql(String rowCountSql). Refer api help of setRowCountSql.");
				// A failed count query does not fail the refresh; the count is treated as unknown,
				// so every row is fetched at once.
				tempTotalRow = Integer.MAX_VALUE;
			}

			try{
				if (tableResultSet!=null) tableResultSet.close();
				tableResultSet=null;
				tableStatement.close();
				tableStatement=null;
			}catch (Exception e){}
		}

		// Execute the main query for the data
		tableStatement =	dbConnection.createStatement();
		long start = System.currentTimeMillis();
		tableResultSet = tableStatement.executeQuery(dbTable.selectSql);
		if (dbTable.debug ) System.out.println("Time taken to execute select sql="+(System.currentTimeMillis() -start) + "ms");


		return tempTotalRow;

	}

	/**
	 * Reads every remaining row up to maxRow. A column's ResultSetMap, when present, replaces
	 * plain getObject for that column.
	 */
	protected int fetchAll() throws SQLException{
		dataVector.ensureCapacity(pageSize);
		int count=0;
		ResultSetMap[] rMap = new ResultSetMap[tableResultSet.getMetaData().getColumnCount()];
		for (int m=0;m <tableResultSet.getMetaData().getColumnCount();m++){
			rMap[m]=((Column)dbColumnModel.getColumn(m)).getResultSetMap();
		}
		while (tableResultSet.next() && count < maxRow){
			QuickVector rowVector =new QuickVector();
			rowVector.ensureCapacity(tableResultSet.getMetaData().getColumnCount());
			for (int j=1;j<=tableResultSet.getMetaData().getColumnCount();j++){
				if (rMap[j-1] != null){
					rowVector.addElement(rMap[j-1].getObject(tableResultSet,j));
				}else{
					rowVector.addElement(tableResultSet.getObject(j));
				}
			}
			for (int k=0;k<addedColumnSize;k++){
				rowVector.addElement("");
			}
			dataVector.addElement(rowVector);
			count++;
			// Capacity grows one page at a time: at 40 rows it is raised to 80, at 80 to 120.
			if (dataVector.size() % pageSize == 0) {
				dataVector.ensureCapacity(dataVector.size() + pageSize);
			}

		}
		lastAvailableRow = dataVector.size() -1;
		return dataVector.size();
	}

	/**
	 * The tokenizer also returns delimiters. A delimiter following another delimiter, or starting
	 * the line, yields an empty cell, while a single delimiter between values is skipped. "a,,b"
	 * gives [a, "", b], ",a" gives ["", a], and a trailing delimiter adds no cell. The line
	 * counter includes a header line, so maxRow limits lines read.
	 */
	private void loadStreamByDelimiter(BufferedReader in, Properties prop) throws Exception{
		  QuickVector dataVector = new QuickVector();
			String delimiter = (String)prop.get("delimiter");
			boolean firstRowHasColumnNames = prop.get("firstRowHasColumnNames")!=null;
			try{
					int firstRowSize=0;
					String inputLine;
					for (int i=0; (inputLine=in.readLine())!= null && i<maxRow; i++) {
						StringTokenizer st2 = new StringTokenizer(inputLine,delimiter,true);
						boolean lastTokenIsDelimter=true;
						QuickVector rowData = new QuickVector();

						while (st2.hasMoreTokens()){
							String value = st2.nextToken();
								if (delimiter.equals(value)){
									if (lastTokenIsDelimter) {
										lastTokenIsDelimter=true;
										value =null; //null value - double delimiter with no data between. so treat it as null
									} else{
									lastTokenIsDelimter=true;
									continue;
									}
								} else {
								lastTokenIsDelimter=false;
								}
								rowData.addElement(value==null?"":value);
						}
						if (i==0){
							firstRowSize=rowData.size();
							if (firstRowHasColumnNames) {
								createColumnModelFromNames(rowData);
								continue; //column row (first row) not included in data vector
							}
						}
						// Each row must have as many cells as the first line; other rows are
						// skipped with a message rather than failing the load.
						if (i>0 && firstRowSize != rowData.size()) {
							System.out.println("Number of columns in row " + i  + " is " + firstRowSize + ". but number of columns in row " + (i+1) + " is " + rowData.size() + ". Row not loaded");
						}else{
							dataVector.addElement(rowData);
						}
					}
			}catch (Exception e){
				System.out.println("Error loading stream " + e.getMessage());
				if (dataVector.size()==0){
					throw e;
				}
			}finally{
			  try{
					in.close();
				}catch (Exception e){}
			}
			this.dataVector=null;
			this.dataVector=dataVector;
			checkAndCreateDefaultColumns();
			totalRow = dataVector.size();
			lastAvailableRow = totalRow -1;
	}

	/**
	 * Column widths come from columnLengthArray, and the last column takes the rest of the line.
	 * With widths {3,2,4}, "abcdefghij" gives "abc", "de", "fghij". "abcd" gives "abc", "", "",
	 * because a substring past the line's end throws and the cell becomes empty.
	 */
	private void loadStreamByFixedLengthData(BufferedReader in, Properties prop) throws Exception{
		  QuickVector dataVector = new QuickVector();
			int[] colLength = (int[])prop.get("columnLengthArray");
				boolean firstRowHasColumnNames = prop.get("firstRowHasColumnNames")!=null;
			try{
					int firstRowSize=0;
					String inputLine;
					for (int i=0; (inputLine=in.readLine())!= null && i<maxRow; i++) {
						QuickVector rowData = new QuickVector();
						int start = 0;
						for (int j=0;j<colLength.length;j++){
							int nextStart =  start + colLength[j];
							String value =null;
							try{
								if (j==colLength.length -1){
									value = inputLine.substring(start);
								}else{
									value = inputLine.substring(start,nextStart);
								}
							}catch (Exception ex){
							}
							start = nextStart;
							rowData.addElement(value==null?"":value);
						} //end of for
						if (i==0){
							firstRowSize=rowData.size();
							if (firstRowHasColumnNames) {
								createColumnModelFromNames(rowData);
								continue; //column row (first row) not included in data vector
							}
						}
						if (i>0 && firstRowSize != rowData.size()) {
							System.out.println("Number of columns in row " + i  + " is " + firstRowSize + ". but number of columns in row " + (i+1) + " is " + rowData.size() + ". Row not loaded");
						}else{
							dataVector.addElement(rowData);
						}
					}
			}catch (Exception e){
				System.out.println("Error loading stream " + e.getMessage());
				if (dataVector.size()==0){
					throw e;
				}
			}finally{
			  try{
					in.close();
				}catch (Exception e){}
			}
			this.dataVector=null;
			this.dataVector=dataVector;
			checkAndCreateDefaultColumns();
			totalRow = dataVector.size();
			lastAvailableRow = totalRow -1;
	}


	/**
	 * The width of the first row decides the column count. Columns are rebuilt when that width
	 * differs from the column model or when default columns are showing; with no rows, default
	 * columns are installed.
	 */
	public void checkAndCreateDefaultColumns(){
		if (dataVector.size()==0){
			dbColumnModel.setDefaultColumns();
		}else{
			int colCount = ((QuickVector)dataVector.elementAt(0)).size();
			if (dbColumnModel.getColumnCount()!= colCount || (dbColumnModel.defaultColumnsDisplayed)) {
				if (!dbColumnModel.defaultColumnsDisplayed)System.out.println("Number of column in dataVector " + colCount  + ", doesn't match with column count in column model " + dbColumnModel.getColumnCount() +". So creating default columns.");
				dbColumnModel.createDefaultColumns(colCount);
			}else{
				if (dbTable.debug) {
					System.out.println("Skipping recreating columns. To refresh column properties everytime use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
				}
			}

		}
	}

	/**
	 * Header names replace the columns only while default columns are shown, so columns already
	 * configured keep their properties.
	 */
	public void createColumnModelFromNames(QuickVector rowData){
		if (dbColumnModel.defaultColumnsDisplayed) {
			if (dbTable.debug) {
				System.out.println("Initializing column properties. Any properties set using getColumn(i).setXXXX() will be lost. To retain old column properties use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
			}
			dbColumnModel.createColumnModelFromNames(rowData);
		}else{
				if (dbTable.debug) {
					System.out.println("Skipping recreating columns. To refresh column properties everytime use 'DBTable.useOldColumnProperties(boolean val)', if needed.");
				}
			}
	}

	protected void setParent(Component c){
		parent = c;
	}

	protected Component getParent(){
		return parent;
	}

	/**
	 * Can include rows not yet fetched; getValueAt loads them when asked.
	 */
	public int getRowCount(){
		return totalRow;

	}


	public int getColumnCount(){
		return dbColumnModel.getColumnCount();
	}

	/**
	 * Every column reports String, so JTable picks its String renderer and editor for all cells.
	 */
	public Class getColumnClass(int col){
		return String.class;
	}

	/**
	 * Asking for a row past lastAvailableRow fetches row - lastAvailableRow rows, at least
	 * pageSize. With 40 rows loaded (last index 39), asking for row 100 calls fetch(61) and loads
	 * rows 40 to 100. If an error listener handles the failure (code 8), the table is emptied.
	 */
	public Object getValueAt(int row, int col){
		if (row>lastAvailableRow){
			parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			try{
					fetch(row - lastAvailableRow);
			}catch (SQLException e){
        for (int i=0;dbTable.errorListenerVector!=null && i<dbTable.errorListenerVector.size();i++){
          if (((DBTableErrorListener)dbTable.errorListenerVector.elementAt(i)).errorOccured(8,e.getMessage(),e)){
            totalRow =0;
           	fireTableDataChanged();
	   				return null;
          }
        }
        dbTable.setMessageStart();
				JOptionPane.showMessageDialog(dbTable.getParentFrame(),e.getMessage(), dbTable.getString("DatabaseError"), JOptionPane.ERROR_MESSAGE);
        dbTable.setMessageEnd();
			} finally{
				parent.setCursor(Cursor.getDefaultCursor());
			}

		}

		// Out-of-range rows, column 0 and columns beyond the row give null; a DataMap converts the
		// stored value for display.
		if ((row < dataVector.size()) && row >= 0){
			QuickVector rowV =(QuickVector)dataVector.elementAt(row);

			if ((col > 0) && (col <= rowV.size())) {

				DataMap dm=((Column)dbColumnModel.getColumnAsCreated(col -1)).getDataMap();
				if (dm==null) return rowV.elementAt(col -1);
				else return dm.convertDataToDisplay(rowV.elementAt(col -1));

			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * A per-cell setting wins: 0 means read-only and 1 means editable. Otherwise a non-editable
	 * table blocks every cell, and an editable one follows the column's read-only flag.
	 */
	public boolean isCellEditable(int row, int col){
		int val = dbTable.defaultCellModel.getCellEditable(row, col -1);
		if (val == 0) return false;
		if (val == 1) return true;

		return (!editable)?editable:!((Column) dbColumnModel. getColumnAsCreated(col-1)).getReadOnly();
	}

	/**
	 * Order matters here: validate, load the row, skip unchanged values, flush the previous row,
	 * let listeners rewrite or reject, convert for storage, check nullability, compare again,
	 * remember old key values, mark the row, and store.
	 */
	public void setValueAt(Object value, int row, int col){
 if (value==null) return;
		if ((row>=getRowCount()) || (row <0) || col<=0 || (col >getColumnCount())){
			new Exception("You are trying to set the value "+ value+ " for row="+row+" column="+col + " but the maximum number of rows="+getRowCount()+" and number of columns=" + getColumnCount()).printStackTrace();
			System.out.println("Please note row/column index starts from 0");
			return;
		}

		// Forces a lazy fetch, so the row exists in dataVector before it is compared and written.
		getValueAt(row,col);


		if (row < dataVector.size() && ( value.equals(((QuickVector)dataVector.elementAt(row)).elementAt(col -1)))){
			if (dbTable.debug){
				System.out.println("setValueAt() didn't update the data "+ value+ " at row="+row+" col="+col + " because new value same as old value");
			}
			return;
		}

		// Editing a row whose insert failed marks it as inserting again, so the next flush retries
		// the insert instead of running an update.
		if (insertFailed && !rowInserted){
			if (failedRow.containsKey(new Integer(oldRow))){
				setInsert();
			}
		}

    // Moving the edit to a different row writes the previous row's pending change first.
    if ((row !=oldRow) && !sucessive){
    sucessive=true;
    rowSelectionChanged();
    sucessive=false;
    }
		oldRow =row;

		// Each listener receives the view row, the original 1-based column, the stored value and
		// the value so far. Returning null rejects the edit; any other return replaces the value
		// passed to the next listener.
		if (tableCellListenerVector != null) {
			for (int i=0;i < tableCellListenerVector.size();i++) {
				Object o;
				dbTable.cellValueChangeInProgress = true;
				try{
					o = ((DBTableCellListener)tableCellListenerVector.elementAt(i)).cellValueChanged(tableSorter.convertRowFromFinalModelToView(row),dbTable.getOriginalColumnIndex(col -1) +1,((QuickVector)dataVector.elementAt(row)).elementAt(col -1),value);
				}finally {
					dbTable.cellValueChangeInProgress=false;
				}
				if (o==null){
					if (dbTable.debug){
						System.out.println("DBTableCellListener.cellValueChanged rejected setValueAt data '"+ value + "' at row="+row+" col="+col+ " by returning null");
					}
					return; //reject update by returning null
				}else{
					value = o;
				}
			}
		}
		Column thisCol = (Column)dbColumnModel.getColumnAsCreated(col -1);
		DataMap dm = thisCol.getDataMap();
		if (dm != null) {
			value = dm.convertDataToStore(value);
		}

		// Non-nullable columns refuse empty strings. Error listeners get code 1 and can handle the
		// error themselves; otherwise a dialog is shown.
		if (!thisCol.getNullable() && "".equals(value)){
			if (dbTable.debug){
				System.out.println("Column non nullable, rejected setValueAt update '"+ value + "' at row="+row+" col="+col + ". To allow null, set getColumn(i).setNullable(true)");
			}

			// errorCell is set while the message shows, so a nested call returns silently.
			if (errorCell!=null) return; //to avoid recursive call to this
			errorCell = new int[2];
			errorCell[0]=row;
			errorCell[1]=col;
			for (int i=0;dbTable.errorListenerVector!=null && i<dbTable.errorListenerVector.size();i++){
				if (((DBTableErrorListener)dbTable.errorListenerVector.elementAt(i)).errorOccured(1,"This cell can't be empty!",null)) return;
			}
			dbTable.setMessageStart();
			JOptionPane.showMessageDialog(dbTable.getParentFrame(),dbTable.getString("EmptyCell"));
			dbTable.setMessageEnd();
			errorCell = null;
			return;
		}


		// A new value whose text equals the old one is ignored. Date, time and timestamp values
		// are also compared after clearing seconds and milliseconds, so 10:15:07 and 10:15:42
		// count as equal. Any exception in the comparison is ignored, and the edit proceeds.
		Object oldVal= ((QuickVector)dataVector.elementAt(row)).elementAt(col -1);
		if (oldVal != null) {
			try {
			String oldValComp = oldVal.toString();
			String valueComp = value.toString();
			if (oldValComp.compareTo(valueComp) == 0
				) {
				if (dbTable.debug) System.out.println("oldvalue: " + oldValComp + " new value: " + valueComp + " are same. So this will not be updated to database");
				return;
			}
			else {
				Object oldValComp1 = DBTypeMap.createObject(getRowCount() >0 ? ((QuickVector)dataVector.elementAt(0)).elementAt(col -1):null,thisCol,oldVal) ;
				Object valueComp1 = DBTypeMap.createObject(getRowCount() >0 ? ((QuickVector)dataVector.elementAt(0)).elementAt(col -1):null,thisCol,value);

				if (thisCol.getType() == Types.DATE
					|| thisCol.getType() == Types.TIMESTAMP
					|| thisCol.getType() == Types.TIME
					) {
					java.util.Calendar timeKeeper = java.util.Calendar.getInstance();

					timeKeeper.setTime(((java.util.Date) oldValComp1));
					timeKeeper.clear(java.util.Calendar.SECOND);
					timeKeeper.clear(java.util.Calendar.MILLISECOND);
					java.util.Date oldDate = timeKeeper.getTime();
					timeKeeper.setTime(((java.util.Date) valueComp1));

					timeKeeper.clear(java.util.Calendar.SECOND);
					timeKeeper.clear(java.util.Calendar.MILLISECOND);
					java.util.Date valDate = timeKeeper.getTime();
					if (oldDate.equals(valDate)) {
						if (dbTable.debug) System.out.println("oldvalue: " + oldDate + " new value: " + valDate + " are same. So this will not be updated to database");
							return;
					}
					} else {
							if (oldValComp.toString().compareTo(valueComp.toString()) == 0) {
								if (dbTable.debug) System.out.println("oldvalue: " + oldValComp + " new value: " + valueComp + " are same. So this will not be updated to database");
								return;
							}
					}

				}
			} catch (Exception e) {}
		}else{
			// An empty string typed into a null cell changes nothing.
			if ("".equals(value)){
				return; //empty value in an empty cell: nothing to update
			}
		}
		if (dbTable.debug) {
			System.out.println("Data updated ("+row+","+(col-1)+"): oldvalue: " + oldVal + " new value: " + value);
		}
		// primaryColumnHash holds 0-based model indexes from the column pointers, so it is
		// checked with col-1.
		if (primaryColumnHash.containsKey(new Integer(col-1))){
      // Empty or null old key values are not recorded, so the where clause binds the current value
      // for them.
      if (oldVal!=null && !"".equals(oldVal)) {
        // keep the first old key value for the where clause of the update
        String key = row+","+(col-1);
        if (!primaryColumnOldDataHash.containsKey(key)){
          primaryColumnOldDataHash.put(key,oldVal);
        }
      }
		}

		// Virtual columns are not written to the database, so editing one does not mark the row as
		// updated, and a row awaiting insert keeps that state.
		if (!rowInserted && !thisCol.isVirtual()){
			setUpdate();
		}

		if (row < dataVector.size()) {
			((QuickVector)dataVector.elementAt(row)).setElementAt(value,col -1);
		}
		// In update mode 1, each accepted edit is written at once instead of waiting for a row
		// change.
		if ((rowUpdated || rowInserted) && dbTable.getDatabaseUpdateMode() == 1) {
			rowSelectionChanged();
		}
	}

	private void setUpdate(){
		rowUpdated = true;
		rowInserted = false;
	}
	private void setInsert(){
		rowUpdated = false;
		rowInserted = true;
	}

	private void clearInsertUpdate(){
		rowUpdated = false;
		rowInserted = false;
	}

	/**
	 * Writes one edited row with every registered update statement. beforeUpdate can cancel the
	 * write, and statements given only as text are prepared on first use. With autoCommit on,
	 * auto-commit is turned off so all statements for the row commit or roll back together, then
	 * turned back on.
	 */
	protected void update(int oldRow) throws Exception{
	JTable thisTable = dbTable.getTable();

	if (thisTable.isEditing() && !sucessive) {
        thisTable.editingStopped(new ChangeEvent(thisTable));
        }
  if (oldRow>=dataVector.size()) return;
  

    if (databaseChangeListenerVector !=null){
      for (int i=0;i<databaseChangeListenerVector.size();i++){
        if (!((DatabaseChangeListener)databaseChangeListenerVector.elementAt(i)).beforeUpdate(tableSorter.convertRowFromFinalModelToView(oldRow))){
          if (dbTable.debug) {
            System.out.println ("update cancelled by beforeUpdate()");
          }
          return;
        }
      }
    }

  	if (updateSqlVector == null){
		if (dbTable.debug) {
			System.out.println("UpdateSql not set for DBTable, so your update is not done in database");
		}

		clearInsertUpdate();
		return;
	}


	if (updateStatement==null){
			updateStatement = new QuickVector();
			for (int i=0;i<updateSqlVector.size();i++){
				try{
					updateStatement.addElement (dbConnection.prepareStatement((String)updateSqlVector.elementAt(i)));
				}catch (Exception e){
					updateStatement = null;
					System.out.println ("Error during creating prepared statement for" + (String)updateSqlVector.elementAt(i));
					throw e;
				}
			}
	 }

    if (dbTable.autoCommit && (dbConnection!=null)){
      try {
        dbConnection.setAutoCommit(false);
      }catch (Throwable e){}
    }
		parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		try{
				for (int i=0;i<updateStatement.size();i++){
					PreparedStatement pt = (PreparedStatement)updateStatement.elementAt(i);
					int[] arr = (int[]) updateSqlMappingVector.elementAt(i);
          int[] primaryColumns = (int[])updatePrimaryColumnVector.elementAt(i);
          // Parameters past whereClauseStart bind the where clause and use the remembered pre-edit
          // key value when there is one. With pointers {1,2,0} and primary columns {0},
          // whereClauseStart is 2, so parameter 3 gets the old value of column 0.
          int whereClauseStart = arr.length - primaryColumns.length;
					if (dbTable.debug) {
						System.out.println("Executing sql " + updateSqlVector.elementAt(i) + " with arguments:");
					}
					for (int j=1;j<=arr.length;j++){
						// The pointer is mapped through the sorter to find the Column that decides
						// type conversion and binding.
						int viewCol = tableSorter.convertColumnFromFinalModelToView(arr[j -1]);
						Column thisCol = ((Column)dbColumnModel.getColumnAsCreated(viewCol));
            Object dataToBeUpdated= ((QuickVector)dataVector.elementAt(oldRow)).elementAt(arr[j -1]);
              if (j>whereClauseStart){
                String key = oldRow+","+arr[j -1];
                if (primaryColumnOldDataHash.containsKey(key)){
                  dataToBeUpdated=primaryColumnOldDataHash.get(key);
                }
              }
						Object data =  DBTypeMap.createObject(getRowCount() >0 ? ((QuickVector)dataVector.elementAt(0)).elementAt(arr[j -1]):null,thisCol,dataToBeUpdated);
						if (dbTable.debug) {
							if (data==null) System.out.println("Argument "+(j)+": Datatype in database:"+dbTable.getTypeName(((Column)dbColumnModel.getColumnAsCreated(viewCol)).getType()) +". Value:NULL");
							else System.out.println("Argument "+(j)+": Datatype in database:"+dbTable.getTypeName(((Column)dbColumnModel.getColumnAsCreated(viewCol)).getType()) +". Datatype of cell data: "+data.getClass().getName()+". Value:"+data);
						}
						// Nulls are bound with the column's SQL type; if the driver rejects that
						// for a TIMESTAMP column, it is retried as CHAR.
						if (data==null) {
							try{
								pt.setNull(j,thisCol.getType());
							}catch (Exception e){
								if (thisCol.getType()==Types.TIMESTAMP){
									pt.setNull(j,Types.CHAR);
								}
							}
						}else if (thisCol.getResultSetMap() != null){
							thisCol.getResultSetMap().setObject(pt,j,data);
						}else{
							// Without a ResultSetMap, TIMESTAMP columns need a java.sql.Timestamp
							// value, and any other value fails the cast.
							if (thisCol.getType() == Types.TIMESTAMP){
								pt.setTimestamp((int)j,(java.sql.Timestamp)data);
							}else{
								pt.setObject((int)j,data);
							}
						}
					}
					pt.executeUpdate();
					pt.clearParameters();
				}
      if (dbTable.autoCommit && (dbConnection!=null)){
        dbConnection.commit();
      }
		// After a successful commit, the row's remembered key values are dropped, so the next edit
		// records the new keys.
		for (int col=0;col<getColumnCount();col++){
      String key = oldRow+","+col;
      if (primaryColumnOldDataHash.containsKey(key)){
        primaryColumnOldDataHash.remove(key);
      }
		}


		}catch (Exception e){
			if (dbTable.autoCommit && (dbConnection!=null)){
      	dbConnection.rollback();
    	}
		throw(e);
		}
		finally{
			parent.setCursor(Cursor.getDefaultCursor());
			if (dbTable.autoCommit&& (dbConnection!=null)){
				try{
					dbConnection.setAutoCommit(true);
				}catch (Throwable e){}
			}
			clearInsertUpdate();
		}
    if (databaseChangeListenerVector!=null){
      for (int listener=0; listener< databaseChangeListenerVector.size();listener++){
        ((DatabaseChangeListener)databaseChangeListenerVector.elementAt(listener)).afterUpdate(tableSorter.convertRowFromFinalModelToView(oldRow));
      }
    }
	}

/**
 * Row indexes are view indexes, and row[k]-k allows for rows already removed earlier in the loop.
 * For a selection {2,5,6}, view rows 2, 4 and 4 are removed in turn. Without delete SQL, rows are
 * removed only from memory, each one subject to beforeDelete.
 */
protected void delete(int[] row) throws Exception{

	JTable thisTable = dbTable.getTable();
	if (thisTable.isEditing()){
		thisTable.editingStopped(new ChangeEvent(thisTable));
	}

	if (deleteSqlVector == null){
		for (int k=0;k<row.length;k++){
			int modelRow = tableSorter.getRowFromViewToFinalModel(row[k]-k);
			if (modelRow>=dataVector.size()) break;
      boolean doNotDelete=false;
      if (databaseChangeListenerVector !=null){
        for (int i=0;i<databaseChangeListenerVector.size();i++){
          if (!((DatabaseChangeListener)databaseChangeListenerVector.elementAt(i)).beforeDelete(row[k]-k)){
          doNotDelete=true;
          }
        }
      }
      if (!doNotDelete){
    			dataVector.removeElementAt(modelRow);
    			lastAvailableRow--;
    			totalRow--;
          tableSorter.deleteRow(row[k]-k);
          tableSorter.fireTableDataChanged();
      }
		}
		// Selection moves to the last selected index minus the rows removed before it, clamped to
		// the remaining rows; {2,5,6} selects view row 4.
		int res = row[row.length-1] -  (row.length -1);
		if (res >= tableSorter.getRowCount()) res=tableSorter.getRowCount()-1;
		if (res <0 && tableSorter.getRowCount() >0) res=0;
		if (res >=0){
			JTable jt = dbTable.getTable();
			jt.scrollRectToVisible(jt.getCellRect(res,1,true));
			jt.setRowSelectionInterval(res,res);

		}
		if (dbTable.debug) {
		  System.out.println ("deleteSql not set for DBTable, so this record is not deleted in database");
		}
		return;
	}


	if (deleteStatement==null){
			deleteStatement = new QuickVector();
			for (int i=0;i<deleteSqlVector.size();i++){
				try{
					deleteStatement.addElement (dbConnection.prepareStatement((String)deleteSqlVector.elementAt(i)));
				}catch (Exception e){
					deleteStatement = null;
					System.out.println ("Error during creating prepared statement for" + (String)deleteSqlVector.elementAt(i));
					throw e;
				}
			}
	 }

    // With autoCommit on, each row's delete statements commit together. Rows committed earlier
    // stay deleted if a later row fails.
    if (dbTable.autoCommit&& (dbConnection!=null)){
     try{
      dbConnection.setAutoCommit(false);
     }catch (Throwable cee) {}
    }
		parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		try{
			for (int k=0;k<row.length;k++){
				int modelRow = tableSorter.getRowFromViewToFinalModel(row[k]-k);
				if (modelRow>=dataVector.size()) break;
        boolean doNotDelete=false;
        if (databaseChangeListenerVector !=null){
          for (int i=0;i<databaseChangeListenerVector.size();i++){
            if (!((DatabaseChangeListener)databaseChangeListenerVector.elementAt(i)).beforeDelete(row[k]-k)){
            doNotDelete=true;
          }
        }

        }

      // A row vetoed by beforeDelete stays both in the database and in memory.
      if (doNotDelete) {
       if (dbTable.debug){System.out.println ("Delete cancelled by beforeDelete()");}
      }else{
        if (!doNotDelete){
          for (int i=0;i<deleteStatement.size();i++){
              PreparedStatement pt = (PreparedStatement)deleteStatement.elementAt(i);
              int[] arr = (int[]) deleteSqlMappingVector.elementAt(i);
              if (dbTable.debug) {
                System.out.println("Executing sql " + deleteSqlVector.elementAt(i) + " with arguments:");
              }
              for (int j=1;j<=arr.length;j++){
                Column thisCol =  ((Column)dbColumnModel.getColumnAsCreated(arr[j -1]));
                Object data =  DBTypeMap.createObject(getRowCount() >0 ? ((QuickVector)dataVector.elementAt(0)).elementAt(arr[j -1]):null,thisCol,((QuickVector)dataVector.elementAt(modelRow)).elementAt(arr[j -1]));
                if (dbTable.debug) {
                  if (data==null) System.out.println("Argument "+(j)+": Datatype in database:"+dbTable.getTypeName(((Column)dbColumnModel.getColumnAsCreated(arr[j -1])).getType()) +". Value:NULL");
                  else System.out.println("Argument "+(j)+": Datatype in database:"+dbTable.getTypeName(((Column)dbColumnModel.getColumnAsCreated(arr[j -1])).getType()) +". Datatype of cell data: "+data.getClass().getName()+". Value:"+data);
                }
                if (data==null) {
                  try{
                    pt.setNull(j,thisCol.getType());
                  }catch (Exception e){
                    if (thisCol.getType()==Types.TIMESTAMP){
                     pt.setNull(j,Types.CHAR);
                    }
                  }
                } else if (thisCol.getResultSetMap() != null){
                  thisCol.getResultSetMap().setObject(pt,j,data);
                }else{
                  pt.setObject((int)j,data);
                }
              }
              pt.executeUpdate();
              pt.clearParameters();
          }
        if (dbTable.autoCommit && (dbConnection!=null)){
            dbConnection.commit();
        }
      } //end of if for !donotdelete

      dataVector.removeElementAt(modelRow);
    	lastAvailableRow--;
    	totalRow--;
      tableSorter.deleteRow(row[k]-k);

      // A deleted row no longer counts as a failed insert, and insertFailed clears when no failed
      // rows remain.
      if (insertFailed){
        if (failedRow.containsKey(new Integer(modelRow))){
          failedRow.remove(new Integer(modelRow));
          if (failedRow.size()==0){
            insertFailed=false;
          }
        }
      }
      int res = row[row.length-1] -  (row.length -1);
      if (res >= tableSorter.getRowCount()) res=tableSorter.getRowCount()-1;
      if (res <0 && tableSorter.getRowCount() >0) res=0;
      if (res >=0){
        JTable jt = dbTable.getTable();
        jt.scrollRectToVisible(jt.getCellRect(res,1,true));
        jt.setRowSelectionInterval(res,res);
      }
      if (!doNotDelete){
      	if (databaseChangeListenerVector!=null){
          for (int listener=0; listener< databaseChangeListenerVector.size();listener++){
            ((DatabaseChangeListener)databaseChangeListenerVector.elementAt(listener)).afterDelete(row[k]-k);
          }
        }
      }
      }

		}
	}catch (Exception e){
		if (dbTable.autoCommit && (dbConnection!=null)){
      	dbConnection.rollback();
    	}
  		throw(e);
	}
		 finally{
			parent.setCursor(Cursor.getDefaultCursor());

			if (dbTable.autoCommit&& (dbConnection!=null)){
				try{
					dbConnection.setAutoCommit(true);
				}catch (Throwable e){}
			}

		}
	}

	/**
	 * Writes the pending change of oldRow. The selected row is captured first, and oldRow becomes
	 * that row afterwards. Flags are cleared before the write, so any nested call reached from it
	 * finds nothing pending. A failed insert records the row in failedRow for a retry; error
	 * listeners get code 5 for inserts and 3 for updates, and a listener returning true suppresses
	 * the dialog.
	 */
	protected void rowSelectionChanged(){
  int oldRowAfterChange = dbTable.getTable().getSelectedRow();
  int inputOldRow = oldRow;
  if (insertFailed && !rowInserted){
            if (failedRow.containsKey(new Integer(inputOldRow))){
              setInsert();
            }
           }
 		if (rowInserted) {
         // While an empty record is being inserted, the row is not written yet.
         if (dbTable.isCurrentlyInsertingEmptyRecord()) return;
					try {
            clearInsertUpdate();
            insert(inputOldRow);
            // A successful insert clears the failed mark, but a "postpone" mark set by a vetoed
            // insert is kept so the row is tried again later.
            if (insertFailed&&failedRow.containsKey(new Integer(inputOldRow))&&
            !"postpone".equals(failedRow.get(new Integer(inputOldRow)))){
              failedRow.remove(new Integer(inputOldRow));
              if (failedRow.size()==0){
                insertFailed=false;
              }
            }
					} catch (Exception e) {
            insertFailed=true;
            failedRow.put(new Integer(inputOldRow),"");
            oldRow =  oldRowAfterChange;
            for (int i=0;dbTable.errorListenerVector!=null && i<dbTable.errorListenerVector.size();i++){
              if (((DBTableErrorListener)dbTable.errorListenerVector.elementAt(i)).errorOccured(5,e.getMessage(),e)) return;
            }
            if (dbTable.debug) e.printStackTrace();
            dbTable.setMessageStart();
						JOptionPane.showMessageDialog(dbTable.getParentFrame(),e.getMessage(),dbTable.getString("InsertError"),JOptionPane.ERROR_MESSAGE);
            dbTable.setMessageEnd();
					}
			} else if (rowUpdated) {
          try {
						clearInsertUpdate();
						update(inputOldRow);
					} catch (Exception e) {
            oldRow = oldRowAfterChange;
            for (int i=0;dbTable.errorListenerVector!=null && i<dbTable.errorListenerVector.size();i++){
              if (((DBTableErrorListener)dbTable.errorListenerVector.elementAt(i)).errorOccured(3,e.getMessage(),e)) return;
            }
            if (dbTable.debug)	e.printStackTrace();
            dbTable.setMessageStart();
						JOptionPane.showMessageDialog(dbTable.getParentFrame(),e.getMessage(),dbTable.getString("UpdateError"),JOptionPane.ERROR_MESSAGE);
            dbTable.setMessageEnd();
					}
      }
    oldRow = oldRowAfterChange;
	}


/**
 * The record needs at least getColumnCount values. A view row inside the table inserts before the
 * matching model row; -1 or a row past the end appends. The new row is marked as inserting, and
 * its model index is returned and kept in oldRow so the next flush inserts it.
 */
protected int insertTable(Vector insertElements , int row){
  if (insertElements !=null && insertElements.size() < getColumnCount()){
    throw new RuntimeException ("Inserted record has " + insertElements.size() + " fields, but the number of columns is "+getColumnCount());
  }
  int finalModelRow =0;
		boolean addRow = true;
   if (row>=0 && row < getRowCount()){
   addRow = false;
   }
	 if (addRow){
     dataVector.addElement(new QuickVector(insertElements));
   }else{
   finalModelRow = tableSorter.getRowFromViewToFinalModel(row);
     dataVector.insertElementAt(new QuickVector(insertElements),finalModelRow);
   }
   lastAvailableRow++;
   totalRow++;
   setInsert();


	 if (addRow) {
		 oldRow=lastAvailableRow;
		 return oldRow;
	 }
	 else {
		 oldRow=finalModelRow;
		 return finalModelRow;
	 }

}

	/**
	 * Inserts one row with every registered insert statement. A beforeInsert veto cancels the
	 * write and, with postponeDBInsert, marks the row "postpone" so it stays pending. Statements
	 * given only as text are prepared on first use, and with autoCommit all of them commit or roll
	 * back together.
	 */
	protected void insert(int oldRow) throws Exception{
		JTable thisTable = dbTable.getTable();
		if (thisTable.isEditing()) {
			thisTable.editingStopped(new ChangeEvent(thisTable));
		}

		if (oldRow>=dataVector.size()) return;

		 if (databaseChangeListenerVector !=null){
        for (int i=0;i<databaseChangeListenerVector.size();i++){
          if (!((DatabaseChangeListener)databaseChangeListenerVector.elementAt(i)).beforeInsert(tableSorter.convertRowFromFinalModelToView(oldRow))){
           if (dbTable.postponeDBInsert) {
           insertFailed=true;
           failedRow.put(new Integer(oldRow),"postpone");
           }
          if (dbTable.debug) {System.out.println ("insert cancelled by beforeInsert()");}
          return;
          }
        }
      }


		if (insertSqlVector == null){
		if (dbTable.debug) {
			System.out.println("InsertSql not set for DBTable, so this record is not inserted in database");
		}
			clearInsertUpdate();
			return;
		}

		if (insertStatement==null){
				insertStatement = new QuickVector();
				for (int i=0;i<insertSqlVector.size();i++){
					try{
						insertStatement.addElement (dbConnection.prepareStatement((String)insertSqlVector.elementAt(i)));
					}catch (Exception e){
						insertStatement = null;
						System.out.println ("Error during creating prepared statement for" + (String)insertSqlVector.elementAt(i));
						throw e;
					}
				}
		 }

    if (dbTable.autoCommit && (dbConnection!=null)){
      try{
      dbConnection.setAutoCommit(false);
      }catch (Throwable e){}
    }
		parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		try{
			for (int i=0;i<insertStatement.size();i++){
				PreparedStatement pt = (PreparedStatement)insertStatement.elementAt(i);
				int[] arr = (int[]) insertSqlMappingVector.elementAt(i);
				if (dbTable.debug) {
					System.out.println("Executing sql " + insertSqlVector.elementAt(i) + " with arguments:");
				}
				for (int j=1;j<=arr.length;j++){
					int viewCol = tableSorter.convertColumnFromFinalModelToView(arr[j -1]);
					Column thisCol = ((Column)dbColumnModel.getColumnAsCreated(viewCol));
					Object data =  DBTypeMap.createObject(getRowCount() >0 ? ((QuickVector)dataVector.elementAt(0)).elementAt(arr[j -1]):null,thisCol,((QuickVector)dataVector.elementAt(oldRow)).elementAt(arr[j -1]));
					if (dbTable.debug) {
						if (data==null) System.out.println("Argument "+(j)+": Datatype in database:"+dbTable.getTypeName(((Column)dbColumnModel.getColumnAsCreated(viewCol)).getType()) +". Value:NULL");
						else System.out.println("Argument "+(j)+": Datatype in database:"+dbTable.getTypeName(((Column)dbColumnModel.getColumnAsCreated(viewCol)).getType()) +". Datatype of cell data: "+data.getClass().getName()+". Value:"+data);
					}
          if (data==null) {
          try{
            pt.setNull(j,thisCol.getType());
          }catch (Exception e){
            if (thisCol.getType()==Types.TIMESTAMP){
             pt.setNull(j,Types.CHAR);
            }
          }
        }
					else if (thisCol.getResultSetMap() != null){
						thisCol.getResultSetMap().setObject(pt,j,data);
					}else{
						pt.setObject((int)j,data);
					}
				}
				pt.executeUpdate();
				pt.clearParameters();
			}
			if (dbTable.autoCommit && (dbConnection!=null)){
                      dbConnection.commit();
                  }
		}catch (Exception e){
			if (dbTable.autoCommit && (dbConnection!=null)){
                      dbConnection.rollback();
                  }


		throw(e);
		}
		finally{

			if (dbTable.autoCommit && (dbConnection!=null)){
                      try{
                        dbConnection.setAutoCommit(true);
                      }catch (Throwable e){}
                   }
			parent.setCursor(Cursor.getDefaultCursor());

			// Pending flags are cleared even when the insert fails; rowSelectionChanged records
			// the failure in failedRow so the insert can be retried.
			clearInsertUpdate();
		}

    if (databaseChangeListenerVector !=null){

        for (int listener=0; listener< databaseChangeListenerVector.size();listener++){
          ((DatabaseChangeListener)databaseChangeListenerVector.elementAt(listener)).afterInsert(tableSorter.convertRowFromFinalModelToView(oldRow));
        }

    }
	}

/**
 * True for the row currently awaiting insert, and for any row whose insert failed or was
 * postponed.
 */
public boolean isInsertingRow(int row){
 if (rowInserted && oldRow==row) return true;
  return insertFailed&&failedRow.containsKey( new Integer(row));

}

	/**
	 * Replaces each "#n#" with the row's 1-based cell n; for a row [a, b], "x=#2#" becomes "x=b".
	 * The token after the number is consumed as the closing '#'.
	 */
	private String substituteValuesInQuery(String oldQuery, int row){
		StringTokenizer st =new StringTokenizer(oldQuery, "#",true);
		String query = new String();
		while (st.hasMoreTokens()){
			String temp = st.nextToken();
			if ("#".equals(temp)){
				query = query + ((QuickVector)dataVector.elementAt(row)).elementAt((Integer.parseInt((String)st.nextToken()) -1));
				st.nextToken();
			}else{
				query = query + temp;
			}
		}
		return query;
	}


	/**
	 * Reads at least pageSize rows, stopping at maxRow or at the end of the result set. A
	 * ResultSetMap wins, TIMESTAMP columns are read with getTimestamp, and other columns use
	 * getObject; each row is padded for virtual columns.
	 */
	protected void fetch(int noOfRows) throws SQLException {

			if (noOfRows < this.pageSize) {
				  noOfRows = this.pageSize;
			}
			dataVector.ensureCapacity(pageSize);
			ResultSetMetaData metaData = tableResultSet.getMetaData();
			int totalColumns = metaData.getColumnCount();
			ResultSetMap[] rMap = new ResultSetMap[totalColumns];
			boolean[] isTimeStamp = new boolean[totalColumns];
			for (int m=0;m <totalColumns;m++){
				Column c = ((Column)dbColumnModel.getColumnAsCreated(m));
				rMap[m] = c.getResultSetMap();
				isTimeStamp[m] = c.getType() == Types.TIMESTAMP;
			}
			for (
					int i = 0;
						i < noOfRows
							&& this.dataVector.size() < maxRow
							&& this.tableResultSet.next();
					i++) {
					QuickVector rowVector =new QuickVector();
					rowVector.ensureCapacity(totalColumns);
					for (int j=1;j<=totalColumns;j++){
						if (rMap[j-1] != null){
							rowVector.addElement(rMap[j-1].getObject(tableResultSet,j));
						}else if (isTimeStamp[j-1]){
							rowVector.addElement(tableResultSet.getTimestamp(j));
						}else{
							rowVector.addElement(tableResultSet.getObject(j));
						}
					}
    			for (int k=0;k<addedColumnSize;k++){
    				rowVector.addElement("");
    			}
					dataVector.addElement(rowVector);
			}
			lastAvailableRow = dataVector.size() -1;


	}

	/**
	 * Flushes pending edits before releasing the result set, the statement and the prepared
	 * statements, ignoring close errors. The connection is closed only when selfConnection is set.
	 */
	protected void close() throws SQLException{
		rowSelectionChanged();

		if (tableResultSet != null) {
			try{
				tableResultSet.close();
			}catch (Exception e){}
			tableResultSet =null;
		}

		if (tableStatement != null) {
			try{
				tableStatement.close();
			}catch (Exception e){}
			tableStatement =null;
		}

		for (int i=0;updateStatement != null && i<updateStatement.size(); i++){
			try{
				((PreparedStatement) updateStatement.elementAt(i)).close();
			}catch (Exception e){}
		}
		// The reference is cleared after every statement is closed.
		updateStatement=null;

		for (int i=0;insertStatement != null && i<insertStatement.size(); i++){
			try{
				((PreparedStatement) insertStatement.elementAt(i)).close();
			}catch (Exception e){}
		}
		insertStatement=null;

		for (int i=0;deleteStatement != null && i<deleteStatement.size(); i++){
			try{
				((PreparedStatement) deleteStatement.elementAt(i)).close();
			}catch (Exception e){}
		}
		deleteStatement=null;

		if (selfConnection && dbConnection != null){
			try{
				dbConnection.close();
			}catch (Exception e){}
		}

	}

	/**
	 * Garbage collection also triggers close, which flushes pending edits.
	 */
	protected void finalize(){
		try {
		close();
		} catch (SQLException e) {e.printStackTrace();}
	}


	/**
	 * A user-supplied count SQL disables generation. Queries containing COUNT(, DISTINCT or GROUP
	 * are skipped, leaving the count unknown. Otherwise the text from FROM up to ORDER BY or LIMIT
	 * follows "SELECT COUNT(*) ", so "select a from t where x=1 order by a" gives "SELECT COUNT(*)
	 * from t where x=1 ". Positions are found in the upper-cased, trimmed copy and applied to the
	 * trimmed original.
	 */
	protected void createRowCountSql(){
		dbTable.rowCountSql = null;
		if (dbTable.userRowCountSql!=null) return;
		if (dbTable.selectSql == null){
			throw new RuntimeException("Select sql not set for dbtable");
		}
		//check whether rowcount sql can be automatically created
		String sql = dbTable.selectSql.toUpperCase();
    	sql = sql.trim();
		if (sql.indexOf("SELECT ") == -1
			||  sql.indexOf(" COUNT(")!=-1
			||  sql.indexOf(" DISTINCT ")!=-1
			||  sql.indexOf(" GROUP ")!=-1
		){
			System.out.println("Unable to automatically create rowcount sql. Optionally you can provide rowcount sql using DBTable.setRowCountSql(String rowCountSql) to get better performance. Refer api for setRowCountSql() for more info.");
			return;
		}

		//take out order by clause ( if any )
		if (sql.indexOf("ORDER BY") != -1){
				dbTable.rowCountSql =
				"SELECT COUNT(*) "
				+	dbTable.selectSql.trim().substring(
					sql.indexOf("FROM"),
					sql.indexOf("ORDER BY"));
			} else if (sql.indexOf(" LIMIT ") != -1){
					dbTable.rowCountSql =
					"SELECT COUNT(*) "
					+	dbTable.selectSql.trim().substring(
						sql.indexOf("FROM"),
						sql.indexOf("LIMIT"));
				} else{
				dbTable.rowCountSql =
				"SELECT COUNT(*) "
				+	dbTable.selectSql.trim().substring(
					sql.indexOf("FROM"));
				}
	}



	/**
	 * Runs the select only to read its metadata, and closes both the result set and the statement
	 * afterwards.
	 */
	protected void createColumnModelFromQuery() throws SQLException{
		if (dbConnection == null) {
      try{
			createDatabaseConnection();
      } catch (ClassNotFoundException e){
      for (int i=0;dbTable.errorListenerVector!=null && i<dbTable.errorListenerVector.size();i++){
        if (((DBTableErrorListener)dbTable.errorListenerVector.elementAt(i)).errorOccured(2,e.getMessage(),e)) return;
      }
			dbTable.setMessageStart();
      JOptionPane.showMessageDialog(dbTable.getParentFrame(), dbTable.getString("DriverNotFound"));
      dbTable.setMessageEnd();
      }
		}
		Statement statement = dbConnection.createStatement();
		ResultSet rs = null;
		try{
			rs = statement.executeQuery(dbTable.selectSql);
			createColumnModelFromQuery(rs);
		}finally{
		if (rs!=null) {
			try{
				rs.close();
			}catch (Exception e){}
			rs=null;
		}
		if (statement!=null){
			statement.close();
			statement=null;
		}
		}
	}

	/**
	 * Builds one Column per result set column from the metadata. Virtual columns are dropped by
	 * resetting addedColumnSize. A column is nullable unless the driver reports columnNoNulls, and
	 * a numeric precision of 0 falls back to the display size.
	 */
	protected void createColumnModelFromQuery(ResultSet rs) throws SQLException{
		addedColumnSize=0;
		ResultSetMetaData metaData =null;
		int tempLength;
		if (rs!=null){
			metaData = rs.getMetaData();
			int type;
			Vector columnVector = new Vector();
			if (dbTable.debug)
				System.out.println("Database meta data information received from jdbc driver");
			for (int i=1; i<= metaData.getColumnCount(); i++)  {

				if (dbTable.debug){
					System.out.println("Column " + i + ": Name: " +
						metaData.getColumnName(i) + "\n" +
						"            ReadOnly: " +
						!metaData.isWritable(i) + "\n" +
						"            Data Type: " +
						dbTable.getTypeName(metaData.getColumnType(i)));

				}
				Column column = new Column(i,metaData.getColumnName(i));
				column.setReadOnly(!metaData.isWritable(i));
				if (dbTable.header != null){
					 column.setHeaderRenderer(dbTable.header);
				}

				column.setHeaderValue(metaData.getColumnLabel(i));
				column.setNullable(metaData.isNullable(i)!=ResultSetMetaData.columnNoNulls);
				column.setType(metaData.getColumnType(i));
				type = column.getType();
				if (type == Types.VARCHAR || type==Types.CHAR|| type==Types.CLOB || type==Types.BINARY|| type==Types.BLOB || type==Types.VARBINARY|| type==Types.LONGVARBINARY|| type==Types.LONGVARCHAR) {
					column.setLength(metaData.getColumnDisplaySize(i));
					tempLength =metaData.getColumnDisplaySize(i);
					if (dbTable.debug)
						System.out.println("            Length: " +
							metaData.getColumnDisplaySize(i));

				} else if (type == Types.INTEGER || type==Types.SMALLINT || type==Types.TINYINT || type==Types.DECIMAL || type==Types.NUMERIC|| type==Types.DOUBLE|| type==Types.FLOAT|| type==Types.REAL|| type==Types.BIGINT
						) {
					column.setPrecision((metaData.getPrecision(i)==0?metaData.getColumnDisplaySize(i):metaData.getPrecision(i)));

					column.setScale(metaData.getScale(i));
					column.setSigned(metaData.isSigned(i));
					tempLength =column.getPrecision();
					if (dbTable.debug) {
						System.out.println(
							"            Precision: " +
							metaData.getPrecision(i) + "\n" +
							"            Scale: " +
							metaData.getScale(i) + "\n" +
							"            Signed: " +
							metaData.isSigned(i));
					}
				} else{
					column.setLength(metaData.getColumnDisplaySize(i));
					tempLength =metaData.getColumnDisplaySize(i);
					if (dbTable.debug) {
						System.out.println(
							"            Length: " +
							metaData.getColumnDisplaySize(i));
					}
				}

				// The width scales with length: under 5 it is length×10, under 25 length×6, under
				// 50 length×4, and otherwise 200. Length 4 gives 40, 20 gives 120, 30 gives 120,
				// and 60 gives 200.
				if (tempLength < 5){
					column.setPreferredWidth(tempLength*10);
				}else if (tempLength < 25){
					column.setPreferredWidth(tempLength*6);
				}else if (tempLength < 50){
					column.setPreferredWidth(tempLength*4);
				}else {
					column.setPreferredWidth(200);
				}
				if (dbTable.debug){
					System.out.println();
				}
			  columnVector.addElement(column);
			}
			dbColumnModel.createColumnModel(columnVector);
		}else{
			// With no result set, the select is run just to get one.
			createColumnModelFromQuery();
		}
	}


	public void fireTableCellUpdated(int r,int c){
		super.fireTableCellUpdated(r,c);
	}

	public void fireTableDataChanged(){
		super.fireTableDataChanged();
	}

	}
