/*
 * Wraps a CustomSqlService as an observable. Each setter writes through to the wrapped service and
 * fires a property change with the old and new values under its P_ constant. getPropertyValue and
 * setPropertyValue route those ids to the typed accessors and pass any other id to the superclass.
 * The input and output models are held here, not in the service, so replacing one fires a change
 * but leaves the service untouched.
 */
package io.toro.coder.gloop.sql.core;

import io.toro.coder.gloop.core.model.GloopModelObservable;
import io.toro.coder.gloop.core.model.InvokeableContextObservable;
import io.toro.gloop.service.sql.CustomSqlService;
import io.toro.gloop.service.sql.SqlServiceType;

public class GloopSqlServiceObservable extends AbstractGloopSqlServiceObservable<CustomSqlService> {
	
	public static final String P_QUERY = "query";
	public static final String P_CONNECTION_NAME = "connectionName";
	public static final String P_SQL_TYPE = "sqlType";
	public static final String P_BATCH_SIZE = "batchSize";
	public static final String P_INPUT_MODEL = "inputModel";
	public static final String P_OUTPUT_MODEL = "outputModel";
	
	/**
	 * Built in the constructor from the service's input; GloopSqlObservableFactory later replaces
	 * it through setInputModel.
	 */
	private InvokeableContextObservable inputModel;
	private InvokeableContextObservable outputModel;


	public GloopSqlServiceObservable(CustomSqlService sqlService) {
		super(sqlService);
		inputModel = new InvokeableContextObservable(this, sqlService.getInput());
		// Only these constructor-built models are passed to observeModel; setInputModel and
		// setOutputModel do not call it for the models they store.
		observeModel(inputModel);
		outputModel = new InvokeableContextObservable(this, sqlService.getOutput());
		observeModel(outputModel);
	}
	
	public String getQuery() {
		return gloopService.getQuery();
	}
	
	public void setQuery(String query) {
		// The old value is read before the write so the change event can carry both values.
		String oldQuery = gloopService.getQuery();
		gloopService.setQuery(query);
		this.firePropertyChange(P_QUERY, oldQuery, query);
	}
	
	public String getConnectionName() {
		return gloopService.getConnectionPoolName();
	}
	
	public void setConnectionName(String connectionName) {
		String oldName = gloopService.getConnectionPoolName();
		gloopService.setConnectionPoolName(connectionName);
		this.firePropertyChange(P_CONNECTION_NAME, oldName, connectionName);
	}
	
	public SqlServiceType getSqlType() {
		return gloopService.getSqlType();
	}
	
	public void setSqlType(SqlServiceType sqlType) {
		SqlServiceType oldSqlType = gloopService.getSqlType();
		gloopService.setSqlType(sqlType);
		firePropertyChange(P_SQL_TYPE, oldSqlType, sqlType);
		
	}
	
	public int getBatchSize() {
		return gloopService.getBatchSize();
	}
	
	public void setBatchSize(int batchSize) {
		int oldBatchSize = gloopService.getBatchSize();
		gloopService.setBatchSize(batchSize);
		this.firePropertyChange(P_BATCH_SIZE, oldBatchSize, batchSize);
	}
	
	public GloopModelObservable getInputModel() {
		return inputModel;
	}
	
	public void setInputModel(InvokeableContextObservable inputModel) {
		// P_INPUT_MODEL and P_OUTPUT_MODEL are fired by their setters but are not handled by the
		// id-based property methods, which send them to the superclass.
		InvokeableContextObservable oldModel = this.inputModel;
		this.inputModel = inputModel;
		firePropertyChange(P_INPUT_MODEL, oldModel, inputModel);
	}

	public GloopModelObservable getOutputModel() {
		return outputModel;
	}
	
	public void setOutputModel(InvokeableContextObservable outputModel) {
		InvokeableContextObservable oldModel = this.outputModel;
		this.outputModel = outputModel;
		firePropertyChange(P_OUTPUT_MODEL, oldModel, outputModel);
	}
	
	@Override
	public Object getPropertyValue(String id) {
		switch(id) {
			case P_QUERY: {
				return getQuery();
			}
			case P_CONNECTION_NAME: {
				return getConnectionName();
			}
			case P_SQL_TYPE: {
				return getSqlType();
			}
			case P_BATCH_SIZE: {
				return getBatchSize();
			}
			default: 
				// Any id not listed here, including the model ids, falls through to the
				// superclass.
				return super.getPropertyValue(id);
		}
	}

	@Override
	public boolean setPropertyValue(String id, Object value) {
		switch(id) {
			case P_QUERY: {
				// Casts without a check: a non-String value throws ClassCastException, while null
				// passes through to the service.
				setQuery((String)value);
				return true;
			}
			case P_CONNECTION_NAME: {
				setConnectionName((String)value);
				return true;
			}
			case P_SQL_TYPE: {
				// Takes either the enum itself or its constant name as a String. An unknown name
				// makes valueOf throw IllegalArgumentException, and a null value makes it throw
				// NullPointerException.
				setSqlType(value instanceof SqlServiceType ? (SqlServiceType) value : SqlServiceType.valueOf((String)value));
				return true;
			}
			case P_BATCH_SIZE: {
				// Unboxing a null value throws NullPointerException, and a value that is not an
				// Integer fails the cast.
				setBatchSize((Integer)value);
				return true;
			}
			default: 
				return super.setPropertyValue(id, value);
		}
	}

}
