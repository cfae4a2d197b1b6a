// Stand-in for the Gloop runtime (the maker's library, served by no registry): only what this plug-in calls.
package io.toro.gloop.service.sql;

import io.toro.gloop.service.AbstractConnectionService;

public abstract class AbstractSqlService extends AbstractConnectionService {

	private String query;
	private SqlServiceType sqlType;
	private int batchSize;

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public SqlServiceType getSqlType() {
		return sqlType;
	}

	public void setSqlType(SqlServiceType sqlType) {
		this.sqlType = sqlType;
	}

	public int getBatchSize() {
		return batchSize;
	}

	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
	}
}
