/*
 * Adds SQL-specific properties on top of the connection properties: query text, statement type and
 * batch size. Each is stored on the wrapped service and announced by a change event under its key.
 * Boolean helpers group the statement types into insert, delete, select and update families,
 * counting single and batch forms together. Name-based get and set fall through to the connection
 * layer for keys they do not handle.
 */
package io.toro.coder.gloop.sql.core;

import io.toro.gloop.service.sql.AbstractSqlService;
import io.toro.gloop.service.sql.SqlServiceType;

public abstract class AbstractGloopSqlServiceObservable<T extends AbstractSqlService>
				extends AbstractConnectionServiceObservable<T> {
	
	public static final String P_QUERY = "query";
	public static final String P_SQL_TYPE = "sqlType";
	public static final String P_BATCH_SIZE = "batchSize";
	
	protected AbstractGloopSqlServiceObservable(T sqlService) {
		super(sqlService);
	}

	public String getQuery() {
		return gloopService.getQuery();
	}

	public void setQuery(String query) {
		final String oldQuery = gloopService.getQuery();
		gloopService.setQuery(query);
		firePropertyChange(P_QUERY, oldQuery, query);
	}

	public SqlServiceType getSqlType() {
		return gloopService.getSqlType();
	}

	public void setSqlType(SqlServiceType sqlType) {
		final SqlServiceType oldSqlType = gloopService.getSqlType();
		gloopService.setSqlType(sqlType);
		firePropertyChange(P_SQL_TYPE, oldSqlType, sqlType);
	}

	public int getBatchSize() {
		return gloopService.getBatchSize();
	}

	/**
	 * The old primitive is read before the write. Both values are boxed when the event fires.
	 */
	public void setBatchSize(int batchSize) {
		final int oldBatchSize = gloopService.getBatchSize();
		gloopService.setBatchSize(batchSize);
		firePropertyChange(P_BATCH_SIZE, oldBatchSize, batchSize);
	}

	/**
	 * This and the next three checks compare against two enum constants each. A null type makes
	 * all four return false. A type outside these eight constants makes every check false.
	 */
	public boolean isInsert() {
		if (gloopService.getSqlType() == SqlServiceType.INSERT || gloopService.getSqlType() == SqlServiceType.INSERT_BATCH) {
			return true;
		}
		else {
			return false;
		}
	}

	public boolean isDelete() {
		if (gloopService.getSqlType() == SqlServiceType.DELETE || gloopService.getSqlType() == SqlServiceType.DELETE_BATCH) {
			return true;
		}
		else {
			return false;
		}
	}

	public boolean isSelect() {
		if (gloopService.getSqlType() == SqlServiceType.SELECT_SINGLE || gloopService.getSqlType() == SqlServiceType.SELECT_MULTI) {
			return true;
		}
		else {
			return false;
		}
	}

	public boolean isUpdate() {
		if (gloopService.getSqlType() == SqlServiceType.UPDATE || gloopService.getSqlType() == SqlServiceType.UPDATE_BATCH) {
			return true;
		}
		else {
			return false;
		}
	}
	
	@Override
	public Object getPropertyValue(String propertyName) {
		switch (propertyName) {
			case P_QUERY:
				return getQuery();
			case P_SQL_TYPE:
				return getSqlType();
			case P_BATCH_SIZE:
				return getBatchSize();
			default:
				return super.getPropertyValue(propertyName);
		}
	}

	/**
	 * Keys handled here return true. Any other key is passed to the connection layer, which
	 * handles "connectionName".
	 */
	@Override
	public boolean setPropertyValue(String propertyName, Object value) {
		switch (propertyName) {
			case P_QUERY:
				setQuery((String) value);
				return true;
			case P_SQL_TYPE:
				// Accepts either the enum or its exact constant name as a String. For example,
				// "SELECT_MULTI" becomes SqlServiceType.SELECT_MULTI. An unknown name makes
				// valueOf throw IllegalArgumentException, and null ends in NullPointerException.
				setSqlType(value instanceof SqlServiceType ? (SqlServiceType) value : SqlServiceType.valueOf((String) value));
				return true;
			case P_BATCH_SIZE:
				// The value must be an Integer. A Long fails the cast, and null fails on unboxing.
				setBatchSize((Integer) value);
				return true;
			default:
				return super.setPropertyValue(propertyName, value);
		}
	}
}
