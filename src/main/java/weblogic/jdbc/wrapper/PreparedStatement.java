/*
 * Wraps a vendor JDBC prepared statement. Each public call checks the statement, forwards to the
 * vendor object and, when parameter logging is enabled, records a text form of the bound value in
 * the statement profile. The static factory unwraps a possible StatementHolder, gets the wrapper
 * from JDBCWrapperFactory, initializes it and registers it with the connection; reCreateStatement
 * repeats the lookup and registration through the connection's cached statements. Execute calls
 * bracket the vendor call with statement profiling, and executeQuery and getMetaData return this
 * package's result-set wrappers instead of the vendor objects.
 */
package weblogic.jdbc.wrapper;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Uses the fields stmt, conn, sql, resultSetType, resultSetConcurrency, debugSQL,
 * sqlParamLoggingEnabled, sqlParamLogMaxLength and stmtProfile, none of which is declared here.
 * Every method below casts stmt to java.sql.PreparedStatement, so stmt must always hold a vendor
 * prepared statement.
 */
public class PreparedStatement extends Statement {
  /**
   * Accepts either a StatementHolder or a bare vendor statement as stmt. The wrapper is built
   * around the unwrapped vendor statement, but addStatement receives the original object, so the
   * connection keeps whatever the caller supplied, holder included.
   */
  public static java.sql.PreparedStatement makePreparedStatement(Object stmt,
                                                 Connection conn,
                                                 String sql,
                                                 int resultSetType,
                                                 int resultSetConcurrency) {
    PreparedStatement pstmt; // the wrapper
    java.sql.Statement vendorStmt;

    // A holder is opened to reach the real statement; any other object must already be a
    // java.sql.Statement or the cast throws ClassCastException.
    if (stmt instanceof weblogic.jdbc.common.internal.StatementHolder) {
      vendorStmt = (java.sql.Statement) ((weblogic.jdbc.common.internal.StatementHolder) stmt).getStatement();
    } else {
      vendorStmt = (java.sql.Statement) stmt;
    }

    // The cast to this class holds only if the factory returns an instance of this class for the
    // given arguments; any other type fails with ClassCastException here.
    pstmt = (PreparedStatement) JDBCWrapperFactory.getWrapper(4,
                                                              vendorStmt,
                                                              false);

    // init has to run before the wrapper is registered or used, because it stores the vendor
    // statement plus the SQL text, type and concurrency that reCreateStatement later reads.
    pstmt.init(vendorStmt, conn, sql, resultSetType, resultSetConcurrency);

    // this will tuck the actual SQL statement into a map of this
    // connection. When we either finish the statement (result set
    // wrapper gets closed) or the connection closes, this statment
    // object will be closed and returned to the cached pool.
    conn.addStatement(pstmt, stmt);

    return (java.sql.PreparedStatement) pstmt;
  }


  /**
   * Builds a fresh vendor statement from the SQL text, result-set type and concurrency saved by
   * init. The connection receives the object exactly as the cache returned it, and the bare vendor
   * statement is returned, unwrapped the same way as in makePreparedStatement.
   */
  protected java.sql.Statement reCreateStatement() throws java.sql.SQLException {
    // We should be getting the statement from the connection env
    // again here so that when we re-create it, we can push it
    // into the cached pool if we have closed out enough of the 
    // statements (and their associated result-sets). If we
    // ask for a statement and we have not closed out all of the 
    // result-sets, then we may be able to get an unused statement
    // from the pool.

    Object stmt = conn.getConnectionEnv().getCachedStatement(false,
                                                             sql,
                                                             resultSetType,
                                                             resultSetConcurrency);


    // this will tuck the actual SQL statement into a map of this
    // connection. When we either finish the statement (result set
    // wrapper gets closed) or the connection closes, this statment
    // object will be closed and returned to the cached pool.
    conn.addStatement(this, stmt);

    // Same unwrapping rule as the factory: a holder yields its inner statement, and anything else
    // is cast directly.
    if (stmt instanceof weblogic.jdbc.common.internal.StatementHolder) {
      return (java.sql.Statement) ((weblogic.jdbc.common.internal.StatementHolder) stmt).getStatement();
    } else {
      return (java.sql.Statement) stmt;
    }
  }


  // public methods
  public boolean execute() throws SQLException {
    // Returns the vendor's execute result unchanged: true when the first result is a result set.
    boolean ret = false;
    // checkStatement runs before tracing and profiling, so its checks apply before any work is
    // recorded.
    checkStatement();
    SQLException savedSQLException = null;
    if ( debugSQL )
      trace("execute()");


    // Profiling is keyed on getStatementText rather than on the raw sql field, and
    // finishStatementProfiling runs right after the vendor call returns.
    beginStatementProfiling(getStatementText());
    ret = ((java.sql.PreparedStatement) stmt).execute();
    finishStatementProfiling();
    return ret;
  }


  public java.sql.ResultSet executeQuery() throws SQLException {
    java.sql.ResultSet ret;
    checkStatement();
    if ( debugSQL )
      trace("executeQuery()");

    // Profiling covers only the vendor executeQuery; the wrapping step below is outside it.
    beginStatementProfiling(getStatementText());
    java.sql.ResultSet vendorRS = ((java.sql.PreparedStatement) stmt).executeQuery();
    finishStatementProfiling();
    // Passing this wrapper and the connection lets the result-set wrapper refer back to the
    // statement that produced it.
    ret = ResultSet.makeResultSet( vendorRS, conn, this );
    return ret;
  }

  public int executeUpdate() throws SQLException {
    int ret = 0;
    checkStatement();
    SQLException savedSQLException = null;

    if ( debugSQL )
      trace("executeUpdate()");

    beginStatementProfiling(getStatementText());
    ret = ((java.sql.PreparedStatement) stmt).executeUpdate();
    finishStatementProfiling();
    return ret;
  }

  /**
   * The vendor metadata is wrapped together with the connection, so callers never receive the
   * vendor ResultSetMetaData directly.
   */
  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    checkStatement();
    return (java.sql.ResultSetMetaData)
      ResultSetMetaData.makeResultSetMetaData(((java.sql.PreparedStatement) stmt).getMetaData(),conn);
  }

  //---------------------------------------------------------------------
  // PreparedStatement methods
  //---------------------------------------------------------------------

  public void clearParameters() throws SQLException {
    checkStatement();
    if ( debugSQL )
      trace("clearParameters()");

    ((java.sql.PreparedStatement) stmt).clearParameters();
    // The logged parameters are cleared together with the vendor bindings, so the profile does not
    // show values from an earlier execution.
    if (sqlParamLoggingEnabled) stmtProfile.clearParameters();

  }

  public void setObject(int parameterIndex, Object x, int targetSqlType, int scale)
    throws SQLException {
    checkStatement();
    // When the caller passes a wrapper from this package, the vendor driver gets the vendor object
    // inside it, because a driver cannot use another library's wrapper. For example, a wrapped
    // Blob passed as x reaches the driver as the driver's own Blob.
    if (x instanceof JDBCWrapperImpl) {
      ((java.sql.PreparedStatement) stmt).setObject(parameterIndex, (Object) ((JDBCWrapperImpl) x).getVendorObj(), targetSqlType, scale);
    } else {
      ((java.sql.PreparedStatement) stmt).setObject(parameterIndex, x, targetSqlType, scale);
    }
    // Only the fixed label "Object" is logged, never the value, whichever branch was taken.
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(parameterIndex, "Object");
  }

  public void setObject(int parameterIndex, Object x, int targetSqlType)
    throws SQLException {
      checkStatement();
      if (x instanceof JDBCWrapperImpl) {
        ((java.sql.PreparedStatement) stmt).setObject(parameterIndex, (Object) ((JDBCWrapperImpl) x).getVendorObj(), targetSqlType);
      } else {
        ((java.sql.PreparedStatement) stmt).setObject(parameterIndex, x, targetSqlType);
      }
      if (sqlParamLoggingEnabled) stmtProfile.setParameter(parameterIndex, "Object");
  }

  public void setObject(int parameterIndex, Object x) throws SQLException {
    checkStatement();
    if (x instanceof JDBCWrapperImpl) {
     ((java.sql.PreparedStatement) stmt).setObject(parameterIndex,(Object) ((JDBCWrapperImpl) x).getVendorObj());
    } else {
     ((java.sql.PreparedStatement) stmt).setObject(parameterIndex,x);
    }
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(parameterIndex, "Object");
  }

  /**
   * Same unwrapping as setObject: a JDBCWrapperImpl Ref is replaced by its vendor Ref before
   * binding.
   */
  public void setRef(int i, java.sql.Ref in) throws SQLException {
    checkStatement();
    if (in instanceof JDBCWrapperImpl) {
      ((java.sql.PreparedStatement) stmt).setRef(i, (java.sql.Ref) ((JDBCWrapperImpl) in).getVendorObj());
    } else {
      ((java.sql.PreparedStatement) stmt).setRef(i,in);
    }
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(i, "Ref");
  }

  public void setArray(int i, java.sql.Array x) throws SQLException {
    checkStatement();
    if (x instanceof JDBCWrapperImpl) {
      ((java.sql.PreparedStatement) stmt).setArray(i, (java.sql.Array) ((JDBCWrapperImpl) x).getVendorObj());
    } else {
      ((java.sql.PreparedStatement) stmt).setArray(i,x);
    }
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(i, "Array");
  }

  public void setBlob(int i, java.sql.Blob x) throws SQLException {
    checkStatement();
    if (x instanceof JDBCWrapperImpl) {
      ((java.sql.PreparedStatement) stmt).setBlob(i, (java.sql.Blob) ((JDBCWrapperImpl) x).getVendorObj());
    } else {
      ((java.sql.PreparedStatement) stmt).setBlob(i,x);
    }
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(i, "Blob");
  }

  public void setClob(int i, java.sql.Clob x) throws SQLException {
    checkStatement();
    if (x instanceof JDBCWrapperImpl) {
      ((java.sql.PreparedStatement) stmt).setClob(i, (java.sql.Clob) ((JDBCWrapperImpl) x).getVendorObj());
    } else {
      ((java.sql.PreparedStatement) stmt).setClob(i,x);
    }
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(i, "Clob");
  }

  /**
   * Stream and reader parameters are logged as a fixed label only, so the wrapper never reads the
   * stream it hands to the driver.
   */
  public void setCharacterStream(int parameterIndex, java.io.Reader reader,
                                 int length) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setCharacterStream(parameterIndex, reader, length);
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(parameterIndex, "Character stream");
  }

  public void setAsciiStream(int parameterIndex, java.io.InputStream x,
                             int length) throws java.sql.SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setAsciiStream(parameterIndex, x, length);
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(parameterIndex, "Ascii Stream");                         
  }


  public void setUnicodeStream(int parameterIndex, java.io.InputStream x,
                               int length) throws java.sql.SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setUnicodeStream(parameterIndex, x, length);
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(parameterIndex, "Unicode stream");
  }


  public void setBinaryStream(int parameterIndex,
                              java.io.InputStream x,
                              int length) throws java.sql.SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setBinaryStream(parameterIndex, x, length);
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(parameterIndex,"Binary stream");
  }

  /**
   * Both setNull overloads log the literal text "null", whatever the SQL type or type name.
   */
  public void setNull( int paramIndex, int sqlType ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setNull( paramIndex, sqlType );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex,"null");

  }


  public void setNull( int paramIndex, int sqlType, String typeName )
    throws SQLException  {

    checkStatement();
    ((java.sql.PreparedStatement) stmt).setNull( paramIndex, sqlType, typeName );

    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex,"null");
  }


  /**
   * The boolean is logged as its string form, "true" or "false".
   */
  public void setBoolean( int paramIndex, boolean x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setBoolean( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex,(new Boolean(x)).toString());
  }


  public void setByte( int paramIndex, byte x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setByte( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex,Byte.toString(x));
  }


  public void setShort( int paramIndex, short x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setShort( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex,Short.toString(x));
  }


  public void setInt( int paramIndex, int x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setInt( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex,Integer.toString(x));
  }


  public void setLong( int paramIndex, long x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setLong( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex,Long.toString(x));
  }


  public void setFloat( int paramIndex, float x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setFloat( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex,Float.toString(x));
  }


  public void setDouble( int paramIndex, double x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setDouble( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex,Double.toString(x));
  }


  /**
   * Byte arrays are logged as a label, not their contents, so large binary values do not fill the
   * profile.
   */
  public void setBytes( int paramIndex, byte[] x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setBytes( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex,"Byte array");
  }


  /**
   * A null BigDecimal is logged as "null" instead of calling toString on it, which would throw
   * NullPointerException.
   */
  public void setBigDecimal( int paramIndex, BigDecimal x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setBigDecimal( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex, x != null ? x.toString() : "null");
  }


  /**
   * The vendor binding always gets the full string; only the logged copy is shortened.
   */
  public void setString( int paramIndex, String x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setString( paramIndex,x );

    if (sqlParamLoggingEnabled) {
        // Math.min keeps substring inside the string. With sqlParamLogMaxLength 10, a 25-character
        // value logs its first 10 characters and a 4-character value logs all 4, so no
        // StringIndexOutOfBoundsException occurs.
        if (x != null) {
            stmtProfile.setParameter(paramIndex,
                     x.substring(0, Math.min(x.length(), sqlParamLogMaxLength)));
        } else {
            stmtProfile.setParameter(paramIndex,"null");
        }
    }
  }


  public void setDate( int paramIndex, Date x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setDate( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex, x != null ? x.toString() : "null");
  }


  /**
   * The logged text is x.toString(), so the Calendar given to the driver is not reflected in the
   * profile; this overload and the plain one log the same text for the same date.
   */
  public void setDate( int paramIndex, Date x, Calendar cal ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setDate( paramIndex,x,cal );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex, x != null ? x.toString() : "null");                                             
  }


  public void setTime( int paramIndex, Time x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setTime( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex, x != null ? x.toString() : "null");                                             
  }


  /**
   * As with setDate, the Calendar affects only the vendor binding, and a null time is logged as
   * "null".
   */
  public void setTime( int paramIndex, Time x, Calendar cal ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setTime( paramIndex,x,cal );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex, x != null ? x.toString() : "null");                                             
  }


  public void setTimestamp( int paramIndex, Timestamp x ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setTimestamp( paramIndex,x );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex, x != null ? x.toString() : "null");                                             
  }


  /**
   * The timestamp's toString form is logged, and a null timestamp is logged as "null", matching
   * the overload without a Calendar.
   */
  public void setTimestamp( int paramIndex, Timestamp x, Calendar cal ) throws SQLException {
    checkStatement();
    ((java.sql.PreparedStatement) stmt).setTimestamp( paramIndex,x,cal );
    if (sqlParamLoggingEnabled) stmtProfile.setParameter(paramIndex, x != null ? x.toString() : "null");                                             
  }


  public ParameterMetaData getParameterMetaData() throws SQLException {
      throw new SQLException("This JDBC 3.0 method is not implemented");
  }


}
