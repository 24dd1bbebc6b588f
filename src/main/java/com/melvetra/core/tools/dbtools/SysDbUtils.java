/*
 * Builds SQL statements and runs them through a commons-dbutils QueryRunner, mainly from maps of
 * column names to values and from free-form SQL strings. A static instance is created when the
 * class loads; each instance holds the runner that most methods use, built over DataSourse or over
 * a BasicDataSource from setConnInfo. Map-based helpers turn keys into column lists or "key = ?"
 * conditions and bind the values in the same iteration order. Row results are returned as lists of
 * maps, as one map with lower-cased keys, or pushed row by row to an IMyResultHandler. Most
 * operations end by calling close(), which hands off to DataSourse.closeDatasource().
 */
package com.melvetra.core.tools.dbtools;

import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.core.tools.dbtools.impl.CMaps;
import com.melvetra.face.IMaps;
import com.melvetra.face.IMyResultHandler;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.MapHandler;
import org.apache.commons.dbutils.handlers.MapListHandler;

public class SysDbUtils{
	/**
	 * Set by the static block below; destroy() clears it, and the next getInstance() call builds a
	 * fresh one.
	 */
	private static SysDbUtils instance = null;

	static{
		instance = new SysDbUtils();
	}

	public static SysDbUtils getInstance(){
		if(null == instance){
			instance = new SysDbUtils();
		}
		return instance;
	}

	public static void destroy(){
		SysDbUtils.instance = null;
	}

	/**
	 * Kept for the getters; setConnInfo also uses these values to build its own data source.
	 */
	private String jdbcUrl;
	private String user;
	private String pswd;

	public String getJdbcUrl(){
		return jdbcUrl;
	}

	public void setJdbcUrl(String jdbcUrl){
		this.jdbcUrl = jdbcUrl;
	}

	public String getUser(){
		return user;
	}

	public void setUser(String user){
		this.user = user;
	}

	public String getPswd(){
		return pswd;
	}

	public void setPswd(String pswd){
		this.pswd = pswd;
	}

	/**
	 * Replaces the runner with one over a new BasicDataSource built from these values. The driver
	 * is chosen by substring: a URL containing "jdbc:oracle:" gets the Oracle driver, one
	 * containing "jdbc:mysql:" gets the MySQL driver, and any other URL leaves the driver class
	 * name as the empty string.
	 */
	public void setConnInfo(String jdbcUrl, String user, String pswd){
		this.jdbcUrl = jdbcUrl;
		this.user = user;
		this.pswd = pswd;
		BasicDataSource ds = new BasicDataSource();
		String[] drivers = {"oracle.jdbc.driver.OracleDriver", "com.mysql.jdbc.Driver"};
		String driverClass = "";
		if(-1 < jdbcUrl.indexOf("jdbc:oracle:")){
			driverClass = drivers[0];
		}else if(-1 < jdbcUrl.indexOf("jdbc:mysql:")){
			driverClass = drivers[1];
		}
		ds.setDriverClassName(driverClass);
		ds.setUrl(jdbcUrl);
		ds.setUsername(user);
		ds.setPassword(pswd);
		// The true flag tells QueryRunner that parameter metadata is unavailable, so null
		// parameters are bound without querying the driver for their types.
		setRunner(new QueryRunner(ds, true));
	}

	private QueryRunner runner;
	/**
	 * Builds a runner over DataSourse only when none is set; the other methods read the runner
	 * field directly instead of calling this getter.
	 */
	public QueryRunner getRunner(){
		if(null == runner){
			runner = new QueryRunner(DataSourse.getDataSourse(), true);
		}
		return runner;
	}

	public void setRunner(QueryRunner runner){
		this.runner = runner;
	}

	public SysDbUtils(){
		this.setRunner(new QueryRunner(DataSourse.getDataSourse(), true));
	}

	/*----------------------------------
	 * 关闭资源
	 ---------------------------------*/
	public void close(){
		DataSourse.closeDatasource();
	}

	/**
	 * Pulls maps from maps.getMap() until it returns null and inserts each non-empty one as a row;
	 * for example, {a=1, b=2} becomes "insert into T (a,b) values(?,?)" with 1 and 2 bound in key
	 * order. The connection comes straight from DataSourse, not from runner, so a data source set
	 * by setConnInfo is not used here. Each generated key is passed to maps.doResult, and the
	 * count of rows executed is returned.
	 */
	public int insert(String tableName, IMaps maps) throws Exception{
		Connection conn = null;
		int sum = 0;
		try{
			conn = DataSourse.getDataSourse().getConnection();
			PreparedStatement preparedStatement = null;
			Map<String, Object> map = null;
			String key = null;
			int i;
			ResultSet rs = null;
			String sql = null;
			StringBuffer sbValues = null;
			List<Object> values = new ArrayList<Object>();
			Object[] params = null;
			while(null != (map = maps.getMap())){
				try{
					i = 0;
					// Empty maps produce no statement; the continue still runs the finally block
					// below.
					if(0 == map.size()){
						continue;
					}
					values.clear();
					StringBuffer sbSql = new StringBuffer();
					sbValues = new StringBuffer();
					sbSql.append("insert into ").append(tableName).append(" (");
					sbValues.append(") values(");
					for(Iterator<String> iterator = map.keySet().iterator(); iterator.hasNext();){
						key = (String) iterator.next();
						if(i > 0){
							sbSql.append(",");
							sbValues.append(",");
						}
						values.add(map.get(key));
						sbSql.append(key);
						sbValues.append("?");
						i++;
					}
					sql = sbSql.toString() + sbValues.toString() + ")";
					// Generated keys are requested so the first key column can be reported back
					// through doResult.
					preparedStatement = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
					i = 0;
					params = values.toArray();
					for(Object param : params){
						i++;
						preparedStatement.setObject(i, param);
					}
					preparedStatement.execute();

					try{
						rs = preparedStatement.getGeneratedKeys();
						if(rs.next()){
							maps.doResult(rs.getObject(1));
						}
					}catch(Exception e){
						GeneConst.log("获取insert主键返回时异常:", sql);
					}finally{
						if(null != rs){
							rs.close();
						}
					}

					sum++;
					// Commits after every 500 rows; the finally block at the end commits whatever
					// is left.
					if(sum % 500 == 0){
						conn.commit();
					}
				}catch(Exception e){
					// MySQL duplicate-key violations are skipped without logging, so such a row is
					// not counted but the loop goes on; any other failure logs the SQL with its
					// parameters.
					if((null != e) && (-1 != e.getMessage().indexOf("Duplicate entry")) && (-1 < e.getClass().getName().indexOf("MySQLIntegrityConstraintViolationException"))){
					}else{
						logSqlErrorInfo(sql, params);
						GeneConst.log(e);
					}
				}finally{
					if(null != preparedStatement){
						preparedStatement.close();
						preparedStatement = null;
					}
				}
				// Each source map is cleared once its row is done, so callers should not expect it
				// to keep its contents.
				map.clear();
				map = null;
			}
		}catch(Exception e){
			IConst.debug(e);
		}finally{
			if(null != conn){
				conn.commit();
				conn.close();
			}

			close();
		}
		return sum;
	}

	/**
	 * Wraps a single map in CMaps so it takes the same path as a batch insert; it returns 0 if an
	 * exception escapes.
	 */
	public int insert(String tableName, Map<String, Object> map){

		int rows = 0;
		try{
			rows = insert(tableName, new CMaps(map));
		}catch(Exception e){
			GeneConst.log(e);
		}
		return rows;
	}

	/**
	 * Runs caller-written SQL through runner.update; on failure it logs and returns 0.
	 */
	public int insert(String sqlInsert, Object... params){
		int rows = 0;
		try{
			rows = runner.update(sqlInsert, params);
		}catch(Exception e){
			logSqlErrorInfo(sqlInsert, params);
			GeneConst.log(e);
		}

		close();
		return rows;
	}

	/**
	 * Builds "delete from T where k1 = ? and k2 = ?" from the map's keys. It refuses a null table
	 * or an empty condition map, so a call never deletes every row. The caller's map is cleared
	 * afterwards.
	 */
	public int delete(String tableName, Map<String, Object> param){
		if(null == tableName){
			GeneConst.log("delete: 目标表不允许为空！");
			return 0;
		}

		if((null == param) || (0 == param.size())){
			GeneConst.log("delete: 条件参数不允许为空！");
			return 0;
		}

		StringBuffer sbSql = new StringBuffer();
		sbSql.append("delete from ").append(tableName).append(" where ");
		int i = 0;
		Object[] params = new Object[param.size()];
		for(String key : param.keySet()){
			if(0 < i){
				sbSql.append(" and ");
			}
			sbSql.append(key + " = ?");
			params[i] = param.get(key);
			i++;
		}

		int rows = 0;
		String sql = sbSql.toString();
		try{
			rows = runner.update(sql, params);
		}catch(SQLException e){
			logSqlErrorInfo(sql, params);
			GeneConst.log(e);
		}

		close();
		param.clear();
		param = null;
		return rows;
	}

	public int delete(String sqlDelete, Object... params){
		int rows = 0;
		try{
			rows = runner.update(sqlDelete, params);
		}catch(SQLException e){
			logSqlErrorInfo(sqlDelete, params);
			GeneConst.log(e);
		}

		close();
		return rows;
	}

	/**
	 * Streams every row to resultHandler instead of collecting a list. A null sql is logged and
	 * ignored, and failures are logged, not thrown.
	 */
	public void queryForList(String sql, final IMyResultHandler resultHandler, Object... params){
		if(null == sql){
			GeneConst.log("queryForList: sql语句不允许为空！");
			return;
		}
		try{
			ResultSetHandler<Object> resultSetHandler = new ResultSetHandler<Object>(){
				@Override
				public Object handle(ResultSet rs) throws SQLException{
					// One TreeMap is reused and cleared for every row, so a handler that keeps a
					// row must copy it. Keys iterate in sorted order, not column order.
					Map<String, Object> result = new TreeMap<String, Object>();
					ResultSetMetaData metaData = rs.getMetaData();
					int colCount = metaData.getColumnCount();
					int i = 1;
					String key;
					// Caches the lower-cased column names by index 1..colCount, so metadata is
					// read only on the first row.
					String[] fName = new String[colCount + 1];
					while(rs.next()){
						result.clear();
						for(i = 1; i <= colCount; i++){
							if(null != fName[i]){
								key = fName[i];
							}else{
								key = metaData.getColumnName(i).toLowerCase(); //列名统一转为小写作为key
								fName[i] = key;
							}
							result.put(key, rs.getObject(i)); //按列序号取值，将数据保存在Map中
						}
						if(0 < result.size()){
							resultHandler.doResult(result);
						}else{
							IConst.debug("result.size() 没有数据了");
						}
					}
					result.clear();
					result = null;
					return null;
				}
			};

			runner.query(sql, resultSetHandler, params);
		}catch(Exception e){
			logSqlErrorInfo(sql, params);
			GeneConst.log(e);
		}

		close();
	}

	/**
	 * Pages over a query using Oracle's rownum. Map arguments add "key = ?" conditions, and String
	 * arguments are appended as raw SQL fragments. Each map argument is cleared after use.
	 */
	public List<Map<String, Object>> queryListForPage(String tableName, Long pageNo, Long pageSize,
			Object... whereObjs){
		StringBuffer sbSql = new StringBuffer();
		sbSql.append("select rownum no, t.* from ").append(tableName).append(" t where 1 = 1");
		int i = 0;
		List<Object> params = new ArrayList<Object>();
		Map<String, Object> whereMap = GeneConst.getMap();
		for(Object whereObj : whereObjs){
			if(whereObj instanceof Map<?, ?>){
				whereMap = (Map) whereObj;
				for(String key : whereMap.keySet()){
					if(0 < i){
						sbSql.append(" and ");
					}
					sbSql.append(key + " = ? ");
					params.add(whereMap.get(key));
					i++;
				}
				whereMap.clear();
				whereMap = null;
			}
			if(whereObj instanceof String){
				if(0 < i){
					sbSql.append(" and ");
				}
				sbSql.append((String) whereObj);
				i++;
			}
		}

		// Selects rows with no in (offset, offset + pageSize]; for example, pageNo 3 and pageSize
		// 10 give "no > 20 and no <= 30". pageNo counts from 1.
		StringBuffer paged = new StringBuffer();
		paged.append("select * from (").append(sbSql).append(") where no > ").append((pageNo - 1) * pageSize)
		.append(" and no <= ").append(pageNo * pageSize);

		String sql = paged.toString();
		Object[] paras = params.toArray();
		List<Map<String, Object>> resultList = null;
		try{
			resultList = (List<Map<String, Object>>) runner.query(sql, new MapListHandler(), paras);
		}catch(SQLException e){
			logSqlErrorInfo(sql, paras);
			IConst.log(e);
		}

		close();
		return resultList;
	}

	/**
	 * Builds the same conditions as queryListForPage but adds no paging clause and no row number,
	 * returning every matching row.
	 */
	public List<Map<String, Object>> queryListForPageMySql(String tableName, Object... whereObjs){
		StringBuffer sbSql = new StringBuffer();
		sbSql.append("select * from ").append(tableName).append(" where 1 = 1");
		int i = 0;
		List<Object> params = new ArrayList<Object>();
		Map<String, Object> whereMap = GeneConst.getMap();
		for(Object whereObj : whereObjs){
			if(whereObj instanceof Map<?, ?>){
				whereMap = (Map) whereObj;
				for(String key : whereMap.keySet()){
					if(0 < i){
						sbSql.append(" and ");
					}
					sbSql.append(key + " = ? ");
					params.add(whereMap.get(key));
					i++;
				}
				whereMap.clear();
				whereMap = null;
			}
			if(whereObj instanceof String){
				if(0 < i){
					sbSql.append(" and ");
				}
				sbSql.append((String) whereObj);
				i++;
			}
		}

		String sql = sbSql.toString();
		Object[] paras = params.toArray();
		List<Map<String, Object>> resultList = null;
		try{
			resultList = (List<Map<String, Object>>) runner.query(sql, new MapListHandler(), paras);
		}catch(SQLException e){
			logSqlErrorInfo(sql, paras);
			IConst.log(e);
		}
		close();
		return resultList;
	} //end_queryListForPageMySql(String tableName, Object... whereObjs)

	// 结果交给resultHandler处理
	public void queryForListByTab(String tableName, IMyResultHandler resultHandler, Object... whereObjs){
		StringBuffer sbSql = new StringBuffer();
		sbSql.append("select * from ").append(tableName).append(" where 1 = 1");
		int i = 0;
		List<Object> params = new ArrayList<Object>();
		Map<String, Object> whereMap = GeneConst.getMap();
		for(Object whereObj : whereObjs){
			if(whereObj instanceof Map<?, ?>){
				whereMap = (Map) whereObj;
				for(String key : whereMap.keySet()){
					if(0 < i){
						sbSql.append(" and ");
					}
					sbSql.append(key + " = ? ");
					params.add(whereMap.get(key));
					i++;
				}
				whereMap.clear();
				whereMap = null;
			}
			if(whereObj instanceof String){
				if(0 < i){
					sbSql.append(" and ");
				}
				sbSql.append((String) whereObj);
				i++;
			}
		}

		queryForList(sbSql.toString(), resultHandler, params.toArray());
		close();
	}

	/**
	 * Returns the first row only, or null when there is no row or the query fails; failures are
	 * logged with the exception message.
	 */
	public Map<String, Object> queryForMap(String sql, Object... params){
		if(null == sql){
			GeneConst.log("queryForMap: sql语句不允许为空！");
			return null;
		}

		Map<String, Object> result = null;
		try{
			result = runner.query(sql, new MapHandler(), params);
		}catch(Exception e){
			logSqlErrorInfo("执行sql语句发生" + e.getMessage() + "错误：queryForMap: \n语句：" + sql, params);
		}

		// On the null path close() is not reached.
		if(null == result)
			return result;
		// 将Map中的Key全部改成小写的格式
		Map<String, Object> newResu = new TreeMap<String, Object>();
		for(String key : result.keySet())
			newResu.put(key.toLowerCase(), result.get(key));

		close();
		result.clear();
		result = null;
		return newResu;
	}

	/**
	 * Logs the SQL followed by each parameter as "index:value" with separator lines; a null params
	 * array logs the SQL alone.
	 */
	public static void logSqlErrorInfo(String sql, Object[] params){
		StringBuilder sbContent = new StringBuilder();
		sbContent.append("SQL异常：").append(sql).append("\n参数：\n");
		int i = 0;
		if(null != params){
			for(Object param : params){
				sbContent.append(i++).append(":").append(String.valueOf(param)).append("\n================\n");
			}
		}
		GeneConst.log(sbContent.toString());
	}

	/**
	 * Unlike the other condition builders, this one starts from "where " with no "1 = 1", so at
	 * least one condition must be supplied. It leaves the caller's maps unchanged.
	 */
	public Map<String, Object> queryForMapByTab(String tableName, Object... whereObjs){
		StringBuffer sbSql = new StringBuffer();
		sbSql.append("select * from ").append(tableName).append(" where ");
		int i = 0;
		List<Object> params = new ArrayList<Object>();
		Map<String, Object> whereMap = GeneConst.getMap();
		for(Object whereObj : whereObjs){
			if(whereObj instanceof Map<?, ?>){
				whereMap = (Map) whereObj;
				for(String key : whereMap.keySet()){
					if(0 < i){
						sbSql.append(" and ");
					}
					sbSql.append(key + " = ? ");
					params.add(whereMap.get(key));
					i++;
				}
			}
			if(whereObj instanceof String){
				if(0 < i){
					sbSql.append(" and ");
				}
				sbSql.append((String) whereObj);
				i++;
			}
		}

		Map<String, Object> result = queryForMap(sbSql.toString(), params.toArray());
		return result;
	}

	/**
	 * Used by the map-based update as well, so both paths share the null check, the logging and
	 * the close() call.
	 */
	public int update(String updateSql, Object... params){
		if(null == updateSql){
			GeneConst.log("update: sql语句不允许为空！");
			return 0;
		}

		int rows = 0;
		try{
			rows = runner.update(updateSql, params);
		}catch(Exception e){
			logSqlErrorInfo("update: " + updateSql, params);
			GeneConst.log(e);
		}

		close();
		return rows;
	}

	// 根据条件更新数据
	public int update(String tableName, Map<String, Object> dataFields, Map<String, Object> whereFields){
		if(null == tableName){
			GeneConst.log("update: 目标表不允许为空！");
			return 0;
		}

		int nFormSize = (null == dataFields) ? 0 : dataFields.size();
		if((null == dataFields) || (0 == nFormSize)){
			GeneConst.log("update: 更改字段参数不允许为空！");
			return 0;
		}

		if((null == whereFields) || (0 == whereFields.size())){
			GeneConst.log("update: 条件参数不允许为空！");
			return 0;
		}

		StringBuffer updateSql = new StringBuffer();
		updateSql.append("update ").append(tableName).append(" set ");
		Object[] params = new Object[nFormSize + whereFields.size()];
		int i = 0;

		for(String key : dataFields.keySet()){
			params[i] = dataFields.get(key);
			if(0 < i){
				updateSql.append(", ");
			}
			updateSql.append(key + " = ?");
			i++;
		}

		updateSql.append(" where ");
		int k = 0;
		for(String key : whereFields.keySet()){
			if(0 < k){
				updateSql.append(" and ");
			}
			updateSql.append(key + " = ?");
			params[i] = whereFields.get(key);
			i++;
			k++;
		}
		return update(updateSql.toString(), params);
	}

	//获取sequence 取数
	public Long getSequence(String sequenceName){
		String sql = "select " + sequenceName + ".nextval seq from dual";
		Map<String, Object> map = queryForMap(sql);

		BigDecimal seq;
		if((null != map) && (null != (seq = (BigDecimal) map.get("seq")))){
			return seq.longValue();
		}
		return null;
	} //end_getSequence(String sequenceName)

	/**
	 * Asks the database for now() and parses its string form with the pattern yyyy-MM-dd HH:mm:ss.
	 * It returns null when no row or value comes back.
	 */
	public Date getDatetime(){
		String sql = "select now() as dt";
		Map<String, Object> map = queryForMap(sql);

		Object dt;
		if((null != map) && (null != (dt = map.get("dt")))){
			return IConst.str2Date(String.valueOf(dt), "yyyy-MM-dd HH:mm:ss");
		}
		return null;
	} //end_getDatetime()
}
